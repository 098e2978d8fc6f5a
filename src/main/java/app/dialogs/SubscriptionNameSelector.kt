/*
 * Maps a subscription to its title wherever a String key function is expected.
 */
package app.dialogs

import com.ixnenia.solnolix.database.data.Subscription

object SubscriptionNameSelector : Function1<Subscription, String> {
    override fun invoke(subscription: Subscription) = subscription.title
}
