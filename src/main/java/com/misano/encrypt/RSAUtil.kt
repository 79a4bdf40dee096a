package com.misano.encrypt

import android.os.Build
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.KeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * 算法：RSA
 * 模式：ECB
 * 填充方式：PKCS1Padding
 */
object RSAUtil {
    @get:JvmName("publicKeys")
    private val publicKeyMap: MutableMap<String, PublicKey> by lazy {
        mutableMapOf()
    }
    private var transformation = "RSA/ECB/PKCS1Padding"
    @get:JvmName("publicCiphers")
    private val publicCipherMap: MutableMap<String, Cipher> by lazy {
        mutableMapOf()
    }
    private val privateKeyMap by lazy {
        mutableMapOf<String, PrivateKey>()
    }
    private val privateCipherMap by lazy {
        mutableMapOf<String, Cipher>()
    }

    fun encrypt(alias: String, content: String): String {
        return try {
            val cipher = getEncryptCipher(alias)
            // Uses the platform default charset; PKCS1 padding with RSA limits content to the key
            // size in bytes minus 11. A Cipher is not thread-safe, so one alias's cipher encrypts
            // one content at a time.
            val result: ByteArray = synchronized(cipher) { cipher.doFinal(content.toByteArray()) }
            // java.util.Base64 exists only from API 26; older devices fall back to
            // android.util.Base64.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(result)
            } else {
                // DEFAULT inserts line breaks, so output differs from the API 26+ branch for long
                // results.
                android.util.Base64.encodeToString(result, android.util.Base64.DEFAULT)
            }
        } catch (e: Exception) {
            throw IllegalStateException("RSA encrypt failed for alias: $alias", e)
        }
    }

    /**
     * The maps are read and written under the lock, so each alias gets one cipher, built from the
     * key registered last.
     */
    private fun getEncryptCipher(alias: String): Cipher {
        synchronized(RSAUtil::class.java) {
            var cipher: Cipher? = publicCipherMap[alias]
            if (null != cipher) {
                return cipher
            }
            //cipher为null
            cipher = Cipher.getInstance(transformation)
            // If no key was registered for alias, init receives null and throws, which encrypt
            // rewraps as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, publicKeyMap[alias])
            publicCipherMap[alias] = cipher
            return cipher
        }
    }

    fun getPublicCipherMap(): MutableMap<String, Cipher> = publicCipherMap

    /* 生成公钥*/
    fun toPublicKey(key: String): PublicKey {
        val keyBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(key)
        } else {
            android.util.Base64.decode(key, android.util.Base64.DEFAULT)
        }
        val keyFactory = KeyFactory.getInstance("RSA")
        // Expects a Base64 X.509 SubjectPublicKeyInfo key; other formats throw from
        // generatePublic.
        val keySpec: KeySpec = X509EncodedKeySpec(keyBytes)
        return keyFactory.generatePublic(keySpec)
    }

    fun getPublicKeyMap(): MutableMap<String, PublicKey> {
        return publicKeyMap
    }

    /**
     * Replacing a key drops the cipher cached for alias, so the next encrypt uses the new key.
     */
    fun registerPublicKey(alias: String, key: String) {
        val publicKey = toPublicKey(key)
        synchronized(RSAUtil::class.java) {
            getPublicKeyMap()[alias] = publicKey
            publicCipherMap.remove(alias)
        }
    }
}
