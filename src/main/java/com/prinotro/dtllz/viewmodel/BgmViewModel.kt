/*
 * Plays a looping background track and decides when it may sound, based on a BGM switch flow,
 * whether the app is in the foreground, whether the top activity is a BaseAppActivity, audio focus
 * changes and reward video ad events. Every start goes through startPlayBgm, which checks those
 * conditions and then requests audio focus. Pauses are done directly on the player. onCleared
 * releases the player, removes both registrations made in init and abandons focus with the same
 * request or listener object used to gain it.
 */
package com.prinotro.dtllz.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prinotro.dtllz.R
import com.yb.basic.base.BaseAppActivity
import com.yb.basic.base.BaseEvent
import com.yb.basic.constant.bgmSwitchFlow
import com.yb.basic.constant.isBgmSwitchOn
import com.yb.basic.util.FlagHolder
import com.yb.common.event.RewardVideoAdCompleteEvent
import com.yb.common.event.RewardVideoAdShownEvent
import com.yb.common.viewmodel.BaseAppViewModel
import com.misano.library.utils.ActivityLifecycleManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BgmViewModel(app: Application) : BaseAppViewModel(app),
    ActivityLifecycleManager.OnApplicationStateChangeListener {

    /**
     * Built from the raw resource on first access and set to loop, so it only ends through pause,
     * stop or release; the info listener returns true, marking each info event as handled after
     * optional logging.
     */
    private val player: MediaPlayer by lazy {
        MediaPlayer.create(app, R.raw.bgm).apply {
            isLooping = true
            setOnInfoListener { _, what, extra ->
                if (FlagHolder.isLogEnabled()) {
                    Log.d(TAG, "onInfo()>>>what=$what , extra=$extra")
                }
                true
            }
        }
    }

    // 注册时 isAppForeground 尚未置为 true，粘性事件此时不会启动播放
    init {
        ActivityLifecycleManager.getInstance().addApplicationStateChangeListener(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Set to false by onApplicationHidden and back to true by onApplicationShown; startPlayBgm
     * refuses to start while it is false.
     */
    private var isAppForeground = true

    /**
     * Lazy so the API 26 request type is only built when the SDK_INT >= 26 branches first touch
     * it; the same instance must be passed to abandonAudioFocusRequest.
     */
    @delegate:SuppressLint("NewApi")
    private val audioFocusRequest by lazy {
        initAudioFocusRequest()
    }

    private val audioManager by lazy {
        app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Used only for log output; any value not listed maps to "UNKNOWN".
     */
    private fun audioFocusToString(focusChange: Int): String = when (focusChange) {
        AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
        AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
        AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
        AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        else -> "UNKNOWN"
    }

    private val onAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (FlagHolder.isLogEnabled()) {
                Log.i(TAG, "onAudioFocusChange()>>>focusChange=${audioFocusToString(focusChange)}")
            }

            // A transient duck keeps playing at half volume (0.5); both loss kinds pause; a gain
            // either restores full volume or restarts through startPlayBgm, so the switch,
            // foreground and top-activity checks apply again and focus is re-requested.
            when (focusChange) {
                AUDIOFOCUS_GAIN -> {
                    if (player.isPlaying) {
                        player.setVolume(1f, 1f)
                    }

                    // After the volume branch the player is still playing, so for any one gain
                    // only one of these two branches acts.
                    if (!player.isPlaying) {
                        startPlayBgm()
                    }
                }

                AUDIOFOCUS_LOSS -> {
                    if (player.isPlaying) {
                        player.pause()
                    }
                }

                AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (player.isPlaying) {
                        player.pause()
                    }
                }

                AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    if (player.isPlaying) {
                        player.setVolume(0.5f, 0.5f)
                    }
                }
            }
        }
    }

    /**
     * Uses the STREAM_MUSIC legacy type so the attributes match the stream used by the pre-26
     * request path.
     */
    @SuppressLint("NewApi")
    private fun initAudioFocusRequest() = AudioFocusRequest
        .Builder(AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
        .build()

    /**
     * The checks run in order and any failure returns before focus is requested; for example, with
     * the switch on and the app in the foreground but a non-BaseAppActivity on top, nothing
     * starts.
     */
    internal fun startPlayBgm() {
        if (!isBgmSwitchOn()) {
            return
        }

        if (!isAppForeground) {
            return
        }

        if (ActivityLifecycleManager.getInstance().getTopActivity() !is BaseAppActivity<*>) {
            return
        }

        val requestFocusResultCode = if (Build.VERSION.SDK_INT >= 26) {
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AUDIOFOCUS_GAIN
            )
        }

        // Any result other than granted leaves the player silent until a later call succeeds.
        if (requestFocusResultCode == AUDIOFOCUS_REQUEST_GRANTED) {
            player.start()
        }
    }

    /**
     * Only pauses; audio focus is kept, and onApplicationShown restarts playback through the usual
     * checks.
     */
    override fun onApplicationHidden() {
        isAppForeground = false

        if (player.isPlaying) {
            player.pause()
        }
    }

    override fun onApplicationShown(time: Long) {
        isAppForeground = true

        startPlayBgm()
    }

    /**
     * The player is stopped and released first; a released player cannot be restarted, so this
     * must stay the last use of it.
     */
    override fun onCleared() {
        player.stop()
        player.release()

        ActivityLifecycleManager.getInstance().removeApplicationStateChangeListener(this)
        EventBus.getDefault().unregister(this)

        if (Build.VERSION.SDK_INT >= 26) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // 背景音乐开关
        owner.lifecycleScope.launch {
            // Collected for as long as the owner's lifecycle scope is active; a true value still
            // has to pass every check in startPlayBgm, while false pauses at once.
            bgmSwitchFlow().collect { switchOn ->
                if (switchOn) {
                    // 开启时判断当前是否在播放，如果没有播放，则启动播放
                    if (!player.isPlaying) {
                        startPlayBgm()
                    }
                } else {
                    if (player.isPlaying) {
                        player.pause()
                    }
                }
            }
        }
    }

    /**
     * Sticky, so the last posted event of each type is delivered again when this object registers;
     * an ad being shown pauses the music and ad completion tries to restart it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: BaseEvent<*>) {
        if (event is RewardVideoAdShownEvent) {
            if (player.isPlaying) {
                player.pause()
            }
        } else if (event is RewardVideoAdCompleteEvent) {
            if (!player.isPlaying) {
                startPlayBgm()
            }
        }
    }

    /**
     * Pauses only when the new top activity is not a BaseAppActivity, so moving between
     * BaseAppActivity screens keeps the music playing.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (FlagHolder.isLogEnabled()) {
            Log.d(TAG, "isPlaying=${player.isPlaying}, lastActivity=${ActivityLifecycleManager.getInstance().getTopActivity()}")
        }

        if (ActivityLifecycleManager.getInstance().getTopActivity() !is BaseAppActivity<*>) {
            if (player.isPlaying) {
                player.pause()
            }
        }
    }
}
