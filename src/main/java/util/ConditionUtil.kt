package util

/**
 * select evaluates both arguments before choosing, unlike an if expression.
 */
object ConditionUtil {
    /**
     * first when condition holds, else second.
     */
    @JvmStatic
    fun <T> select(condition: Boolean, first: T, second: T): T = if (condition) first else second
}
