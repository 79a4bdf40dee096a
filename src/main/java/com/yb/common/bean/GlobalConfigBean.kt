package com.yb.common.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 服务器全局配置的一行；列顺序与 AppDatabase_Impl 的建表语句一致
 */
@Entity
data class GlobalConfigBean(
    @PrimaryKey
    val id: Int,
    val text: String? = null,
    val intVal: Int? = null,
    val intStart: Int? = null,
    val intEnd: Int? = null,
    val strVal: String? = null
) : Serializable
