/*
 * Runs one splash startup task chosen by mode. Mode 0 clears the cache when remote config raises
 * the expiration value, and mode 1 pushes the Android id to the event tracker's profile. Mode 2
 * opens the terms screen after registration, and any other mode clears the PIN-set flag and opens
 * the PIN screen with SetPin. Mode 2 and the default mode finish the splash activity after
 * starting the next screen.
 */
package splash;

import android.content.SharedPreferences;

import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity;
import com.pellator.Pluang.ui.pinScreen.PinActivity;
import com.pellator.Pluang.ui.splash.SplashActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.events.EventTracker;
import com.pellator.data.sharedpreference.AppPreference;
import com.pellator.data.utils.CacheUtils;

import java.util.HashMap;

public final class SplashStartupRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashStartupRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Clear the cache when the configured expiration time is newer than the stored one
                AppPreference appPreference = activity.sharedPreferenceHelper.appPreference;
                SharedPreferences sharedPreferences = appPreference.getPreferences();
                // A missing stored value reads as 0, so any positive remote value clears the cache
                // on first run. For example, stored 5 and remote 7 clears the cache and saves 7,
                // while stored 7 and remote 7 does nothing.
                long cacheExpirationDate = sharedPreferences.getLong(appPreference.getCacheExpirationTimeKey(),0);
                if (cacheExpirationDate < activity.remoteConfigManager.getRemoteConfig().getLong("CACHE_EXPIRATION_TIME")) {
                    CacheUtils.clearCache(MainApplication.instance);
                    AppPreference prefs = activity.sharedPreferenceHelper.appPreference;
                    long expirationTime = activity.remoteConfigManager.getRemoteConfig().getLong("CACHE_EXPIRATION_TIME");
                    // Saving the remote value means the same value won't clear the cache again on
                    // the next launch.
                    prefs.getPreferences().edit().putLong(prefs.getCacheExpirationTimeKey(), expirationTime).apply();
                }
                return;
            case 1:
                EventTracker tracker = activity.eventTracker;
                String value = UtilityKt.getAndroidId(tracker.context);
                HashMap<String, Object> profileMap = new HashMap();
                profileMap.put("Device Id", value);
                tracker.cleverTap.pushProfile(profileMap);
                return;
            case 2:
                // With both an account and a PIN, the PIN is passed on; otherwise null is passed.
                // The else branch still reads getDisplayTncUpdate from the account, so it expects
                // an account to be present.
                if (activity.user.getAccount() != null && activity.user.getPin() != null)
                    activity.startActivity(TncActivity.createAfterRegistrationIntent(activity,
                            activity.user.getPin(), activity.user.getAccount().getDisplayTncUpdate()));
                else
                    activity.startActivity(TncActivity.createAfterRegistrationIntent(activity,
                            null, activity.user.getAccount().getDisplayTncUpdate()));
                activity.finish();
                return;
            default:
                // The PIN-set flag is cleared before PinActivity starts with SetPin. The splash
                // activity then finishes, leaving the back stack.
                activity.sharedPreferenceHelper.samplePreference.setAppPinSet(false);
                activity.startActivity(PinActivity.createIntentToHome(activity, "SetPin"));
                activity.finish();
        }
    }
}
