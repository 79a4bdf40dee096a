package e9

/**
 * 两者中较小的一个
 */
fun Int.minValue(other: Int): Int = coerceAtMost(other)
