package com.ixnenia.solnolix.tools.extensions

import android.view.View

object ViewAnimations {

    /**
     * Shows the view and fades it in from transparent over the given milliseconds.
     */
    fun fadeIn(view: View, duration: Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration)
    }

}
