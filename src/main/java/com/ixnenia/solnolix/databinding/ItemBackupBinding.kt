/*
 * Gives typed access to one backup card: its title, its description and three action buttons, all
 * resolved from the card root when the binding is constructed. Besides bind, which only casts an
 * inflated view, there is inflate, which inflates item_backup and then passes the result to bind.
 */
package com.ixnenia.solnolix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnenia.solnolix.R

/** Binding of layout/item_backup: one local backup in the backups list. */
class ItemBackupBinding(@JvmField val root: MaterialCardView) : ViewBinding {

    @JvmField val itemBackupTitle: TextView = root.bound(R.id.item_backup_title)
    @JvmField val itemBackupDescription: TextView = root.bound(R.id.item_backup_description)
    @JvmField val itemBackupRestore: MaterialButton = root.bound(R.id.item_backup_restore)
    @JvmField val itemBackupExport: MaterialButton = root.bound(R.id.item_backup_export)
    @JvmField val itemBackupDelete: MaterialButton = root.bound(R.id.item_backup_delete)

    override fun getRoot(): MaterialCardView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemBackupBinding(view as MaterialCardView)

        /**
         * JvmOverloads gives Java callers one-, two- and three-argument forms. With attachToParent
         * true, LayoutInflater returns the parent, not the card, so the cast in bind then requires
         * the parent itself to be a MaterialCardView.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            bind(inflater.inflate(R.layout.item_backup, parent, attachToParent))
    }
}
