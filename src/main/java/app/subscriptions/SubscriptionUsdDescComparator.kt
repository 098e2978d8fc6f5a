/*
 * Orders subscriptions by US-dollar price, most expensive first. Passing o2 before o1 to
 * compareValues reverses the ascending order.
 */
package app.subscriptions

import app.sorting.CurrencyFormatter
import com.ixnenia.solnolix.database.data.Subscription

class SubscriptionUsdDescComparator<T>(private val usdRates: CurrencyFormatter) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        o1 as Subscription
        o2 as Subscription
        return compareValues(convertToUsd(o2, usdRates), convertToUsd(o1, usdRates))
    }
}
