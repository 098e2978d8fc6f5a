package app.injection;

import android.app.Application;

import com.ixnenia.solnolix.Solnolix;

/**
 * Builds its component through componentManager and injects itself before the platform's onCreate
 * work.
 */
public abstract class InjectableApplication extends Application implements o4.b_2 {

    public final m4.d_2 componentManager = new m4.d_2(new m4.e_2() {
    });

    private void ensureInjected() {
        ((SolnolixInjector) componentManager.a()).inject((Solnolix) this);
    }

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so workerFactory is already set when
        // Application.onCreate runs.
        ensureInjected();
        super.onCreate();
    }
}
