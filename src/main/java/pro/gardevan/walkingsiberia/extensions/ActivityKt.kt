/*
 * Keyboard helpers for an activity: one hides the soft keyboard from the focused window, and the
 * others guess whether it is shown by comparing the content view's height with the visible window
 * frame.
 */
package pro.gardevan.walkingsiberia.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)!!
}

fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)
    val heightDiff: Int = getRootView().height - r.height()
    // It counts as open only when more than 200dp of the content view is hidden, so smaller
    // covered strips do not count.
    return heightDiff > convertDpToPx(200f).roundToInt()
}

fun Activity.isKeyboardClosed(): Boolean {
    return !isKeyboardOpen()
}
