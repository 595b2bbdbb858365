/*
 * Lists the callbacks that a screen implements so the logic for adding a bank account can show and
 * hide loading, report errors, deliver the bank list and the account-name results, and signal when
 * an account is added, edited or closed.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.userBankAccount.AccountName;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import com.pellator.domain.model.userBankAccount.Bank;

import java.util.List;

public interface AddBankAccountNavigator {
    void showLoading();

    void hideLoading();

    void onAccountNameValidated(AccountNameValidationResponse accountNameValidationResponse);

    void onError(ErrorModel errorModel);

    /** The screen asks for its data again after an error; screens without a retry keep this. */
    default void onRetry() {
    }

    void onMasterBanksLoaded(List<Bank> list);

    void onAccountNameFound(AccountName accountName);

    void onAddAccountSuccess();

    void onEditAccountSuccess();

    void onRegisteringMutualFunds();

    void onClosed();
}
