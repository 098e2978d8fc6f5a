/*
 * Lets a dependency component supply SubscriptionsFragment's fields through a single inject call
 * on the fragment.
 */
package app.subscriptions;

import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment;

/**
 * InjectableSubscriptionsFragment casts its component to this type and calls inject at most once per instance.
 */
public interface SubscriptionsFragmentInjector {
    void inject(SubscriptionsFragment fragment);
}
