/*
 * Shows the notification preference screen. It inflates a view binding, wires the header, row and
 * switch listeners, and takes NotificationViewModel from the activity so the rest of the
 * notification flow shares it. Once the activity exists, it shows a loading state, fetches the
 * current settings and observes the settings LiveData for the result. Each resume rechecks whether
 * the system allows notifications for the app and shows an off banner when it does not. Switch
 * taps go to PreferenceSwitchListener, which calls trackNotificationToggle and sends updates
 * through the shared view model.
 */
package com.pellator.Pluang.ui.profile.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import events.EventHandler;
import app.notification.listeners.NotificationPreferencesListener;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentNotificationBinding;
import com.pellator.Pluang.base.BaseAndroidFragment;

import java.util.HashMap;

public class NotificationPreferencesFragment extends BaseAndroidFragment {

    public static final int DEFAULT_ID = 0;

    /**
     * Comes from the activity's ViewModelProvider, so TelegramNotificationFragment in the same
     * activity gets this same instance and its state.
     */
    public NotificationViewModel viewModel;
    public FragmentNotificationBinding binding;
    /**
     * Set from the system setting on each onResume and false until the first resume.
     */
    public boolean notificationsEnabled = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view hierarchy, so dropping it lets the views be freed while the
        // fragment lives on. binding is null from onDestroyView until the next onCreateView.
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // The view model must be set before onDataRefresh and the observer below read it.
        viewModel = new ViewModelProvider(activity).get(NotificationViewModel.class);
        onDataRefresh();
        observeNotificationSettingsChanges();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
            // Read on every resume, so a change made in the system settings while this screen was
            // hidden shows up when the user returns.
            notificationsEnabled = manager.areNotificationsEnabled();
            if (!notificationsEnabled) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.off_text));
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataRefresh() {
        if (getActivity() != null) {
            ((NotificationActivity) getActivity()).showLoading();
            viewModel.getNotificationSettings();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.header.headerText.setText(getString(R.string.notification_text));
        binding.header.backButton.setOnClickListener(new NotificationPreferencesListener(NotificationPreferencesFragment.this, 0));
        binding.rowLayout.setOnClickListener(new NotificationPreferencesListener(NotificationPreferencesFragment.this, 1));
        binding.contentLayout.setOnClickListener(new NotificationPreferencesListener(NotificationPreferencesFragment.this, 2));

        binding.thirdSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(NotificationPreferencesFragment.this, 0));
        binding.secondSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(NotificationPreferencesFragment.this, 1));
        binding.firstSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(NotificationPreferencesFragment.this, 2));
    }

    private void observeNotificationSettingsChanges() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed
        // and a recreated view registers again.
        viewModel.notificationSettingsLiveData.observe(getViewLifecycleOwner(), new EventHandler(this, 14));
    }

    public void trackNotificationToggle(String status, String type) {
        // The same type and status go into both the map and the Bundle passed to eventHelper. For
        // example, an e-mail switch turned on sends ("Active", "Email") in both.
        HashMap<String, Object> attribute = new HashMap<>();
        Bundle bundle = new Bundle();
        attribute.put("type", type);
        attribute.put("status", status);

        bundle.putString("type", type);
        bundle.putString("status", status);
        eventHelper.trackEventWithParamsAndBundle("account_notifications_alert_switch", attribute, bundle);
    }
}
