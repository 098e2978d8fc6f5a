/*
 * Supplies the platform java.util.Random by reading it from its ImplStorage on every access.
 */
package app.random

internal class RandomImpl : PlatformRandom() {
    private val implStorage = ImplStorage()

    override val random: java.util.Random
        get() = implStorage.get()
}
