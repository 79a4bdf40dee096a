package com.yb.common.http.request

import com.misano.lib.httpktx.request.HttpRequest
import com.misano.lib.httpktx.request.httpRequest
import com.yb.common.bean.AppHttpResponse

/**
 * 延迟创建的请求，失败时最多尝试 tryCount 次
 */
fun lazyHttpRequest(tryCount: Int = 1): Lazy<HttpRequest> = lazy { httpRequest(tryCount) }

/**
 * 服务器返回的 code 不是成功码
 */
class AppHttpException(val code: Int, message: String?) : RuntimeException(message)

/**
 * 请求 App 后端：code 不是成功码时按失败处理（同样会重试）；成功时 onSuccess 收到 data
 */
suspend fun <T> HttpRequest.request(
    before: (() -> Unit)? = null,
    after: (() -> Unit)? = null,
    block: suspend () -> AppHttpResponse<T>,
    onSuccess: suspend (T?) -> Unit = {}
): Result<AppHttpResponse<T>> = request(
    before = before,
    after = after,
    api = {
        block().also { if (!it.isSuccess()) throw AppHttpException(it.code, it.message) }
    },
    onSuccess = { onSuccess(it.data) }
)
