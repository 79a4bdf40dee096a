/*
 * Plays short raw-resource sounds through one shared SoundPool with at most five streams.
 * loadSound maps each resource id to its sample id. The load-complete listener adds a sample id to
 * the ready list only if loading succeeded. play checks the voice switch, then in a coroutine
 * looks up the sample or starts loading it, and polls the ready list every 100 ms until the sample
 * is there. preloadSounds starts loads early so the first play waits less.
 */
package com.yb.common.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.SparseArray
import androidx.annotation.RawRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yb.basic.constant.mainScope
import com.yb.basic.constant.isVoiceSwitchOn
import com.misano.lib.ktx.lazy.lazyMutableLists
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SoundPlayerUtil {

    private val soundPool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            .build()
            .apply {
                setOnLoadCompleteListener { soundPool, sampleId, status ->
                    onSoundLoaded(soundPool, sampleId, status)
                }
            }
    }

    private val soundIdList: MutableList<Int> by lazyMutableLists()
    private val soundIdArray: SparseArray<Int> by lazy { SparseArray<Int>() }

    private fun onSoundLoaded(soundPool: SoundPool, soundId: Int, status: Int) {
        // A status of 0 means the sample was loaded successfully
        if (status == 0) {
            soundIdList.add(soundId)
        }
    }

    private fun loadSound(context: Context, @RawRes resId: Int, priority: Int = 0): Int {
        val soundId = soundPool.load(context, resId, priority)
        soundIdArray.put(resId, soundId)
        return soundId
    }

    fun preloadSounds(context: Context, vararg resIds: Int) {
        for (resId in resIds) {
            loadSound(context, resId)
        }
    }

    fun play(
        context: Context,
        @RawRes resId: Int,
        leftVolume: Float = 1f,
        rightVolume: Float = 1f,
        priority: Int = 0,
        loop: Int = 0,
        rate: Float = 1f
    ) {
        if (!isVoiceSwitchOn()) return
        // Uses the lifecycle scope when the context is a LifecycleOwner, so the wait and the play
        // are cancelled along with it. Any other context falls back to mainScope.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: mainScope
        scope.launch {
            // SparseArray.get returns null for a resource it does not hold, and that starts the
            // load here. The sample id is recorded at once, before loading finishes, so a later
            // play of the same resource does not load it again.
            val soundId = soundIdArray.get(resId) ?: loadSound(context, resId)
            // Wait until the sample has finished loading
            while (soundId !in soundIdList) {
                delay(100)
            }
            soundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate)
        }
    }

}
