package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ixnenia.solnolix.tools.workers.NextBillWorker;

/**
 * Builds NextBillWorker. AppComponent.inject(Solnolix) registers this under the worker's fully
 * qualified class name.
 */
public class NextBillWorkerFactory implements WorkerAssistedFactory<NextBillWorker> {
    public final AppComponent component;

    public NextBillWorkerFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final NextBillWorker create(Context context, WorkerParameters workerParameters) {
        // Each call gets a new DueDateCalculator and a new SubscriptionsUseCase, because both create*
        // methods construct fresh objects.
        AppComponent appComponent = component.self;
        return new NextBillWorker(
                context,
                workerParameters,
                appComponent.createDueDateCalculator(),
                appComponent.createRepository()
        );
    }
}
