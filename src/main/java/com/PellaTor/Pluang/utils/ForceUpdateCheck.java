/*
 * Compares the installed version code against version numbers from Firebase Remote Config and
 * decides between a blocking update dialog, an in-app update check and no action. checkForceUpdate
 * injects its helpers, reads the remote values and records the version gap in preferences so that
 * a dismissed minor update stays hidden until a newer release widens the gap. A forced update
 * shows a non-cancelable dialog whose button closes the Activity and opens the store listing. The
 * returned LiveData is set at once when no update flow is started. Otherwise it is left to the
 * in-app update listeners, which receive this instance, or, for a forced update, it stays unset by
 * this method.
 */
package com.pellator.Pluang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import app.dispatch.TaskCallbackDispatcher;
import androidx.lifecycle.MutableLiveData;

import com.PellaTor.R;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.dialogs.BaseSingleButtonDialog;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.facebook.FacebookSdk;
import app.platform.compat.Api24Helper;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ui.editor.AppUpdateSuccessListener;

import java.util.Objects;

import javax.inject.Inject;

/**
 * The fields are public and persist between calls, and isForceUpdateRequired is only ever set to
 * true here, so a reused instance keeps forcing once triggered.
 */
public class ForceUpdateCheck {
    // Firebase Remote config related variables
    public String forceUpdateMessageId;
    public String forceUpdateMessageEn;
    // update related variables
    public boolean isUpdateAvailable;
    // Variable to store value for is force update flag
    public boolean isForceUpdateRequired;

    public final MutableLiveData<Boolean> _updateCheckResult = new MutableLiveData<>();

    @Inject
    public EventHelper eventHelper;

    @Inject
    public SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * The context must be an Activity, because the forced-update path casts it to find the content
     * view and to finish it.
     */
    public final MutableLiveData checkForceUpdate(final Context context) {
        ((MainApplication) FacebookSdk.getApplicationContext())
                .getComponent()
                .inject(ForceUpdateCheck.this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        long latestVersionCode = remoteConfig.getLong("CURRENT_LIVE_VERSION_NUMBER_ANDROID");
        long lastSupportedVersionNumber = remoteConfig.getLong("LAST_SUPPORTED_VERSION_NUMBER_ANDROID");
        forceUpdateMessageId = remoteConfig.getString("FORCE_UPDATE_MESSAGE_ID_ANDROID");
        forceUpdateMessageEn = remoteConfig.getString("FORCE_UPDATE_MESSAGE_EN_ANDROID");

        // If the package lookup fails, this stays 0, so any positive last-supported number forces
        // an update.
        long currentAppVersion = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentAppVersion = packageInfo.versionCode;
        } catch (Exception e) {
            ErrorLogger.Companion.getInstance().logException(e);
            e.toString();
        }
        // Example: installed 120 and last supported 125 gives a forced update, whatever the
        // minor-update state.
        if (currentAppVersion < lastSupportedVersionNumber) {
            isForceUpdateRequired = true;
        }
        // Example: latest 130 and installed 120 give a gap of 10; with a stored gap of 0 the first
        // branch runs, clears the dismiss flag and stores 10.
        long appVersionDifference = latestVersionCode - currentAppVersion;
        if (currentAppVersion < latestVersionCode) {
            // On later launches the gap is still 10 and not greater, so the update stays available
            // but an earlier dismissal is kept until a newer release raises the gap.
            if (appVersionDifference > sharedPreferenceHelper.samplePreference.sharedPreferences.getLong("live_version_app_version_difference", 0L)) {
                isUpdateAvailable = true;
                sharedPreferenceHelper.samplePreference.setDismissMinorUpdate(false);
                SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
                (samplePreference.editor = samplePreference.sharedPreferences.edit()).putLong("live_version_app_version_difference", appVersionDifference);
                samplePreference.editor.apply();
            } else {
                isUpdateAvailable = true;
            }
        } else {
            // Up to date: the gap is zero or negative, and storing it means the next release's
            // positive gap counts as new again.
            isUpdateAvailable = false;
            SamplePreference samplePreference = sharedPreferenceHelper.samplePreference;
            (samplePreference.editor = samplePreference.sharedPreferences.edit()).putLong("live_version_app_version_difference", appVersionDifference);
            samplePreference.editor.apply();
        }
        String message;
        // The English text is used only for language en; every other setting gets the Id message.
        if (sharedPreferenceHelper.samplePreference.getLanguage().equalsIgnoreCase("en")) {
            message = forceUpdateMessageEn;
        } else {
            message = forceUpdateMessageId;
        }
        if (isForceUpdateRequired) {
            BaseSingleButtonDialog singleButtonDialog = new BaseSingleButtonDialog(context);
            String title = context.getString(R.string.update_required);
            String button = context.getString(R.string.update);
            ViewGroup containerView = ((Activity) context).findViewById(android.R.id.content);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_with_single_button, containerView, false);
            singleButtonDialog.setView(view);
            Objects.requireNonNull(singleButtonDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            float dpi = (context.getResources().getDisplayMetrics().density);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(singleButtonDialog.getWindow().getAttributes());
            // Dialog width is 300 dp turned into pixels, for example 600 px at density 2.0; it is
            // applied after show().
            layoutParams.width = (int) (300 * dpi);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            singleButtonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AppCompatTextView title_tv = view.findViewById(R.id.dialog_title_tv);
            title_tv.setText(title);
            AppCompatTextView desc_tv = view.findViewById(R.id.dialog_desc_tv);
            // On Android N and later the HTML is parsed through Api24Helper, and the older
            // Html.fromHtml overload is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                desc_tv.setText(Api24Helper.fromHtml(message));
            } else {
                desc_tv.setText(Html.fromHtml(message));
            }
            singleButtonDialog.create();
            AppCompatButton button_tv = view.findViewById(R.id.dialog_button);
            button_tv.setText(button);
            button_tv.setOnClickListener(v -> singleButtonDialog.dismiss());
            // Together with the store-opening click handler set after show(), this leaves the user
            // no way to return to the app from the dialog.
            singleButtonDialog.setCancelable(false);
            singleButtonDialog.show();
            // The width is applied to the window only once the dialog is showing, so it takes
            // effect on the displayed window.
            singleButtonDialog.getWindow().setLayout(layoutParams.width, layoutParams.height);
            singleButtonDialog.findViewById(R.id.dialog_button).setOnClickListener(v -> {
                // Leaves the app and opens its store listing for the required update
                ((Activity) context).finish();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                context.startActivity(intent);
            });
        } else if (isUpdateAvailable) {
            // A minor update the user already dismissed skips the Play check and reports true
            // right away.
            if (!sharedPreferenceHelper.samplePreference.sharedPreferences.getBoolean("DISMISS_MINOR_UPDATE", false)) {
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
                com.google.android.gms.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                // The success and failure callbacks get this instance, so completing the result is
                // left to them on this path.
                appUpdateInfoTask.addOnSuccessListener(
                        new AppUpdateSuccessListener(ForceUpdateCheck.this, appUpdateManager, context))
                        .addOnFailureListener(new TaskCallbackDispatcher(ForceUpdateCheck.this, 28));
            } else {
                _updateCheckResult.setValue(true);
            }
        } else {
            // With no update pending, the dismiss flag is reset so that the next release can
            // prompt again.
            sharedPreferenceHelper.samplePreference.setDismissMinorUpdate(false);
            _updateCheckResult.setValue(true);
        }

        return _updateCheckResult;
    }

}
