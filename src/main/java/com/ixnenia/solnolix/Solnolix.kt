/*
 * Application entry point that sets up Firebase, hands WorkManager a configuration built around
 * the injected worker factory, and queues the one-time PopulateBundledWorker job at every launch.
 */
package com.ixnenia.solnolix

import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.injection.InjectableApplication
import com.google.firebase.FirebaseApp
import com.ixnenia.solnolix.tools.workers.PopulateBundledWorker

class Solnolix : InjectableApplication(), Configuration.Provider {

    /**
     * Must be assigned before WorkManager first asks for its configuration, which the getInstance
     * call in initWorkers can trigger.
     */
    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()

        // The manifest's FirebaseInitProvider does this on a device; a host that installs no
        // content providers (Robolectric) gets the same default app from the same resources here.
        FirebaseApp.initializeApp(this)

        initWorkers()
    }

    override fun getWorkManagerConfiguration(): Configuration {
        val configBuilder = Configuration.Builder()

        configBuilder.setWorkerFactory(workerFactory)

        return configBuilder.build()
    }

    private fun initWorkers() {
        val workRequest = OneTimeWorkRequest.Builder(PopulateBundledWorker::class.java)
            .build()

        // KEEP drops this new request while work under the same name is still pending or running,
        // so repeated launches do not stack copies.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "WORKER_PRE_POPULATE_BUNDLED",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
