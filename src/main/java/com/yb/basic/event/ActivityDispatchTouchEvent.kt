package com.yb.basic.event

import com.yb.basic.base.BaseEvent

/**
 * 页面触摸事件：每次触摸分发时发出，用于判断用户是否在操作
 */
class ActivityDispatchTouchEvent : BaseEvent<Any>()
