package random.util

fun rangeErrorMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

/** Checks that the range defined by [from] and [until] is not empty. Throws [IllegalArgumentException] otherwise. */
fun checkRangeDouble(from: Double, until: Double) {
    // A NaN bound fails this check too, since every comparison with NaN is false.
    require(until > from) { rangeErrorMessage(from, until) }
}

/** Checks that the range defined by [from] and [until] is not empty. Throws [IllegalArgumentException] otherwise. */
fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { rangeErrorMessage(from, until) }
}

/** Checks that the range defined by [from] and [until] is not empty. Throws [IllegalArgumentException] otherwise. */
fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { rangeErrorMessage(from, until) }
}

/** Returns the floor of the binary logarithm of positive number [value]. */
fun floorLog2(value: Int): Int =
    31 - value.countLeadingZeroBits()

/** Mask out all except the [bitCount] most significant bits. */
fun takeUpperBits(value: Int, bitCount: Int): Int =
    value.ushr(32 - bitCount) and (-bitCount).shr(31)
