/*
 * Hilt-aware base for the main settings screen. The first attach wraps the host context and
 * injects the concrete fragment through the component from generatedComponent(); the wrapper and
 * the injected flag are never reset afterwards. The context, the layout inflater and the view
 * model factory all pass through the wrapper or Hilt, so everything the fragment builds or
 * inflates resolves against its component.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixnenia.solnolix.screens.settings_fragments.SettingsFragment;

import app.ui.ScreenFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects SettingsFragment once it is attached.
public abstract class InjectableSettingsFragment extends ScreenFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager. Volatile makes the unlocked check in
     * generatedComponent() see only a fully built object.
     */
    public final Object componentLock = new Object();
    /**
     * Stays null until generatedComponent() first runs; every later call reuses the same manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Keeps the first wrapper it builds, so attaching to a different host later would still see
     * the old one; onAttach(Activity) fails fast on that case first.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }
    public ContextWrapper contextWrapper;


    public InjectableSettingsFragment(String title, int layout) {
        super(title, layout);
    }

    /**
     * Both onAttach overloads call injectFragment and can both run during one attach; this flag
     * makes the second call do nothing.
     */
    public boolean injected = false;

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    /**
     * Returns the wrapper rather than the raw host context; while detached it returns null without
     * creating a wrapper.
     */
    @Override
    public Context getContext() {
        // Not attached yet, or detached again
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids taking the lock once the manager exists; the inner check keeps
        // two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true only when no wrapper exists yet or FragmentComponentManager.findActivity of it equals this
        // activity; the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
