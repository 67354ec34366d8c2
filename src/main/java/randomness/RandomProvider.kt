package randomness

import java.util.Random
import kotlin.random.asKotlinRandom

/**
 * A source of random values; a subclass chooses the java.util.Random behind it.
 */
abstract class RandomProvider {
    abstract val impl: Random

    /**
     * A value in [from, until), drawn from impl.
     */
    open fun nextLong(from: Long, until: Long): Long = impl.asKotlinRandom().nextLong(from, until)
}
