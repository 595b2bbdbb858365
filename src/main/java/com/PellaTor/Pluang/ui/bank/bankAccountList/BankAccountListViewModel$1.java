/*
 * Receives the single result of loading the user's bank accounts and passes it to the navigator
 * held by the view model, or converts a failure through ErrorHelper into an ErrorModel for
 * onError.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;

import io.reactivex.observers.DisposableSingleObserver;

class BankAccountListViewModel$1 extends DisposableSingleObserver<UserBankAccountResponse> {
    public final BankAccountListViewModel viewModel;

    public BankAccountListViewModel$1(BankAccountListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull UserBankAccountResponse userBankAccountResponse) {
        // The reference is checked first, so a result that arrives with no navigator attached is
        // dropped.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onBankAccountsLoaded(userBankAccountResponse);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
