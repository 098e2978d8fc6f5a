package com.ixnenia.solnolix

import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.injection.InjectableApplication
import com.ixnenia.solnolix.tools.workers.PopulateBundledWorker

class Solnolix : InjectableApplication(), Configuration.Provider {

    lateinit var workerFactory: WorkerFactory

    override fun onCreate() {
        super.onCreate()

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

        WorkManager.getInstance(this).enqueueUniqueWork(
            "WORKER_PRE_POPULATE_BUNDLED",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
