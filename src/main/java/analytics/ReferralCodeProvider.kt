package analytics

import android.content.SharedPreferences
import com.pellator.Pluang.MainApplication
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.domain.model.userProfile.UserSettingsResponse

/**
 * What the analytics events read from the user's stored session.
 */
object ReferralCodeProvider {

    /** The referral code the user signed up with, or null when there was none. */
    @JvmStatic
    fun getReferralCode(): String? =
        SamplePreference(MainApplication.getAppContext(), null).referralCodeUsed

    /** The language the user chose for the app. */
    @JvmStatic
    fun getLanguage(): String? =
        SamplePreference(MainApplication.getAppContext(), null).language

    /** The stored session's access token, or null when there is no session. */
    @JvmStatic
    fun getAuthToken(): String? =
        SamplePreference(MainApplication.getAppContext(), null).accessToken

    /** The user's settings as the app last stored them, or null before they were fetched. */
    @JvmStatic
    fun getUserSettings(): UserSettingsResponse? =
        SamplePreference(MainApplication.getAppContext(), null).userSettings

    /** The store the session and the screens' "don't show again" flags are kept in. */
    @JvmStatic
    val preferences: SharedPreferences
        get() = SamplePreference(MainApplication.getAppContext(), null).sharedPreferences
}
