/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes for the app's CleverTap
 * campaigns. onMessageReceived injects the shared preference helper, copies the data payload into
 * a Bundle and acts only when CleverTap recognises it as its own. The payload's keys can clear
 * caches, queue a rating dialog through preferences plus a local broadcast, wipe the session, and
 * show or suppress the notification. onNewToken sends each new registration token to CleverTap and
 * AppsFlyer.
 */
package com.pellator.Pluang.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.pellator.Pluang.MainApplication;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.data.utils.CacheUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

/**
 * Android creates this service, so sharedPreferenceHelper is filled by the app component at the
 * start of each message rather than by a constructor.
 */
public class FirebaseManager extends FirebaseMessagingService {

    @Inject
    public SharedPreferenceHelper sharedPreferenceHelper;
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        ((MainApplication) MainApplication.getInstance().getApplicationContext()).getComponent().inject(FirebaseManager.this);
        try {
            // A message with an empty data payload is dropped here, so no key below is ever read
            // for it.
            if (remoteMessage.getData().size() <= 0) return;
            Bundle extras = new Bundle();
            // CleverTap's notification calls take a Bundle, so every data entry is copied across
            // as a string.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }

            // Payloads that CleverTap does not mark as its own fall through, and none of the keys
            // below are acted on for them.
            if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {

                if (!extras.containsKey("wzrk_clr")) {
                    //Default color value for text and content area of notification
                    extras.putString("wzrk_clr", "#4a98f7");
                }
                if (extras.containsKey("clearCache")){
                    CacheUtils.clearCache(MainApplication.getInstance());
                }
                if (extras.containsKey("dialogType")){
                    // Requires both dialogType equal to Rating, ignoring case, and a
                    // dialogDisplayScreen key; the origin module is optional.
                    if(extras.getString("dialogType").equalsIgnoreCase("Rating") && extras.containsKey("dialogDisplayScreen")) {
                        Intent intent = new Intent("RATING_DIALOG_BROADCAST");
                        // When present, the origin module is both put on the broadcast and saved
                        // as rating_dialog_source_name, so a later reader can learn the source.
                        if (extras.containsKey("dialogOriginModule") && extras.getString("dialogOriginModule")!=null) {
                            intent.putExtra("dialogOriginModule", extras.getString("dialogOriginModule"));
                            SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
                            (samplePreference.editor = samplePreference.sharedPreferences.edit()).putString("rating_dialog_source_name", extras.getString("dialogOriginModule"));
                            samplePreference.editor.apply();
                        }
                        intent.putExtra("dialogDisplayScreen", extras.getString("dialogDisplayScreen"));

                        // The screen name and show flag are written to preferences before the
                        // broadcast, so a receiver that is not listening can still find the
                        // pending dialog later.
                        sharedPreferenceHelper.samplePreference.setBooleanValueNoApply("is_show_rating_dialog", true);
                        SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
                        (samplePreference.editor = samplePreference.sharedPreferences.edit()).putString("rating_dialog_screen_name", extras.getString("dialogDisplayScreen"));
                        samplePreference.editor.apply();

                        LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intent);
                    }
                }
                // The key is matched with its spelling as written, so senders must use
                // clearSharedPrefernce exactly; receivers of the trigger broadcast learn that the
                // session was cleared.
                if (extras.containsKey("clearSharedPrefernce")){
                    sharedPreferenceHelper.samplePreference.clearSession();
                    Intent intent=new Intent("SHARED_PREFERENCE_CLEAR_TRIGGER");
                    LocalBroadcastManager.getInstance(MainApplication.getInstance()).sendBroadcast(intent);
                }
                // Only hideNotification set to true, in any case, suppresses display; any other
                // value or a missing key lets it through.
                if(!(extras.containsKey("hideNotification") && extras.getString("hideNotification").equalsIgnoreCase("true"))){
                // If userBasedNotification is present but not true, nothing is shown; if it is
                // true, the notification appears only while an access token is stored.
                if(extras.containsKey("userBasedNotification")) {
                    if(extras.getString("userBasedNotification").equalsIgnoreCase("true")){
                    if(sharedPreferenceHelper.samplePreference.getAccessToken() != null) {

                        CleverTapAPI.createNotification(getApplicationContext(), extras);

                    }
                    }
                }
                else {
                    // Without the userBasedNotification key, the notification is shown whether or
                    // not the user is logged in.
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
        // The refreshed token is handed to both SDKs so that CleverTap pushes and AppsFlyer's
        // uninstall tracking keep using the current registration.
        CleverTapAPI.getDefaultInstance(this).pushFcmRegistrationId(s, true);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
    }

}
