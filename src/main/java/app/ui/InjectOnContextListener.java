/*
 * Triggers dependency injection for its activity once, at the first context-available callback;
 * the injected flag is set before inject runs, so any later callback does nothing.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixnenia.solnolix.base.BaseActivity;

public class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectOnContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject(((BaseActivity) activity));
        }
    }
}
