/*
 * Stores app settings in one preference file named "app_sp". On API 23 and above it is encrypted
 * with a Keystore master key; otherwise, or if encryption setup throws, it is a plain private
 * SharedPreferences. The key names are public, so callers read and write through getPreferences or
 * the boolean helpers. Every write uses apply, which commits to disk asynchronously. Biometric
 * data is kept as Gson JSON of a Pair and read back through UserBiometricDataTypeToken.
 */
package com.pellator.data.sharedpreference

import com.google.gson.Gson
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class AppPreference  constructor(context: Context) {

    /**
     * This is lateinit because the encrypted branch can fail and leave it unset. The init block
     * then assigns the plain file.
     */
    private lateinit var preferences: SharedPreferences
    private val sharedPrefsName = "app_sp"
    val isSharedPrefMigrationDoneKey="IS_SHARED_PREF_MIGRATION_DONE"
    val appInstanceIdKey = "APP_INSTANCE_ID"
    val biometricDataKey = "BIOMETRIC_DATA"
    val cacheExpirationTimeKey = "CACHE_EXPIRATION_TIME"
    val isAppAlreadyTriggeredKey = "IS_APP_ALREADY_TRIGGERED"
    val isNotificationEnabledKey = "is_notification_enabled"
    val goldAssetCacheBurstTimeKey = "GOLD_ASSET_CACHE_BURST_TIME"
    val fundKeyStatsCacheBurstTimeKey = "FUND_KEY_STATS_CACHE_BURST_TIME"
    val fundRiskMetricsCacheBurstTimeKey = "FUND_RISK_METRICS_CACHE_BURST_TIME"
    val fundReturnsTimelineCacheBurstTimeKey = "FUND_RETURNS_TIMELINE_CACHE_BURST_TIME"
    val fundSimilarAssetsCacheBurstTimeKey = "FUND_SIMILAR_ASSETS_CACHE_BURST_TIME"
    val fundNavGraphTimeFramesCacheBurstTimeKey = "FUND_NAV_GRAPH_TIME_FRAMES_CACHE_BURST_TIME"
    val fundAumGraphTimeFramesCacheBurstTimeKey = "FUND_AUM_GRAPH_TIME_FRAMES_CACHE_BURST_TIME"
    val fundNavGraphIntervalCacheBurstTimeKey="FUND_NAV_GRAPH_INTERVAL_CACHE_BURST_TIME"
    val fundAumGraphIntervalCacheBurstTimeKey="FUND_AUM_GRAPH_INTERVAL_CACHE_BURST_TIME"
    val appCacheLastUpdatedTimeKey = "App_CACHE_LAST_UPDATED_TIME"
    private val appAppearanceKey = "APP_APPEARANCE"

    companion object {}

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Gets or creates the AES-256-GCM master key in the Android Keystore. The same
                // alias is reused on later launches.
                val mainKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

                // Key names use deterministic AES256_SIV, so a key lookup by name still finds its
                // entry. Values use AES256_GCM.
                preferences = EncryptedSharedPreferences.create(
                    sharedPrefsName,
                    mainKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // The failure is only printed, and preferences stays uninitialized so the fallback
                // below assigns it.
                e.printStackTrace()
            }
        }

        // Fall back to plain shared preferences when the encrypted ones are unavailable
        if (!this::preferences.isInitialized) {
            preferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE)
        }
    }

    fun getPreferences(): SharedPreferences {
        return preferences
    }

    /**
     * Stores the expiry for the AUM graph time frames under its cache key.
     */
    fun setFundsAumGraphTimeFramesExpireTime(expireTime: Long) {
        getPreferences().edit().putLong(fundAumGraphTimeFramesCacheBurstTimeKey, expireTime).apply()
    }

    fun setAppAppearance(appAppearance: String) {
        getPreferences().edit().putString(appAppearanceKey, appAppearance).apply()
    }

    fun getAppAppearance(): String? {
        // Returns "system_default" until an appearance has been saved.
        return getPreferences().getString(appAppearanceKey, "system_default")
    }

    /**
     * The biometric unlock choice: the phone number it was made for and whether it is on; null
     * until one is stored.
     */
    fun getUserBiometricData(): Pair<String, Boolean>? {
        // A missing entry returns null without invoking Gson.
        val json = getPreferences().getString(biometricDataKey, null) ?: return null
        // The TypeToken keeps the generic Pair<String, Boolean> type that Gson needs to rebuild
        // first and second from the JSON.
        return Gson().fromJson(json, UserBiometricDataTypeToken().type)
    }

    fun setUserBiometricData(data: Pair<String?, Boolean>) {
        // Replaces any earlier biometric entry with the pair serialized as JSON.
        getPreferences().edit().putString(biometricDataKey, Gson().toJson(data)).apply()
    }

    /**
     * A flag can only be switched on through this helper. There is no matching call that writes
     * false.
     */
    fun setBooleanTrue(key: String) {
        getPreferences().edit().putBoolean(key, true).apply()
    }

    fun getBooleanPreference(key: String): Boolean {
        // A key that was never written reads as false.
        return getPreferences().getBoolean(key, false)
    }


}
