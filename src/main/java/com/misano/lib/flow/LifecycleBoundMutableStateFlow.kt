/*
 * Wraps a MutableStateFlow for one LifecycleOwner. value reads and writes go straight to the flow.
 * collect delivers values only while the owner is at least minActiveState, which is STARTED by
 * default. flowWithLifecycle stops collecting below that state and starts again above it, so block
 * gets the current value again each time the owner comes back.
 */
package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LifecycleBoundMutableStateFlow<T>(
    val owner:LifecycleOwner,
    val minActiveState:Lifecycle.State = Lifecycle.State.STARTED,
    val flow:MutableStateFlow<T>
):DefaultLifecycleObserver {
    var collectJob: Job? = null
    init {
        owner.lifecycle.addObserver(this)
    }

    fun cancel(){
        collectJob?.cancel()
        collectJob = null
    }

    /**
     * A second call overwrites collectJob, so cancel reaches only the latest collection.
     */
    fun collect(block: (T) -> Unit){
        collectJob = owner.lifecycleScope.launch {
            flow.flowWithLifecycle(owner.lifecycle, minActiveState).collect {
                block(it)
            }
        }
    }

    fun getJob(): Job? {
        return collectJob
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        cancel()
    }

    /**
     * Setting a value equal to the current one emits nothing, because StateFlow conflates by
     * equality.
     */
    var value: T
        get() = flow.value
        set(value) { flow.value = value }
}
