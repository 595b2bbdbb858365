/*
 * Shows the Telegram notification prompt, whose buttons are handled by TelegramClickListener. Its
 * view model comes from the activity's ViewModelProvider, so it is the same NotificationViewModel
 * instance that the preference fragment in that activity uses.
 */
package com.pellator.Pluang.ui.profile.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.databinding.FragmentTelegramNotificationBinding;
import com.pellator.Pluang.base.BaseAndroidFragment;

public class TelegramNotificationFragment extends BaseAndroidFragment {

    public FragmentTelegramNotificationBinding binding;
    public NotificationViewModel viewModel;
    public static final int DEFAULT_ID = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTelegramNotificationBinding.inflate(getLayoutInflater(), container, false);

        // Listeners are attached only while the fragment is added to an activity. The button given
        // index 0 requests the deeplink, and the ones given 1 and 2 both go back.
        if (getActivity() != null && isAdded()) {
            binding.skipButton.setOnClickListener(new TelegramClickListener(TelegramNotificationFragment.this, 0));
            binding.header.crossButton.setOnClickListener(new TelegramClickListener(TelegramNotificationFragment.this, 1));
            binding.joinButton.setOnClickListener(new TelegramClickListener(TelegramNotificationFragment.this, 2));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed views can be freed; binding stays null until the
        // next onCreateView.
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // viewModel stays null until this runs, and the index-0 click reads it.
        viewModel = new ViewModelProvider(activity).get(NotificationViewModel.class);
    }
}
