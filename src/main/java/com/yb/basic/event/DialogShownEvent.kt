package com.yb.basic.event

import com.yb.basic.base.BaseEvent

/**
 * 弹窗显示事件
 */
class DialogShownEvent(className: String) : BaseEvent<String>(data = className) {
}
