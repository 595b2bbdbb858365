/*
 * Click handler for a full-screen dialog on the terms screen. Whatever kind holds, a click calls
 * trackJoinedAndClose on the activity with the dialog, so the activity decides what is tracked and
 * how the dialog closes. DialogCancelListener makes the same call for any kind other than 0, so
 * tapping and cancelling end the same way.
 */
package app.tnc;

import android.view.View;

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity;

public final class TncDialogClickListener implements View.OnClickListener {
    public final TncActivity activity;
    public final BaseFullScreenDialog dialog;
    public final int kind;

    public TncDialogClickListener(TncActivity tncActivity, BaseFullScreenDialog baseFullScreenDialog, int kind) {
        this.kind = kind;
        this.activity = tncActivity;
        this.dialog = baseFullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseFullScreenDialog baseFullScreenDialog = this.dialog;
        TncActivity tncActivity = this.activity;
        switch (kind) {
            case 0:
                int initialState = TncActivity.INITIAL_STATE;
                tncActivity.trackJoinedAndClose(baseFullScreenDialog);
                return;
            default:
                int defaultState = TncActivity.INITIAL_STATE;
                tncActivity.trackJoinedAndClose(baseFullScreenDialog);
                return;
        }
    }
}
