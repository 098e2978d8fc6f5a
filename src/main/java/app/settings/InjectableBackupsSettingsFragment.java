package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixnenia.solnolix.screens.settings_fragments.BackupsSettingsFragment;

import app.ui.ScreenFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base class that injects BackupsSettingsFragment once it is attached.
public abstract class InjectableBackupsSettingsFragment extends ScreenFragment implements o4.b_2 {
    /**
     * Guards the one-time creation of componentManager. The field is volatile so the unlocked
     * first check in a() never sees a half-built object.
     */
    public final Object componentLock = new Object();
    public volatile m4.f_2 componentManager;

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper even if the base context
     * changes, which is why onAttach(Activity) checks the activity.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }
    public ContextWrapper contextWrapper;


    public InjectableBackupsSettingsFragment(String title, int layout) {
        super(title, layout);
    }

    public boolean injected = false;

    /**
     * The flag is set before inject runs, and both onAttach overloads call this, so injection
     * happens only once per instance.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((BackupsSettingsFragmentInjector) a()).inject((BackupsSettingsFragment) this);
        }
    }

    /**
     * Once attached, callers get the wrapper rather than the raw host context.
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
     * Double-checked locking, so only one componentManager is ever created even when several
     * threads call this first.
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
     * Each call wraps the inflater this fragment was given, so views inflated here carry this
     * fragment in their context.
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
        // The condition holds only if no wrapper exists yet or the value m4.f_2.c gives for it is
        // this same activity.
        k1.a_2.a(
                contextWrapper == null
                        || m4.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
