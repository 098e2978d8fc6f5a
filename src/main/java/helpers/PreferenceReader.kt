/*
 * Reads app settings from the given SharedPreferences on every property access, with nothing
 * cached. Stored integers are mapped to enum constants by ordinal, with a fixed fallback when no
 * constant matches.
 */
package helpers

import android.content.SharedPreferences
import app.settings.TotalExpensesMode
import app.settings.SubscriptionSortOrder

class PreferenceReader(@JvmField val preferences: SharedPreferences) {

    val totalExpensesMode: TotalExpensesMode get() {
        // Stored as an enum ordinal, so reordering TotalExpensesMode changes saved values. Unknown
        // ordinals fall back to MONTHLY.
        val ordinal = preferences.getInt("currencies_total_expenses", 1)
        // An unset key reads as ordinal 1, whichever constant that is, which may differ from the
        // MONTHLY fallback.
        return TotalExpensesMode.values().firstOrNull { it.ordinal == ordinal } ?: TotalExpensesMode.MONTHLY
    }

    /**
     * Returns the raw stored integer, 0 when unset, with no mapping.
     */
    val darkMode: Int get() {
        return preferences.getInt("general_dark_mode", 0)
    }

    /**
     * An unset key reads as ordinal 0; an unmatched ordinal gives ALPHABETICAL.
     */
    val subscriptionsSortOrder: SubscriptionSortOrder get() {
        val ordinal = preferences.getInt("subscriptions_sort_order", 0)
        return SubscriptionSortOrder.values().firstOrNull { it.ordinal == ordinal } ?: SubscriptionSortOrder.ALPHABETICAL
    }
}
