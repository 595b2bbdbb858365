/*
 * Decrypts app data with AES-GCM through a two-step key chain. A secret assembled from two NdkData
 * parts decrypts a Base64 key alias stored in shared preferences, and the recovered key then
 * decrypts the Base64 payload that decryptData parses as JSON with Gson. Payload and stored key
 * both use the layout of a 16-byte IV, then ciphertext, then a 16-byte tag. Failures are logged to
 * Firebase Analytics and CleverTap, key mismatches also go to Crashlytics, and exceptions or a
 * missing alias send a logout broadcast while the app is in the foreground.
 */
package com.pellator.data.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.clevertap.android.sdk.CleverTapAPI
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@Instrumented
class AESEncryptionHelper constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cleverTapApi: CleverTapAPI,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val crashlytics: FirebaseCrashlytics,
    private val context: Context
) {

    companion object{

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Splits the input into an IV (first 16 bytes), a tag (last 16) and the ciphertext between
         * them, then rejoins ciphertext and tag because the Java GCM cipher expects the tag
         * appended. For a 50-byte input that gives IV 0..15, ciphertext 16..33 (18 bytes) and tag
         * 34..49. The UTF-8 key must be 16, 24 or 32 bytes, or init throws InvalidKeyException. A
         * tag mismatch throws AEADBadTagException.
         */
        fun decryptAes(secretKey: String, encryptedData: ByteArray): String {
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            val iv = encryptedData.copyOfRange(0, 16)
            val tag = encryptedData.copyOfRange(encryptedData.size - 16, encryptedData.size)
            val ciphertext = encryptedData.copyOfRange(16, encryptedData.size - 16)

            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)

            val plaintext = cipher.doFinal(ciphertext + tag)
            return String(plaintext)
        }

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * The GCM output already ends with the 128-bit tag, so splitting and rejoining leaves its
         * bytes in the same order. The result is the IV followed by doFinal's output,
         * Base64-encoded with DEFAULT flags, which wrap lines.
         */
        fun encryptAes(secretKey: String, plaintext: ByteArray): String {
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            // A new random 16-byte IV on each call, the length decryptAes reads back from the
            // front of the data.
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, GCMParameterSpec(128, iv))

            val ivCopy = iv.copyOf()
            val ciphertext = cipher.doFinal(plaintext)

            val combined = ciphertext.copyOfRange(0, ciphertext.size - 16)
            val tag = ciphertext.copyOfRange(ciphertext.size - 16, ciphertext.size)

            // Concatenate IV, combined ciphertext and tag bytes
            val encryptedData = ivCopy + combined + tag

            return Base64.encodeToString(encryptedData, Base64.DEFAULT)
        }
        /**
         * Joins the two decoded parts in order. decryptAes later takes the UTF-8 bytes of this
         * string as the AES key.
         */
        fun getSecretKey(): String {
            val secretKeyPartOne = Base64.decode(NdkData.randomAliasValueOne, Base64.DEFAULT)
            val secretKeyPartTwo = Base64.decode(NdkData.randomAliasValueTwo, Base64.CRLF)
            val secretKeyBytes = secretKeyPartOne + secretKeyPartTwo

            return String(secretKeyBytes)
        }
    }
    /**
     * Event name used for every logEvent call in this class.
     */
    val errorEventName = "encryption_decryption_exception"
    /**
     * Set only when decryptStoredKey succeeds and never cleared, so it keeps the last key this
     * instance recovered.
     */
    private var encryptedKey :String = ""
    /**
     * Reset to empty at the start of each decryptData call, so a failed decryption leaves it
     * empty.
     */
    private var decryptedString :String = ""

    /**
     * objectModel supplies only its runtime class; Gson builds a new instance from the decrypted
     * JSON. When decryption fails the string stays empty, and Gson returns null for empty input,
     * so callers must handle null.
     */
    fun decryptData(objectModel: Any, data: String): Any? {
        decryptedString = ""
        val gson = Gson()
        val secretKey = getSecretKey()
        val decryptedKey = decryptStoredKey(secretKey)
        try {
            val decodedData = Base64.decode(data, Base64.DEFAULT)
            // More than 32 bytes means at least one ciphertext byte after the IV and tag; a
            // 32-byte input would hold only the IV and tag.
            if (decodedData.size>32) {
                if (!decryptedKey.isNullOrEmpty()) {
                    decryptedString = decryptAes(decryptedKey, decodedData)
                }
            }else{
                logEvent(errorEventName,"encrypted_data_size_less_than_32")
            }
        } catch (e: Exception) {
            // A bad tag or a rejected key means the stored key does not match the data; these
            // cases are also recorded in Crashlytics.
            when (e) {
                is AEADBadTagException, is InvalidKeyException -> {
                    val errorMessage = "exception_decryption_key_mismatch"
                    logEvent(errorEventName,errorMessage)
                    crashlytics.log(errorMessage)
                    crashlytics.recordException(e)
                }
                else -> {
                    logEvent(errorEventName,e.localizedMessage)
                }
            }
            sendLogoutBroadcast(e.localizedMessage)
        }
        // This also catches a skipped decryption because the key was empty or the data too short,
        // since neither case throws.
        if (decryptedString.isEmpty()) {
            val errorMessage = "Something went wrong decryptedString is empty."
            logEvent(errorEventName,errorMessage)
        }

        return gson.fromJson(decryptedString, objectModel::class.java)
    }

    /**
     * The alias read from preferences is decrypted with the assembled secret. A null alias skips
     * decryption and sends a logout broadcast. The same greater-than-32-byte rule as decryptData
     * applies.
     */
    fun decryptStoredKey(secretKey: String): String {
        if (sharedPreferenceHelper.samplePreference.getAlias() != null) {
            try {
                val encodedData = Base64.decode(sharedPreferenceHelper.samplePreference.getAlias(), Base64.DEFAULT)
                if (encodedData.size>32) {
                    if (secretKey.isNotEmpty()) {
                        encryptedKey = decryptAes(
                            secretKey,
                            encodedData
                        )
                    }
                }else{
                    logEvent(errorEventName,"encrypted_key_after_decrypt_size_less_than_32")
                }
            } catch (e: Exception) {
                when (e) {
                    is AEADBadTagException, is InvalidKeyException -> {
                        val errorMessage = "exception_encrypted_key_after_decrypt"
                        logEvent(errorEventName,errorMessage)
                        crashlytics.log(errorMessage)
                        crashlytics.recordException(e)
                    }
                    else -> {
                        logEvent(errorEventName,e.localizedMessage)
                    }
                }
                sendLogoutBroadcast(e.localizedMessage)
            }
        } else {
            sendLogoutBroadcast("sharedprefrence encrypted key is empty.")
        }

        if (encryptedKey.isEmpty()) {
            val errorMessage = "Something went wrong encrypted key after decrypt is empty."
            logEvent(errorEventName,errorMessage)
        }
        return encryptedKey
    }

    /**
     * Logs the message if it is present. The logout intent goes out through LocalBroadcastManager
     * only while the process lifecycle is RESUMED, so failures in the background are logged but
     * not broadcast.
     */
    fun sendLogoutBroadcast(errorMessage:String?){
        errorMessage?.let {
            logEvent(errorEventName,it)
        }
        if(ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
            LocalBroadcastManager.getInstance(context).apply {
                sendBroadcast(Intent("LOGOUT_USER_DIALOG_BROADCAST"))
            }
        }
    }

    /**
     * Sends the same event name and message to both services, under "content" for Firebase and
     * "Description" for CleverTap. The message may be null, for example an exception with no
     * localized message.
     */
    fun logEvent(eventName:String, message:String?) {
        val logEvent = Bundle().apply {
            putString("content", message)
        }
        firebaseAnalytics.logEvent(eventName, logEvent)

        val clevertapEvent = HashMap<String, Any?>()
        clevertapEvent["Description"] = message
        cleverTapApi.pushEvent(eventName, clevertapEvent)
    }
}
