/*
 * STAND-IN for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * serves at a version this build can use. Only the members the app calls exist. There is no
 * server: the defaults are read for real from the XML resource given to setDefaultsAsync, a fetch
 * completes at once without new values, and every read returns the active (default) value.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val values = HashMap<String, String>()

    /** With no server there are no fetches for the minimum interval to space out. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads `<defaultsMap><entry><key/><value/></entry>…</defaultsMap>` from an XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // The XML is parsed on the calling thread before the task is returned, whereas the real
        // call does this work in the background.
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** No server to fetch from: nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) {
                instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
            }
        }
    }
}
