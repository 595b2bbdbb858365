/*
 * Key handler for the currency selection sheet that BankAccountListClickListener opens. When the
 * back key is pressed, it dismisses the sheet and sets the activity's bankFilter to the empty
 * string, which drops any currency picked in the sheet.
 */
package listeners.key;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final BankAccountListActivity activity;
    public final BaseBottomSheetDialog dialog;

    public BottomSheetKeyListener(BankAccountListActivity bankAccountListActivity, BaseBottomSheetDialog baseBottomSheetDialog) {
        this.activity = bankAccountListActivity;
        this.dialog = baseBottomSheetDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
        BankAccountListActivity bankAccountListActivity = this.activity;
        // getClass() throws NullPointerException if the activity is null, before any key is looked
        // at.
        bankAccountListActivity.getClass();
        // Returning true for every key consumes them all, so the
        // dialog's own key handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
            baseBottomSheetDialog.dismiss();
            // This is the same reset that DialogCancelListener kind 0 does, so back and cancel
            // leave bankFilter in the same state.
            bankAccountListActivity.bankFilter = "";
        }
        return true;
    }
}
