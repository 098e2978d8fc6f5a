/*
 * Lets a BundledSubscriptionsFragment subclass receive its dependencies by passing itself to the
 * injector component it is given.
 */
package bundled

import app.injection.InjectableFragment
import app.bundled.BundledSubscriptionsFragmentInjector
import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment

/**
 * Hilt base class that injects BundledSubscriptionsFragment once it is attached.
 */
abstract class InjectableBundledSubscriptionsFragment(title: String, layoutRes: Int) : InjectableFragment(title, layoutRes) {

    /**
     * Fails with ClassCastException if the component is not a BundledSubscriptionsFragmentInjector
     * or this is not a BundledSubscriptionsFragment.
     */
    override fun inject(component: Any) = (component as BundledSubscriptionsFragmentInjector).inject(this as BundledSubscriptionsFragment)
}
