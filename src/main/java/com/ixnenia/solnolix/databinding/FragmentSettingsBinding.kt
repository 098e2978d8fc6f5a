/*
 * Gives typed fields for every view of the settings screen, so the fragment needs no lookups of
 * its own. The constructor takes the inflated root, and each field below is resolved from that
 * root through bound once, in declaration order, while the object is built; after that the fields
 * are fixed references. The only entry point shown is bind, which casts a view that is already
 * inflated and passes it to the constructor. Each setting has a row container and, where it needs
 * them, title, summary, premium label, switch or buttons.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_settings: one row (a clickable LinearLayout) per setting. */
class FragmentSettingsBinding(@JvmField val root: ElevationScrollView) : ViewBinding {

    /**
     * The scroll view is itself the layout's root, so this field is the same object as root, not a
     * child found by id.
     */
    @JvmField val settingsLayoutScroll: ElevationScrollView = root
    @JvmField val settingsLayoutContainer: LinearLayout = root.bound(R.id.settings_layout_container)
    @JvmField val settingsPremiumSale: MaterialCardView = root.bound(R.id.settings_premium_sale)

    /**
     * The fields of one setting share their row field's prefix, and each has its own id.
     */
    @JvmField val settingsAppTheme: LinearLayout = root.bound(R.id.settings_app_theme)
    @JvmField val settingsAppThemeTitle: TextView = root.bound(R.id.settings_app_theme_title)

    @JvmField val settingsLightStatusBar: LinearLayout = root.bound(R.id.settings_light_status_bar)
    @JvmField val settingsLightStatusBarTitle: TextView = root.bound(R.id.settings_light_status_bar_title)
    @JvmField val settingsLightStatusBarSummary: TextView = root.bound(R.id.settings_light_status_bar_summary)
    /**
     * The Light status bar and Dark mode rows each have their own premium label next to their
     * title and summary.
     */
    @JvmField val settingsLightStatusBarPremium: TextView = root.bound(R.id.settings_light_status_bar_premium)

    @JvmField val settingsDarkMode: LinearLayout = root.bound(R.id.settings_dark_mode)
    @JvmField val settingsDarkModeTitle: TextView = root.bound(R.id.settings_dark_mode_title)
    @JvmField val settingsDarkModeSummary: TextView = root.bound(R.id.settings_dark_mode_summary)
    @JvmField val settingsDarkModePremium: TextView = root.bound(R.id.settings_dark_mode_premium)
    /**
     * Only Dark mode also has a card with two buttons, one for the selection and one for info.
     */
    @JvmField val settingsDarkModeCard: MaterialCardView = root.bound(R.id.settings_dark_mode_card)
    @JvmField val settingsDarkModeSelection: MaterialButton = root.bound(R.id.settings_dark_mode_selection)
    @JvmField val settingsDarkModeInfo: MaterialButton = root.bound(R.id.settings_dark_mode_info)

    @JvmField val settingsPromotionalNotifications: LinearLayout = root.bound(R.id.settings_promotional_notifications)
    /**
     * The switch is exposed so its checked state can be set directly, as SettingsEventObserver
     * does from the stored preference.
     */
    @JvmField val settingsPromotionalNotificationsSwitch: SwitchMaterial = root.bound(R.id.settings_promotional_notifications_switch)
    @JvmField val settingsTotalExpenses: LinearLayout = root.bound(R.id.settings_total_expenses)
    @JvmField val settingsTotalExpensesSummary: TextView = root.bound(R.id.settings_total_expenses_summary)
    @JvmField val settingsSortOrder: LinearLayout = root.bound(R.id.settings_sort_order)
    @JvmField val settingsSortOrderSummary: TextView = root.bound(R.id.settings_sort_order_summary)

    /**
     * These rows bind only their container; nothing inside them has a field.
     */
    @JvmField val settingsExportSubscriptions: LinearLayout = root.bound(R.id.settings_export_subscriptions)
    @JvmField val settingsReminders: LinearLayout = root.bound(R.id.settings_reminders)
    @JvmField val settingsHelp: LinearLayout = root.bound(R.id.settings_help)
    @JvmField val settingsRate: LinearLayout = root.bound(R.id.settings_rate)
    @JvmField val settingsShare: LinearLayout = root.bound(R.id.settings_share)
    @JvmField val settingsContact: LinearLayout = root.bound(R.id.settings_contact)

    /**
     * This override returns the scroll view type instead of View, so callers need no cast.
     */
    override fun getRoot(): ElevationScrollView = root

    companion object {
        /**
         * The cast throws ClassCastException for any view that is not an ElevationScrollView, so
         * only this layout's root may be passed.
         */
        @JvmStatic
        fun bind(view: View) = FragmentSettingsBinding(view as ElevationScrollView)
    }
}
