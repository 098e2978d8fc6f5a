/*
 * Orders subscriptions by their price converted to US dollars, cheapest first, using the supplied
 * formatter's rates.
 */
package app.subscriptions

import app.sorting.CurrencyFormatter
import com.ixnenia.solnolix.database.data.Subscription

class SubscriptionUsdComparator<T>(private val usdRates: CurrencyFormatter) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        o1 as Subscription
        o2 as Subscription
        return compareValues(convertToUsd(o1, usdRates), convertToUsd(o2, usdRates))
    }
}
