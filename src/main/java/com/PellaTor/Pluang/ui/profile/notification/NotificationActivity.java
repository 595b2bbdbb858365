/*
 * Hosts the notification settings screens. Once dependencies are injected, it gets its view model
 * and registers itself as that model's callback target, then adds either the Telegram notification
 * fragment or the notification preferences fragment, according to the "mode" extra. The view model
 * reports back through the navigator callbacks, each of which hides the loading indicator first.
 * Back presses walk the fragment back stack and close the activity when only the first screen
 * remains.
 */
package com.pellator.Pluang.ui.profile.notification;

import com.pellator.Pluang.utils.CommonHelpers;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.notifications.NotificationSettingsResponseData;
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse;


public class NotificationActivity extends BaseActivity<NotificationViewModel>
        implements NotificationNavigator {

  /**
   * Passed as an animation resource id of 0, which means no animation for the exit and pop-enter
   * transitions.
   */
  public static final int DEFAULT_MODE = 0;
  public ViewModelProvider.Factory viewModelFactory;
  public NotificationViewModel viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((MainApplication) getApplicationContext()).component.inject(this);
    // Injection must run first, because viewModelFactory is null until the component has filled it
    // in.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);
    // Registers this activity as the target of the view model's navigator callbacks.
    viewModel.setReference(this);
    setContentView(R.layout.activity_notification);
    // On recreation the fragment manager restores the fragments it already had, so adding them
    // again here would stack duplicates.
    if (savedInstanceState != null) return;

    if (getIntent() != null
        && getIntent().getExtras() != null
        && getIntent().getExtras().get("mode") != null) {
      String mode = (String) getIntent().getExtras().get("mode");
      // The mode match ignores case; any other mode, like a missing extra, falls back to the
      // preferences screen.
      if (mode != null && mode.equalsIgnoreCase("TELEGRAM_NOTIFICATION_SCREEN")) {
        TelegramNotificationFragment telegramNotificationFragment =
                new TelegramNotificationFragment();
        final FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.notification_frame, telegramNotificationFragment);
        fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right, DEFAULT_MODE, DEFAULT_MODE, R.anim.exit_to_right);
        // The first fragment is added to the back stack as well, which is why onBackPressed
        // finishes when exactly one entry is left instead of popping it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
      } else {
        showNotificationPreferences();
      }
    } else {
      showNotificationPreferences();
    }
  }

  @Override
  public final void onBackPressed() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    int backStackSize = fragmentManager.getBackStackEntryCount();
    // With one entry, popping would leave an empty frame, so the activity closes instead. With
    // more entries, the top screen is popped. With none, the default behaviour applies.
    if (backStackSize == 1) {
      finish();
    } else if (backStackSize > 1) {
      fragmentManager.popBackStack();
    } else {
      super.onBackPressed();
    }
  }

  public final void showNotificationPreferences() {
    NotificationPreferencesFragment preferencesFragment = new NotificationPreferencesFragment();
    final FragmentTransaction fragmentTransaction =
        getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.notification_frame, preferencesFragment);
    fragmentTransaction.setCustomAnimations(
        R.anim.enter_from_right, DEFAULT_MODE, DEFAULT_MODE, R.anim.exit_to_right);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override
  public final void onSettingsLoaded(NotificationSettingsResponseData notificationSetting) {
    hideLoading();
    // Hands the loaded settings to the view model's request object so its fields reflect the
    // server state.
    viewModel.notificationsSettingRequest.mapper(notificationSetting);
  }

  @Override
  public final void onTelegramDeeplink(NotificationsTelegramDeeplinkResponse notificationSetting) {
    hideLoading();
    boolean installed = false;
    // The response data is used directly as the deeplink URI and opened with ACTION_VIEW.
    Uri uri = Uri.parse(notificationSetting.getData());
    Intent intentTelegram = new Intent(Intent.ACTION_VIEW, uri);
    try {
      startActivity(intentTelegram);
      // finish and setting installed to true run only if startActivity did not throw, so this
      // screen closes only after the deeplink has actually opened.
      finish();
      installed = true;
    } catch (Exception e) {
      CommonHelpers.logException(ErrorLogger.Companion, e);
    }
    if (installed) {
      // After a successful redirect, the "notifications_telegram_user_redirected" preference is
      // written as false.
      this.sharedPreferenceHelper.samplePreference.setBooleanValue("notifications_telegram_user_redirected", false);
    } else {
      Toast.makeText(this, getString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onRequestFinished() {
    hideLoading();
  }

  @Override
  public final void onError(ErrorModel errorModal) {
    hideLoading();
    // Errors with a status code of 0 only hide the loader, without a toast.
    if (errorModal.statusCode != 0) {
      Toast.makeText(this, errorModal.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
