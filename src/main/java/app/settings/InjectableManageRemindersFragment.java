package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixnenia.solnolix.screens.settings_fragments.ManageRemindersFragment;

import app.ui.ScreenFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base class that injects ManageRemindersFragment once it is attached.
public abstract class InjectableManageRemindersFragment extends ScreenFragment implements o4.b_2 {
    /**
     * Guards the one-time creation of componentManager. Volatile keeps the unlocked first check
     * from seeing a half-built object.
     */
    public final Object componentLock = new Object();
    public volatile m4.f_2 componentManager;

    /**
     * Created once. A later attach reuses this wrapper rather than rebuilding it over the new
     * context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }
    public ContextWrapper contextWrapper;


    public InjectableManageRemindersFragment(String title, int layout) {
        super(title, layout);
    }

    public boolean injected = false;

    /**
     * The flag is set before inject, and both onAttach overloads call this, so a single attach
     * injects only once.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ManageRemindersFragmentInjector) a()).inject((ManageRemindersFragment) this);
        }
    }

    /**
     * After attach, getContext hands out the wrapper instead of the host context.
     */
    @Override
    public Context getContext() {
        // Not attached yet and no wrapper created
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public t0.u_2.b_2 getDefaultViewModelProviderFactory() {
        return l4.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: at most one componentManager per fragment, even under concurrent
     * first calls.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new m4.f_2(this);
                }
            }
        }
        return componentManager.a();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    /**
     * Wraps the inflater from super, so inflated views see this fragment through their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds only when no wrapper exists yet or m4.f_2.c of the wrapper is this activity,
        // because the wrapper is never replaced.
        k1.a_2.a(
                contextWrapper == null
                        || m4.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
