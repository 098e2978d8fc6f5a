/*
 * Hilt-aware base for the manage reminders screen. The first attach wraps the host context and
 * injects the concrete fragment through the component from generatedComponent(); the wrapper and
 * the injected flag are set once and are never cleared. getContext, the inflater and the view
 * model factory are all routed through the wrapper or Hilt, so objects this fragment creates
 * resolve against its component.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;

import app.ui.ScreenFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects ManageRemindersFragment once it is attached.
public abstract class InjectableManageRemindersFragment extends ScreenFragment implements GeneratedComponentManager<Object> {
    /**
     * Lock for creating componentManager once. The field below is volatile, so the unlocked check
     * in generatedComponent() sees only a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Creates the wrapper only on the first call; after that, every caller gets the same wrapper,
     * whichever host is attached later.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }
    public ContextWrapper contextWrapper;


    public InjectableManageRemindersFragment(String title, int layout) {
        super(title, layout);
    }

    /**
     * Prevents a second injection, because both onAttach overloads call injectFragment and both
     * can run in one attach.
     */
    public boolean injected = false;

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ManageRemindersFragmentInjector) generatedComponent()).inject((ManageRemindersFragment) this);
        }
    }

    /**
     * Hands out the wrapped context so lookups go through the fragment's component; returns null
     * while detached instead of wrapping a null context.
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
        // super.onAttach runs first so super.getContext() is set before the wrapper is built from
        // it.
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
        // Holds only when no wrapper exists yet or FragmentComponentManager.findActivity of the wrapper is this activity,
        // because the wrapper is never replaced.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
