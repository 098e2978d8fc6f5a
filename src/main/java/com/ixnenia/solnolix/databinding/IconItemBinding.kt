/*
 * Unlike the other bindings here, both views are constructor parameters. bind casts the card root
 * and resolves the image from it before construction, so an instance can also be built from two
 * views obtained some other way.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.ixnenia.solnolix.R

/** Binding of layout/icon_item: one cell of the icon picker. */
class IconItemBinding(
    @JvmField val rootView: MaterialCardView,
    @JvmField val iconImage: ImageView
) : ViewBinding {

    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = IconItemBinding(view as MaterialCardView, view.bound(R.id.icon_image))
    }
}
