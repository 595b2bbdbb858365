/*
 * Handles the clicks of the add-bank-account screen; each instance gets an int action at
 * construction, and that action picks the branch in onClick. Most branches read or toggle views
 * through the activity's binding, open bottom sheets, or run a use case on the activity's view
 * model with an observer that reports back through that view model. The two confirmation sheets
 * give their confirm button an AddBankAccountDialogClickListener with a code that must match a
 * branch there: 4 falls to its default and fetches the account name, and 3 deletes the account.
 * Validation failures stop with a toast or a field error and start no request.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import android.view.View;
import android.widget.Toast;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase;

import draverel.BottomSheetDismissListener;

public final class AddBankAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 10 each have a case, and any other value falls to
     * default, which closes the bank list dialog.
     */
    public final int action;
    public final AddBankAccountActivity activity;

    public AddBankAccountClickListener(AddBankAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            /*update account button clicked*/
            case 0:
                AddBankAccountActivity.performSuperBackPress(activity);
                break;

            case 1:
                activity.showBankSelectionDialog();
                break;

            /*agreement before fetching the account name*/
            case 2:
                // Both checks require a non-empty selected bank account text; with none chosen the
                // user gets a toast and no agreement sheet.
                if (activity.binding.selectedBankAccountText.getText().length() != 0 && !activity.binding.selectedBankAccountText.getText().toString().isEmpty()) {
                    BaseTwoButtonBottomSheetDialog agreementBottomSheet = new BaseTwoButtonBottomSheetDialog(
                            activity,
                            activity.getString(R.string.user_aggrement_text),
                            activity.getString(R.string.user_aggrement_desc),
                            activity.getString(R.string.cancel_text),
                            activity.getString(R.string.agree_text));

                    // The cancel button gets a BottomSheetDismissListener with code 3; the agree
                    // button gets the dialog listener with code 4, whose default branch fetches
                    // the account name for the current currency.
                    agreementBottomSheet.findViewById(R.id.first_btn).setOnClickListener(
                            new BottomSheetDismissListener(agreementBottomSheet, 3));
                    agreementBottomSheet.findViewById(R.id.second_btn).setOnClickListener(
                            new AddBankAccountDialogClickListener(activity, agreementBottomSheet, 4));
                    agreementBottomSheet.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_select_bank_account_to_continue), Toast.LENGTH_SHORT).show();
                }
                break;

            /*usd saving account info icon*/
            case 3:
                // Only for USD accounts; in any other currency this click does nothing.
                if (activity.isUsdCurrency())
                    new BaseSingleButtonBottomSheetDialog(activity,
                            activity.getString(R.string.usd_saving_account),
                            activity.getString(R.string.usd_saving_is_an_usd_currency_deposit_account), "").show();
                break;

            /*set as default mutual fund bank account*/
            case 4:
                // Loading is shown before the request starts, and the AddBankAccountViewModel$4
                // observer receives the outcome; the request carries only the activity's
                // userBankId.
                activity.showLoading();
                FundDefaultBankAddRequest fundDefaultBankAddRequest = new FundDefaultBankAddRequest();
                fundDefaultBankAddRequest.setUserBankId(activity.userBankId);
                activity.viewModel.addMutualFundBankAccountUseCase.execute(new AddBankAccountViewModel$4(activity.viewModel),
                        new AddMutualFundBankAccountUseCase.Params(fundDefaultBankAddRequest));
                break;

            /*delete bank account*/
            case 5:
                // Deletion waits for confirmation: code 3 on the yes button runs the delete use
                // case in the dialog listener, while the cancel button gets
                // BottomSheetDismissListener code 2.
                BaseTwoButtonBottomSheetDialog deleteBottomSheet = new BaseTwoButtonBottomSheetDialog(
                        activity,
                        activity.getString(R.string.delete_bank_account),
                        activity.getString(R.string.are_you_sure_you_want_to_delete_this_bank_account),
                        activity.getString(R.string.cancel_text),
                        activity.getString(R.string.yes_text));

                deleteBottomSheet.findViewById(R.id.first_btn).setOnClickListener(
                        new BottomSheetDismissListener(deleteBottomSheet, 2));
                deleteBottomSheet.findViewById(R.id.second_btn).setOnClickListener(
                        new AddBankAccountDialogClickListener(activity, deleteBottomSheet, 3));
                deleteBottomSheet.show();
                break;


            case 6:
                // The edit-to-verify button swap happens on every click, but the form is rebuilt
                // only when it is hidden, so a second click leaves the fields as they are.
                activity.binding.editButton.setVisibility(View.GONE);
                activity.binding.verifyButton.setVisibility(View.VISIBLE);

                if (activity.binding.bankFormLayout.getVisibility() == View.GONE) {
                    activity.binding.bankFormLayout.setVisibility(View.VISIBLE);
                    activity.binding.accountSummaryLayout.setVisibility(View.GONE);
                    activity.binding.accountStatusLayout.setVisibility(View.GONE);
                    activity.binding.statusInfoLayout.setVisibility(View.GONE);
                    activity.binding.bankNameLayout.setVisibility(View.VISIBLE);
                    activity.binding.accountNumberLayout.setVisibility(View.VISIBLE);
                    activity.binding.accountNameLayout.setVisibility(View.VISIBLE);
                    // The USD saving info row follows the currency, so an IDR account hides it.
                    if (activity.isUsdCurrency())
                        activity.binding.usdSavingInfoLayout.setVisibility(View.VISIBLE);
                    else
                        activity.binding.usdSavingInfoLayout.setVisibility(View.GONE);
                }
                break;


            /*verify bank account number */
            case 7:
                // An activated verify button means the form can be submitted; otherwise the else
                // branch tells the user why not.
                if (activity.binding.verifyButton.isActivated()) {
                    String bankAccountName = activity.binding.accountNameText.getText().toString();
                    // Only the account number is trimmed; the checks below run in order and stop
                    // at the first failure, so a missing bank name is reported before anything
                    // else.
                    String bankAccountNumber = activity.binding.accountNumberInput.getText().toString().trim();
                    if (activity.binding.bankNameInput.getText().toString().isEmpty()) {
                        Toast.makeText(activity, activity.getString(R.string.select_bank), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (bankAccountName.length() == 0) {
                        Toast.makeText(activity, activity.getString(R.string.please_verify_your_account_no), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (bankAccountNumber.length() == 0) {
                        activity.binding.accountNumberInput.setError(activity.getString(R.string.account_number_required));
                        return;

                    } else if (bankAccountNumber.length() < 7) {
                        // Reached when the trimmed number has 1 to 6 characters, e.g. "123456"
                        // gets this error while "1234567" passes.
                        activity.binding.accountNumberInput.setError(activity.getString(R.string.account_number_short));
                        return;
                    }

                    activity.showLoading();

                    if (activity.binding.bankNameInput != null) {
                        // The last parameter is false for IDR and true for every other currency,
                        // USD included; both calls use the AddBankAccountViewModel$6 observer.
                        if (activity.isIdrCurrency()) {
                            activity.viewModel.getAccountNameValidationUseCase.execute(new AddBankAccountViewModel$6(activity.viewModel),
                                    new GetAccountNameValidationUseCase.Params(activity.binding.bankNameInput.getText().toString(), bankAccountNumber, bankAccountName, false));
                        } else {
                            activity.viewModel.getAccountNameValidationUseCase.execute(new AddBankAccountViewModel$6(activity.viewModel),
                                    new GetAccountNameValidationUseCase.Params(activity.binding.bankNameInput.getText().toString(), bankAccountNumber, bankAccountName, true));
                        }
                    }

                } else {
                    // When not in add mode, the message depends on whether the bank name or
                    // account number changed: neither means nothing to verify yet, either means
                    // the number still needs verifying; in add mode the form is incomplete.
                    if (!activity.isAddMode()) {
                        if (!activity.bankNameChanged && !activity.accountNumberChanged) {
                            Toast.makeText(activity, activity.getString(R.string.please_update_your_data_to_continue), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_verify_your_account_no), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.please_fill_all_required_data), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            /*bank list dismiss button*/
            default:
                // Reached for any action without its own case, including values below 0 and above
                // 10; cases 8 to 10 below are still matched even though they follow default.
                activity.bankListDialog.dismiss();
                break;



            /*--------below is bank list click events------------*/
            case 10:
                // Cases 8, 9 and 10, like case 1, all reopen the bank selection dialog.
                activity.showBankSelectionDialog();
                break;

            case 9:
                activity.showBankSelectionDialog();
                break;

            case 8:
                activity.showBankSelectionDialog();
                break;
        }
    }
}
