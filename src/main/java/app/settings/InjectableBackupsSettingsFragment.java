/*
 * Hilt-aware base for the backups settings screen. On first attach it wraps the host context and
 * injects the concrete fragment through the component that generatedComponent() supplies; the
 * wrapper and the injected flag are set once and never reset. getContext, the layout inflater and
 * the view model factory all go through the wrapper or Hilt, so whatever the fragment creates or
 * inflates resolves against its component.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;

import app.ui.ScreenFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects BackupsSettingsFragment once it is attached.
public abstract class InjectableBackupsSettingsFragment extends ScreenFragment implements GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager. The field is volatile so the unlocked
     * first check in generatedComponent() never sees a half-built object.
     */
    public final Object componentLock = new Object();
    /**
     * Null until the first generatedComponent() call, then reused for every later call.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Builds the wrapper at most once, so a later attach to another host keeps the first one;
     * onAttach(Activity) rejects that case before calling here.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }
    public ContextWrapper contextWrapper;


    public InjectableBackupsSettingsFragment(String title, int layout) {
        super(title, layout);
    }

    /**
     * Both onAttach overloads call injectFragment, and both can run during one attach, so this
     * flag turns the second call into a no-op.
     */
    public boolean injected = false;

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((BackupsSettingsFragmentInjector) generatedComponent()).inject((BackupsSettingsFragment) this);
        }
    }

    /**
     * Returns the wrapper rather than the host context; the null check avoids building a wrapper
     * while the fragment is detached.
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
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads that both saw null from each creating
        // a manager.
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
        // The condition holds only if no wrapper exists yet or the value FragmentComponentManager.findActivity gives for it is
        // this same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
