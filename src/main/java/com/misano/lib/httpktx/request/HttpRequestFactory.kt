package com.misano.lib.httpktx.request

import android.util.Log
import com.misano.lib.httpktx.RetrofitSdk
import com.misano.lib.loader.ILoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads on the IO dispatcher; a debug loader logs each failure.
 */
internal fun createLoader(isDebug: Boolean): ILoader = object : ILoader {
    override suspend fun <T> load(block: suspend () -> T): Result<T> = try {
        // The block runs on IO, and the result comes back on the caller's dispatcher.
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of becoming a
        // failed Result.
        throw e
    } catch (e: Throwable) {
        if (isDebug) Log.w("HttpRequest", "request failed", e)
        Result.failure(e)
    }
}

/**
 * A request tried up to tryCount times. awaitNetwork is taken for the callers' sake; requests run
 * at once whether or not a network is up.
 */
internal fun createHttpRequest(tryCount: Int, awaitNetwork: Boolean): HttpRequest =
    HttpRequestImpl(tryCount, !RetrofitSdk.isRelease)

/**
 * The default tryCount of 1 means a single try with no retry.
 */
fun httpRequest(tryCount: Int = 1): HttpRequest = createHttpRequest(tryCount, false)

fun newUploader(tryCount: Int): Uploader = UploaderImpl(tryCount, false)

object HttpRequestFactory {
    fun createRequest(tryCount: Int, awaitNetwork: Boolean): HttpRequest = createHttpRequest(tryCount, awaitNetwork)

    fun createDefaultRequest(tryCount: Int = 1): HttpRequest = createHttpRequest(tryCount, false)
}
