package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixnenia.solnolix.base.BaseActivity;

/**
 * Injects the activity once its context becomes available.
 */
public class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity component;

    public InjectOnContextListener(InjectableActivity component) {
        this.component = component;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity component = this.component;
        // The flag is set before injecting, so repeated callbacks inject only once.
        if (!component.injected) {
            component.injected = true;
            ((ActivityInjector) component.generatedComponent()).inject(((BaseActivity) component));
        }
    }
}
