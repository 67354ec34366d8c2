package random

import randomness.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * This provider uses [ThreadLocalRandom] to provide its randomness.
 */
class ThreadLocalRandomProvider : RandomProvider() {
    /**
     * A getter rather than a stored value, so each calling thread gets its own instance.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
    /**
     * The result lies in [from, until). It throws unless from is less than until.
     */
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
