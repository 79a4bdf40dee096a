/*
 * Declares Retrofit form-posted endpoints for listing invited friends page by page and for
 * claiming one friend's reward. Each method takes a Kotlin Continuation last, so Kotlin callers
 * use it as a suspend call.
 */
package com.yb.common.api;

import com.yb.common.bean.AppHttpResponse;
import com.yb.common.bean.AppPagingResponse;
import com.yb.common.bean.CommonRewardVo;
import com.yb.common.bean.FriendVo;
import com.yb.common.http.api.IHttpApi;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpApiInvite extends IHttpApi {

    /**
     * page and pageSize are sent as form fields, and the reply is a paged list of friends.
     */
    @FormUrlEncoded
    @POST("/mapi/invite/friend_list")
    Object loadFriendList(@Field("page") int page,
                          @Field("pageSize") int pageSize,
                          Continuation<? super AppPagingResponse<FriendVo>> continuation);

    @FormUrlEncoded
    @POST("/mapi/invite/receive_reward")
    Object receiveFriendReward(@Field("friendId") int friendId,
                               Continuation<? super AppHttpResponse<CommonRewardVo>> continuation);

}
