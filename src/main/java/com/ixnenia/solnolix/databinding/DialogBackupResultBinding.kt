/*
 * Gives typed access to the title, description and button of the backup result sheet, either by
 * inflating dialog_backup_result or by wrapping a view already inflated from it.
 */
package com.ixnenia.solnolix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ixnenia.solnolix.R

/** Binding of layout/dialog_backup_result: the sheet that offers to restore a backup. */
class DialogBackupResultBinding(@JvmField val root: LinearLayout) : ViewBinding {

    /**
     * All three lookups search only below root, so the generic id button resolves to this sheet's
     * button even though other layouts reuse that id.
     */
    @JvmField val title: TextView = root.bound(R.id.title)
    @JvmField val description: TextView = root.bound(R.id.description)
    @JvmField val button: MaterialButton = root.bound(R.id.button)

    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogBackupResultBinding(view as LinearLayout)

        /**
         * inflate only inflates and passes the result to bind, so the same checks apply on both
         * paths.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.dialog_backup_result, parent, attachToParent))
    }
}
