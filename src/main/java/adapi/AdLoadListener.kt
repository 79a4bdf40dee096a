package adapi

/**
 * Load result of one ad request; ecpm is in yuan (the SDK's cents divided by 100).
 */
fun interface AdLoadListener {
    fun onLoadSuccess(ecpm: Number)

    /**
     * The default ignores errors, so a lambda needs only onLoadSuccess.
     */
    fun onLoadError(errorCode: String, errorMsg: String) {}
}
