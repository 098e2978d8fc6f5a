/*
 * Drives the subscriptions screen: when the view is created it fades out the host activity's
 * toolbar, shows or hides the sale banner from a remote config flag, colours and fits the system
 * bars, wires the buttons, tints the add button and starts a background load of the view model's
 * data. State published by the view model reaches a SubscriptionsObserver built around this
 * fragment. updateEmptyState and updateTotalPrice take a subscription list and refresh the screen
 * from it. Every injected lateinit field must be set before onViewCreated runs, because reading an
 * unset one throws.
 */
package com.ixnenia.solnolix.screens.subscriptions_fragment

import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.subscriptions.ui.SubscriptionAdapter
import base.InjectableSubscriptionsFragment
import app.subscriptions.RetrieveDataCoroutine
import app.ui.clicks.FragmentClickListener
import app.clicks.FragmentClickListener as ScreenRowClickListener
import app.ui.clicks.ViewClickHandler
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.BillingCycle
import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.databinding.FragmentSubscriptionsBinding
import extensions.FadeOutListener
import extensions.getAccentColorAttribute
import extensions.resolveColor
import extensions.setVisible
import app.binding.viewBinding
import helpers.DrawableLoader
import helpers.DueDateCalculator
import helpers.PreferenceReader
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.clicks.ScreenClickListener
import app.settings.TotalExpensesMode
import observers.SubscriptionsObserver
import app.remoteconfig.RemoteConfigManager
import app.sorting.CurrencyFormatter
import app.support.AppUtils
import app.subscription.listeners.setNavigationBarColor
import app.subscription.listeners.setStatusBarColor

class SubscriptionsFragment : InjectableSubscriptionsFragment("Subscriptions", R.layout.fragment_subscriptions) {

    val viewModel: SubscriptionsViewModel by viewModels()

    val binding by viewBinding(FragmentSubscriptionsBinding::bind)

    @Inject
    lateinit var currenciesRepository: CurrencyFormatter

    @Inject
    lateinit var preferencesHandler: PreferenceReader

    @Inject
    lateinit var drawableLoader: DrawableLoader

    @Inject
    lateinit var dueDateCalculator: DueDateCalculator
    @Inject
    lateinit var salesConfig: RemoteConfigManager

    @Inject
    lateinit var subscriptionAdapter: SubscriptionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host binding is nullable, so when it is null the toolbar keeps its current alpha and
        // nothing fades.
        baseActivity.binding?.let {
            val toolbar = it.containerToolbar
            toolbar.animate().alpha(0.0f).setDuration(100L).setListener(FadeOutListener(toolbar))
        }

        salesConfig.remoteConfig.fetchAndActivate()
        // The banner's visibility is read straight after the fetch is started, from whatever the
        // flag returns at that moment.
        binding.subscriptionsLayoutSale.setVisible(salesConfig.isSalePromotionEnabled)

        // Color resource id for the system bars
        setStatusBarColor(baseActivity, R.color.subscriptions_bars)
        setNavigationBarColor(baseActivity, R.color.subscriptions_bars)

        // Passing true keeps the content laid out inside the system bars rather than drawn behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(baseActivity.window, true)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed,
        // while the view model keeps the last state.
        viewModel.getState().observe(viewLifecycleOwner, SubscriptionsObserver(this))

        binding.subscriptionsButtonAdd.setOnClickListener(FragmentClickListener(this))
        binding.subscriptionsButtonScreen.setOnClickListener(ScreenClickListener(this))
        binding.subscriptionsButtonInfo.setOnClickListener(ViewClickHandler(this))
        binding.subscriptionsButtonRow.setOnClickListener(ScreenRowClickListener(this))
        binding.subscriptionsButtonSettings.setOnClickListener { baseActivity.controller.navigate(R.id.settingsFragment, Bundle().apply { putString("NAVIGATION_TITLE", getString(R.string.fragment_settings_title)) }, AppUtils.createNavOptions()) }

        val addButton = binding.subscriptionsButtonAdd
        val drawable = addButton.drawable
        // MODULATE multiplies the icon's pixels by the resolved accent colour, so opaque white
        // areas take the accent and transparent areas stay clear.
        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(addButton.context.resolveColor(addButton.context.getAccentColorAttribute()), BlendModeCompat.MODULATE)
        addButton.setImageDrawable(drawable)

        // The load runs on viewModelScope with Dispatchers.IO, so it stays off the main thread and
        // keeps running through view recreation until the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { RetrieveDataCoroutine(viewModel).retrieveData() }

    }

    /**
     * Exactly one of the two groups is visible: the empty group for an empty list, otherwise the
     * content group.
     */
    fun updateEmptyState(subscriptions: List<Subscription>) {
        if (subscriptions.isEmpty()) {
            binding.subscriptionsGroupEmpty.visibility = View.VISIBLE
            binding.subscriptionsGroupContent.visibility = View.GONE
        } else {
            binding.subscriptionsGroupEmpty.visibility = View.GONE
            binding.subscriptionsGroupContent.visibility = View.VISIBLE
        }
    }

    /**
     * Each price is converted to USD by dividing by its currency's rate, then scaled to a monthly
     * amount: weekly times 4, quarterly divided by 3, yearly divided by 12. The summed monthly
     * total is then scaled to the chosen mode. For example, 120 USD yearly gives 10 per month, so
     * weekly mode shows 2.5 and yearly mode shows 120.
     */
    fun updateTotalPrice(subscriptions: List<Subscription>) {
        val totalExpensesMode = preferencesHandler.totalExpensesMode

        var price = 0.0

        subscriptions.forEach {
            var subPrice = it.price

            if (it.currency != "USD") {
                val currencyRate = currenciesRepository.getRate(it.currency)

                subPrice /= currencyRate
            }

            when (it.billingCycle) {
                BillingCycle.WEEKLY -> {
                    subPrice *= 4
                }
                BillingCycle.MONTHLY -> {
                }
                BillingCycle.QUARTERLY -> {
                    subPrice /= 3
                }
                BillingCycle.YEARLY -> {
                    subPrice /= 12
                }
            }

            price += subPrice
        }

        when (totalExpensesMode) {
            TotalExpensesMode.WEEKLY -> {
                binding.subscriptionsTotalTitle.setText(R.string.price_per_week)
                price /= 4
            }
            TotalExpensesMode.MONTHLY -> {
                binding.subscriptionsTotalTitle.setText(R.string.price_per_month)
            }
            TotalExpensesMode.YEARLY -> {
                binding.subscriptionsTotalTitle.setText(R.string.price_per_year)
                price *= 12
            }
        }

        // With "#.#" and CEILING the total keeps at most one decimal and rounds up, so 2.53
        // becomes "2.6" and 10.0 becomes "10". That string and "USD" are passed to the formatter,
        // and "≈" is placed in front.
        binding.subscriptionsTotalPrice.text = "\u2248 " + currenciesRepository.format("USD", DecimalFormat("#.#").apply {
            roundingMode = RoundingMode.CEILING
        }.format(price))

    }
}
