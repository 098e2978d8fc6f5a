/*
 * Resolves the container and the five buttons of fragment_other_apps, whose root is the scroll
 * view itself, from an already inflated view.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_other_apps: one button per app. */
class FragmentOtherAppsBinding(@JvmField val root: ElevationScrollView) : ViewBinding {

    /**
     * This is an alias of root, so it needs no lookup.
     */
    @JvmField val otherAppsLayoutScroll: ElevationScrollView = root
    @JvmField val otherAppsLayoutContainer: LinearLayout = root.bound(R.id.other_apps_layout_container)
    /**
     * The ids button and button1 to button4 are searched only under this root, so other layouts
     * that reuse these ids cannot interfere, and the binding does not say which app each button
     * opens.
     */
    @JvmField val button: MaterialButton = root.bound(R.id.button)
    @JvmField val button1: MaterialButton = root.bound(R.id.button1)
    @JvmField val button2: MaterialButton = root.bound(R.id.button2)
    @JvmField val button3: MaterialButton = root.bound(R.id.button3)
    @JvmField val button4: MaterialButton = root.bound(R.id.button4)

    override fun getRoot(): ElevationScrollView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOtherAppsBinding(view as ElevationScrollView)
    }
}
