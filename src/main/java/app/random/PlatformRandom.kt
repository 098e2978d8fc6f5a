/*
 * Base for generators backed by a java.util.Random.
 */
package app.random

/**
 * A RandomBase that draws its numbers from a java.util.Random.
 */
abstract class PlatformRandom : RandomBase() {
    abstract val random: java.util.Random

    /**
     * Delegates straight to the subclass's Random.
     */
    override fun nextInt(): Int = random.nextInt()
}
