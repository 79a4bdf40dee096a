package timeutil

/**
 * The device clock in milliseconds.
 */
fun nowTimeMillis(): Long = System.currentTimeMillis()
