/*
 * Handles the buttons of the two-button bottom sheets opened from the add-bank-account screen;
 * each click dismisses the sheet and then acts on the activity by the action code the listener was
 * created with. Codes 0 to 2 open the web page at WebUrls.getBaseUrl(), 3 deletes the account held
 * in activity.userBankId, and any other value fetches the account name from the current form
 * inputs.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import android.view.View;

import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase;

public final class AddBankAccountDialogClickListener implements View.OnClickListener {
    public final BaseTwoButtonBottomSheetDialog dialog;
    public final AddBankAccountActivity activity;
    public final int action;

    public AddBankAccountDialogClickListener(
            AddBankAccountActivity activity, BaseTwoButtonBottomSheetDialog baseTwoButtonBottomSheetDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = baseTwoButtonBottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0:
                dialog.dismiss();
                activity.openWebPage(WebUrls.getBaseUrl());
                break;


            case 1:
                dialog.dismiss();
                activity.openWebPage(WebUrls.getBaseUrl());
                break;

            case 2:dialog.dismiss();
                activity.openWebPage(WebUrls.getBaseUrl());
                break;

            /*delete bank account*/
            case 3:
                // Loading is shown before the sheet is dismissed and the delete request starts;
                // the result goes to the AddBankAccountViewModel$2 observer.
                activity.showLoading();
                dialog.dismiss();
                activity.viewModel.deleteUserBankAccountUseCase.execute(new AddBankAccountViewModel$2(activity.viewModel),
                        new DeleteUserBankAccountUseCase.Params(activity.userBankId));
                break;

            /*dialog positive click*/
            default:
                activity.showLoading();
                dialog.dismiss();
                // Account number and bank name are both trimmed; IDR passes false and USD true,
                // and for any other currency no fetch starts after the loading view is shown.
                if (activity.isIdrCurrency()) {
                    activity.viewModel.getFetchAccountNameUseCase.execute(new AddBankAccountViewModel$3(activity.viewModel),
                            new GetFetchAccountNameUseCase.Params(activity.binding.accountNumberInput.getText().toString().trim(), activity.binding.bankNameInput.getText().toString().trim(), false));
                } else if (activity.isUsdCurrency()) {
                    activity.viewModel.getFetchAccountNameUseCase.execute(new AddBankAccountViewModel$3(activity.viewModel),
                            new GetFetchAccountNameUseCase.Params(activity.binding.accountNumberInput.getText().toString().trim(), activity.binding.bankNameInput.getText().toString().trim(), true));
                }
                break;
        }
    }
}
