/*
 * Delivers the account-name check to the view model's reference: the response on success, an error
 * converted by ErrorHelper.fromThrowable on failure.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Passes the account-name check to the navigator. A failure is converted with ErrorHelper.fromThrowable and reported in onError.
 */
class AddBankAccountViewModel$6 extends DisposableSingleObserver<AccountNameValidationResponse> {
    public final AddBankAccountViewModel viewModel;

    public AddBankAccountViewModel$6(AddBankAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull AccountNameValidationResponse result) {
        // The response is passed whole; it is the type whose irisResult
        // AccountNameProceedClickListener submits.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onAccountNameValidated(result);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Both callbacks are skipped while the reference is null, so such a result is lost.
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
