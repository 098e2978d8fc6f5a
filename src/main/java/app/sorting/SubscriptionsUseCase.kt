/*
 * Reads and updates subscriptions through the repository and lists them in the sort order stored
 * in preferences. The two currency-based orders get the CurrencyFormatter, which their comparators
 * use to convert amounts.
 */
package app.sorting

import app.database.dao.SubscriptionRepository
import app.subscriptions.SubscriptionDateComparator
import app.subscriptions.SubscriptionNameComparator
import app.subscriptions.SubscriptionUsdComparator
import app.subscriptions.SubscriptionUsdDescComparator
import com.ixnenia.solnolix.database.data.Subscription
import helpers.PreferenceReader

class SubscriptionsUseCase(
    @JvmField val repository: SubscriptionRepository,
    private val preferencesHandler: PreferenceReader,
    private val currenciesRepository: CurrencyFormatter
) {

    fun getSubscription(uuid: String): Subscription {
        return repository.get(uuid)
    }

    /**
     * Re-reads the repository on every access and returns a newly sorted list, so callers never
     * see a cached order.
     */
    val sortedSubscriptions: List<Subscription> get() {
        val subscriptions = repository.all

        // Sort order preference, by its position in the order enum
        return when (preferencesHandler.subscriptionsSortOrder.ordinal) {
            // The enum ordinal maps by position to the name, date, USD-descending and USD
            // comparators, so reordering the enum constants changes which sort applies; any
            // ordinal above 3 throws NoWhenBranchMatchedException.
            0 -> subscriptions.sortedWith(SubscriptionNameComparator())
            1 -> subscriptions.sortedWith(SubscriptionDateComparator())
            2 -> subscriptions.sortedWith(SubscriptionUsdDescComparator(currenciesRepository))
            3 -> subscriptions.sortedWith(SubscriptionUsdComparator(currenciesRepository))
            else -> throw NoWhenBranchMatchedException()
        }.toList()
    }

    fun updateSubscription(subscription: Subscription) {
        repository.update(subscription)
    }

}
