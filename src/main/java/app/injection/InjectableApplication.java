/*
 * Application base class that creates one AppComponent on demand and injects the application in
 * onCreate before super.onCreate() runs. ApplicationComponentManager calls the supplier on the
 * first generatedComponent() call and keeps the result, so injection and later lookups share one
 * component. The cast in ensureInjected requires the running application to be a Solnolix.
 */
package app.injection;

import android.app.Application;

import com.ixnenia.solnolix.Solnolix;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(InjectableApplication.this), null);
        }
    });

    private void ensureInjected() {
        ((SolnolixInjector) componentManager.generatedComponent()).inject((Solnolix) this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ensureInjected();
        super.onCreate();
    }
}
