/*
 * Ties the extended button's visibility to the direction of scrolling.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Hides the button while the list scrolls down and shows it again when it scrolls up.
 */
class FabHideScrollListener(private val fabToAnimate: ExtendedFloatingActionButton) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is positive when the content moves toward the end of the list. A dy of zero, as in a
        // layout pass, changes nothing.
        if (dy > 0) {
            fabToAnimate.hide()
        } else if (dy < 0) {
            fabToAnimate.show()
        }
    }

}
