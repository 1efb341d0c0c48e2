/*
 * Shows and hides a view by animating its layout height between zero and the height its content
 * needs. On each frame, both animations set the height and request a new layout. Both last one
 * millisecond per density-independent pixel of that height.
 */
package pro.gardevan.walkingsiberia.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object AnimationUtils {

    fun expand(viewBeingAnimated: View) {
        // Measures at the parent's exact width with unbounded height to get the content's natural
        // height. The parent must be a View, so a detached view fails the cast.
        viewBeingAnimated.measure(View.MeasureSpec.makeMeasureSpec((viewBeingAnimated.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val fullHeight = viewBeingAnimated.measuredHeight

        // The height is shrunk before the view is made visible, so it starts almost collapsed on
        // the first frame.
        viewBeingAnimated.layoutParams.height = 1
        viewBeingAnimated.visibility = View.VISIBLE

        val expandAnimation: Animation = object : Animation() {
            override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
            ) {
                // On the final frame, WRAP_CONTENT replaces the fixed pixel height so that the
                // view can still resize if its content changes later.
                viewBeingAnimated.layoutParams.height =
                        if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                        else (fullHeight * interpolatedTime).toInt()
                viewBeingAnimated.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Pixels divided by density gives dp, which is used as milliseconds: 300 px at density 2.0
        // lasts 150 ms.
        expandAnimation.duration = (fullHeight / getViewDensity(viewBeingAnimated)).toLong()
        viewBeingAnimated.startAnimation(expandAnimation)
    }

    fun collapse(viewBeingAnimated: View) {

        // This uses the view's last measurement, so the view should already be laid out. At the
        // end the view becomes GONE, while its height param keeps the last animated value.
        val fullHeight = viewBeingAnimated.measuredHeight

        val collapseAnimation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    viewBeingAnimated.visibility = View.GONE
                } else {
                    viewBeingAnimated.layoutParams.height =
                            fullHeight - (fullHeight * interpolatedTime).toInt()
                    viewBeingAnimated.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        collapseAnimation.duration = (fullHeight / getViewDensity(viewBeingAnimated)).toLong()
        viewBeingAnimated.startAnimation(collapseAnimation)
    }

    private fun getViewDensity(view: View): Float {
        return view.context.resources.displayMetrics.density
    }
}
