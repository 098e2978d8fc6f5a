/*
 * Gives typed access to the reminders screen's list and its apply button. Both are resolved from
 * the coordinator root when the binding is constructed, and bind only accepts a view that is
 * already a CoordinatorLayout.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_settings_manage_reminders: subscriptions to tick, and Apply. */
class FragmentSettingsManageRemindersBinding(@JvmField val root: CoordinatorLayout) : ViewBinding {

    @JvmField val settingsManageRemindersData: RecyclerView = root.bound(R.id.settings_manage_reminders_data)
    @JvmField val settingsManageRemindersApply: ExtendedFloatingActionButton = root.bound(R.id.settings_manage_reminders_apply)

    override fun getRoot(): CoordinatorLayout = root

    companion object {
        /**
         * Any other view type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentSettingsManageRemindersBinding(view as CoordinatorLayout)
    }
}
