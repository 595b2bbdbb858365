/*
 * Closes a bottom sheet shown over the add-bank-account screen and then finishes that activity.
 * The constructor always sets finishActivity to true, and both branches do the same work, so every
 * click dismisses the dialog and ends the screen whatever the kind.
 */
package draverel;

import android.view.View;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final AddBankAccountActivity activity;
    /**
     * Assigned only in the constructor, and always true.
     */
    public final boolean finishActivity;
    public final BaseBottomSheetDialog dialog;

    public DismissAndFinishClickListener(AddBankAccountActivity addBankAccountActivity, BaseBottomSheetDialog baseBottomSheetDialog, int kind) {
        this.kind = kind;
        this.activity = addBankAccountActivity;
        this.dialog = baseBottomSheetDialog;
        this.finishActivity = true;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean finishActivity = this.finishActivity;
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        AddBankAccountActivity addBankAccountActivity = this.activity;
        switch (kind) {
            case 0:
                int position = AddBankAccountActivity.DEFAULT_POSITION;
                // getClass() throws NullPointerException if the activity is null, before the
                // dialog is touched.
                addBankAccountActivity.getClass();
                baseBottomSheetDialog.dismiss();
                if (finishActivity) {
                    addBankAccountActivity.finish();
                    return;
                }
                return;
            default:
                int defaultPosition = AddBankAccountActivity.DEFAULT_POSITION;
                addBankAccountActivity.getClass();
                baseBottomSheetDialog.dismiss();
                if (finishActivity) {
                    addBankAccountActivity.finish();
                    return;
                }
                return;
        }
    }
}
