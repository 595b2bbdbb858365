/*
 * Routes clicks on the Telegram notification screen by buttonIndex. Index 0 shows the host
 * activity's loading state and requests a Telegram deeplink through the fragment's view model. Any
 * other index goes back through the activity.
 */
package com.pellator.Pluang.ui.profile.notification;

import android.view.View;

public final class TelegramClickListener implements View.OnClickListener {
    // 0: request the Telegram link, otherwise go back
    public final int buttonIndex;
    public final TelegramNotificationFragment fragment;

    public TelegramClickListener(TelegramNotificationFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0: {
                int defaultId = TelegramNotificationFragment.DEFAULT_ID;
                ((NotificationActivity) this.fragment.getActivity()).showLoading();
                this.fragment.viewModel.getTelegramDeeplink();
                return;
            }
            case 1: {
                int defaultId = TelegramNotificationFragment.DEFAULT_ID;
                this.fragment.getActivity().onBackPressed();
                return;
            }
            default: {
                int defaultId = TelegramNotificationFragment.DEFAULT_ID;
                this.fragment.getActivity().onBackPressed();
                return;
            }
        }
    }
}
