/*
 * Handles the redirect that comes back after an external login: onCreate reads the incoming URI
 * and, if it carries a code, asks LoginViewModel to exchange it. The view model answers through
 * the LoginNavigator callbacks. onGojekLoginSuccess records an analytics event and stores the
 * response. It then either navigates at once or first requests an encryption key, which arrives in
 * onTokenReceived. navigateAfterLogin picks the next screen from the terms flag and PIN state. An
 * error hides the loader and closes the screen.
 */
package com.pellator.Pluang.ui.onBoardingProcess;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.databinding.ActivityGojekBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginNavigator;
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginViewModel;
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity;
import com.pellator.Pluang.ui.pinScreen.PinActivity;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.events.EventTracker;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest;
import com.pellator.domain.model.onBoarding.login.GojekLoginResponse;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;

import java.util.HashMap;

import javax.inject.Inject;


public class GojekActivity extends BaseActivity<LoginViewModel> implements LoginNavigator {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LoginViewModel viewModel;

    public ActivityGojekBinding binding;

    public GojekLoginResponse loginResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplicationContext()).component.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Registers this activity as the navigator so the view model's results reach the callbacks
        // below.
        viewModel.setReference(this);
        binding = ActivityGojekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Uri data = getIntent().getData();
        if (data != null) {
            // Only a URI containing the login callback address is handled; any other launch just
            // shows the layout and its back button.
            if (data.toString().contains("exampleapp://gojek-login")) {
                // callback from gojek login
                eventTracker.trackEvent("gojek_login_callback_received");
                // A callback without a code query parameter starts no request, so no loader is
                // shown and the screen waits for the user to go back.
                if (data.getQueryParameter("code") != null) {
                    // Extract the data from the uri
                    String code = data.getQueryParameter("code");
                    showLoading();
                    // The code is sent together with the callback URI it arrived on; the outcome
                    // comes back through onGojekLoginSuccess or showError.
                    viewModel.gojekLogin(new GojekLoginRequest(code, "exampleapp://gojek-login"));
                }
            }
        }

        binding.header.backButton.setOnClickListener(view -> super.onBackPressed());
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // not used
    }

    @Override
    public void onGojekLoginSuccess(GojekLoginResponse loginResponse) {
        HashMap<String, Object> firebaseEventsData = new HashMap<>();
        Bundle fireBaseEventsBundle = new Bundle();

        // A freshly created account is reported as a registration keyed by EventTracker.keySource;
        // a returning user is reported as a login keyed by "method".
        if (loginResponse.getAccountCreatedNow()) {
            // first time login so this was a registration event
            firebaseEventsData.put(EventTracker.keySource, "Gojek");
            fireBaseEventsBundle.putString(EventTracker.keySource, "Gojek");
            eventTracker.trackEventWithParamsAndBundle("registration_success_social", firebaseEventsData, fireBaseEventsBundle);
        } else {
            firebaseEventsData.put("method", "Gojek");
            fireBaseEventsBundle.putString("method", "Gojek");
            eventTracker.trackEventWithParamsAndBundle("social_login_success", firebaseEventsData, fireBaseEventsBundle);
        }

        // Kept in a field because, when a key fetch is needed, navigation happens later in
        // onTokenReceived, which receives only the token.
        this.loginResponse = loginResponse;

        // Navigation is immediate when an alias is already stored or no token came back; otherwise
        // the loader stays up while the encryption key is fetched.
        if (sharedPreferenceHelper.samplePreference.getAlias() != null || loginResponse.getToken() == null) {
            hideLoading();
            navigateAfterLogin(loginResponse);
        } else {
            viewModel.fetchEncryptionKey();
        }
    }

    @Override
    public void onTokenReceived(EncryptedTokenVal encryptedTokenVal) {
        hideLoading();
        // Saving the token as the alias means a later login finds an alias and skips the key
        // fetch.
        sharedPreferenceHelper.samplePreference.setAlias(encryptedTokenVal.getEncryptedToken());
        navigateAfterLogin(loginResponse);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Any error closes the screen without displaying the error model.
        hideLoading();
        finish();
    }

    @Override
    public void onSocialLoginSuccess(SocialLoginResponse socialLoginResponse) {
        // no used
    }

    @Override
    public void onStringDataReceived(StringDataResponse stringDataResponse) {
        // not used
    }

    @Override
    public AssetManager getAssets() {
        return this.getResources().getAssets();
    }

    @Override
    public void openUrl(String url) {
        // not applicable
    }

    public void navigateAfterLogin(GojekLoginResponse loginResponse) {
        if (loginResponse != null) {
            // An id of 0 is treated as absent, so no user identity is set for it.
            if (loginResponse.getId() != 0L) {
                eventTracker.setUserIdentity(String.valueOf(loginResponse.getId()), true);
            }
        }

        // The null check comes after the identity step, which already skipped a null response.
        if (loginResponse == null) {
            // Without a login response there is nothing to navigate to, so this screen closes.
            finish();
            return;
        }

        Intent intent = null;
        // Terms are checked before the PIN, so a user missing both goes to the terms screen first.
        if (!loginResponse.getTnc()) {
            intent = TncActivity.createModeIntent(GojekActivity.this, "KYC1");
        } else if (loginResponse.getPin() == null) {
            intent = PinActivity.createIntentToHome(GojekActivity.this, "SetPin");
        } else {
            sharedPreferenceHelper.samplePreference.setMyPhoneNumber(loginResponse.getPhone());
            // This branch leaves intent null, so the validation screen is started without
            // task-clearing flags and this activity is not finished.
            startActivity(PinActivity.createIntentToHome(GojekActivity.this, "ValidateBiometric"));
        }
        if (intent != null) {
//      If Login/Signup is successful, clear the entire activity stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
//        finishing the login activity
            finish();
        }
    }
}
