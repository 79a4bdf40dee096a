package user.util

import com.yb.teenager.bean.AddictionVo

/**是否设置防沉迷密码 */
val AddictionVo.isPasswordSet: Boolean
    get() = passwordFlag == 1
