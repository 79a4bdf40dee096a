package app.extensions

import android.content.Context
import com.yb.basic.util.NetworkInfo
import com.yb.basic.util.NetworkTypeEnum
import com.yb.basic.util.getMacAddress

/**
 * Delegates to NetworkInfo with this context as the receiver.
 */
fun Context.getNetworkType(): NetworkTypeEnum {
    return NetworkInfo.getNetworkType(this)
}

fun Context.getNetworkName(): String {
    return NetworkInfo.getNetworkName(this)
}

/**
 * The returned identifier comes from getMacAddress, not from an Android device ID.
 */
fun Context.getDeviceId(): String {
    return getMacAddress(this)
}
