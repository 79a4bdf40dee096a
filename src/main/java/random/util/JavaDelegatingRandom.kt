/*
 * Adapts a java.util.Random to Kotlin's Random by forwarding each draw to delegate, which a
 * subclass supplies.
 */
package random.util

import kotlin.random.Random

/** An abstract class extending [Random] with a property to access the underlying implementation. */
abstract class JavaDelegatingRandom : Random() {

    abstract val delegate: java.util.Random

    /**
     * Keeps the top bitCount bits of one 32-bit draw. For example, bitCount 8 shifts right by 24,
     * giving 0..255. bitCount 0 yields 0 because the mask is then zero.
     */
    override fun nextBits(bitCount: Int): Int =
        takeUpperBits(delegate.nextInt(), bitCount)

    override fun nextBoolean(): Boolean =
        delegate.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double =
        delegate.nextDouble()

    override fun nextFloat(): Float =
        delegate.nextFloat()

    override fun nextInt(): Int =
        delegate.nextInt()

    override fun nextLong(): Long =
        delegate.nextLong()

    /**
     * Relies on Java's bound check: a non-positive until throws IllegalArgumentException.
     */
    override fun nextInt(until: Int): Int =
        delegate.nextInt(until)
}
