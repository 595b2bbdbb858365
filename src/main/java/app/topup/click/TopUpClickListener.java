/*
 * Handles three kinds of taps on the top-up screen, chosen by the action code given at
 * construction: going back, closing the full-screen dialog, or sending the typed voucher code to
 * the wallet view model.
 */
package app.topup.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.Pluang.ui.wallet.WalletViewModel;
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest;
import com.pellator.domain.usecases.wallet.topup.VoucherTopUpUseCase;

public final class TopUpClickListener implements View.OnClickListener {

    // 0: back, 1: close the full screen dialog, other: submit the voucher code
    public final int action;
    /**
     * The activity whose views, dialogs and view model each branch reads; one listener instance
     * serves one action.
     */
    public final TopUpActivity activity;

    public TopUpClickListener(TopUpActivity topUpActivity, int action) {
        this.action = action;
        this.activity = topUpActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TopUpActivity topUpActivity = this.activity;
        switch (i) {
            case 0:
                topUpActivity.onBackPressed();
                return;
            case 1:
                topUpActivity.fullScreenDialog.dismiss();
                return;
            default:
                // Surrounding spaces are dropped, so "  AB12 " is sent as "AB12", and input made
                // only of spaces counts as empty and does nothing.
                String trim = topUpActivity.voucherCodeEditText.getText().toString().trim();
                if (trim.length() != 0) {
                    // The OK button is made unclickable, inactive and disabled before the request
                    // starts, so a second tap cannot queue a duplicate top-up.
                    topUpActivity.voucherOkButton.setClickable(false);
                    topUpActivity.voucherOkButton.setActivated(false);
                    topUpActivity.voucherOkButton.setEnabled(false);
                    topUpActivity.showProgress();
                    topUpActivity.logTopUpMethodClicked("voucher & e wallet", "Voucher", "E-voucher");
                    WalletViewModel walletViewModel = topUpActivity.viewModel;
                    VoucherTopUpRequest voucherTopUpRequest = new VoucherTopUpRequest(trim);
                    walletViewModel.doVoucherTopUp(voucherTopUpRequest);
                    // The voucher dialog may be absent, so it is dismissed only when the field is
                    // non-null.
                    AppCompatDialog appCompatDialog = topUpActivity.voucherDialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
