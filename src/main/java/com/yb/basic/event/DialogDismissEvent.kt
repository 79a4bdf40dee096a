package com.yb.basic.event

import com.yb.basic.base.BaseEvent

/**
 * 弹窗关闭事件
 */
 class DialogDismissEvent(className: String): BaseEvent<String>(data = className) {
}
