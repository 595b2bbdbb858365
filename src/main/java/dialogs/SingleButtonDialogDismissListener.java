/*
 * Dismisses a single-button center dialog on click. The mode 0 branch and the default branch make
 * the same dismiss call, so whatever mode is passed, a click closes the dialog.
 */
package dialogs;

import android.view.View;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonCenterDialog;

public final class SingleButtonDialogDismissListener implements View.OnClickListener {
    public final BaseSingleButtonCenterDialog dialog;
    public final int mode;

    public SingleButtonDialogDismissListener(BaseSingleButtonCenterDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
