package com.pellator.Pluang.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Base of every screen: the loading indicator, locale and permission helpers.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * The permissions that requestPermissionList asks for; screens fill it before the request.
     */
    public ArrayList<String> permissionList = new ArrayList<>();

    /**
     * The update dialog shown for the update broadcasts; its buttons dismiss it.
     */
    public Dialog updateDialog;

    public Dialog loadingDialog;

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

    /**
     * Applies the language ("in" or "en") to this screen's resources.
     */
    public void setLocale(String language) {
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

    public static boolean isAndroidVerEqualOrLess10() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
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
}
