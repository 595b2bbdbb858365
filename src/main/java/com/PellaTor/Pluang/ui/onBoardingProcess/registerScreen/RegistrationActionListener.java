/*
 * Single click listener for the registration screen, whose integer action picks what a click does:
 * open screens, show bottom sheets, start social sign-in, validate a referral code, submit the
 * form or sign up with a chosen OTP medium. Network work goes through the view model's public use
 * cases, with observers that report back through its navigator. The activity supplies the binding,
 * dialogs, loading and state setters. Any action value outside 0 to 15 falls to the default case.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.PellaTor.R;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity;
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase;
import com.pellator.domain.usecases.onBoarding.ValidateReferralCodeUseCase;

import app.draverel.DismissDialogClickListener;

public final class RegistrationActionListener implements View.OnClickListener {
    
    /**
     * Set at construction and never changed, so one instance always runs the same case.
     */
    public final int action;
    public final RegistrationActivity activity;

    public RegistrationActionListener(RegistrationActivity registrationActivity, int action) {
        this.action = action;
        this.activity = registrationActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            // Stores the R.string.sms label through setReferralCode, signs up with "MASKING_SMS",
            // then logs what getReferralCode returns, so the setter must run first.
            case 15 -> {
                activity.setReferralCode(activity.getString(R.string.sms));
                activity.signUp("MASKING_SMS");
                activity.logOtpMediumSelected(activity.getReferralCode());
            }
            // Opens the help chat like case 3 but leaves the keyboard as it is.
            case 14 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                activity.startActivity(ChatHomeActivity.newIntent(activity, "HELP"));
            }
            case 13 -> {
                // Dismisses the OTP type sheet and clears the activity's dialog-showing flag so
                // the flag matches the dismissed sheet.
                activity.getOtpTypeDialog().dismiss();
                activity.setDialogShowing(false);
            }
            case 12 ->
                    activity.validateAndSubmit(activity.getBinding().btnSubmit);
            case 11 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                // A new sheet is built on every click. Each provider button gets its own
                // SocialLoginOptionListener, where 0 and 1 select that class's cases and 2 lands
                // in its default.
                BaseBottomSheetDialog dialog = new BaseBottomSheetDialog(activity,
                        R.layout.bottom_dialog_social_login, true);

                final AppCompatImageView crossIv = dialog.findViewById(R.id.cross_iv);
                final AppCompatButton loginWithGoKekBtn = dialog.findViewById(R.id.gokek_btn);
                final AppCompatButton loginWithGoogleBtn = dialog.findViewById(R.id.google_btn);
                final AppCompatButton loginWithFbBtn = dialog.findViewById(R.id.facebook_btn);

                // findViewById returns null when the inflated layout lacks the id, so a missing
                // button is simply left unwired.
                if (loginWithGoKekBtn != null) {
                    loginWithGoKekBtn.setOnClickListener(new SocialLoginOptionListener(activity, dialog, 0));
                }

                if (crossIv != null) {
                    crossIv.setOnClickListener(new DismissDialogClickListener(dialog,8));
                }

                if (loginWithGoogleBtn != null) {
                    loginWithGoogleBtn.setOnClickListener(new SocialLoginOptionListener(activity, dialog, 1));
                }

                if (loginWithFbBtn != null) {
                    loginWithFbBtn.setOnClickListener(new SocialLoginOptionListener(activity, dialog, 2));
                }

                dialog.show();
            }
            case 10 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseBottomSheetDialog dialog = new BaseSingleButtonBottomSheetDialog(activity, activity.getString(R.string.personal_data_protection_text),
                        activity.getString(R.string.pluang_commits_to_protect_your_personal_data_text), "");
                BaseAppCompatActivity.hideKeyboard(activity);
                dialog.show();
            }
            case 9 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                // Loading is shown before the sign-in call so the screen is busy while it runs.
                activity.showLoading();
                activity.signInWithGoogle();
            }
            case 8 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                activity.showLoading();
                // Starts sign-in by clicking the provider button in the bound layout, reusing
                // whatever handler that button already has.
                activity.getBinding().socialLoginLayout.fbLoginButton.performClick();
            }
            case 7 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                activity.showLoading();
                // GojekRedirectUrlObserver opens the returned URL or shows the error through the
                // navigator.
                RegistrationViewModel viewModel = activity.getViewModel();
                GojekRedirectUrlObserver observer = new GojekRedirectUrlObserver(viewModel);
                viewModel.gojekRedirectUrlUseCase.execute(observer, new GetGojekRedirectUrlUseCase.Params());
            }
            case 6 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                activity.showLoading();
                RegistrationViewModel viewModel = activity.getViewModel();
                // Trimming means " AB12 " is sent as "AB12"; an empty field is still sent to the
                // use case.
                String referralCode = activity.getBinding().etField5.getText().toString().trim();
                ReferralCodeObserver observer = new ReferralCodeObserver(viewModel);
                viewModel.validateReferralCodeUseCase.execute(observer, new ValidateReferralCodeUseCase.Params(referralCode));
            }
            case 5 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                // Cases 4 and 5 both toggle the same referral section, so listeners built with
                // either value behave alike.
                activity.toggleReferralSection();
            }
            case 4 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                activity.toggleReferralSection();
            }
            case 3 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                activity.startActivity(ChatHomeActivity.newIntent(activity, "HELP"));
            }
            case 2 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                BaseAppCompatActivity.hideKeyboard(activity);
                activity.onBackPressed();
            }
            case 1 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                Intent intent = LoginActivity.newIntent(activity);
                activity.startActivity(intent);
            }
            case 0 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                // The terms URL is read from remoteConfigHelper at click time, so each click uses
                // the current config value.
                activity.startActivity(WebViewActivity.createIntent(activity, activity.remoteConfigHelper.getTncUrl(), ""));
            }
            default -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                // Follows the same order as case 15, with the R.string.whatsapp label and
                // "WHATSAPP_MESSAGE", and is also reached by any unlisted action value.
                activity.setReferralCode(activity.getString(R.string.whatsapp));
                activity.signUp("WHATSAPP_MESSAGE");
                activity.logOtpMediumSelected(activity.getReferralCode());
            }
        }
    }
}
