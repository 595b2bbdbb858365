/*
 * Observes the request from BankAccountListViewModel.addMutualFundBankAccount. On success the
 * returned list of banks is not passed on; the navigator only hears onAccountListLoaded. A failure
 * becomes an ErrorModel via ErrorHelper, and with no navigator attached both outcomes are dropped.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import androidx.annotation.NonNull;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.userBankAccount.UserBank;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

class BankAccountListViewModel$2 extends DisposableSingleObserver<List<UserBank>> {
    public final BankAccountListViewModel viewModel;

    public BankAccountListViewModel$2(BankAccountListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(@NonNull List<UserBank> userBankAccountResponse) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onAccountListLoaded();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (this.viewModel.getReference() != null) {
            this.viewModel.getReference().onError(ErrorHelper.fromThrowable(e));
        }
    }
}
