/*
 * Counts down once a second, so 3 emits 3, 2, 1, 0, and a negative start emits nothing.
 */
package com.misano.lib.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun timerDown(initialSeconds:Int):Flow<Int> = flow {
    var remainingSeconds = initialSeconds
    while (remainingSeconds >= 0) {
        // 每秒发出一次剩余秒数，直到 0
        emit(remainingSeconds--)
        // This delay also runs after 0 is emitted, so the flow completes one second after its last
        // value.
        delay(1000)
    }
}
