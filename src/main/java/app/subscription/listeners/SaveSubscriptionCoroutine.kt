/*
 * Stores a subscription by its uuid. An existing uuid goes through updateSubscription, while a new
 * one is added directly to the underlying repository.
 */
package app.subscription.listeners

import com.ixnenia.solnolix.database.data.Subscription
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel

internal fun saveSubscriptionCoroutine(model: AddSubscriptionViewModel, subscription: Subscription) {
    val uuid = subscription.uuid

    if (model.subscriptionRepository.repository.exists(uuid)) {
        model.subscriptionRepository.updateSubscription(subscription)
    } else {
        model.subscriptionRepository.repository.add(subscription)
    }
}
