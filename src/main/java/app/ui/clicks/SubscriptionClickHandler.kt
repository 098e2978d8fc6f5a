/*
 * Handles clicks for two screens. On the add-subscription screen it hides the keyboard and opens a
 * single-choice dialog of the reminder options allowed for the subscription's billing cycle. On
 * the about screen it navigates to the translators destination with a title bundle. Each click
 * reads the fragment and the code stored once by the constructor.
 */
package app.ui.clicks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.dialogs.DismissWarningListener
import app.navigation.SupportUtils
import app.subscription.listeners.ReminderClickListener
import app.subscription.listeners.hideKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.Reminder
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

/**
 * Uses the same scheme as ViewClickHandler: kind 1 goes with AddSubscriptionFragment and 0 goes
 * with AboutFragment.
 */
class SubscriptionClickHandler : View.OnClickListener {

    val target: Any
    val kind: Int

    constructor(fragment: AddSubscriptionFragment) {
        this.kind = 1
        this.target = fragment
    }

    constructor(fragment: AboutFragment) {
        this.kind = 0
        this.target = fragment
    }

    @SuppressLint("CheckResult")
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as AddSubscriptionFragment
                fragment.binding.root.hideKeyboard()

                val context = fragment.requireContext()
                val selectedItem = fragment.subscription.reminderType.ordinal

                // Titles are resolved from each reminder's titleRes, in the order
                // getRemindersListFiltered returns them. A pick goes to ReminderClickListener,
                // which is given the fragment.
                val reminderTypes = Reminder.getRemindersListFiltered(fragment.subscription.billingCycle)
                val currentTypesTitle: Array<String> = reminderTypes.map { context.getString(it.titleRes) }.toTypedArray()

                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.settings_notifications_title)
                    .setSingleChoiceItems(currentTypesTitle, selectedItem, ReminderClickListener(fragment))
                    .setNegativeButton(R.string.settings_notifications_close, DismissWarningListener)
                    .create()
                    .show()
            }

            0 -> {
                val fragment = target as AboutFragment
                val bundle = Bundle()
                // The translated title goes under the NAVIGATION_TITLE key and is sent with the
                // shared nav options from SupportUtils.
                bundle.putString("NAVIGATION_TITLE", fragment.baseActivity.getString(R.string.fragment_translators_title))
                fragment.baseActivity.controller.navigate(R.id.translatorsFragment, bundle, SupportUtils.createNavOptions())
            }
        }
    }

}
