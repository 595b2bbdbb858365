/*
 * Starts the bank account requests for the add or edit screen. Each method hands its use case a
 * new observer from the numbered AddBankAccountViewModel$ classes, and that observer sends the
 * result or the error to the navigator. Create and update share AddBankAccountViewModel$5, whose
 * isEdit flag decides between onAddAccountSuccess and onEditAccountSuccess. The delete,
 * name-fetch, name-validation and mutual-fund use cases are held as public fields with no method
 * in this class.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase;
import com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase;
import com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase;
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase;
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase;
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase;
import com.pellator.domain.usecases.bank.UpdateUserBankAccountUseCase;

/**
 * The add or edit bank account screen's model: holds the use cases the screen and its click
 * listeners run, each with the observer that reports back to the navigator (the screen).
 */
public class AddBankAccountViewModel extends BaseViewModel<AddBankAccountNavigator> {

    /**
     * All seven use cases are given in the constructor and are never replaced.
     */
    public final GetMasterBanksUseCase getMasterBanksUseCase;
    public final CreateUserBankAccountUseCase createUserBankAccountUseCase;
    public final UpdateUserBankAccountUseCase updateUserBankAccountUseCase;
    public final DeleteUserBankAccountUseCase deleteUserBankAccountUseCase;
    public final GetFetchAccountNameUseCase getFetchAccountNameUseCase;
    public final GetAccountNameValidationUseCase getAccountNameValidationUseCase;
    public final AddMutualFundBankAccountUseCase addMutualFundBankAccountUseCase;

    public AddBankAccountViewModel(GetMasterBanksUseCase getMasterBanksUseCase,
                                   CreateUserBankAccountUseCase createUserBankAccountUseCase,
                                   UpdateUserBankAccountUseCase updateUserBankAccountUseCase,
                                   DeleteUserBankAccountUseCase deleteUserBankAccountUseCase,
                                   GetFetchAccountNameUseCase getFetchAccountNameUseCase,
                                   GetAccountNameValidationUseCase getAccountNameValidationUseCase,
                                   AddMutualFundBankAccountUseCase addMutualFundBankAccountUseCase) {
        this.getMasterBanksUseCase = getMasterBanksUseCase;
        this.createUserBankAccountUseCase = createUserBankAccountUseCase;
        this.updateUserBankAccountUseCase = updateUserBankAccountUseCase;
        this.deleteUserBankAccountUseCase = deleteUserBankAccountUseCase;
        this.getFetchAccountNameUseCase = getFetchAccountNameUseCase;
        this.getAccountNameValidationUseCase = getAccountNameValidationUseCase;
        this.addMutualFundBankAccountUseCase = addMutualFundBankAccountUseCase;
    }

    /** The banks the user can pick; the navigator gets them in onMasterBanksLoaded. */
    public void getMasterBanks() {
        // Params.create() takes no input. If no navigator is attached when the result arrives, the
        // list is dropped.
        getMasterBanksUseCase.execute(new AddBankAccountViewModel$1(this), GetMasterBanksUseCase.Params.create());
    }

    /** Adds the account; the navigator hears onAddAccountSuccess. */
    public void createUserBankAccount(CreateUserBankAccountRequest request) {
        // false makes the shared observer report onAddAccountSuccess.
        createUserBankAccountUseCase.execute(new AddBankAccountViewModel$5(this, false), new CreateUserBankAccountUseCase.Params(request));
    }

    /** Changes the account with this id; the navigator hears onEditAccountSuccess. */
    public void updateUserBankAccount(long userBankId, CreateUserBankAccountRequest request) {
        // true makes the shared observer report onEditAccountSuccess. userBankId picks the account
        // to change, and request carries its new details.
        updateUserBankAccountUseCase.execute(new AddBankAccountViewModel$5(this, true), new UpdateUserBankAccountUseCase.Params(userBankId, request));
    }
}
