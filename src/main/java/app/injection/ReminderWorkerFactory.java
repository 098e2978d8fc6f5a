package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ixnenia.solnolix.tools.workers.ReminderWorker;

/**
 * Builds ReminderWorker. AppComponent.inject(Solnolix) registers this under the worker's fully
 * qualified class name.
 */
public class ReminderWorkerFactory implements WorkerAssistedFactory<ReminderWorker> {
    public final AppComponent component;

    public ReminderWorkerFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final ReminderWorker create(Context context, WorkerParameters workerParameters) {
        AppComponent appComponent = component.self;
        // The DueDateCalculator and repository are new for each worker. The DrawableLoader and
        // CurrencyFormatter come from the component's provider fields.
        return new ReminderWorker(
                context,
                workerParameters,
                appComponent.createDueDateCalculator(),
                appComponent.drawableLoaderProvider.get(),
                appComponent.createRepository(),
                appComponent.currencyRepositoryProvider.get()
        );
    }
}
