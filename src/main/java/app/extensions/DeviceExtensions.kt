package app.extensions

import android.content.Context
import com.yb.basic.util.NetworkInfo
import com.yb.basic.util.NetworkTypeEnum
import com.yb.basic.util.getMacAddress

/**
 * Delegates to NetworkInfo with this context as the receiver.
 */
fun Context.getNetworkType(): NetworkTypeEnum {
    return NetworkInfo.getNetworkType(this@getNetworkType)
}

fun Context.getNetworkName(): String {
    return NetworkInfo.getNetworkName(this@getNetworkName)
}

/**
 * The returned identifier comes from getMacAddress, not from an Android device ID.
 */
fun Context.getDeviceId(): String {
    return getMacAddress(this@getDeviceId)
}
