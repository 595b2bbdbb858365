/*
 * Dismisses an image-with-button dialog on click. The mode 0 branch and the default branch both
 * call dismiss, so the stored mode never changes the outcome.
 */
package app.dialogs;

import android.view.View;

import com.pellator.Pluang.base.dialogs.BaseImageWithButtonDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final BaseImageWithButtonDialog dialog;
    public final int mode;

    public DialogDismissListener(BaseImageWithButtonDialog dialog, int mode) {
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
