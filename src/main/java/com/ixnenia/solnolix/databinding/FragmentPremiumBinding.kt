/*
 * Resolves the premium screen's container, title, text and two buttons from an inflated
 * fragment_premium whose root is the scroll view.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_premium. */
class FragmentPremiumBinding(@JvmField val root: ElevationScrollView) : ViewBinding {

    /**
     * This is an alias of root, kept under its own name, and it involves no lookup.
     */
    @JvmField val premiumLayoutScroll: ElevationScrollView = root
    @JvmField val premiumLayoutContainer: LinearLayout = root.bound(R.id.premium_layout_container)
    @JvmField val premiumTitle: TextView = root.bound(R.id.premium_title)
    @JvmField val textView: TextView = root.bound(R.id.text_view)
    /**
     * button and button1 are found only below this root, so the same ids in other layouts do not
     * clash with them.
     */
    @JvmField val button: MaterialButton = root.bound(R.id.button)
    @JvmField val button1: MaterialButton = root.bound(R.id.button1)

    override fun getRoot(): ElevationScrollView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentPremiumBinding(view as ElevationScrollView)
    }
}
