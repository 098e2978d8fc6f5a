/*
 * Lets the fragment component fill the injected fields of a BundledSubscriptionsFragment.
 */
package app.bundled;

import com.ixnenia.solnolix.screens.bundled_subscriptions_fragment.BundledSubscriptionsFragment;

/**
 * InjectableBundledSubscriptionsFragment casts its component to this type and calls inject at most once per instance.
 */
public interface BundledSubscriptionsFragmentInjector {
    /**
     * Sets the injected members of the given instance.
     */
    void inject(BundledSubscriptionsFragment fragment);
}
