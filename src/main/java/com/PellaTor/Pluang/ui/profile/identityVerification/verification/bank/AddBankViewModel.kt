/*
 * Drives bank account requests: the master bank list, account name lookup, create, update, delete
 * and adding a fund bank. Each public method starts one use-case request and returns at once, and
 * the result arrives later in a LiveData field. Each request gets a fresh observer bound to this
 * view model. On success the observer writes the payload into its matching field; on failure it
 * writes an ErrorHelper-built ErrorModel into errors. No method depends on another, so they may
 * run in any order or overlap.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.userBankAccount.AccountName
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse
import com.pellator.domain.usecases.bank.AddMutualFundBankAccountUseCase
import com.pellator.domain.usecases.bank.CreateAccountNameMisMatchEWalletTicketUseCase
import com.pellator.domain.usecases.bank.CreateSuspectedEWalletTicketUseCase
import com.pellator.domain.usecases.bank.CreateUserBankAccountUseCase
import com.pellator.domain.usecases.bank.DeleteUserBankAccountUseCase
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase
import com.pellator.domain.usecases.bank.UpdateUserBankAccountUseCase

class AddBankViewModel(private val getMasterBanksUseCase: GetMasterBanksUseCase,
                       private val createUserBankAccountUseCase: CreateUserBankAccountUseCase,
                       private val updateUserBankAccountUseCase: UpdateUserBankAccountUseCase,
                       private val getFetchAccountNameUseCase: GetFetchAccountNameUseCase,
                       private val deleteUserBankAccountUseCase: DeleteUserBankAccountUseCase,
                       val  accountValidationUseCase: GetAccountNameValidationUseCase,
                       private val addUserFundBankAccountsUseCase: AddMutualFundBankAccountUseCase,
                       createSuspectedEWalletTicketUseCase: CreateSuspectedEWalletTicketUseCase,
                       createAccountNameMisMatchEWalletTicketUseCase: CreateAccountNameMisMatchEWalletTicketUseCase)
    : BaseViewModel<Any>(){

    /**
     * Shared by every request here, so a watcher cannot tell from the value alone which call
     * failed, and a later failure replaces an earlier one.
     */
    val errors: MutableLiveData<ErrorModel> = MutableLiveData()
    /**
     * Each field holds only the latest result and stays null until its request first succeeds.
     */
    val banks: MutableLiveData<List<Bank>> = MutableLiveData()
    val deleteBankResponse: MutableLiveData<DeleteUserBankResponse> = MutableLiveData()
    val accountName: MutableLiveData<AccountName> = MutableLiveData()
    val userBanks: MutableLiveData<List<UserBank>> = MutableLiveData()
    val createBankAccountResponse: MutableLiveData<CreateUserBankAccountResponse> = MutableLiveData()
    val accountNameValidationResponse: MutableLiveData<AccountNameValidationResponse> = MutableLiveData()
    /**
     * Update results share the create response type but land here, apart from
     * createBankAccountResponse.
     */
    val updateBankAccountResponse: MutableLiveData<CreateUserBankAccountResponse> = MutableLiveData()
    val suspectedEWalletTicketResponse: MutableLiveData<UserCreatedTicketResponse> = MutableLiveData()
    val accountNameMismatchTicketResponse: MutableLiveData<UserCreatedTicketResponse> = MutableLiveData()

    /**
     * A new observer is built per call because a DisposableSingleObserver can be subscribed only
     * once.
     */
    fun getMasterBanksList() {
        getMasterBanksUseCase.execute(MasterBanksListObserver(this), GetMasterBanksUseCase.Params.create())
    }

    /**
     * The outcome comes back through createBankAccountResponse or errors, not as a return value.
     */
    fun createUserBankAccount(request: CreateUserBankAccountRequest) {
        createUserBankAccountUseCase.execute(CreateUserBankAccountObserver(this), CreateUserBankAccountUseCase.Params(request))
    }

    fun updateUserBankAccount(userBankId: Long, request: CreateUserBankAccountRequest) {
        updateUserBankAccountUseCase.execute(UpdateUserBankAccountObserver(this), UpdateUserBankAccountUseCase.Params(userBankId, request))
    }

    /**
     * Only deleteBankResponse is updated; no list is reloaded afterwards.
     */
    fun deleteBankAccount(userBankId: Long) {
        deleteUserBankAccountUseCase.execute(DeleteBankAccountObserver(this), DeleteUserBankAccountUseCase.Params(userBankId))
    }

    /**
     * Every lookup from here passes false as the third Params value; the found name goes to
     * accountName.
     */
    fun getFetchedAccountName(accountNumber: String, bankCode: String) {
        getFetchAccountNameUseCase.execute(FetchedAccountNameObserver(this), GetFetchAccountNameUseCase.Params(accountNumber, bankCode, false))
    }

    /**
     * Same use case as BankListViewModel.addUserFundBank, but the returned list goes to userBanks
     * instead of addedMutualFundBanks.
     */
    fun addUserFundBank(request: FundDefaultBankAddRequest) {
        addUserFundBankAccountsUseCase.execute(AddUserFundBankObserver(this), AddMutualFundBankAccountUseCase.Params(request))
    }
}
