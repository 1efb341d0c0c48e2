/*
 * Wraps a no-argument lambda so that callers invoke it through onClick.
 */
package pro.gardevan.walkingsiberia.utils

class OnDeleteImageClickListener(val clickListener: () -> Unit) {
    fun onClick() {
        clickListener.invoke()
    }
}
