package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity;
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity;

/**
 * Clicks on the action button of a dialog shown by a screen: the kind picks what the button does,
 * and the dialog is dismissed first. 16 opens identity verification (KYC), 17 the top-up screen.
 */
public final class DialogClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public DialogClickDispatcher(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 16:
                activity.startActivity(new android.content.Intent(activity, IdentityVerificationActivity.class));
                break;
            default:
                activity.startActivity(new android.content.Intent(activity, TopUpActivity.class));
                break;
        }
    }
}
