package com.pellator.Pluang.ui.bank.addBankAccount;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userBankAccount.AccountName;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Passes the account holder's name the bank reports to the navigator. A failure is converted with ErrorHelper.fromThrowable and reported in onError.
 */
class AddBankAccountViewModel$3 extends DisposableSingleObserver<AccountName> {
    public final AddBankAccountViewModel viewModel;

    public AddBankAccountViewModel$3(AddBankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull AccountName result) {
        // When getReference() is null, the result is dropped and no callback runs.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onAccountNameFound(result);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
