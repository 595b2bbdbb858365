package com.pellator.Pluang.ui.bank.addBankAccount;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * The account is being registered as the mutual-fund account. A failure is converted with ErrorHelper.fromThrowable and reported in onError.
 */
class AddBankAccountViewModel$4 extends DisposableSingleObserver<Object> {
    public final AddBankAccountViewModel viewModel;

    public AddBankAccountViewModel$4(AddBankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        // When getReference() is null, the result is dropped and no callback runs.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onRegisteringMutualFunds();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
