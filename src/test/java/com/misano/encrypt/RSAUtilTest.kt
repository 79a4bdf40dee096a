/*
 * Checks that RSAUtil.encrypt uses the public key registered under an alias, by decrypting its
 * Base64 output with the matching private key under RSA PKCS#1 padding, and that an alias with no
 * key throws IllegalStateException.
 */
package com.misano.encrypt

import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RSAUtilTest {
    @Test
    fun encryptsWithTheRegisteredKey() {
        // the second key registered under the alias is the one used
        repeat(2) {
            // Each pass makes a new pair, so decryption passes only if the new public key replaced
            // the old one.
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
            RSAUtil.registerPublicKey("test", Base64.getEncoder().encodeToString(pair.public.encoded))
            val secret = RSAUtil.encrypt("test", "device-123")
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
            assertEquals("device-123", String(cipher.doFinal(Base64.getDecoder().decode(secret))))
        }
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownAliasFails() {
        RSAUtil.encrypt("missing", "x")
    }
}
