package com.yb.basic.event

import com.yb.basic.base.BaseEvent

/**
 * 页面按键事件：每次按键分发时发出，用于判断用户是否在操作
 */
class ActivityDispatchKeyEvent : BaseEvent<Any>()
