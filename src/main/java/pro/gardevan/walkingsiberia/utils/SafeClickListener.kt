/*
 * Drops any click that arrives within defaultInterval milliseconds of the last accepted click;
 * accepted clicks are passed to onSafeClick.
 */
package pro.gardevan.walkingsiberia.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
        private var defaultInterval: Int = 1500,
        private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Example: with 1500, clicks at 10000 and 11000 ms accept only the first; a click at 11600
        // ms is accepted.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
