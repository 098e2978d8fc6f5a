/*
 * Wraps the Firebase Remote Config instance and reads a sale-promotion flag from it. Construction
 * sets a one-hour minimum fetch interval and registers defaults from an XML resource before the
 * flag is read.
 */
package app.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.injection.BuildConfig
import com.ixnenia.solnolix.R

class RemoteConfigManager {

    companion object {
        const val FETCH_INTERVAL_SECONDS = 3600L
    }

    val remoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = FETCH_INTERVAL_SECONDS
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    val isSalePromotionEnabled: Boolean get() {
        // Every build type other than release reads the test key, so those builds can toggle the
        // promotion apart from the release key.
        val key = if (BuildConfig.BUILD_TYPE != "release") {
            "test_sale_promotion_enabled"
        } else {
            "sale_promotion_enabled"
        }
        return remoteConfig.getBoolean(key)
    }
}
