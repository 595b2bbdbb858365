/*
 * Dispatches clicks on the top-up detail screen to one of three actions, chosen by the id given at
 * construction, and all three work from the same top-up detail response. Id 0 opens a two-button
 * confirmation sheet whose first button hands the top-up id to a TopUpDetailClickHandler. Id 1
 * opens the payment confirmation screen with the amount, creation time and payment time-to-live
 * taken from the response's payment details. Any other id opens the response's
 * terms-and-conditions link in a web view. The activity and response are captured once, so each
 * listener acts on the response it was built with.
 */
package app.topup.listeners;

import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity;
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse;
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailClickHandler;
import draverel.BottomSheetDismissListener;

import java.sql.Timestamp;

public final class BcaTopUpDetailClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the cancel sheet, 1 starts payment confirmation, and
     * every other value, negatives included, opens the terms link.
     */
    public final int id;
    public final TopUpDetailActivity activity;
    public final BcaTopupDetailResponse response;

    public BcaTopUpDetailClickListener(TopUpDetailActivity topUpDetailActivity, BcaTopupDetailResponse bcaTopupDetailResponse, int id) {
        this.id = id;
        this.activity = topUpDetailActivity;
        this.response = bcaTopupDetailResponse;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        BcaTopupDetailResponse bcaTopupDetailResponse = this.response;
        TopUpDetailActivity topUpDetailActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = TopUpDetailActivity.DEFAULT_FLAG;
                topUpDetailActivity.getClass();
                // The top-up id is read before the sheet is built and captured by the handler, so
                // the first button acts on this response's top-up even after the sheet is shown.
                Long topupId = bcaTopupDetailResponse.getTopupId();
                BaseTwoButtonBottomSheetDialog baseTwoButtonBottomSheetDialog = new BaseTwoButtonBottomSheetDialog(topUpDetailActivity, topUpDetailActivity.getString(R.string.do_you_want_to_cancel_this_topup), topUpDetailActivity.getString(R.string.topup_cancel_popup_description), topUpDetailActivity.getString(R.string.cancel_top_up), topUpDetailActivity.getString(R.string.continue_topup));
                // The second button only gets a BottomSheetDismissListener, while the first
                // carries the top-up handler; both are wired before show().
                baseTwoButtonBottomSheetDialog.findViewById(R.id.second_btn).setOnClickListener(new BottomSheetDismissListener(baseTwoButtonBottomSheetDialog, 29));
                baseTwoButtonBottomSheetDialog.findViewById(R.id.first_btn).setOnClickListener(new TopUpDetailClickHandler(22, topUpDetailActivity, topupId));
                baseTwoButtonBottomSheetDialog.show();
                break;
            case 1:
                int i3 = TopUpDetailActivity.DEFAULT_FLAG;
                topUpDetailActivity.getClass();
                Long topupId2 = bcaTopupDetailResponse.getTopupId();
                // All three payment values come from getPaymentDetails(), so this branch needs the
                // response to carry non-null payment details.
                Long amount = bcaTopupDetailResponse.getPaymentDetails().getAmount();
                Timestamp topupCreated = bcaTopupDetailResponse.getPaymentDetails().getTopupCreated();
                Long paymentTtlInMilliSeconds = bcaTopupDetailResponse.getPaymentDetails().getPaymentTtlInMilliSeconds();
                // Boolean.TRUE.equals turns a null from getFromTopUpActivity() into false instead
                // of failing on unboxing.
                boolean fromTopUp = Boolean.TRUE.equals(topUpDetailActivity.getFromTopUpActivity());
                topUpDetailActivity.startActivity(BcaTopUpPaymentConfirmationActivity.Companion.createIntent(topUpDetailActivity, topupId2, amount, topupCreated, paymentTtlInMilliSeconds, false, fromTopUp));
                break;
            default:
                int i4 = TopUpDetailActivity.DEFAULT_FLAG;
                topUpDetailActivity.getClass();
                topUpDetailActivity.startActivity(WebViewActivity.createIntent(topUpDetailActivity, bcaTopupDetailResponse.getTermsAndCondition(), ""));
                break;
        }
    }
}
