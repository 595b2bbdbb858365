package com.pellator.Pluang.ui.bank.bankAccountList;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase;
import com.pellator.domain.usecases.user.GetUserKyc1And2UseCase;

/**
 * Only holds the three use cases and runs nothing itself. Callers execute them with an observer
 * that reports back to the navigator.
 */
public class BankAccountListViewModel extends BaseViewModel<BankAccountListNavigator> {

    public final GetUserBankAccountUseCase getUserBankAccountUseCase;
    public final AddMutualFundBankAccountUseCase addMutualFundBankAccountUseCase;
    public final GetUserKyc1And2UseCase getUserKyc1And2UseCase;

    public BankAccountListViewModel(GetUserBankAccountUseCase getUserBankAccountUseCase,
                                       AddMutualFundBankAccountUseCase addMutualFundBankAccountUseCase,
                                       GetUserKyc1And2UseCase getUserKyc1And2UseCase) {
        this.getUserBankAccountUseCase = getUserBankAccountUseCase;
        this.addMutualFundBankAccountUseCase = addMutualFundBankAccountUseCase;
        this.getUserKyc1And2UseCase = getUserKyc1And2UseCase;
    }
}
