package o7

object ObjectCheckUtil {
    @JvmStatic
    fun isNotNull(obj: Any?): Boolean = obj != null
}
