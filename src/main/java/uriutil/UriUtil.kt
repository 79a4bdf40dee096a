package uriutil

import android.net.Uri

/**
 * scheme://host[:port] of the address, the part that request URLs are matched against.
 */
fun Uri.toAddressKey(): String {
    // -1 means the uri gives no explicit port, so the key leaves the port out.
    val port = if (port == -1) "" else ":$port"
    return "$scheme://$host$port"
}
