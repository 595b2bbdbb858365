/*
 * Handles the splash screen's LiveData values, with mode choosing how each one is treated. A
 * loaded user goes to the activity, and a settings response is saved as JSON. An error may show a
 * toast and end the session. A user with a token stores the token as an alias before loading. A
 * migration flag triggers a one-time copy of the access token into the newer preferences before
 * user data loads.
 */
package splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity;
import com.pellator.Pluang.ui.splash.SplashActivity;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.data.sharedpreference.AppPreference;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserAndEncryptionKey;
import com.pellator.domain.model.userProfile.UserSettingsResponse;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Map;

public final class SplashObserver implements Observer {
    public final SplashActivity activity;
    public final int mode;

    public SplashObserver(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0:
                // The value is cast to User and handed over without a null check.
                activity.onUserLoaded((User) data);
                return;
            case 1:
                UserSettingsResponse userSettingsResponse = (UserSettingsResponse) data;
                if (userSettingsResponse != null) {
                    SamplePreference preference = activity.sharedPreferenceHelper.samplePreference;
                    Gson gson = new Gson();
                    String json = GsonInstrumentation.toJson(gson, userSettingsResponse);
                    // The JSON is saved under user_settings_response with apply, which writes
                    // asynchronously. A null response leaves the stored value unchanged.
                    preference.sharedPreferences.edit().putString("user_settings_response", json).apply();
                }
                return;
            case 2:
                ErrorModel error = (ErrorModel) data;
                if (error != null) {
                    // The toast appears only for a nonzero status code, but the session check
                    // below runs either way.
                    if (error.statusCode != 0) {
                        Toast.makeText(activity.getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    String code = error.errorCode;
                    // Session no longer valid: clear stored data and go back to login
                    if (code.equalsIgnoreCase("403") || code.equalsIgnoreCase("404")) {
                        activity.sharedPreferenceHelper.samplePreference.clearSession();
                        // Error codes "403" and "404" both take this path: the session is cleared,
                        // then navigateAfterDelay opens LoginActivity with 1000 as its delay
                        // argument.
                        activity.navigateAfterDelay(LoginActivity.class, 1000);
                    }
                }
                return;
            case 3:
                UserAndEncryptionKey userAndEncryptionKey = (UserAndEncryptionKey) data;
                if (userAndEncryptionKey != null) {
                    User user = userAndEncryptionKey.getUser();
                    // The alias is stored only when the helper, the token and its encrypted value
                    // are all non-null. The user is passed to onUserLoaded either way, even if
                    // getUser returned null.
                    if (activity.sharedPreferenceHelper != null &&
                            userAndEncryptionKey.getToken() != null &&
                            userAndEncryptionKey.getToken().getEncryptedToken() != null) {
                        activity.sharedPreferenceHelper.samplePreference.setAlias(userAndEncryptionKey.getToken().getEncryptedToken());
                    }
                    activity.onUserLoaded(user);
                }
                return;
            default:
                Boolean isMigrationCompleted = (Boolean) data;
                // A null value throws NullPointerException on unboxing, and a false value does
                // nothing at all.
                if (isMigrationCompleted) {
                    boolean boolComplete = false;
                    AppPreference prefs = activity.sharedPreferenceHelper.appPreference;
                    // The done flag defaults to false, so the first launch without the key runs
                    // the migration. Every later launch goes straight to loadUserData.
                    boolComplete = prefs.getPreferences().getBoolean(prefs.isSharedPrefMigrationDoneKey(), boolComplete);
                    if (boolComplete)
                        activity.loadUserData();
                    else {
                        SamplePreference samplePreference = activity.sharedPreferenceHelper.samplePreference;
                        // Below API 23 the token copy is skipped, yet the migration is still
                        // marked done below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Move the access token out of the old session preferences
                            SharedPreferences sharedPreference = samplePreference.context.getSharedPreferences("user_session_sp", Context.MODE_PRIVATE);
                            if(!(sharedPreference.getAll().isEmpty())){
                                Map<String, ?> allPrefs = sharedPreference.getAll();
                                for (Map.Entry<String, ?> entry:allPrefs.entrySet()) {
                                    String key = entry.getKey();
                                    Object prefValue = entry.getValue();
                                    prefValue.toString();
                                    // Only the entry whose key equals NdkData's access token key
                                    // is copied, as a string, into the sample preferences and then
                                    // removed from user_session_sp. All other entries stay where
                                    // they are.
                                    if (key.equals(NdkData.INSTANCE.getAccessTokenKey())){
                                        samplePreference.sharedPreferences.edit().putString(key,prefValue.toString()).apply();
                                        sharedPreference.edit().remove(key).apply();
                                    }
                                }
                            }
                        }
                        AppPreference updatedPrefs = activity.sharedPreferenceHelper.appPreference;
                        // Setting the flag before loadUserData makes later launches take the
                        // direct branch at the flag check.
                        updatedPrefs.getPreferences().edit().putBoolean(updatedPrefs.isSharedPrefMigrationDoneKey(), true).apply();
                        activity.loadUserData();
                    }
                }
        }
    }
}
