/*
 * Holds one shared Implementations object for the whole process.
 */
package app.platform

import app.random.RandomBase
import app.random.RandomImpl

/**
 * The platform's implementations, loaded once; RandomBase.Default takes its generator from here.
 */
object PlatformRandomLoader {
    val implementations = Implementations()

    class Implementations {
        // Each call builds a new RandomImpl.
        fun defaultRandom(): RandomBase = RandomImpl()
    }
}
