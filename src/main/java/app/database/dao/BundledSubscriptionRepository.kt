/*
 * Contract for the bundled-subscription catalogue: read it whole, replace it wholesale, count it,
 * or fetch one entry by uuid.
 */
package app.database.dao

import com.ixnenia.solnolix.database.data.BundledSubscription

interface BundledSubscriptionRepository {

    val all: List<BundledSubscription>

    fun replaceAll(subscriptions: List<BundledSubscription>)

    fun count(): Int

    fun get(uuid: String): BundledSubscription

}
