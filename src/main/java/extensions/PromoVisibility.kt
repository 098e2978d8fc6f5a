package extensions

import android.view.View

/** Shows the sale banner or takes it out of the layout (the same as setVisible). */
fun View.setPromoVisibility(visible: Boolean) = setVisible(visible)
