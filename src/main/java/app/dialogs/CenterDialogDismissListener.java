/*
 * Dismisses a two-button center dialog on click. Mode 0, mode 1 and any other mode all run the
 * same dismiss call, so the stored mode never changes what a click does.
 */
package app.dialogs;

import android.view.View;

import com.pellator.Pluang.base.dialogs.BaseTwoButtonCenterDialog;

public final class CenterDialogDismissListener implements View.OnClickListener {
    public final BaseTwoButtonCenterDialog dialog;
    public final int mode;

    public CenterDialogDismissListener(BaseTwoButtonCenterDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
