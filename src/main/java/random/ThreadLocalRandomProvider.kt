/*
 * Supplies a RandomProvider whose createRandom returns the calling thread's ThreadLocalRandom.
 */
package random

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
