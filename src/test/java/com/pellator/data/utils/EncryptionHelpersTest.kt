/*
 * Checks the RSA and AES helpers, which read their key material from system properties. Each test
 * saves the earlier values and restores them in a finally block, so other tests keep their keys.
 */
package com.pellator.data.utils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class EncryptionHelpersTest {

    @Test
    fun rsaEncryptsForTheHolderOfTheSettingsKey() {
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Base64.DEFAULT wraps lines and ends with a newline, so the END marker lands on its own
        // line as PEM expects.
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT) + "-----END PUBLIC KEY-----"
        val before = System.getProperty("keys.encryptionPublicKey")
        System.setProperty("keys.encryptionPublicKey", pem)
        try {
            val encrypted = RSAEncryptionHelper.encryptWithPublicKey("123456")!!
            // Decrypting needs the same OAEP SHA-256 padding the helper encrypts with, so the
            // round trip checks that padding too.
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
            assertEquals("123456", String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))))

            System.setProperty("keys.encryptionPublicKey", "not a key")
            // A property that is not a key gives null rather than an exception.
            assertNull(RSAEncryptionHelper.encryptWithPublicKey("123456"))
        } finally {
            // the backend stand-in's key, which the other tests' screens encrypt with, is put back
            if (before == null) System.clearProperty("keys.encryptionPublicKey") else System.setProperty("keys.encryptionPublicKey", before)
        }
    }

    @Test
    fun aesRoundTripsWithTheSplitSecretAndRejectsATamperedTag() {
        val before = listOf("keys.randomAliasValueOne", "keys.randomAliasValueTwo").map { it to System.getProperty(it) }
        System.setProperty("keys.randomAliasValueOne", Base64.encodeToString("0123456789abcdef".toByteArray(), Base64.DEFAULT))
        // The second half is encoded with CRLF line endings, so decoding must tolerate them; the
        // secret is the two decoded 16-character halves joined.
        System.setProperty("keys.randomAliasValueTwo", Base64.encodeToString("ghijklmnopqrstuv".toByteArray(), Base64.CRLF))
        try {
            val secret = AESEncryptionHelper.getSecretKey()
            assertEquals("0123456789abcdefghijklmnopqrstuv", secret)

            // encryptAes returns Base64 text while decryptAes takes raw bytes, hence the decode.
            val sealed = Base64.decode(AESEncryptionHelper.encryptAes(secret, "{\"pin\":\"123456\"}".toByteArray()), Base64.DEFAULT)
            assertEquals("{\"pin\":\"123456\"}", AESEncryptionHelper.decryptAes(secret, sealed))

            // Changing the last byte alters the authentication tag, so decryption throws instead
            // of returning text.
            sealed[sealed.size - 1] = (sealed[sealed.size - 1] + 1).toByte()
            try {
                AESEncryptionHelper.decryptAes(secret, sealed)
                throw AssertionError("a tampered tag must not decrypt")
            } catch (expected: AEADBadTagException) {
            }
        } finally {
            before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
    }
}
