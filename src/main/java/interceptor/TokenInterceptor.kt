package interceptor

import com.misano.lib.httpktx.util.HttpServerTimeUtil

/**
 * Takes the server's clock from each response's Date header, with the request's round-trip time,
 * for HttpServerTimeUtil.
 */
class TokenInterceptor : Interceptor {
    override fun priority() = 300

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // A response without a parseable Date header leaves the server time unchanged.
        val serverTime = response.headers.getDate("Date")?.time
        if (serverTime != null) {
            val cost = System.currentTimeMillis() - start
            // Adds half the round trip: a Date of 1000000 ms after a 400 ms call records 1000200.
            HttpServerTimeUtil.updateServerTime(request.url.toString(), serverTime + cost / 2, cost)
        }
        return response
    }
}
