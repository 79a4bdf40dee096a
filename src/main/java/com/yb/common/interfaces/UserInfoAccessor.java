package com.yb.common.interfaces;

import com.yb.common.bean.UserInfoBean;

import kotlinx.coroutines.flow.Flow;

/**
 * The user's synchronous getters. They are declared in Java so that Kotlin callers may read each
 * one as a property (userInfo, goldCoin) as well as call it (getUserInfo()).
 */
public interface UserInfoAccessor {

    /**
     * 获取是不是青少年模式
     */
    boolean isTeenagerMode();

    /**
     * 获取用户信息
     */
    UserInfoBean getUserInfo();

    /**
     * The user's count of right answers, which the quiz's cash tasks require.
     */
    int getTotalRightAnswer();

    /**
     * 获取是否登录
     */
    boolean isLoggedIn();

    /**
     * Synchronous like the other getters here, so it returns the value held now and does not wait
     * for a request. Kotlin callers may read it as userLevel.
     */
    int getUserLevel();

    /**
     * The balance is a float and is kept separate from the int coin count that getGoldCoin
     * returns.
     */
    float getBalanceMoney();

    /**
     * The user's red-packet balance in fen, as the withdraw conditions and tiers count it.
     */
    int getRedPacket();

    /**
     * 获取用户当前金币数量
     */
    int getGoldCoin();

    /**
     * The user's nickname, shown as the logged-in WeChat account.
     */
    String getNickname();

    /**
     * The user info as a flow; the same flow as observeUserInfo.
     */
    Flow<UserInfoBean> getUserInfoFlow();
}
