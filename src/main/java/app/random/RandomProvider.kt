/*
 * Factory for the java.util.Random behind a platform generator.
 */
package app.random

/**
 * Gives the java.util.Random that a platform random number generator draws from.
 */
abstract class RandomProvider {
    abstract fun createRandom(): java.util.Random
}
