/*
 * Handles clicks for a dialog owned by PinActivity. Both kinds store a biometric choice, true for
 * kind 0 and false for any other kind, then call openDestination. When remote config asks for KYC
 * after registration and the basic KYC upload is not recorded as true, the listener first starts
 * the KYC level-one screen in a fresh task. After openDestination, that path also dismisses the
 * dialog and finishes the pin activity.
 */
package pin.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.ui.pinScreen.BiometricManager;
import com.pellator.Pluang.ui.pinScreen.PinActivity;
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity;
import com.pellator.domain.utils.KycFlowType;

public final class PinBiometricClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFullScreenDialog dialog;
    public final PinActivity pinActivity;

    public PinBiometricClickListener(PinActivity pinActivity, BaseFullScreenDialog baseFullScreenDialog, int kind) {
        this.kind = kind;
        this.pinActivity = pinActivity;
        this.dialog = baseFullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        // The same flow type is used for the KYC intent under both kinds.
        KycFlowType kycFlowType = KycFlowType.BASIC_VERIFICATION;
        int kind = this.kind;
        Dialog dialog = this.dialog;
        PinActivity pinActivity = this.pinActivity;
        switch (kind) {
            case 0: {
                int unsetCode = PinActivity.UNSET_CODE;
                // Boolean.TRUE.equals treats a null upload status as not uploaded, so missing data
                // also sends the user to KYC.
                if (pinActivity.remoteConfigHelper.isKycAfterRegistration() && !Boolean.TRUE.equals(pinActivity.sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus())) {
                    Intent createIntent = KycLevelOneActivity.Companion.newIntent(pinActivity, kycFlowType, false, false, true, "experiment_2");
                    // NEW_TASK together with CLEAR_TASK clears the task's existing activities, so
                    // the KYC screen becomes its root and back does not return to the pin screen.
                    createIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pinActivity.startActivity(createIntent);
                    // The choice is saved before openDestination is called, on both the KYC and
                    // the plain path.
                    BiometricManager.saveBiometricData(pinActivity.sharedPreferenceHelper, true);
                    pinActivity.openDestination();
                    // Only the KYC path dismisses the dialog and finishes the activity.
                    dialog.dismiss();
                    pinActivity.finish();
                    return;
                }
                BiometricManager.saveBiometricData(pinActivity.sharedPreferenceHelper, true);
                pinActivity.openDestination();
                return;
            }
            // Same flow as kind 0, except that false is saved as the biometric choice.
            default: {
                int unsetCode = PinActivity.UNSET_CODE;
                if (pinActivity.remoteConfigHelper.isKycAfterRegistration() && !Boolean.TRUE.equals(pinActivity.sharedPreferenceHelper.samplePreference.isBasicKycUploadedStatus())) {
                    Intent createIntent = KycLevelOneActivity.Companion.newIntent(pinActivity, kycFlowType, false, false, true, "experiment_2");
                    createIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    pinActivity.startActivity(createIntent);
                    BiometricManager.saveBiometricData(pinActivity.sharedPreferenceHelper, false);
                    pinActivity.openDestination();
                    dialog.dismiss();
                    pinActivity.finish();
                    return;
                }
                BiometricManager.saveBiometricData(pinActivity.sharedPreferenceHelper, false);
                pinActivity.openDestination();
                return;
            }
        }
    }
}
