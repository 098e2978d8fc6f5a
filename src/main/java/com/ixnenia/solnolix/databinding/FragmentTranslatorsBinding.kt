/*
 * Wraps a layout whose root is the recycler view itself. As a result, translatorsData and root are
 * the same object and nothing is looked up by id, while bind only casts the given view.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixnenia.magta.views.ElevationRecyclerView

/** Binding of layout/fragment_translators: the list is the whole layout. */
class FragmentTranslatorsBinding(@JvmField val root: ElevationRecyclerView) : ViewBinding {

    @JvmField val translatorsData: ElevationRecyclerView = root

    override fun getRoot(): ElevationRecyclerView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentTranslatorsBinding(view as ElevationRecyclerView)
    }
}
