/*
 * Provides a fragment base whose inject step casts the component it is given and passes this
 * fragment to it.
 */
package premium

import app.injection.InjectableFragment
import app.premium.PremiumFragmentInjector
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment

/**
 * Hilt base class that injects PremiumFragment once it is attached.
 */
abstract class InjectablePremiumFragment(title: String, layoutRes: Int) : InjectableFragment(title, layoutRes) {

    /**
     * Both casts throw ClassCastException unless component is a PremiumFragmentInjector and this
     * instance is a PremiumFragment.
     */
    override fun inject(component: Any) = (component as PremiumFragmentInjector).inject(this as PremiumFragment)
}
