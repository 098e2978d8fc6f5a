package app.random

import app.platform.PlatformRandomLoader
import java.io.Serializable

/**
 * Base class for random number generators.
 */
public abstract class RandomBase {
    public abstract fun nextInt(): Int

    /** Default random number generator, delegating to the platform implementation. */
    public companion object Default : RandomBase(), Serializable {
        /**
         * Resolved once, when Default is first used; every Default call shares this generator.
         */
        private val defaultRandom: RandomBase = PlatformRandomLoader.implementations.defaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()
    }
}
