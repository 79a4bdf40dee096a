package interceptor

import com.misano.lib.httpktx.RetrofitSdk

/**
 * An OkHttp interceptor with a priority; RetrofitSdk runs higher priorities first.
 */
interface Interceptor : okhttp3.Interceptor {
    /**
     * The default of 0 places an interceptor after those with a positive priority.
     */
    fun priority(): Int = 0
}

/**
 * Whether RetrofitSdk trusts the url: it starts with a trusted url or its host is a trusted host.
 */
internal fun isTrusted(url: okhttp3.HttpUrl): Boolean = RetrofitSdk.isTrusted(url.toString(), url.host)
