/*
 * Wraps the inflated activity_base layout and resolves its toolbar and progress indicator once, at
 * construction, so callers reach them through fields instead of repeated lookups.
 */
package com.ixnenia.solnolix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixnenia.solnolix.R

/** Binding of layout/activity_base: the toolbar, the progress line and the navigation host. */
class ActivityBinding(@JvmField val root: LinearLayout) : ViewBinding {

    /**
     * Initializers run in declaration order, so a missing container_toolbar throws before
     * progress_indicator is looked up.
     */
    @JvmField val containerToolbar: MaterialToolbar = root.bound(R.id.container_toolbar)
    @JvmField val progressIndicator: LinearProgressIndicator = root.bound(R.id.progress_indicator)

    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBinding(view as LinearLayout)

        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.activity_base, parent, attachToParent))
    }
}
