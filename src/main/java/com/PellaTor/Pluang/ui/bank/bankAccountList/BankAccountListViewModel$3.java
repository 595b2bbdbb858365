/*
 * Observes the request from getUser1Info for the user's combined KYC 1 and 2 data and forwards it
 * to onKycLoaded, or converts a failure through ErrorHelper for onError. Both callbacks do nothing
 * when the view model holds no navigator.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userProfile.UserKyc1And2;

import io.reactivex.observers.DisposableSingleObserver;

class BankAccountListViewModel$3 extends DisposableSingleObserver<UserKyc1And2> {
    public final BankAccountListViewModel viewModel;

    public BankAccountListViewModel$3(BankAccountListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull UserKyc1And2 userBankAccountResponse) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onKycLoaded(userBankAccountResponse);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
