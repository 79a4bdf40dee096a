package interceptor

import com.misano.lib.httpktx.RetrofitSdk

/**
 * Sends the common params of RetrofitSdk's map providers as headers to trusted urls.
 */
class HeaderInterceptor : Interceptor {
    override fun priority() = 400

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // Requests to untrusted urls go on unchanged, without the common headers.
        if (!isTrusted(request.url)) return chain.proceed(request)
        val builder = request.newBuilder()
        // Null values are skipped; header() replaces an existing value of the same name.
        RetrofitSdk.collectMaps().forEach { (key, value) ->
            if (value != null) builder.header(key, value.toString())
        }
        return chain.proceed(builder.build())
    }
}
