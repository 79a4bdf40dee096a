/*
 * Declares one Retrofit endpoint that posts feedback text, comma-separated image addresses and an
 * optional contact as form fields. It is a suspend call that returns the shared response wrapper.
 */
package com.prinotro.dtllz.http

import com.yb.common.bean.AppHttpResponse
import com.yb.common.http.api.IHttpApi
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HttpApiFeedback : IHttpApi {

    /**
     * 提交意见反馈
     * @param images 上传后的图片地址，逗号分隔；没有图片时为空
     */
    @FormUrlEncoded
    @POST("/mapi/feedback/submit")
    suspend fun submitFeedback(
        @Field("content") content: String,
        @Field("images") images: String,
        @Field("contact") contact: String?
    ): AppHttpResponse<Any>
}
