/*
 * The single place that supplies Gson.
 */
package app.migrations

import com.google.gson.Gson

/**
 * Hands out the Gson instance that parses the bundled currency table and reads and writes backups.
 */
object GsonProvider {

    /**
     * Returns a new default Gson on every call. JvmStatic lets Java call it as a static method.
     */
    @JvmStatic
    fun provideGson(): Gson = Gson()
}
