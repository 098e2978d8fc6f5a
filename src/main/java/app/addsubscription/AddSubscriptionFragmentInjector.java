/*
 * Lets the fragment component fill the injected fields of an AddSubscriptionFragment.
 */
package app.addsubscription;

import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment;

/**
 * InjectableAddSubscriptionFragment casts its component to this type and calls inject at most once per instance.
 */
public interface AddSubscriptionFragmentInjector {
    /**
     * Sets the injected members of the given instance.
     */
    void inject(AddSubscriptionFragment fragment);
}
