package com.pellator.Pluang.ui.bank.addBankAccount;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Reports a saved account: onEditAccountSuccess for an update, onAddAccountSuccess for a new one.
 * A failure is converted with ErrorHelper.fromThrowable and reported in onError.
 */
class AddBankAccountViewModel$5 extends DisposableSingleObserver<Object> {
    public final AddBankAccountViewModel viewModel;
    public final boolean isEdit;

    public AddBankAccountViewModel$5(AddBankAccountViewModel viewModel, boolean isEdit) {
        this.viewModel = viewModel;
        this.isEdit = isEdit;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        if (this.viewModel.getReference() != null) {
            if (isEdit) {
                this.viewModel.getReference().onEditAccountSuccess();
            } else {
                this.viewModel.getReference().onAddAccountSuccess();
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
