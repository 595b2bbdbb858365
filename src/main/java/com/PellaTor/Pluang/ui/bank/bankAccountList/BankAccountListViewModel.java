package com.pellator.Pluang.ui.bank.bankAccountList;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase;
import com.pellator.domain.usecases.user.GetUserKyc1And2UseCase;

/**
 * Holds the three use cases and runs each with the observer that reports back to the navigator.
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

    /** Loads the user's bank accounts; the navigator gets them in onBankAccountsLoaded. */
    public void getUserBankAccount() {
        getUserBankAccountUseCase.execute(new BankAccountListViewModel$1(this), GetUserBankAccountUseCase.Params.create());
    }

    /** Sets the chosen bank as the mutual fund default; the navigator hears onAccountListLoaded. */
    public void addMutualFundBankAccount(FundDefaultBankAddRequest request) {
        addMutualFundBankAccountUseCase.execute(new BankAccountListViewModel$2(this), new AddMutualFundBankAccountUseCase.Params(request));
    }

    /** Loads the user with both KYC levels; the navigator gets them in onKycLoaded. */
    public void getUser1Info() {
        getUserKyc1And2UseCase.execute(new BankAccountListViewModel$3(this), GetUserKyc1And2UseCase.Params.create());
    }
}
