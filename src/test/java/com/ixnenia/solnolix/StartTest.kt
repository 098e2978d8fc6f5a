/*
 * A start test in three parts. First, Hilt has filled the injected fields of the activity, the
 * settings loader and the list fragment. Second, a view model that needs constructor arguments
 * comes out of the plain ViewModelProvider. Third, the unique seeding work succeeds on two starts
 * without growing the catalogue past 40 entries. The work's state is polled through WorkManager's
 * info list because it runs on its own threads.
 */
package com.ixnenia.solnolix

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsViewModel
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startBuildsTheComponentInjectsTheFirstScreenAndSeedsTheCatalogueOnce() {
        val ui = UiDriver()
        val app = ui.activity.application as Solnolix
        // Solnolix's workerFactory must be a HiltWorkerFactory; the seeding checked below runs
        // through it.
        assertTrue(app.workerFactory is HiltWorkerFactory)

        // The activity and the first screen got what the component hands out.
        assertNotNull(ui.activity.settingsLoader.preferencesHandler)
        assertNotNull(ui.activity.preferencesHandler)
        val list = ui.list
        assertNotNull(list.currenciesRepository)
        assertNotNull(list.preferencesHandler)
        assertNotNull(list.drawableLoader)
        assertNotNull(list.dueDateCalculator)
        assertNotNull(list.salesConfig)
        assertNotNull(list.subscriptionAdapter)
        // Its view model has constructor arguments, so only the component's factory can build it.
        assertNotNull(ViewModelProvider(list).get(SubscriptionsViewModel::class.java))

        // The catalogue worker enqueued at start runs through the component's worker factory.
        fun seeding() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get()
        // Counts the bundled catalogue through the component's provider; join waits for the read,
        // so size is set before it is returned.
        fun catalogueSize(): Int {
            var size = 0
            // Room refuses the catalogue's database on the main thread, so it is read from another one.
            thread { size = ui.component.bundledRepositoryProvider.get().getBundledSubscriptions().size }.join()
            return size
        }
        // single() also asserts that exactly one work item exists under the unique name after the
        // first start.
        ui.until { seeding().single().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, seeding().single().state)
        // The first seeding leaves 40 entries.
        assertEquals(40, catalogueSize())

        // A second start enqueues the seeding again; it finds the catalogue filled.
        val first = seeding().single().id
        // Calling onCreate again on the same application acts as a second start and enqueues
        // another run under the same unique name.
        app.onCreate()
        // The new run is told apart from the first by its id, since both stay listed under the
        // name.
        ui.until { seeding().any { it.id != first && it.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, seeding().single { it.id != first }.state)
        // Still 40: the second run adds nothing to a filled catalogue.
        assertEquals(40, catalogueSize())
    }
}
