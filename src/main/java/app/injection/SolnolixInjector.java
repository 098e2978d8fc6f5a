package app.injection;

import com.ixnenia.solnolix.Solnolix;

/**
 * Implemented through ApplicationInjector by AppComponent, which fills Solnolix.workerFactory.
 */
public interface SolnolixInjector {
    void inject(Solnolix solnolix);
}
