/*
 * Delivers the master bank list load to the view model's reference: onSuccess hands it the banks,
 * onError a converted error.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userBankAccount.Bank;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Passes the master bank list to the navigator. A failure is converted with ErrorHelper.fromThrowable and reported in onError.
 */
class AddBankAccountViewModel$1 extends DisposableSingleObserver<List<Bank>> {
    public final AddBankAccountViewModel viewModel;

    public AddBankAccountViewModel$1(AddBankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull List<Bank> result) {
        // When the reference is null the result is dropped without a call.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onMasterBanksLoaded(result);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors pass through ErrorHelper.fromThrowable, so the reference never receives the raw
        // Throwable.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
