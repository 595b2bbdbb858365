/*
 * Observes two LiveData streams of TopUpDetailActivity with one class, and type picks the branch.
 * Type 0 follows the load of the top-up details. On Loading it runs the shimmer. On Success it
 * fills the bank account section, the payment amount and countdown, the instruction list and the
 * footer buttons. On Error it shows a toast. Any other type follows the cancel request: it shows
 * or hides the activity's loading, and on success returns to TopUpActivity. All output goes
 * straight into the activity's binding, its count-down timer and its analytics helper.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.PellaTor.R;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaAccountDetails;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.PaymentDetails;
import com.pellator.domain.model.wallet.topUp.virtualAccount.TransferBankItem;

import app.topup.listeners.BcaTopUpDetailClickListener;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class TopUpDetailObserver extends Object implements Observer<Object> {

    // 0 observes the top-up details, any other value the cancel request
    public final int type;
    /**
     * Owns every view this observer touches; the observer holds no state of its own besides this
     * reference and type.
     */
    public final TopUpDetailActivity activity;

    public  TopUpDetailObserver(TopUpDetailActivity topUpDetailActivity, int type) {
        this.type = type;
        this.activity = topUpDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        TopUpDetailActivity topUpDetailActivity = this.activity;
        switch (i) {
            case 0:
                // The state class is matched with equals on getClass, so only those exact classes
                // are handled; any other state class falls through every branch and changes
                // nothing.
                UIState<Object> uiState = (UIState) obj;
                if (UIState.Success.class.equals(uiState.getClass())) {
                    topUpDetailActivity.binding.loadingLayout.stopShimmer();
                    topUpDetailActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                    topUpDetailActivity.binding.loadingLayout.setVisibility(View.GONE);
                    BcaTopupDetailResponse bcaTopupDetailResponse = (BcaTopupDetailResponse) uiState.getValue();
                    // A Success with a null value stops the shimmer and shows the content layout,
                    // but leaves every field in it unfilled.
                    if (bcaTopupDetailResponse != null) {
                        topUpDetailActivity.binding.headerLayout.headerText.setText(bcaTopupDetailResponse.getHeadings());
                        BcaAccountDetails bcaAccountDetails = bcaTopupDetailResponse.getBcaAccountDetails();
                        // The bank account section is only made visible here; when details are
                        // absent its visibility is left as it was.
                        if (bcaAccountDetails != null) {
                            topUpDetailActivity.binding.bankAccountLayout.setVisibility(View.VISIBLE);
                            ImageHelper.loadImage(topUpDetailActivity, bcaAccountDetails.getIcon(), topUpDetailActivity.binding.bankIconImage, R.color.graycc);
                            topUpDetailActivity.binding.bankCodeText.setText(bcaAccountDetails.getBankCode());
                            topUpDetailActivity.binding.accountNameText.setText(bcaAccountDetails.getAccountName());
                            topUpDetailActivity.binding.accountNumberText.setText(bcaAccountDetails.getAccountNumber());
                            topUpDetailActivity.binding.accountDetailsAction.setOnClickListener(new TopUpDetailClickHandler(21, topUpDetailActivity, bcaAccountDetails));
                        }
                        PaymentDetails paymentDetails = bcaTopupDetailResponse.getPaymentDetails();
                        if (paymentDetails != null) {
                            topUpDetailActivity.binding.paymentDetailsLayout.setVisibility(View.VISIBLE);
                            topUpDetailActivity.binding.paymentInfoLayout.setVisibility(View.VISIBLE);
                            Long longValue = paymentDetails.getAmount();
                            // A zero amount leaves amountText untouched, while the rest of the
                            // payment section is still filled.
                            if (longValue.longValue() != 0) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                String string = topUpDetailActivity.getString(R.string.rupiah_balance_format, NumberFormatHelper.formatAmountInput(String.valueOf(longValue)));
                                int length = string.length();
                                // highlight the last six characters of the formatted amount
                                if (length >= 6) {
                                    // For a formatted string of length 12, highlightStart is 6:
                                    // characters 0 to 5 get the text colour and characters 6 to 11
                                    // get the green background.
                                    int highlightStart = length - 6;
                                    String substring = string.substring(0, highlightStart);
                                    String substring2 = string.substring(highlightStart);
                                    SpannableString spannableString = new SpannableString(substring);
                                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(topUpDetailActivity, R.color.textColor)), 0, spannableString.length(), 0);
                                    spannableStringBuilder.append((CharSequence) spannableString);
                                    SpannableString spannableString2 = new SpannableString(substring2);
                                    spannableString2.setSpan(new BackgroundColorSpan(ContextCompat.getColor(topUpDetailActivity, R.color.greenCEFDark)), 0, spannableString2.length(), 0);
                                    spannableStringBuilder.append((CharSequence) spannableString2);
                                    topUpDetailActivity.binding.amountText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                } else {
                                    topUpDetailActivity.binding.amountText.setText(string);
                                }
                            }
                            topUpDetailActivity.binding.pluangAccountNameText.setText(paymentDetails.getPluangAccountName());
                            UtilityKt.setHtmlText(topUpDetailActivity.binding.transferNoteText, topUpDetailActivity.getString(R.string.transfer_last_5_digit));
                            if (paymentDetails.getTopupCreated() != null) {
                                Timestamp topupCreated = paymentDetails.getTopupCreated();
                                long paymentTtlInMilliSeconds = paymentDetails.getPaymentTtlInMilliSeconds();
                                // A zero TTL falls back to the remote config value, parsed as an
                                // int; a value that is not an integer, or exceeds the int range,
                                // throws NumberFormatException from this observer.
                                if (paymentTtlInMilliSeconds == 0) {
                                    paymentTtlInMilliSeconds = (long) Integer.parseInt(topUpDetailActivity.remoteConfigHelper.remoteConfig.getString("TIME_IN_MILIS_TO_UPLOAD_BCA_PAYMENT_BANK_RECEIPT"));
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                // Remaining time is created plus TTL minus now: created at
                                // 1,000,000 ms, TTL 600,000 and now 1,300,000 leaves 300,000 ms,
                                // so the timer starts; at 1,600,000 or later it is 0 or less and
                                // the expired dialog shows instead.
                                long time = (topupCreated.getTime() + paymentTtlInMilliSeconds) - currentTimeMillis;
                                if (time > 0) {
                                    topUpDetailActivity.binding.timerText.setVisibility(View.VISIBLE);
                                    // The started timer is handed to the activity, which keeps it.
                                    topUpDetailActivity.setCountDownTimer(new TopUpDetailCountDownTimer(topUpDetailActivity, time).start());
                                } else {
                                    topUpDetailActivity.binding.timerText.setVisibility(View.GONE);
                                    topUpDetailActivity.showExpiredDialog();
                                }
                            }
                            topUpDetailActivity.binding.paymentDetailsAction.setOnClickListener(new TopUpDetailClickHandler(23, topUpDetailActivity, paymentDetails));
                        }
                        // The instructions are wrapped in a single TransferBankItem whose other
                        // fields are all null, and that one item is listed using the PLAIN list
                        // type name.
                        java.util.ArrayList<TransferBankItem> arrayList = new java.util.ArrayList<>();
                        arrayList.add(new TransferBankItem(null, null, null,null, null,bcaTopupDetailResponse.getInstructionData()));
                        topUpDetailActivity.setupBankList(String.valueOf(BankTopUpListType.PLAIN), arrayList);
                        // The cancel button is made visible only when cancelling is enabled;
                        // otherwise it is disabled and deactivated, but its visibility is not
                        // changed.
                        if (bcaTopupDetailResponse.getCancelTopupEnabled()) {
                            topUpDetailActivity.binding.cancelButton.setVisibility(View.VISIBLE);
                            topUpDetailActivity.binding.cancelButton.setEnabled(true);
                            topUpDetailActivity.binding.cancelButton.setActivated(true);
                            topUpDetailActivity.binding.cancelButton.setOnClickListener(new BcaTopUpDetailClickListener(topUpDetailActivity, bcaTopupDetailResponse, 0));
                        } else {
                            topUpDetailActivity.binding.cancelButton.setEnabled(false);
                            topUpDetailActivity.binding.cancelButton.setActivated(false);
                        }
                        // Primary and secondary buttons always get listeners bound to this
                        // response, with codes 1 and 2; the cancel button uses code 0.
                        topUpDetailActivity.binding.primaryButton.setOnClickListener(new BcaTopUpDetailClickListener(topUpDetailActivity, bcaTopupDetailResponse, 1));
                        topUpDetailActivity.binding.secondaryButton.setOnClickListener(new BcaTopUpDetailClickListener(topUpDetailActivity, bcaTopupDetailResponse, 2));
                        topUpDetailActivity.binding.primaryButton.setVisibility(View.VISIBLE);
                        topUpDetailActivity.binding.footerDivider.setVisibility(View.VISIBLE);
                        topUpDetailActivity.binding.footerLayout.setVisibility(View.VISIBLE);
                        topUpDetailActivity.binding.secondaryButton.setVisibility(View.VISIBLE);
                    }
                } else if (UIState.Error.class.equals(uiState.getClass())) {
                    // On error the shimmer stops, but the loading layout stays visible while the
                    // content is hidden.
                    topUpDetailActivity.binding.loadingLayout.stopShimmer();
                    topUpDetailActivity.binding.contentLayout.setVisibility(View.GONE);
                    topUpDetailActivity.binding.loadingLayout.setVisibility(View.VISIBLE);
                    ErrorModel errorModel = ErrorHelper.fromThrowable(uiState.getError());
                    // A status code of 0 shows no toast, so such errors only stop the shimmer.
                    if (errorModel.statusCode != 0) {
                        UtilityKt.showToastBottom(topUpDetailActivity, errorModel.getMessage());
                    }
                } else if (UIState.Loading.class.equals(uiState.getClass())) {
                    topUpDetailActivity.binding.loadingLayout.startShimmer();
                    topUpDetailActivity.binding.contentLayout.setVisibility(View.GONE);
                    topUpDetailActivity.binding.loadingLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // The cancel stream uses the activity's loading overlay instead of the shimmer
                // layout.
                final UIState<Object> cancelTransferState = (UIState) obj;
                if (UIState.Success.class.equals(cancelTransferState.getClass())) {
                    topUpDetailActivity.hideLoading();
                    topUpDetailActivity.eventHelper.trackEvent("topup_cancel");
                    Intent createIntent = TopUpActivity.createIntent(topUpDetailActivity);
                    // NEW_TASK with CLEAR_TOP brings TopUpActivity to the front, and finish() also
                    // removes this detail screen, so back does not return to the cancelled top-up.
                    createIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    topUpDetailActivity.startActivity(createIntent);
                    topUpDetailActivity.finish();
                } else if (UIState.Error.class.equals(cancelTransferState.getClass())) {
                    topUpDetailActivity.hideLoading();
                    ErrorModel errorModel2 = ErrorHelper.fromThrowable(cancelTransferState.getError());
                    // As with the detail stream, an error whose status code is 0 only hides the
                    // loading.
                    if (errorModel2.statusCode != 0) {
                        UtilityKt.showToastBottom(topUpDetailActivity, errorModel2.getMessage());
                    }
                } else if (UIState.Loading.class.equals(cancelTransferState.getClass())) {
                    topUpDetailActivity.showLoading();
                }
                break;
        }

    }
}
