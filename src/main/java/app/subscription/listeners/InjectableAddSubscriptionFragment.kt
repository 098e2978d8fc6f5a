/*
 * Feeds AddSubscriptionFragment its dependencies through the InjectableFragment base. inject casts
 * the component to AddSubscriptionFragmentInjector and itself to AddSubscriptionFragment, so
 * either wrong type throws ClassCastException.
 */
package app.subscription.listeners

import app.injection.InjectableFragment
import app.addsubscription.AddSubscriptionFragmentInjector
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

/**
 * Hilt base class that injects AddSubscriptionFragment once it is attached.
 */
abstract class InjectableAddSubscriptionFragment(screenName: String, layoutId: Int) : InjectableFragment(screenName, layoutId) {

    override fun inject(component: Any) = (component as AddSubscriptionFragmentInjector).inject(this as AddSubscriptionFragment)
}
