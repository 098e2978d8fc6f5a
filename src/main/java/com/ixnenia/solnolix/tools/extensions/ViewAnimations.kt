/*
 * Holds one helper that brings a view back in with a fade.
 */
package com.ixnenia.solnolix.tools.extensions

import android.view.View

object ViewAnimations {

    /**
     * Shows the view and fades it in from transparent over the given milliseconds. The view's one
     * animator may still hold a listener from an earlier animation (a fade-out that hides the view
     * at its end), so it is cleared.
     */
    fun fadeIn(view: View, duration: Long) {
        // Alpha drops to 0 before the view becomes visible, so the view never shows at full
        // opacity for a frame before the fade begins.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setListener(null)
    }

}
