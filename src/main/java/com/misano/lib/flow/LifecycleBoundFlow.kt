/*
 * Ties collection of a flow to a LifecycleOwner. The instance registers itself as an observer when
 * it is built, collect launches the flow in lifecycleScope, and onDestroy unregisters it and
 * cancels the job. Values keep arriving in every lifecycle state until destroy.
 */
package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LifecycleBoundFlow<T:Any>(
    val owner:LifecycleOwner,
    val flow: Flow<T>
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
     * A second call overwrites collectJob, so cancel and getJob reach only the latest collection.
     */
    fun collect(block: (T) -> Unit){
        collectJob = owner.lifecycleScope.launch {
            flow.collect{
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
}
