package common

import java.util.UUID

/**
 * A new random 32-hex-digit id, standing in for an Android ID the app may not read.
 */
object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")
}
