/*
 * Contract for stored subscriptions: single-item add, update and delete, bulk clear and replace,
 * plus lookup and existence checks by uuid.
 */
package app.database.dao

import com.ixnenia.solnolix.database.data.Subscription

interface SubscriptionRepository {

    val all: List<Subscription>

    fun add(subscription: Subscription)

    fun update(subscription: Subscription)

    fun delete(subscription: Subscription)

    fun clear()

    fun replaceAll(subscriptions: List<Subscription>)

    fun exists(uuid: String): Boolean

    fun get(uuid: String): Subscription

}
