/*
 * Hosts the OTP entry step and picks, from the launching intent's extras, which OTP fragment goes
 * into R.id.fragment_container. onCreate injects dependencies, creates the view model, sets the
 * layout and then calls init. init reads the mode and related extras, builds either a single-input
 * or a two-input fragment with the arguments that mode needs, and swaps it in. The static factory
 * methods build intents for the register and forgot-PIN modes, carrying the extras that init reads
 * back.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;

import java.io.Serializable;

import javax.inject.Inject;

import app.mapper.ViewUtils;

public class VerifyOtpActivity extends BaseActivity<VerifyOtpViewModel> {
    /**
     * init assigns at most one of these two fragments per call, depending on mode and
     * showEmailView.
     */
    public VerifySingleOtpFragment singleOtpFragment;
    public VerifyMultipleOtpFragment multipleOtpFragment;
    /**
     * Modes handled are login, register, forget_pin and withdrawal, matched case-insensitively.
     */
    public String mode;
    public String otpType;
    public String registerChannel;
    public boolean showEmailView;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public VerifyOtpActivity() {
        // init overwrites this with getStringExtra, which returns null when the intent has no
        // otpType extra, as with createForgetPinIntent.
        otpType = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ((MainApplication) getApplicationContext()).component.inject(this);
        VerifyOtpViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(VerifyOtpViewModel.class);
        // The layout is set before init so that R.id.fragment_container exists when init replaces
        // the fragment.
        setContentView(R.layout.activity_verify_otp);

        init();
    }

    public final void init() {
        mode = getIntent().getStringExtra("mode");
        otpType = getIntent().getStringExtra("otpType");
        showEmailView = getIntent().getBooleanExtra("showEmailView", false);
        registerChannel = getIntent().getStringExtra("registerChannel");

        // Each comparison starts from the literal, so a missing mode extra (null) fails every test
        // instead of throwing NullPointerException.
        if (!"login".equalsIgnoreCase(mode)) {
            if ("register".equalsIgnoreCase(mode)) {
                // The register branch forwards the RegisterRequest (stored under "serializable" by
                // createRegisterIntent) to the fragment, along with registerChannel and otpType.
                Serializable serializable = getIntent().getSerializableExtra("serializable");
                VerifySingleOtpFragment fragment = new VerifySingleOtpFragment();
                Bundle bundle = new Bundle();
                bundle.putString("mode", mode);
                bundle.putSerializable("serializable", serializable);
                bundle.putString("registerChannel", registerChannel);
                bundle.putString("otpType", otpType);
                fragment.setArguments(bundle);
                singleOtpFragment = fragment;
            } else if ("forget_pin".equalsIgnoreCase(mode)) {
                // forget_pin splits on showEmailView: true gives the two-input fragment with the
                // phone and email helper texts, and false gives the single-input fragment.
                if (showEmailView) {
                    // The final argument, the crypto symbol, is null here, while the withdrawal
                    // branch passes null for the destination class instead.
                    multipleOtpFragment = VerifyMultipleOtpFragment.Companion.newInstance(getIntent().getStringExtra("phoneHelperText"), getIntent().getStringExtra("emailHelperText"), mode, (Class) getIntent().getSerializableExtra("destinationClass"), null);
                } else {
                    // getSerializableExtra returns Serializable; the cast back to Class holds
                    // because createForgetPinIntent stored a Class under this key.
                    Class destinationClass = (Class) getIntent().getSerializableExtra("destinationClass");
                    VerifySingleOtpFragment fragment = new VerifySingleOtpFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", mode);
                    // showEmailView is always false on this branch.
                    bundle.putBoolean("showEmailView", showEmailView);
                    bundle.putSerializable("destinationClass", destinationClass);
                    fragment.setArguments(bundle);
                    singleOtpFragment = fragment;
                }
            } else if ("withdrawal".equalsIgnoreCase(mode)) {
                // Withdrawal has no destination class and passes the cryptoSymbol extra instead.
                multipleOtpFragment = VerifyMultipleOtpFragment.Companion.newInstance(getIntent().getStringExtra("phoneHelperText"), getIntent().getStringExtra("emailHelperText"), mode, null, getIntent().getStringExtra("cryptoSymbol"));
            }
        } else {
            // Login builds the single fragment with the same arguments as register, plus the email
            // extra.
            Serializable serializable = getIntent().getSerializableExtra("serializable");
            String email = getIntent().getStringExtra("email");
            VerifySingleOtpFragment fragment = new VerifySingleOtpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mode", mode);
            bundle.putSerializable("serializable", serializable);
            bundle.putString("registerChannel", registerChannel);
            bundle.putString("otpType", otpType);
            bundle.putString("email", email);
            fragment.setArguments(bundle);
            singleOtpFragment = fragment;
        }

        // This test must stay in step with the branches above, because it selects the multiple
        // fragment for exactly the two cases that assigned multipleOtpFragment. Example: mode
        // "Forget_Pin" with showEmailView true matches case-insensitively and shows
        // VerifyMultipleOtpFragment.
        if ("withdrawal".equalsIgnoreCase(mode) || ("forget_pin".equalsIgnoreCase(mode) && showEmailView)) {
            //Show Multiple Fragment (two OTP inputs)
            UtilityKt.replaceFragmentWithAnimation(this, R.id.fragment_container, multipleOtpFragment, "VerifyMultipleOtpFragment", false, false);
        } else {
            //show One OTP fragment
            UtilityKt.replaceFragmentWithAnimation(this, R.id.fragment_container, singleOtpFragment, "VerifySingleOtpFragment", false, false);
        }
    }

    /**
     * Builds the register-mode intent by passing "mode" and "register" to
     * ViewUtils.createIntentWithExtra; the other extras are the ones init's register branch reads
     * and forwards.
     */
    public static Intent createRegisterIntent(Activity activity, RegisterRequest registerRequest, String registerChannel, String otpType) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, VerifyOtpActivity.class, "mode", "register");
        intent.putExtra("serializable", registerRequest);
        intent.putExtra("registerChannel", registerChannel);
        intent.putExtra("otpType", otpType);
        return intent;
    }

    /**
     * Builds the forgot-PIN intent. destinationScreen goes in as a Serializable extra (Class is
     * Serializable) and init casts it back, and since no otpType or registerChannel is set, init
     * reads those as null.
     */
    public static Intent createForgetPinIntent(BaseActivity baseActivity, boolean showEmailView, String phoneHelperText, String emailHelperText, Class destinationScreen) {
        Intent intent = new Intent(baseActivity, VerifyOtpActivity.class);
        intent.putExtra("mode", "forget_pin");
        intent.putExtra("showEmailView", showEmailView);
        intent.putExtra("phoneHelperText", phoneHelperText);
        intent.putExtra("emailHelperText", emailHelperText);
        intent.putExtra("destinationClass", destinationScreen);

        return intent;
    }
}
