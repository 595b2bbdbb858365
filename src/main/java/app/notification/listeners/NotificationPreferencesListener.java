/*
 * Handles three clicks on the notification preferences screen, picked by mode. Mode 0 goes back.
 * Mode 1 logs a price-alert entry event tagged "account_page" and opens the price alert screen.
 * Any other mode either asks the user to turn on push notifications in device settings or, when
 * they are already on, adds the push preference fragment. Each branch first checks that the
 * fragment is added and has an activity, so a click that arrives after detaching does nothing.
 */
package app.notification.listeners;

import com.pellator.Pluang.ui.priceAlert.PriceAlertActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;


import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.profile.notification.NotificationPreferencesFragment;
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment;

import java.util.HashMap;

public final class NotificationPreferencesListener implements View.OnClickListener {
    public final NotificationPreferencesFragment fragment;
    public final int mode;

    public NotificationPreferencesListener(NotificationPreferencesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    fragment.getActivity().onBackPressed();
                }
                break;
            case 1: {
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    // The same entry parameter goes into both a map and a bundle, because the
                    // event helper takes both forms in a single call.
                    HashMap<String, Object> map = new HashMap<>();
                    Bundle bundle = new Bundle();
                    map.put("entry", "account_page");
                    bundle.putString("entry", "account_page");
                    fragment.eventHelper.trackEventWithParamsAndBundle("price_alert_entry", map, bundle);
                    FragmentActivity activity = fragment.getActivity();
                    fragment.startActivity(new Intent(activity, PriceAlertActivity.class));
                }
                break;
            }
            default: {
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    // notificationsEnabled is read from the fragment at click time. False leads to
                    // the settings prompt and true to the preference fragment.
                    if (!fragment.notificationsEnabled) {
                        // Push notifications are off: offer to open the device settings
                        if (fragment.isAdded() && fragment.getActivity() != null) {
                            BaseBottomSheetDialog dialog = new BaseBottomSheetDialog(fragment.getActivity(),
                                    R.layout.dialog_push_notification);
                            // The dialog views are looked up in its layout and may be null. The
                            // title, subtitle and settings button are set only when they are
                            // found.
                            TextView titleView = (AppCompatTextView) dialog.findViewById(R.id.tv_title);
                            TextView subtitleView = (AppCompatTextView) dialog.findViewById(R.id.tv_sub_title);
                            AppCompatButton settingsButton = (AppCompatButton) dialog.findViewById(R.id.btn_one);
                            AppCompatButton laterButton = (AppCompatButton) dialog.findViewById(R.id.btn_two);
                            if (titleView != null) {
                                titleView.setText(fragment.getString(R.string.push_notification_enable));
                            }
                            if (subtitleView != null) {
                                subtitleView.setText(fragment.getString(R.string.push_notification_enable_description));
                            }
                            if (settingsButton != null) {
                                settingsButton.setText(fragment.getString(R.string.device_settings));
                                settingsButton.setOnClickListener(
                                        new DeviceNotificationSettingsClickListener(fragment, dialog, settingsButton));
                            }
                            // The layout must provide btn_two, because the later button is used
                            // without a null check and a missing view would throw here.
                            laterButton.setText(fragment.getString(R.string.maybe_later_text));
                            laterButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                            dialog.show();
                        }
                    } else {
                        PushNotificationPreferenceFragment preferenceFragment = new PushNotificationPreferenceFragment();
                        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager()
                                .beginTransaction();
                        // Using add rather than replace keeps the current fragment underneath.
                        // With addToBackStack, the back button pops the preference fragment off
                        // again.
                        transaction.add(R.id.notification_frame, preferenceFragment);
                        transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
                break;
            }
        }
    }
}
