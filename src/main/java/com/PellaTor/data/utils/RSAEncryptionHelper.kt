/*
 * Encrypts strings with the RSA public key from NdkData.encryptionPublicKey using OAEP with
 * SHA-256 and MGF1, and returns Base64 text with whitespace removed. parsePublicKey accepts PEM
 * text or bare Base64 and returns null when parsing fails. encryptWithPublicKey re-parses the key
 * on every call and returns null on any exception, including a null input.
 */
package com.pellator.data.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/*
* Encrypts with the RSA public key provided by NdkData.
**/

object RSAEncryptionHelper {

    /**
     * Assigned on each successful encryptWithPublicKey call; reading it before such a call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rsaPublicKey: RSAPublicKey


    fun encryptWithPublicKey(input: String?): String? {
        try {
            val publicKey = parsePublicKey(NdkData.encryptionPublicKey)
            if (publicKey != null) {
                rsaPublicKey = publicKey
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
                // Base64.DEFAULT wraps lines, so the regex strips every whitespace character to
                // give one line. The input is limited by key size: a 2048-bit key with SHA-256
                // OAEP takes at most 256 - 2*32 - 2 = 190 bytes, and longer input throws, which
                // makes this return null.
                return Base64.encodeToString(cipher.doFinal(input!!.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT).replace(Regex("\\s"), "")
            }else{
                return null
            }
        }catch (e: Exception){ }
        return null
    }

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun parsePublicKey(publicKeyString: String): RSAPublicKey? {
        try {
            // Either marker alone triggers removal of both. The remaining body is decoded as an
            // X.509 SubjectPublicKeyInfo, and a key of another type fails the cast and returns
            // null.
            val keyText = if (publicKeyString.contains("-----BEGIN PUBLIC KEY-----")
                || publicKeyString.contains("-----END PUBLIC KEY-----")){
                publicKeyString.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
            }else{
                publicKeyString
            }
            val keyBytes: ByteArray = android.util.Base64.decode(keyText, android.util.Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
        return null
    }

}
