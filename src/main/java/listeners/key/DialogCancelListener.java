/*
 * Cancel handler shared by two screens, where kind decides how the stored activity and dialog are
 * cast. Kind 0 expects a BankAccountListActivity and a BaseBottomSheetDialog; it dismisses the
 * sheet and sets bankFilter to the empty string. Any other kind expects a TncActivity and a
 * BaseFullScreenDialog, and calls trackJoinedAndClose, the same step TncDialogClickListener runs
 * on a click.
 */
package listeners.key;

import android.app.Dialog;
import android.content.DialogInterface;

import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity;
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(BaseActivity baseActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            // The kind and the types must match; a mismatched pair fails with ClassCastException
            // at these casts.
            case 0:
                BankAccountListActivity bankAccountListActivity = (BankAccountListActivity) baseActivity;
                BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) dialog;
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.getClass();
                // Dismissing here and resetting bankFilter keeps cancel in step with the back-key
                // path in BottomSheetKeyListener.
                baseBottomSheetDialog.dismiss();
                bankAccountListActivity.bankFilter = "";
                return;
            default:
                TncActivity tncActivity = (TncActivity) baseActivity;
                BaseFullScreenDialog baseFullScreenDialog = (BaseFullScreenDialog) dialog;
                int initialState = TncActivity.INITIAL_STATE;
                tncActivity.trackJoinedAndClose(baseFullScreenDialog);
                return;
        }
    }
}
