package com.yb.common.interfaces;

import androidx.fragment.app.FragmentActivity;

import com.yb.common.bean.UserInfoBean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.b_2;

/**
 * 用户信息以及登录相关
 */
public interface UserService {


    /**
     * Suspend-style method: the result comes back through the continuation, and the Object return
     * value follows the coroutine calling convention.
     */
    Object login(Continuation<?> continuation);

    Object register(Continuation<?> continuation);

    /**
     * 退出登录
     */
    Object requestLogout(Continuation<?> continuation);

    /**
     * 查询用户信息
     */
    Object requestUserInfo(Continuation<?> continuation);

    /**
     * 查询可用的提现机会
     */
    Object requestOpportunity(int type, Continuation<?> continuation);

    /**
     * 领取任务完成奖励
     */
    Object requestTaskReward(int withdrawOpportunity, Continuation<?> continuation);

    /**
     * 设置青少年模式
     */
    Object setTeenagerMode(boolean enable, Continuation<?> continuation);

    /**
     * 绑定支付宝
     */
    Object authorizeAlipay(FragmentActivity fragmentActivity, Continuation<?> continuation);

    /**
     * Loads the auth info string that bindAlipay takes.
     */
    Object loadAlipayAuthInfo(Continuation<?> continuation);

    /**
     * 绑定支付宝
     */
    Object bindAlipay(String authInfo, Continuation<?> continuation);

    /**
     * 绑定微信
     */
    Object authorizeWeChat(FragmentActivity fragmentActivity, Continuation<?> continuation);


    /**
     * 绑定微信
     */
    Object bindWeChat(String authCode, Continuation<?> continuation);

    /**
     * 绑定手机号
     */
    Object bindPhone(String phone, String deviceId, Continuation<?> continuation);

    /**
     * 更新通知设置
     */
    Object updateNotifySetting(boolean isOpen, Continuation<?> continuation);

    /**
     * 获取是不是青少年模式
     */
    boolean isTeenagerMode();

    /**
     * 获取用户信息
     */
    UserInfoBean getUserInfo();

    /**
     * 刷新金币
     */
    Object refreshBalance(Continuation<?> continuation);

    /**
     * 获取用户当前金币数量
     */
    int getCoinBalance();

    /**
     * 流获取用户信息
     */
    b_2 observeUserInfo();

    /**
     * 获取是否登录
     */
    boolean isLoggedIn();

    /**
     * Synchronous getter: it reads current state without a continuation, like getUid, getVipLevel
     * and getToken.
     */
    int getUserType();

    /**
     * 查询提现账户及机会信息
     */
    public Object requestCashInfo(Continuation<?> continuation);

    /**
     * 查询提现记录
     */
    Object requestWithdrawRecords(int page, int pageSize, Continuation<?> continuation);

    /**
     * 查询全部金币状态
     */
    Object requestRecordList(int page, int pageSize, Continuation<?> continuation);

    /**
     * The balance is a float and is kept separate from the int coin count that getCoinBalance
     * returns.
     */
    float getBalanceMoney();

    /**
     * Synchronous getter that reads current state without a continuation.
     */
    int getUid();

    int getVipLevel();

    /**
     * Synchronous getter that reads current state without a continuation.
     */
    String getToken();

}
