/*
 * Gives its subclasses Hilt's fragment plumbing. It wraps the context and the layout inflater so
 * lookups resolve to this fragment's component, supplies the Hilt view-model factory, and injects
 * the fragment once on attach. The component manager is created lazily, the first time
 * generatedComponent is called. Subclasses implement only inject, where they cast the component to
 * their own injector.
 */
package app.injection

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui.ScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the screens whose own bases (base.InjectableSubscriptionsFragment, bundled.InjectableBundledSubscriptionsFragment,
 * premium.InjectablePremiumFragment, app.subscription.listeners.InjectableAddSubscriptionFragment) only differ in the
 * injector they hand the fragment to, on the pattern of app.settings.InjectableSettingsFragment.
 */
abstract class InjectableFragment(screenName: String, layoutId: Int) : ScreenFragment(screenName, layoutId), GeneratedComponentManager<Any> {

    /**
     * Hands this fragment to its injector in the fragment component.
     */
    protected abstract fun inject(component: Any)

    private val componentLock = Any()

    /**
     * Volatile, so a thread that skips the lock still sees a fully set manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var contextWrapper: ContextWrapper? = null

    /**
     * Limits inject to one call per instance, even though both onAttach overloads reach
     * injectFragment.
     */
    private var injected = false

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun getContext(): Context? {
        // Not attached yet, or detached again
        if (super.getContext() == null) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Hilt's factory wraps the default one, so view models that Hilt provides can be created
     * through the usual providers.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked read is the fast path. The second check inside the
        // lock stops two threads from each creating a manager.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectFragment()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater also get a context wrapper tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // contextWrapper is never reset. Attaching again to a different activity therefore fails
        // here instead of reusing a context bound to the old activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectFragment()
    }
}
