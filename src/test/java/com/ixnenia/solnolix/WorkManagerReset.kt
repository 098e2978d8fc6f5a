/*
 * A Robolectric plugin run at each test's setup: it clears the delegate through WorkManagerImpl's
 * setter and clears sDefaultInstance, which has no setter, by reflection.
 */
package com.ixnenia.solnolix

import androidx.work.impl.WorkManagerImpl
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * WorkManager keeps its instance in static fields, which outlive the application of each test in
 * Robolectric's shared sandbox. Clearing them before each test's application is created lets
 * Solnolix initialise WorkManager on demand with its own configuration, as on a device.
 */
class WorkManagerReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
