package com.yb.teenager.bean

import java.io.Serializable

/**
 * Teenager-mode state from the server; passwordFlag is 1 when a password is set.
 */
data class AddictionVo(val passwordFlag: Int = 0) : Serializable
