/*
 * Sends any BaseEvent to subscribers of the default EventBus.
 */
package com.yb.basic.base

import org.greenrobot.eventbus.EventBus

/**
 * 发送基础事件
 *
 * 该方法用于通过事件总线发送基础事件
 */
fun BaseEvent<*>.post() {
    EventBus.getDefault().post(this)
}
