package app.sorting

import app.database.dao.BundledSubscriptionRepository
import com.ixnenia.solnolix.database.data.BundledSubscription

/**
 * Only carries the repository and holds no state of its own.
 */
class BundledSubscriptionHolder(
    val repository: BundledSubscriptionRepository
) {

    /**
     * The catalogue in title order, read fresh from the repository.
     */
    fun getBundledSubscriptions(): List<BundledSubscription> {
        return repository.all.sortedWith(BundledSubscriptionComparator())
    }

}
