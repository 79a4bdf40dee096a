package com.yb.withdraw.bean

import java.io.Serializable

/**
 * 提现记录
 */
data class WithdrawRecordVo(
    val createTime: String,     //创建时间
    val withdrawAmount: Int,    //金额（单位：分）
    val withdrawName: String,   //名称
) : Serializable
