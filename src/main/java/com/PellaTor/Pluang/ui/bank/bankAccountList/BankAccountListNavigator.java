/*
 * Callbacks the bank-account-list observers call: accounts loaded, default bank set, KYC data
 * loaded, or a converted error.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userProfile.UserKyc1And2;

public interface BankAccountListNavigator {
    void onBankAccountsLoaded(UserBankAccountResponse userBankAccountResponse);
    void onError(ErrorModel errorModel);
    void onKycLoaded(UserKyc1And2 userKyc1And2);
    void onAccountListLoaded();
}
