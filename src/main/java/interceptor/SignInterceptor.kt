/*
 * Applies to trusted urls only. A non-multipart request body is buffered as UTF-8 and replaced by
 * RetrofitSdk.encryptParams's result under the same content type. The whole response body is then
 * read, decrypted and put into a rebuilt response.
 */
package interceptor

import com.misano.lib.httpktx.RetrofitSdk
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * For trusted urls, passes a text request body through RetrofitSdk's encrypt delegates and the
 * response body through its decrypt delegates.
 */
class SignInterceptor : Interceptor {
    override fun priority() = 200

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        if (!isTrusted(request.url)) return chain.proceed(request)
        val url = request.url.toString()
        val body = request.body
        val type = body?.contentType()
        // Skipped for multipart uploads, for requests without a body and when no encrypt delegates
        // are set.
        if (body != null && type?.type != "multipart" && !RetrofitSdk.hasNoEncryptDelegates()) {
            val text = Buffer().also { body.writeTo(it) }.readUtf8()
            request = request.newBuilder().method(request.method, RetrofitSdk.encryptParams(url, text).toRequestBody(type)).build()
        }
        val response = chain.proceed(request)
        val responseBody = response.body ?: return response
        // string() consumes the body, so the response must carry a new one.
        val text = RetrofitSdk.decryptResponse(url, responseBody.string())
        return response.newBuilder().body(text.toResponseBody(responseBody.contentType())).build()
    }
}
