/*
 * Runs the privacy and security settings screen. onCreate inflates the view binding, injects
 * dependencies, obtains the PinPreferencesViewModel, observes its uiState and then wires the
 * biometric switch and six clickable rows to shared listener classes keyed by an index.
 * onActivityResult routes screens returning to it by request code and result code. onResume
 * refreshes the biometric switch and the PIN timeout label from shared preferences each time the
 * screen comes back to the foreground.
 */
package com.pellator.Pluang.ui.profile.pinPreferences;

import com.pellator.Pluang.ui.profile.userprofile.ChangeDataActivity;
import app.crypto.overview.CheckedChangeDispatcher;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityPinPreferencesBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.pinScreen.BiometricManager;
import com.pellator.domain.model.userProfile.User;

import javax.inject.Inject;

import app.listeners.PinPreferencesObserver;

import draverel.BottomSheetDismissListener;

public class PinPreferencesActivity extends BaseActivity<PinPreferencesViewModel> {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PinPreferencesViewModel viewModel;

    /**
     * Passed to BiometricManager.saveBiometricData when request 2 returns result code 2.
     */
    public boolean biometricRequested;

    /**
     * Read from the launching intent's "User" extra in init. While it is null, the 201 and 101
     * branches of onActivityResult do nothing.
     */
    public User user;

    public ActivityPinPreferencesBinding binding;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((MainApplication) getApplicationContext()).component.inject(this);

        // viewModelFactory is set only by the inject call above, so this must come after it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PinPreferencesViewModel.class);
        onViewModelCreated();

        // Observed with the activity as lifecycle owner, so Success values written by
        // ForgetPinObserver reach the screen only while it is at least started.
        viewModel.uiState.observe(this, new PinPreferencesObserver(this, 0));

        // Runs after setContentView, because init dereferences binding.
        init();
    }

    public final void init() {
        if (getIntent() != null) user = (User) getIntent().getExtras().getSerializable("User");
        binding.header.headerText.setText(R.string.privacy_security);

        binding.enableBiometricSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 16));

        // The index selects which row action the shared listener performs.
        binding.header.backButton.setOnClickListener(new PinPreferencesClickListener(this, 0));
        binding.changePinLayout.setOnClickListener(new PinPreferencesClickListener(this, 1));
        binding.phoneNoChangeLayout.setOnClickListener(new PinPreferencesClickListener(this, 2));
        binding.emailChangeLayout.setOnClickListener(new PinPreferencesClickListener(this, 3));
        binding.forgotPinLayout.setOnClickListener(new PinPreferencesClickListener(this, 4));
        binding.requirePinLayout.setOnClickListener(new PinPreferencesClickListener(this, 5));
    }

    /**
     * Both buttons get listeners that hold the dialog itself. The first gets a
     * BottomSheetDismissListener and the second gets a PinVerificationClickListener built with
     * index 5 and this activity.
     */
    public final void showVerificationDialog() {
        BaseTwoButtonBottomSheetDialog baseTwoButtonBottomSheetDialog = new BaseTwoButtonBottomSheetDialog(PinPreferencesActivity.this,
                getString(R.string.verification_required_text),
                getString(R.string.kyc_validation_desc),
                getString(R.string.maybe_later),
                getString(R.string.verify_now_text));
        baseTwoButtonBottomSheetDialog.findViewById(R.id.first_btn).setOnClickListener(new BottomSheetDismissListener(baseTwoButtonBottomSheetDialog, 18));
        baseTwoButtonBottomSheetDialog.findViewById(R.id.second_btn).setOnClickListener(new PinVerificationClickListener(5, this, baseTwoButtonBottomSheetDialog));

        baseTwoButtonBottomSheetDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch checks both codes. Result code 2 is a custom value, distinct from RESULT_OK
        // (-1), which only the 101 branch expects.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            // Request 2 with result 2 stores the biometric choice held in biometricRequested.
            BiometricManager.INSTANCE.saveBiometricData(sharedPreferenceHelper, biometricRequested);
        } else if (resultCode == 2 && requestCode == 201) {
            if (user != null) {
                // Opens ChangeDataActivity in "toEmailVerifiedInChangePhoneNo" mode with no data.
                startActivity(ChangeDataActivity.Companion.createIntent(this, "toEmailVerifiedInChangePhoneNo", null));
            }
        } else if (resultCode == 2 && requestCode == 202) {
            // Request 202 chains into phone OTP verification using the stored phone number and
            // "toChange" set to "email". It waits under request code 101, which the last branch
            // below handles.
            Intent verifyIntent = new Intent(PinPreferencesActivity.this, VerifyPhoneOtpActivity.class);
            verifyIntent.putExtra("phone", sharedPreferenceHelper.samplePreference.getMyPhoneNumber());
            verifyIntent.putExtra("toChange", "email");
            startActivityForResult(verifyIntent, 101);
        } else if (resultCode == RESULT_OK && requestCode == 101 && user != null) {
            // The OTP screen returns the email under the "data" extra, and it is forwarded to
            // ChangeDataActivity in "toEmail" mode.
            String email = data.getStringExtra("data");
            startActivity(ChangeDataActivity.Companion.createIntent(this, "toEmail", email));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When biometrics are unavailable, the switch is forced off whatever the stored setting
        // is.
        if (BiometricManager.INSTANCE.isBiometricAvailable(this)) {
            binding.enableBiometricSwitch.setChecked(BiometricManager.INSTANCE.isBiometricEnabled(sharedPreferenceHelper));
        } else {
            binding.enableBiometricSwitch.setChecked(false);
        }

        // Durations are in milliseconds. A missing key defaults to 180000 ms (3 minutes), so it
        // shows the 3-minute label.
        long pinDuration = sharedPreferenceHelper.samplePreference.sharedPreferences.getLong("PIN_DURATION", 180000L);
        if (pinDuration == 180000L) {
            binding.pinDurationText.setText(R.string.after_3_minute);
        } else if (pinDuration == 0L) {
            binding.pinDurationText.setText(R.string.immediately);
            // A zero timeout also marks the current PIN session as unverified.
            sharedPreferenceHelper.samplePreference.setUserPinSessionVerified(false);
        } else if (pinDuration == 60000L) {
            binding.pinDurationText.setText(R.string.after_1_min);
        } else if (pinDuration == 300000L) {
            binding.pinDurationText.setText(R.string.after_5_minute);
        } else if (pinDuration == 900000L) {
            // For example, 900000 ms / 60000 = 15 minutes. A value matching none of these branches
            // leaves the label text unchanged.
            binding.pinDurationText.setText(R.string.after_15_minute);
        } else if (pinDuration == 3600000L) {
            binding.pinDurationText.setText(R.string.after_1_hour);
        } else if (pinDuration == 14400000L) {
            binding.pinDurationText.setText(R.string.after_4_hour);
        }
    }
}
