package pro.gardevan.walkingsiberia.utils

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import pro.gardevan.walkingsiberia.extensions.getRootView
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen

/**
 * Tells the callback whether the soft keyboard is open: once on resume, then on every change
 * seen in the activity's layout, until the observed lifecycle pauses.
 */
class KeyboardEventListener(
    private val activity: Activity,
    private val callback: (isOpen: Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var lastState = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpen = activity.isKeyboardOpen()
        if (isOpen != lastState) {
            lastState = isOpen
            callback(isOpen)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        lastState = activity.isKeyboardOpen()
        callback(lastState)
        activity.getRootView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
