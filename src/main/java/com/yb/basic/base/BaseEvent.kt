package com.yb.basic.base

import java.io.Serializable

/**
 * 基础事件类
 *
 * @param T 事件中携带数据的类型
 * @property eventKey 事件的唯一标识符，默认为空字符串
 * @property data 事件携带的数据，默认为null
 */
open class BaseEvent<T>(val eventKey: String = "", val data: T? = null) : Serializable
