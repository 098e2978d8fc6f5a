package app.subscription.listeners

import android.graphics.Color
import app.subscriptions.SubscriptionUtils
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionViewModel

internal fun getSubscriptionCoroutine(model: AddSubscriptionViewModel, uuid: String, isBundled: Boolean) {
    val subscription = if (isBundled) {
        // A bundled entry must exist for this uuid; a missing one throws here.
        val bundledSubscription = model.bundledSubscriptionsRepository.repository.get(uuid)!!

        SubscriptionUtils.createDefaultSubscription().apply {
            this.icon = bundledSubscription.icon
            this.title = bundledSubscription.title
            // Color.parseColor throws on a malformed colour string.
            this.color = Color.parseColor(bundledSubscription.color)
        }
    } else {
        // An unknown uuid gives a fresh default subscription instead of failing.
        if (model.subscriptionRepository.repository.exists(uuid)) model.subscriptionRepository.getSubscription(uuid) else SubscriptionUtils.createDefaultSubscription()
    }

    model.subscriptionState.j(subscription)
}
