package interceptor

import java.io.IOException

/**
 * Sends a request again when it fails with an IOException, up to MAX_RETRIES more times.
 */
class RetryInterceptor : Interceptor {
    override fun priority() = 100

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // With MAX_RETRIES at 2 a request is sent at most three times; a cancelled call
                // stops retrying at once.
                if (++attempt > MAX_RETRIES || chain.call().isCanceled()) throw e
            }
        }
    }

    private companion object {
        const val MAX_RETRIES = 2
    }
}
