/*
 * Dismisses a two-button dialog on click. Both the mode 0 branch and the default branch call
 * dismiss, so the mode value has no effect on the result.
 */
package app.dialogs;

import android.view.View;

import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog;

public final class TwoButtonDialogDismissListener implements View.OnClickListener {
    public final BaseTwoButtonDialog dialog;
    public final int mode;

    public TwoButtonDialogDismissListener(BaseTwoButtonDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
