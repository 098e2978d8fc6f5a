/*
 * Routes a click to one of five actions, depending on which screen built the handler. The
 * subscriptions list navigates to the about destination with a title bundle, and the
 * add-subscription screen opens a currency picker. The about and settings screens open fixed web
 * links, and the premium screen opens a store page for a fixed package id. The fragment is held as
 * Any, so each branch relies on its code and the stored type staying paired.
 */
package app.ui.clicks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.dialogs.DismissPromptListener
import app.utils.IntentUtils
import app.navigation.SupportUtils
import app.sorting.CurrencyComparator
import app.subscription.listeners.StringChoiceListener
import app.subscription.listeners.hideKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.data.currencies.Currency
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment

/**
 * The constructor sets a kind code for each fragment type, and onClick branches on that code. Each
 * branch casts target back to the fragment type that was stored with its code.
 */
class ViewClickHandler : View.OnClickListener {

    val kind: Int
    val target: Any

    constructor(fragment: SubscriptionsFragment) {
        this.kind = 4
        this.target = fragment
    }

    constructor(fragment: AddSubscriptionFragment) {
        this.kind = 1
        this.target = fragment
    }

    constructor(fragment: AboutFragment) {
        this.kind = 0
        this.target = fragment
    }

    constructor(fragment: SettingsFragment) {
        this.kind = 3
        this.target = fragment
    }

    constructor(fragment: PremiumFragment) {
        this.kind = 2
        this.target = fragment
    }

    @SuppressLint("CheckResult")
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val activity = (target as SubscriptionsFragment).baseActivity
                val bundle = Bundle()
                // The about title comes from the activity's resources and is passed under
                // NAVIGATION_TITLE with the common nav options.
                bundle.putString("NAVIGATION_TITLE", activity.getString(R.string.settings_about))
                activity.controller.navigate(R.id.navigate_to_about, bundle, SupportUtils.createNavOptions())
            }

            1 -> {
                val fragment = target as AddSubscriptionFragment
                fragment.binding.root.hideKeyboard()

                val context = fragment.requireContext()
                val currencies: List<Currency> = fragment.currencyFormatter.currenciesHolder.currencies

                // The holder's list is copied before sorting, so CurrencyComparator reorders only
                // this copy, and lists of zero or one entries skip the sort.
                val currentCurrencies: MutableList<Currency> = currencies.toMutableList()

                if (currentCurrencies.size > 1) {
                    currentCurrencies.sortWith(CurrencyComparator())
                }

                // Only codes are shown. StringChoiceListener gets the same array, so a clicked
                // index maps back to the code at that position. Index 0 preselects the first code
                // in sorted order.
                val currentCurrenciesCodes: Array<String> = currentCurrencies.map { it.code }.toTypedArray()

                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.settings_currency_title)
                    .setSingleChoiceItems(currentCurrenciesCodes, 0, StringChoiceListener(currentCurrenciesCodes, fragment))
                    .setNegativeButton(R.string.settings_currency_close, DismissPromptListener)
                    .create()
                    .show()
            }

            0 -> {
                val fragment = target as AboutFragment
                val context = fragment.requireContext()

                IntentUtils.openUrl(context, "https://t.me/example_user")
            }

            3 -> {
                val fragment = target as SettingsFragment
                // This branch passes the fragment's baseActivity as the context, while the about
                // branch uses requireContext().
                val context = fragment.baseActivity

                IntentUtils.openUrl(context, "https://crwd.in/example-project")
            }

            2 -> {
                val fragment = target as PremiumFragment

                // The fragment's activity and a fixed package id go to IntentUtils.openPlayStore.
                IntentUtils.openPlayStore(fragment.baseActivity, "com.example.app.premium")
            }
        }
    }

}
