package com.ixnenia.solnolix

import com.google.firebase.FirebaseApp
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * FirebaseApp and Firebase Messaging's topic store live in static fields, which outlive the
 * application of each test in Robolectric's shared sandbox. Clearing them before each test's
 * application is created lets Solnolix initialise its own default FirebaseApp, as on a device.
 */
class FirebaseReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Before the first application there is nothing to clear, and FirebaseApp's static set-up
        // needs the main looper that the host has not made yet.
        if (applications++ == 0) return
        FirebaseApp.clearInstancesForTest()
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
    }

    private companion object {
        var applications = 0
    }
}
