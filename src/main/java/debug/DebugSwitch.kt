/*
 * Process-wide debug flag; @Volatile makes a change visible to readers on other threads.
 */
package debug

/**
 * 调试开关：打开时输出调试日志；超级红包 SDK 初始化时按其配置设置
 */
object DebugSwitch {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun getInstance(): DebugSwitch = this
}
