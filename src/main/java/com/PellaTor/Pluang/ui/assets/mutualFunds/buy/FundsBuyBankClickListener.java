/*
 * Routes each click on the bank-transfer fund buy screen to one of several actions, chosen by an
 * integer code fixed when the listener is built, so one class can serve many buttons. It keeps no
 * state of its own: each branch reads or changes fields and views of the activity it holds, such
 * as the permission list, the expand flags, the view model and the binding.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy;

import android.Manifest;
import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.domain.model.assets.mutualFunds.UploadFundBuyBankReceiptRequest;

import java.util.ArrayList;

public final class FundsBuyBankClickListener implements View.OnClickListener {
    public final FundsBuyBankActivity activity;
    /**
     * Cases 0 to 6 each have their own branch; any other value falls through to the default
     * branch, which copies the total.
     */
    public final int action ;

    public FundsBuyBankClickListener(FundsBuyBankActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (this.action) {
            case 0:
                this.activity.handleBack();
                break;

            case 1:
                // Camera is always needed; storage only where the platform still requires it
                ArrayList<String> permissions = new ArrayList<>();
                // The list is assigned to the activity before it is filled, but it is the same
                // object, so entries added below are visible through activity.permissionList.
                this.activity.permissionList = permissions;
                permissions.add(Manifest.permission.CAMERA);
                if (BaseAppCompatActivity.isAndroidVerEqualOrLess10()) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                // The image picker opens only when this call returns true; if it returns false,
                // this click does nothing more.
                if (this.activity.checkAndRequestPermissions(1)) {
                    this.activity.showImagePickerDialog();
                }
                break;

            case 2:
                // While the continue button is not activated, this click is ignored.
                if (this.activity.binding.continueBtn.isActivated() ) {
                    // Only a "BANK" channel, in any letter case (for example "bank"), uploads the
                    // receipt; every other channel goes back instead.
                    if(this.activity.vendorChannel.equalsIgnoreCase("BANK")) {

                        // Loading is shown before the request, built from the chosen receipt file
                        // and the transaction id, is passed to the view model.
                        this.activity.showLoading();
                        UploadFundBuyBankReceiptRequest uploadBankReceiptRequest = new UploadFundBuyBankReceiptRequest(
                                this.activity.receiptFile, this.activity.transactionId);

                        FundsBuyBankViewModel viewModel = this.activity.viewModel;
                        viewModel.uploadFundBuyBankReceipt(uploadBankReceiptRequest);
                    }else {
                        this.activity.handleBack();
                    }
                }
                break;

            case 3:
                // Each click flips the flag and shows or hides the details panel to match, with
                // the arrow pointing up when it is open.
                if (!this.activity.isDetailsExpanded) {
                    this.activity.isDetailsExpanded = true;
                    this.activity.binding.arrowIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_black_arrow_up));
                    this.activity.binding.layoutDetails.setVisibility(View.VISIBLE);
                } else {
                    this.activity.isDetailsExpanded = false;
                    this.activity.binding.arrowIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_black_arrow_down));
                    this.activity.binding.layoutDetails.setVisibility(View.GONE);
                }
                break;

            case 4:
                // This branch sets the same arrowIcon as the details toggle, so the arrow shows
                // the state of whichever panel was toggled last.
                if (!this.activity.isTransactionExpanded) {
                    this.activity.isTransactionExpanded = true;
                    this.activity.binding.arrowIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_black_arrow_up));
                    this.activity.binding.layoutTransaction.setVisibility(View.VISIBLE);
                } else {
                    this.activity.isTransactionExpanded = false;
                    this.activity.binding.arrowIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_black_arrow_down));
                    this.activity.binding.layoutTransaction.setVisibility(View.GONE);
                }
                break;

            // Copies the text the view currently shows, together with a label and a localized
            // message string.
            case 5:
                this.activity.copyToClipboard("AccountNumber",
                        this.activity.binding.accountNoValueTv.getText().toString(),
                        this.activity.getString(R.string.account_no_copied_text));
                break;

            case 6:
                this.activity.copyToClipboard("OrderNumber",
                        activity.binding.orderValueTextTv.getText().toString(),
                        this.activity.getString(R.string.order_no_copied_text));

                break;
            default:
                this.activity.copyToClipboard("Total",
                        activity.binding.totalValueTextTv.getText().toString(),
                        this.activity.getString(R.string.text_copied));
                break;
        }
    }
}
