/*
 * Click listener for one provider button in the social-login bottom sheet: the action value picks
 * the provider, the request starts, then the sheet is dismissed. Values 0 and 1 have their own
 * cases, and any other value, including the 2 that RegistrationActionListener passes, takes the
 * default branch. Arrow cases never fall through, so listing default first changes nothing.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import android.view.View;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.domain.usecases.onBoarding.GetGojekRedirectUrlUseCase;

public final class SocialLoginOptionListener implements View.OnClickListener {

    public final int action;
    public final RegistrationActivity activity;
    public final BaseBottomSheetDialog dialog;

    public SocialLoginOptionListener(RegistrationActivity activity, BaseBottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default -> {
                // Clicks the bound fbLoginButton and then dismisses the sheet; unlike case 8 in
                // RegistrationActionListener, no loading is shown.
                activity.getBinding().socialLoginLayout.fbLoginButton.performClick();
                dialog.dismiss();
            }
            case 1 -> {
                int defaultFlag = RegistrationActivity.defaultFlag;
                activity.signInWithGoogle();
                dialog.dismiss();
            }
            case 0 -> {
                RegistrationViewModel viewModel = activity.getViewModel();
                GojekRedirectUrlObserver observer = new GojekRedirectUrlObserver(viewModel);
                viewModel.gojekRedirectUrlUseCase.execute(observer, new GetGojekRedirectUrlUseCase.Params());
                dialog.dismiss();
            }
        }
    }
}
