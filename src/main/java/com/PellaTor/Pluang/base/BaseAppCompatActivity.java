package com.pellator.Pluang.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pellator.Pluang.FirebaseRemoteConfigManager;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.Pluang.utils.events.EventTracker;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Base of every screen: the app-wide helpers the screens read (filled from the application
 * component in onCreate, before the subclass injects its own members), the loading indicator,
 * locale and permission helpers, and the dialogs for what ErrorHelper broadcasts while the screen
 * is in front (see BaseAppCompatActivityReceiver).
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    @Inject
    public EventHelper eventHelper;
    /**
     * The same tracker as eventHelper, under the type the screens send plain events through.
     */
    public EventTracker eventTracker;
    /**
     * The screens' analytics calls, made through eventTracker.
     */
    public AnalyticsHelper analyticsHelper;
    @Inject
    public SharedPreferenceHelper sharedPreferenceHelper;
    @Inject
    public FirebaseRemoteConfigHelper remoteConfigHelper;
    /**
     * The application's remote config, which live updates are activated into.
     */
    public FirebaseRemoteConfigManager remoteConfigManager;

    /**
     * The permissions that requestPermissionList asks for; screens fill it before the request.
     */
    public ArrayList<String> permissionList = new ArrayList<>();

    /**
     * The dialog shown for the last broadcast; its buttons dismiss it.
     */
    public Dialog updateDialog;

    public Dialog loadingDialog;

    public final BaseAppCompatActivityReceiver receiver = new BaseAppCompatActivityReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication application = (MainApplication) getApplicationContext();
        application.component.inject(this);
        remoteConfigManager = application.remoteConfigManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        for (String action : BaseAppCompatActivityReceiver.ACTIONS) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * A session is a stored access token.
     */
    public boolean isLoggedIn() {
        return sharedPreferenceHelper.samplePreference.getAccessToken() != null;
    }

    /**
     * Shows a modal progress indicator; a second call while it shows does nothing.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The loading indicator under the names the KYC screens call it by. */
    public void showLoader() {
        showLoading();
    }

    public void hideLoader() {
        hideLoading();
    }

    /** Takes the loading dialog down again (the fragments' dismissActivityDialog does the same). */
    public void dismissActivityDialog() {
        hideLoading();
    }

    /**
     * Applies the language ("in" or "en") to this screen's resources; with savePreference the
     * language is stored too, so later screens and launches use it.
     */
    public void setLocale(String language, boolean savePreference) {
        if (savePreference) {
            sharedPreferenceHelper.samplePreference.setLanguage(language);
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Hook for screens that run the app update check; the base has none.
     */
    public void checkForceUpdate() {
    }

    /**
     * Requests those permissions of permissionList that are not granted yet; the result goes to
     * onRequestPermissionsResult with this request code.
     */
    public void requestPermissionList(int requestCode) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * True when every permission of permissionList is granted; otherwise asks for the missing ones
     * (requestPermissionList) and returns false.
     */
    public boolean checkAndRequestPermissions(int requestCode) {
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionList(requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Ends the session: the stored session is cleared and the app starts again from its launcher,
     * which, with no session, opens the login screen.
     */
    public void logout() {
        sharedPreferenceHelper.samplePreference.clearSession();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Shows a dialog with one or two buttons as updateDialog; the buttons get the click listeners
     * given (a null listener leaves the dialog's own dismissal).
     */
    public void showUpdateDialog(String title, String message, String positive, View.OnClickListener onPositive,
                                 String negative, View.OnClickListener onNegative) {
        if (isFinishing()) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, null);
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        AlertDialog dialog = builder.create();
        updateDialog = dialog;
        dialog.show();
        if (onPositive != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onPositive);
        }
        if (negative != null && onNegative != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(onNegative);
        }
    }

    private long lastProceedAt = -1;

    /**
     * False when this screen already proceeded less than the given seconds ago, so a double tap
     * opens one dialog, not two.
     */
    public boolean canProceed(int seconds) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastProceedAt >= 0 && now - lastProceedAt < seconds * 1000L) {
            return false;
        }
        lastProceedAt = now;
        return true;
    }

    /** Opens the log-in screen, for an action that needs a session. */
    /** True while the screen may still open another (it is neither finishing nor destroyed). */
    public boolean canNavigate() {
        return !isFinishing() && !isDestroyed();
    }

    public void openLogin() {
        startActivity(com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity.newIntent(this));
    }

    /** An action (an inbox card, a link) that this version has nothing to open for: the user is told so. */
    public void onUnsupportedAction() {
        android.widget.Toast.makeText(this, com.PellaTor.R.string.something_went_wrong, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static boolean isAndroidVerEqualOrLess10() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    /** An action that needs a signed-in user, asked for by a visitor: opens the log-in screen. */
    public void showLoginRequiredDialog() {
        startActivity(com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity.newIntent(this));
    }

    /** When a screen of the app last went to the background (0 before any). */
    public static long timerStoppedAt;

    /** Notes the time the given screen goes to the background. */
    public static void saveTimerStop(Activity activity) {
        timerStoppedAt = System.currentTimeMillis();
    }

    /**
     * Lets back leave the screen, as the result screens ask once they show; back is never turned
     * off in the base, so there is nothing to turn on.
     */
    public void enableBackPress() {
    }

    /** Opens the soft keyboard for the field that has the focus on the given screen. */
    public void showKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Told whether the screen's backdrop closed with success. */
    public interface OnActivityBackDismissedResultListener {
        void onResult(boolean isSuccess);
    }

    public OnActivityBackDismissedResultListener backdropDismissedResultListener;

    public void addOnBackdropDismissedResultListener(OnActivityBackDismissedResultListener listener) {
        backdropDismissedResultListener = listener;
    }
}
