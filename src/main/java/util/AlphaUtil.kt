package util

object AlphaUtil {
    /**
     * first when condition holds, else second.
     */
    @JvmStatic
    fun <T> select(condition: Boolean, first: T, second: T): T = if (condition) first else second

    /**
     * The same choice between two flags: first when condition holds, else second.
     */
    @JvmStatic
    fun checkBill(condition: Boolean, first: Boolean, second: Boolean): Boolean = select(condition, first, second)
}
