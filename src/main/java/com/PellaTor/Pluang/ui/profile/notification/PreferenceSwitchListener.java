/*
 * Handles the three notification channel switches on the preference screen and picks the channel
 * by switchIndex. It acts only on changes made while the switch is pressed. Each such change is
 * tracked through the fragment, written into the view model's shared settings request and sent.
 * Turning Telegram on is the exception: it asks for a deeplink instead of sending an update.
 */
package com.pellator.Pluang.ui.profile.notification;

import android.widget.CompoundButton;

public final class PreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // 0: Telegram switch, 1: WhatsApp switch, otherwise the e-mail switch
    public final int switchIndex;
    public final NotificationPreferencesFragment fragment;


    public PreferenceSwitchListener(NotificationPreferencesFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.switchIndex) {
            case 0: {
                int defaultId = NotificationPreferencesFragment.DEFAULT_ID;
                NotificationPreferencesFragment fragment = this.fragment;
                // isPressed is true only during a user touch, so setChecked calls made from code
                // fall through to the bare return and send nothing.
                if (buttonView.isPressed()) {
                    // Turning Telegram on leaves the request untouched. Instead it shows the
                    // activity's loading state and asks the view model for a Telegram deeplink.
                    // The host activity must be a NotificationActivity for the cast.
                    if (isChecked) {
                        fragment.trackNotificationToggle("Active", "Telegram");
                        ((NotificationActivity) fragment.getActivity()).showLoading();
                        fragment.viewModel.getTelegramDeeplink();
                        return;
                    }
                    fragment.trackNotificationToggle("InActive", "Telegram");
                    // notificationsSettingRequest is one object shared by all three switches, so
                    // each update sends the other channels' flags as they currently stand in it.
                    // The channel name passed alongside says which channel changed.
                    fragment.viewModel.notificationsSettingRequest.setTelegramNotification(isChecked);
                    NotificationViewModel notificationViewModel = fragment.viewModel;
                    notificationViewModel.updateNotificationSettings(notificationViewModel.notificationsSettingRequest, "telegram");
                    return;
                }
                return;
            }
            case 1: {
                int defaultId = NotificationPreferencesFragment.DEFAULT_ID;
                NotificationPreferencesFragment fragment = this.fragment;
                if (buttonView.isPressed()) {
                    // Both branches store isChecked and send the update with "whatsapp"; they
                    // differ only in the tracked status.
                    if (isChecked) {
                        fragment.trackNotificationToggle("Active", "WhatsApp");
                        fragment.viewModel.notificationsSettingRequest.setWhatsappNotification(isChecked);
                        NotificationViewModel notificationViewModel = fragment.viewModel;
                        notificationViewModel.updateNotificationSettings(notificationViewModel.notificationsSettingRequest, "whatsapp");
                        return;
                    }
                    fragment.trackNotificationToggle("InActive", "WhatsApp");
                    fragment.viewModel.notificationsSettingRequest.setWhatsappNotification(isChecked);
                    NotificationViewModel notificationViewModel = fragment.viewModel;
                    notificationViewModel.updateNotificationSettings(notificationViewModel.notificationsSettingRequest, "whatsapp");
                    return;
                }
                return;
            }
            default: {
                int defaultId = NotificationPreferencesFragment.DEFAULT_ID;
                NotificationPreferencesFragment fragment = this.fragment;
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        fragment.trackNotificationToggle("Active", "Email");
                    } else {
                        fragment.trackNotificationToggle("InActive", "Email");
                    }
                    // Only the e-mail switch also pushes its new state as the "MSG-email" profile
                    // property, and it does so before the request is updated.
                    fragment.eventHelper.pushProfileProperty(isChecked, "MSG-email");
                    fragment.viewModel.notificationsSettingRequest.setEmailNotification(isChecked);
                    NotificationViewModel notificationViewModel = fragment.viewModel;
                    notificationViewModel.updateNotificationSettings(notificationViewModel.notificationsSettingRequest, "email");
                    return;
                }
                return;
            }
        }
    }
}
