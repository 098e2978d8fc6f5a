package com.ixnenia.solnolix

import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.injection.AppComponent
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startBuildsTheComponentInjectsTheFirstScreenAndSeedsTheCatalogue() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val app = activity.application as Solnolix
        val component = app.generatedComponent() as AppComponent
        assertTrue(app.workerFactory is HiltWorkerFactory)

        // The activity and the first screen got what the component hands out.
        assertNotNull(activity.settingsLoader.preferencesHandler)
        assertNotNull(activity.helper)
        val host = activity.supportFragmentManager.fragments.single()
        val list = host.childFragmentManager.fragments.filterIsInstance<SubscriptionsFragment>().single()
        assertNotNull(list.currenciesRepository)
        assertNotNull(list.preferencesHandler)
        assertNotNull(list.currencyRatesSource)
        assertNotNull(list.settingsStore)
        assertNotNull(list.salesConfig)
        assertNotNull(list.navigator)
        // Its view model has constructor arguments, so only the component's factory can build it.
        assertNotNull(ViewModelProvider(list).get(SubscriptionsViewModel::class.java))

        // The catalogue worker enqueued at start runs through the component's worker factory.
        val workManager = WorkManager.getInstance(app)
        var info: WorkInfo? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (info?.state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            info = workManager.getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get().firstOrNull()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        // Room refuses the catalogue's database on the main thread, so it is read from another one.
        val catalogue = component.bundledRepositoryProvider.get()
        assertEquals(40, runBlocking(Dispatchers.IO) { catalogue.getBundledSubscriptions().size })
    }
}
