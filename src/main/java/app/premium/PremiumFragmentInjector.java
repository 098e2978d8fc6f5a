/*
 * Lets the fragment component fill the injected fields of a PremiumFragment.
 */
package app.premium;

import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment;

/**
 * InjectablePremiumFragment casts its component to this type and calls inject at most once per instance.
 */
public interface PremiumFragmentInjector {
    void inject(PremiumFragment fragment);
}
