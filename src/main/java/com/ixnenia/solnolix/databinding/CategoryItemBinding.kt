/*
 * Holds the icon and title views of one category row, and bind resolves them from a row that is
 * already inflated, because no inflate is offered.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixnenia.solnolix.R

/** Binding of layout/category_item: one row of the category dialog. */
class CategoryItemBinding(
    @JvmField val root: LinearLayout,
    @JvmField val categoryIcon: ImageView,
    @JvmField val categoryTitle: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = root

    companion object {
        /**
         * Arguments are evaluated left to right, so the LinearLayout cast fails first, then a
         * missing category_icon, then a missing category_title.
         */
        @JvmStatic
        fun bind(view: View) = CategoryItemBinding(view as LinearLayout, view.bound(R.id.category_icon), view.bound(R.id.category_title))
    }
}
