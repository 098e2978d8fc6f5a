/*
 * Provides an animator listener for fade-outs that hides its view once the animation ends.
 */
package extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends a fade-out by taking the faded view out of the layout.
 */
class FadeOutListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // GONE is used rather than INVISIBLE, so the faded view frees its space; this also runs
        // when the animation is cancelled, because a cancelled Animator still ends.
        view.visibility = View.GONE
    }

}
