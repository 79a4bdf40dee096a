package util

import android.os.IBinder

/**
 * A token that is there and whose process is alive.
 */
fun IBinder?.isValid(): Boolean = this != null && isBinderAlive
