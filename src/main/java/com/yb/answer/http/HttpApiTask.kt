/*
 * Declares the Retrofit endpoints for daily tasks, cash tasks, the current question and answer
 * submission. All are suspend POST calls returning AppHttpResponse. Only the submit call sends a
 * body, form-encoding the topic ID and the chosen option's text, and the server decides whether
 * the answer is correct.
 */
package com.yb.answer.http

import com.yb.answer.bean.AnswerResultVo
import com.yb.answer.bean.CashTaskVo
import com.yb.answer.bean.DailyTaskVo
import com.yb.answer.bean.TopicVo
import com.yb.common.bean.AppHttpResponse
import com.yb.common.http.api.IHttpApi
import com.yb.common.http.core.HttpManager
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 答题与任务接口
 */
interface HttpApiTask : IHttpApi {

    /** 每日任务列表 */
    @POST("/mapi/task/daily_list")
    suspend fun loadTaskList(): AppHttpResponse<List<DailyTaskVo>>

    /** 答题赚钱任务列表 */
    @POST("/mapi/task/cash_list")
    suspend fun loadCashTaskList(): AppHttpResponse<List<CashTaskVo>>

    /** 当前要答的题 */
    @POST("/mapi/answer/topic")
    suspend fun loadQuestionInfo(): AppHttpResponse<TopicVo>

    /** 提交所选选项的内容，服务器判断对错，答对时发放奖励 */
    @FormUrlEncoded
    @POST("/mapi/answer/submit")
    suspend fun answer(@Field("topicId") topicId: Int, @Field("option") option: String): AppHttpResponse<AnswerResultVo>

    companion object {
        // Lets callers write HttpApiTask() to get an implementation from HttpManager.createApi.
        // AnswerRepository does this lazily on first use.
        operator fun invoke(): HttpApiTask = HttpManager.createApi(HttpApiTask::class.java)
    }
}
