/*
 * Builds the settings screen. Once the view exists, it starts a remote config fetch and shows or
 * hides the sale promo. It then pads the scroll container for the bottom system inset and observes
 * the view model's storage flag. Finally it fills each settings row with a label and a click
 * listener. Labels come from the injected ThemeSettingsHelper and PreferenceReader, which must be
 * set before onViewCreated runs. The public setup methods can be called again to refresh a row,
 * since each one overwrites the text and replaces the listener.
 */
package com.ixnenia.solnolix.screens.settings_fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.ui.clicks.DialogClickListener
import clicks.HelpClickListener
import app.ui.clicks.ScreenClickListener
import app.ui.clicks.ViewClickHandler
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentSettingsBinding
import com.ixnenia.solnolix.screens.settings_fragments.viewmodels.SettingsViewModel
import extensions.setPromoVisibility
import app.binding.viewBinding
import handlers.FragmentClickListener
import helpers.PreferenceReader
import javax.inject.Inject
import app.remoteconfig.RemoteConfigManager
import reporting.SettingsEventObserver
import settings.AppThemeClickListener
import app.settings.DarkModeDialogClickListener
import app.settings.InjectableSettingsFragment
import settings.SettingsActionClickListener
import app.settings.PromotionalNotificationsClickListener
import app.settings.SettingsPrimaryClickListener
import app.settings.SettingsSecondaryClickListener
import app.settings.ThemeSettingsHelper
import util.doOnApplyWindowInsets

class SettingsFragment : InjectableSettingsFragment("Settings", R.layout.fragment_settings) {

    val binding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * View Model
     */

    val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * DI
     */

    @Inject
    lateinit var settingsLoader: ThemeSettingsHelper

    @Inject
    lateinit var preferencesHandler: PreferenceReader

    @Inject
    lateinit var salesConfig: RemoteConfigManager

    /**
     * Initializing fragment
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch result is not waited on, so the next line reads the sale flag as it stands at
        // this moment.
        salesConfig.remoteConfig.fetchAndActivate()

        binding.settingsPremiumSale.setPromoVisibility(salesConfig.isSalePromotionEnabled)

        setupScrollView()
        setupInsets()
        setupViewModel()

        setupVisualSection()
        setupGeneralSection()
        setupSortOrder()
        setupDarkMode()

        setupClickListeners()
    }

    /**
     * Setups
     */

    private fun setupScrollView() {
        binding.settingsLayoutScroll.bindScrollView()
    }

    private fun setupInsets() {
        // Only the bottom padding follows the inset, so the last rows can scroll clear of the
        // bottom system bar while the other sides keep their layout padding.
        binding.settingsLayoutContainer.doOnApplyWindowInsets { view, insets, _, _ ->
            view.updatePadding(
                bottom = insets.systemWindowInsetBottom
            )
        }
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner rather than the fragment detaches the observer when
        // the view is destroyed, so it stops before the binding goes away.
        settingsViewModel.storageCleared.observe(viewLifecycleOwner, SettingsEventObserver(this))
    }

    private fun setupVisualSection() {
        binding.settingsAppThemeTitle.setText(R.string.settings_section_visual_app_theme_title)
        binding.settingsAppTheme.setOnClickListener(AppThemeClickListener(this, 0))

        binding.settingsLightStatusBarSummary.setText(settingsLoader.getLightStatusBarLabel())
        // The light status bar row is shown disabled with a premium badge, yet its container still
        // takes clicks.
        binding.settingsLightStatusBarTitle.isEnabled = false
        binding.settingsLightStatusBarSummary.isEnabled = false
        binding.settingsLightStatusBarPremium.visibility = View.VISIBLE
        binding.settingsLightStatusBar.setOnClickListener(SettingsPrimaryClickListener(this, 0))
    }

    private fun setupGeneralSection() {
        // The switch reads false when the key was never written.
        binding.settingsPromotionalNotificationsSwitch.isChecked = preferencesHandler.preferences.getBoolean("general_promotional_notifications", false)
        binding.settingsPromotionalNotifications.setOnClickListener(PromotionalNotificationsClickListener(this, 0))
        setupTotalExpenses()
    }

    /** Public so that the clear-storage observer can show the mode that the list now uses. */
    fun setupTotalExpenses() {
        // The mode's ordinal indexes the string array, so the array must list a label for each
        // mode in the same order; ordinal 2 shows the third entry.
        binding.settingsTotalExpensesSummary.text = resources.getStringArray(R.array.settings_total_expenses_modes)[preferencesHandler.totalExpensesMode.ordinal]
        binding.settingsTotalExpenses.setOnClickListener(PromotionalNotificationsClickListener(this, 1))
    }

    /**
     * Rerunning replaces the label with the helper's current value and installs a fresh listener.
     */
    fun setupSortOrder() {
        binding.settingsSortOrderSummary.setText(settingsLoader.getSortOrderLabel())
        binding.settingsSortOrder.setOnClickListener(SettingsActionClickListener(this, 1))
    }

    fun setupDarkMode() {
        binding.settingsDarkModeSummary.setText(settingsLoader.getDarkModeLabel())
        binding.settingsDarkModeSelection.setOnClickListener(SettingsActionClickListener(this, 1))
        // Title and card are disabled and the premium badge is shown, but the selection, switch
        // row and info button keep their listeners.
        binding.settingsDarkModeTitle.isEnabled = false
        binding.settingsDarkModeCard.isEnabled = false
        binding.settingsDarkModePremium.visibility = View.VISIBLE
        binding.settingsDarkMode.setOnClickListener(DarkModeDialogClickListener(this, 1))
        binding.settingsDarkModeInfo.setOnClickListener(SettingsPrimaryClickListener(this, 1))
    }

    private fun setupClickListeners() {
        binding.settingsExportSubscriptions.setOnClickListener(SettingsActionClickListener(this, 0))
        binding.settingsReminders.setOnClickListener(SettingsSecondaryClickListener(this, 1))
        binding.settingsHelp.setOnClickListener(HelpClickListener(this))
        binding.settingsRate.setOnClickListener(FragmentClickListener(this))
        binding.settingsShare.setOnClickListener(ViewClickHandler(this))
        binding.settingsContact.setOnClickListener(DialogClickListener(this))
    }
}
