package helpers

import android.content.SharedPreferences
import app.settings.Currency2
import app.settings.SubscriptionSortOrder

class PreferenceReader(val preferences: SharedPreferences) {

    fun getTotalExpensesMode(): Currency2 {
        // Stored as an enum ordinal, so reordering Currency2 changes saved values. Unknown
        // ordinals fall back to PER_MONTH.
        val ordinal = preferences.getInt("currencies_total_expenses", 1)
        return Currency2.values().firstOrNull { it.ordinal == ordinal } ?: Currency2.PER_MONTH
    }

    fun getDarkMode(): Int {
        return preferences.getInt("general_dark_mode", 0)
    }

    fun getSubscriptionsSortOrder(): SubscriptionSortOrder {
        // A missing key maps to ordinal 0. Out-of-range values fall back to ALPHABETICAL.
        val ordinal = preferences.getInt("subscriptions_sort_order", 0)
        return SubscriptionSortOrder.values().firstOrNull { it.ordinal == ordinal } ?: SubscriptionSortOrder.ALPHABETICAL
    }
}
