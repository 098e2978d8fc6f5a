/*
 * Builds PopulateBundledWorker instances for the worker factory, handing each the component's
 * cached bundled-subscription holder.
 */
package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ixnenia.solnolix.tools.workers.PopulateBundledWorker;

/**
 * Builds PopulateBundledWorker. AppComponent.inject(Solnolix) registers this under the worker's fully
 * qualified class name.
 */
public class PopulateBundledWorkerFactory implements WorkerAssistedFactory<PopulateBundledWorker> {
    public final AppComponent component;

    public PopulateBundledWorkerFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final PopulateBundledWorker create(Context context, WorkerParameters workerParameters) {
        // Each create() call returns a new worker, but all of them share one
        // BundledSubscriptionHolder, because bundledRepositoryProvider is DoubleCheck-wrapped. The
        // first call may also build the bundled database.
        AppComponent appComponent = component.self;
        return new PopulateBundledWorker(
                context,
                workerParameters,
                appComponent.bundledRepositoryProvider.get()
        );
    }
}
