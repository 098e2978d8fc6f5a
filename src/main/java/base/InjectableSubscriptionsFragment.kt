/*
 * Lets a SubscriptionsFragment subclass receive its dependencies by handing itself to the injector
 * component it is given.
 */
package base

import app.injection.InjectableFragment
import app.subscriptions.SubscriptionsFragmentInjector
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment

/**
 * Hilt base class that injects SubscriptionsFragment once it is attached.
 */
abstract class InjectableSubscriptionsFragment(screenName: String, layoutId: Int) : InjectableFragment(screenName, layoutId) {

    /**
     * Both casts are unchecked, so a component of another type or a subclass that is not
     * SubscriptionsFragment fails with ClassCastException.
     */
    override fun inject(component: Any) = (component as SubscriptionsFragmentInjector).inject(this as SubscriptionsFragment)
}
