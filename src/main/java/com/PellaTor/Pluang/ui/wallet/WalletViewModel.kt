/*
 * Runs the wallet screens' network requests and exposes each result as its own MutableLiveData
 * holding a UIState. Nearly every method follows one path: put the target state in a loading
 * value, get a Single from a repository through a use case (or let the use case build it from
 * Params), then execute it. The observer, either a named class from this package or an anonymous
 * one, writes UIState.Success or passes the error to CommonHelpers. Most results use setValue,
 * which LiveData accepts only on the main thread, while the crypto requests use postValue.
 * Composite methods such as refresh start several requests that finish independently.
 */
package com.pellator.Pluang.ui.wallet

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.accountBalance.WalletBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageIneligibleOnboardingPages
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.settings.AppSettings
import com.pellator.domain.model.userBankAccount.AccountName
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.GssUserLocation
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse
import com.pellator.domain.model.wallet.crypto.CryptoWalletFrozenFundsResponse
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpCancelResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.TopUpMethodsData
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.bank.GetFetchAccountNameUseCase
import com.pellator.domain.usecases.bank.GetMasterBanksUseCase
import com.pellator.domain.usecases.bank.GetUserBankAccountUseCase
import com.pellator.domain.usecases.bank.GetUserVirtualAccountUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.wallet.AccountBalanceUseCase
import com.pellator.domain.usecases.wallet.CashWalletUseCase
import com.pellator.domain.usecases.wallet.GetGoPayLimitUseCase
import com.pellator.domain.usecases.wallet.LocalProductTransactionUseCase
import com.pellator.domain.usecases.wallet.cashout.GetCashoutInformationUseCase
import com.pellator.domain.usecases.wallet.topup.BcaTopUpUseCase
import com.pellator.domain.usecases.wallet.topup.GetShopeePayUseCase
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase
import com.pellator.domain.usecases.wallet.topup.VoucherTopUpUseCase
import com.pellator.domain.usecases.wallet.usd.LeverageWalletUseCase
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkCompletedRequest
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedRequest
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver

/**
 * Every use case comes in through the constructor. Several methods reach into another use case's
 * repository (getCryptoWalletUseCase.onBoardingRepository, cryptoRepository), or build a Single
 * with one use case and execute it with another, as getUserProfile does.
 */
class WalletViewModel(
    val userProfileUseCase: UserProfileUseCase,
    val cashWalletUseCase: CashWalletUseCase,
    val accountBalanceUseCase: AccountBalanceUseCase,
    val cashoutInformationUseCase: GetCashoutInformationUseCase,
    val getGoPayLimitUseCase: GetGoPayLimitUseCase,
    val appSettingsUseCase: AppSettingsUseCase,
    val getUserBankAccountUseCase: GetUserBankAccountUseCase,
    val voucherTopUpUseCase: VoucherTopUpUseCase,
    val gssKycUseCase: GssKycUseCase,
    val getUserVirtualAccountUseCase: GetUserVirtualAccountUseCase,
    val getShopeePayUseCase: GetShopeePayUseCase,
    val gopayLinkUseCase: GopayLinkStatusUseCase,
    val getCountryCodeUseCase: GetCountryCodeUseCase,
    val getCryptoWalletUseCase: GetCryptoWalletUseCase,
    val leverageWalletUseCase: LeverageWalletUseCase,
    val bcaTopUpUseCase: BcaTopUpUseCase,
    val localProductTransactionUseCase: LocalProductTransactionUseCase,
    val getMasterBanksUseCase: GetMasterBanksUseCase,
    val getFetchAccountNameUseCase: GetFetchAccountNameUseCase


) : BaseViewModel<Any>() {

    /**
     * Shared with GetUserVirtualAccountsObserver, which clears and refills it on each success and
     * publishes this same list inside TopUpMethodsData, so anything holding that list sees later
     * rebuilds.
     */
    val topUpItems = ArrayList<Any>()
    /**
     * There are three separate User states: getUserProfile feeds userProfileState (profile zipped
     * with KYC 1), getKyc1 feeds kycUserState, and getUser feeds userState. Observers of one do
     * not see the others' results.
     */
    val userProfileState = MutableLiveData<UIState<User>>()
    val kycUserState = MutableLiveData<UIState<User>>()
    val userState = MutableLiveData<UIState<User>>()
    val walletBalanceResponseState = MutableLiveData<UIState<WalletBalanceResponse>>()
    val accountBalanceState = MutableLiveData<UIState<AccountBalanceResponse>>()
    /**
     * Both getBcaTopUpTransactionHistoryDetail and getCashOutInformation write this state, so
     * while both requests run it ends with the result of whichever finishes last.
     */
    val transactionDetailState = MutableLiveData<UIState<LocalProductsTransactionDetailResponse>>()
    /**
     * Holds the list built by GetUserBankAccountObserver: the non-forex accounts behind a default
     * UserBank() at index 0, or an empty list.
     */
    val userBankAccountsState = MutableLiveData<UIState<List<UserBank>>>()
    val gopayLimitState = MutableLiveData<UIState<Long>>()
    val appSettingsState = MutableLiveData<UIState<AppSettings>>()
    val voucherTopUpState = MutableLiveData<UIState<VoucherTopUpResponse>>()
    val localWalletTransactionsState = MutableLiveData<UIState<TransactionsResponseData>>()
    val gssUserState = MutableLiveData<UIState<GssUser>>()
    /**
     * Holds only the link url string, not the whole response; a null url arrives as an empty
     * string.
     */
    val shopeePayLinkInitiatedState = MutableLiveData<UIState<String>>()
    val shopeePayCompleteLinkState = MutableLiveData<UIState<BooleanDataResponse>>()
    val shopeePayLinkStatusState = MutableLiveData<UIState<ShopeePayAccountLinkStatusResponse>>()
    val virtualAccountsState = MutableLiveData<UIState<TopUpMethodsData>>()
    val gopayLinkState = MutableLiveData<UIState<GopayLinkResponse>>()
    val countryCodeState = MutableLiveData<UIState<List<CountryCodeData>>>()
    /**
     * The crypto states from here through cryptoBuyRequirementsState are written with postValue
     * and postError rather than setValue, so their results may be delivered from any thread.
     */
    val cryptoSpotAccountState = MutableLiveData<UIState<SpotAccountDetailResponse>>()
    val cryptoTransactionsState = MutableLiveData<UIState<TransactionsResponseData>>()
    val elnoLixState = MutableLiveData<UIState<CryptoSpotHoldingsResponse>>()
    val cryptoWalletDetailsState = MutableLiveData<UIState<CryptoWalletDetailsResponse>>()
    val cryptoFrozenFundsState = MutableLiveData<UIState<CryptoWalletFrozenFundsResponse>>()
    val cryptoBuyRequirementsState = MutableLiveData<UIState<CryptoBuyRequirementResponse>>()
    val userLiveData: MutableLiveData<User> = MutableLiveData()
    val walletBalanceState = MutableLiveData<UIState<WalletBalance>>()
    val leverageBalanceState = MutableLiveData<UIState<LeverageBalanceResponse>>()
    val leverageOnboardingState = MutableLiveData<UIState<LeverageIneligibleOnboardingPages>>()
    val usdYieldOnboardingState = MutableLiveData<UIState<UsdYieldOnBoardingResponse>>()
    val optInUsdYieldState = MutableLiveData<UIState<BooleanDataResponse>>()
    val bcaTopUpDetailState = MutableLiveData<UIState<BcaTopupDetailResponse>>()
    val bcaTopUpCancelState = MutableLiveData<UIState<BcaTopUpCancelResponse>>()
    val bcaTopUpCreateState = MutableLiveData<UIState<CreateBcaTopUpResponse>>()
    val bankListState = MutableLiveData<UIState<List<Bank>>>()
    val accountNameState = MutableLiveData<UIState<AccountName>>()

    /**
     * Loads the GSS user for the FOREX location into gssUserState. Unlike most methods, it sets
     * Loading directly and uses the execute(observer, params) form, in which the use case builds
     * its own Single from the params; the second Params value is null.
     */
    fun getGssKyc() {
        gssUserState.value = UIState.Loading()
        val observer = object : DisposableSingleObserver<GssUser>() {
            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, gssUserState)
            }

            override fun onSuccess(t: GssUser) {
                gssUserState.value = UIState.Success(t)
            }
        }

        gssKycUseCase.execute(
            observer,
            GssKycUseCase.Params(GssUserLocation.FOREX.name, null)
        )
    }
    /**
     * Loads the leverage wallet details into leverageBalanceState through the execute(single,
     * observer) form: buildSingle wraps the repository's single, and the anonymous observer writes
     * Success or hands the error to setError.
     */
    fun getLeverageBalance() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(leverageBalanceState)
        val single = leverageWalletUseCase.buildSingle(
            leverageWalletUseCase.walletRepository.leverageWalletDetails
        )
        leverageWalletUseCase.execute(
            single,
            object :
                DisposableSingleObserver<LeverageBalanceResponse>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(
                        e,
                        leverageBalanceState
                    )

                }

                override fun onSuccess(t: LeverageBalanceResponse) {
                    leverageBalanceState.value = UIState.Success(t)
                }
            }
        )
    }

    /**
     * Posts Loading, then posts the crypto transaction history for coinSymbol into
     * cryptoTransactionsState. The argument before limit is always 0 here, and status and
     * transactionTypes go to the repository as given. Because every write is posted, callers need
     * not be on the main thread.
     */
    fun getTransactions(
        coinSymbol: String?,
        limit: Int,
        startDate: String,
        endDate: String,
        status: List<String>,
        transactionTypes: List<String>
    ) {
        cryptoTransactionsState.postValue(UIState.Loading())
        val single = getCryptoWalletUseCase.buildSingle(
            getCryptoWalletUseCase.cryptoRepository.getCryptoTransactionHistory(
                coinSymbol, 0, limit, startDate, endDate, status, transactionTypes
            )
        )
        getCryptoWalletUseCase.execute(
            single,
            object : DisposableSingleObserver<TransactionsResponseData>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.postError(e, cryptoTransactionsState)
                }

                override fun onSuccess(t: TransactionsResponseData) {
                    cryptoTransactionsState.postValue(UIState.Success(t))
                }
            }
        )
    }

    /**
     * The crypto spot account (balances and frozen funds); the result goes to cryptoSpotAccountState.
     */
    fun getCryptoSpotAccountDetails() {
        // Loading and the result are both posted. LiveData dispatches only the last value posted
        // before the main thread runs, so a fast result can hide Loading from observers.
        cryptoSpotAccountState.postValue(UIState.Loading())
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(getCryptoWalletUseCase.walletRepository.getCryptoSpotAccountDetails()),
            GetCryptoSpotAccountDetailsObserver(this)
        )
    }

    /** The crypto wallet tab's details; the result goes to cryptoWalletDetailsState. */
    fun getCryptoWalletDetails() {
        cryptoWalletDetailsState.postValue(UIState.Loading())
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(getCryptoWalletUseCase.walletRepository.getCryptoWalletDetails()),
            GetCryptoWalletDetailsObserver(this)
        )
    }

    /** The voucher top-up's success sheet was cancelled: the balances are loaded again, as its OK button does. */
    fun onDialogCancelled() {
        refresh()
    }

    /** The user's KYC level one (its T&C and basic-info flags); the result goes to kycUserState. */
    fun getKyc1() {
        // No loading state is set before this request, so kycUserState keeps its previous value
        // until GetKyc1Observer writes the result.
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(getCryptoWalletUseCase.onBoardingRepository.userKyc1),
            GetKyc1Observer(this)
        )
    }

    /**
     * The transactions in review (frozen funds) with the in-review page's texts, zipped into
     * cryptoFrozenFundsState.
     */
    fun getFrozenFundsDetails(coinSymbol: String?, startDate: String, endDate: String, status: List<String>, transactionTypes: List<String>) {
        // Single.zip waits for the first 10 history entries (limit 10, with 0 before it as in
        // getTransactions) and for the frozen-funds details, then combines them with
        // ResponseMapper3(19). If either request fails, only the error is posted. The casts are
        // unchecked, so the type of the combined value is first checked when
        // GetFrozenFundsDetailsObserver.onSuccess receives it.
        cryptoFrozenFundsState.postValue(UIState.Loading())
        val repository = getCryptoWalletUseCase.cryptoRepository
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(Single.zip(
                repository.getCryptoTransactionHistory(coinSymbol, 0, 10, startDate, endDate, status, transactionTypes) as Single<Any>,
                repository.getFrozenFundsDetails() as Single<Any>, app.mapper.ResponseMapper3(19)
            ) as Single<CryptoWalletFrozenFundsResponse>),
            GetFrozenFundsDetailsObserver(this)
        )
    }

    /** A coin's buy limits and feeds, before its buy screen opens; the result goes to cryptoBuyRequirementsState. */
    fun getCryptoBuyRequirements(symbol: String) {
        cryptoBuyRequirementsState.postValue(UIState.Loading())
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(getCryptoWalletUseCase.walletRepository.getCryptoBuyRequirements(symbol)),
            GetCryptoBuyRequirementsObserver(this)
        )
    }

    /**
     * One coin's holdings in the spot account; the result goes to elnoLixState.
     */
    fun getElnoLixData(assetCode: String) {
        elnoLixState.postValue(UIState.Loading())
        getCryptoWalletUseCase.execute(
            getCryptoWalletUseCase.buildSingle(getCryptoWalletUseCase.walletRepository.getElnoLixData(assetCode)),
            GetElnoLixDataObserver(this)
        )
    }


    /**
     * Loads the repository's walletBalance into walletBalanceState. This is distinct from
     * getWalletBalanceResponse, which reads walletBalanceData into walletBalanceResponseState.
     */
    fun getWalletBalance() {

        com.pellator.Pluang.utils.CommonHelpers.setLoading(walletBalanceState)
        val single = cashWalletUseCase.buildSingle(cashWalletUseCase.walletRepository.walletBalance)
        cashWalletUseCase.execute(
            single,
            object : DisposableSingleObserver<WalletBalance>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, walletBalanceState)
                }

                override fun onSuccess(t: WalletBalance) {
                    walletBalanceState.value = UIState.Success(t)
                }
            }
        )
    }

    /**
     * Sets Loading directly, then runs the params form with
     * AccountBalanceUseCase.Params.newInstance(); the result lands in accountBalanceState.
     */
    fun getAccountBalance() {
        accountBalanceState.value = UIState.Loading()
        val observer = object : DisposableSingleObserver<AccountBalanceResponse>() {
            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, accountBalanceState)
            }

            override fun onSuccess(t: AccountBalanceResponse) {
                accountBalanceState.value = UIState.Success(t)
            }
        }

        accountBalanceUseCase.execute(
            observer,
            AccountBalanceUseCase.Params.newInstance()
        )
    }

    /**
     * The BiFunction discards the KYC 1 value, but a KYC failure still fails the whole zip, so
     * userProfileState gets an error even when the profile itself loaded. getCryptoWalletUseCase
     * builds the Single and userProfileUseCase runs it.
     */
    fun getUserProfile() {

        com.pellator.Pluang.utils.CommonHelpers.setLoading(userProfileState)
        val onBoardingRepository = getCryptoWalletUseCase.onBoardingRepository
        // The profile is emitted once both the profile and the KYC level 1 requests have succeeded.
        val single = getCryptoWalletUseCase.buildSingle(
            Single.zip(
                onBoardingRepository.userProfile(false) as Single<User>,
                onBoardingRepository.userKyc1 as Single<Any>,
                BiFunction<User, Any, User> { user, _ -> user }
            )
        )
        val observer = object : DisposableSingleObserver<User>() {
            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, userProfileState)
            }

            override fun onSuccess(t: User) {
                userProfileState.value = UIState.Success(t)
            }
        }
        userProfileUseCase.execute(single, observer)
    }

    /**
     * Loads walletBalanceData into walletBalanceResponseState; refresh and fetchWalletBalance both
     * call this.
     */
    fun getWalletBalanceResponse() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(walletBalanceResponseState)
        val single = cashWalletUseCase.buildSingle(cashWalletUseCase.walletRepository.walletBalanceData)
        cashWalletUseCase.execute(
            single,
            object : DisposableSingleObserver<WalletBalanceResponse>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, walletBalanceResponseState)
                }

                override fun onSuccess(t: WalletBalanceResponse) {
                    walletBalanceResponseState.value = UIState.Success(t)
                }
            }
        )
    }

    /** One cash wallet's detail: the balances and the latest movements of its wallet type ("idr-cash-new", "usd-cash-new"). */
    fun fetchWalletBalance(walletType: String) {
        // The two requests are independent: walletBalanceResponseState and
        // localWalletTransactionsState each update when their own call ends, in either order.
        getWalletBalanceResponse()
        getLocalWalletTransactions(this, walletType)
    }

    /** Loads afresh the balances a cash screen otherwise takes from its intent: the accounts, the USD price and the margin. */
    fun resetBalances() {
        // Three independent requests; none waits on another, so accountBalanceState,
        // walletBalanceState and leverageBalanceState each update separately.
        getAccountBalance()
        getWalletBalance()
        getLeverageBalance()
    }

    /** Reloads the wallet's balances (the cash and USD cards and the accounts behind them). */
    fun refresh() {
        // Unlike resetBalances, this reloads walletBalanceResponseState rather than
        // walletBalanceState and leaves the leverage balance untouched.
        getWalletBalanceResponse()
        getAccountBalance()
    }

    /**
     * gopayTokenized becomes the observer's gopayEnabled, which decides whether a GOPAY e-wallet
     * row gets its flag; the observer also rebuilds topUpItems.
     */
    fun getUserVirtualAccounts(gopayTokenized: Boolean) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(virtualAccountsState)
        getUserVirtualAccountUseCase.execute(
            GetUserVirtualAccountsObserver(this, gopayTokenized),
            GetUserVirtualAccountUseCase.Params.create()
        )
    }

    /**
     * Fetches the profile alone with fetchUserProfile(false), without the KYC 1 request that
     * getUserProfile zips in; the result goes to userState.
     */
    fun getUser() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userState)
        userProfileUseCase.execute(userProfileUseCase.fetchUserProfile(false), GetUserObserver(this))
    }

    /**
     * The observer drops forex accounts and prepends a default UserBank() before publishing to
     * userBankAccountsState.
     */
    fun getUserBankAccount() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userBankAccountsState)
        getUserBankAccountUseCase.execute(GetUserBankAccountObserver(this), GetUserBankAccountUseCase.Params.create())
    }

    fun getGopayLimit() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(gopayLimitState)
        // This use case runs with null params; the Long limit goes to gopayLimitState.
        getGoPayLimitUseCase.execute(GetGopayLimitObserver(this), null)
    }

    fun getAppSetting() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(appSettingsState)
        appSettingsUseCase.execute(
            appSettingsUseCase.buildSingle(appSettingsUseCase.appRepository.appSettings),
            GetAppSettingObserver(this)
        )
    }

    fun getCountryCode() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(countryCodeState)
        getCountryCodeUseCase.execute(GetCountryCodeObserver(this), GetCountryCodeUseCase.Params.create())
    }

    fun checkGopayLink(request: GopayTopUpLinkRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(gopayLinkState)
        // The literal "bappebti" goes into Params alongside the request and is the same for every
        // call.
        gopayLinkUseCase.execute(CheckGopayLinkObserver(this), GopayLinkStatusUseCase.Params("bappebti", request))
    }

    /**
     * Wraps the request in VoucherTopUpUseCase.Params; the outcome goes to voucherTopUpState.
     */
    fun doVoucherTopUp(request: VoucherTopUpRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(voucherTopUpState)
        voucherTopUpUseCase.execute(DoVoucherTopUpObserver(this), VoucherTopUpUseCase.Params(request))
    }

    /**
     * The three ShopeePay calls share getShopeePayUseCase, but each writes its own state, so the
     * initiate, complete and status steps can be observed separately. Nothing here enforces their
     * order.
     */
    fun shopeePayAccountLinkInitiated(request: ShopeePayAccountLinkInitiatedRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(shopeePayLinkInitiatedState)
        getShopeePayUseCase.execute(
            getShopeePayUseCase.buildSingle(getShopeePayUseCase.walletRepository.shopeePayAccountLinkInitiated(request)),
            GetShopeePayAccountLinkInitiatedObserver(this)
        )
    }

    fun shopeePayCompleteAccountLink(request: ShopeePayAccountLinkCompletedRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(shopeePayCompleteLinkState)
        getShopeePayUseCase.execute(
            getShopeePayUseCase.buildSingle(getShopeePayUseCase.walletRepository.shopeePayAccountLinkCompleted(request)),
            ShopeePayCompleteAccountLinkObserver(this)
        )
    }

    fun getShopeePayAccountLinkStatus() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(shopeePayLinkStatusState)
        getShopeePayUseCase.execute(
            getShopeePayUseCase.buildSingle(getShopeePayUseCase.walletRepository.shopeePayLinkStatus),
            GetShopeePayAccountLinkStatusObserver(this)
        )
    }

    /**
     * Detail, cancel and history detail all go through bcaTopUpUseCase with a topUpId. Detail and
     * cancel have states of their own, while history detail shares transactionDetailState.
     */
    fun getBcaTopUpDetails(topUpId: Long) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(bcaTopUpDetailState)
        bcaTopUpUseCase.execute(
            bcaTopUpUseCase.buildSingle(bcaTopUpUseCase.walletRepository.getBcaTopUpDetails(topUpId)),
            GetBcaTopUpDetailsObserver(this)
        )
    }

    /**
     * The cancel response goes to bcaTopUpCancelState; no other state is reloaded here after a
     * cancel.
     */
    fun cancelBcaTopUp(topUpId: Long) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(bcaTopUpCancelState)
        bcaTopUpUseCase.execute(
            bcaTopUpUseCase.buildSingle(bcaTopUpUseCase.walletRepository.cancelBcaTopUp(topUpId)),
            CancelBcaTopUpObserver(this)
        )
    }

    /**
     * Writes transactionDetailState, the same state as getCashOutInformation.
     */
    fun getBcaTopUpTransactionHistoryDetail(topUpId: Long) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(transactionDetailState)
        bcaTopUpUseCase.execute(
            bcaTopUpUseCase.buildSingle(bcaTopUpUseCase.walletRepository.getBcaTopUpTransactionHistoryDetail(topUpId)),
            GetBcaTopUpTransactionHistoryDetailObserver(this)
        )
    }

    /**
     * transactionType may be null and is passed on as is; the result shares transactionDetailState
     * with getBcaTopUpTransactionHistoryDetail.
     */
    fun getCashOutInformation(cashOutId: String, transactionType: String?) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(transactionDetailState)
        cashoutInformationUseCase.execute(
            GetCashOutInformationObserver(this),
            GetCashoutInformationUseCase.Params(cashOutId, transactionType)
        )
    }

    fun getBankMasterList() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(bankListState)
        getMasterBanksUseCase.execute(GetBankMasterListObserver(this), GetMasterBanksUseCase.Params.create())
    }

    /**
     * bankCode may be null; forexBank is passed through to the use case, and the fetched name
     * lands in accountNameState.
     */
    fun getFetchedAccountName(accountNumber: String, bankCode: String?, forexBank: Boolean) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(accountNameState)
        getFetchAccountNameUseCase.execute(
            GetFetchedAccountNameObserver(this),
            GetFetchAccountNameUseCase.Params(accountNumber, bankCode, forexBank)
        )
    }

    /**
     * Loads the leverage-ineligible onboarding pages into leverageOnboardingState through
     * leverageWalletUseCase.
     */
    fun getLeverageOnboardingData() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(leverageOnboardingState)
        leverageWalletUseCase.execute(
            leverageWalletUseCase.buildSingle(leverageWalletUseCase.walletRepository.leverageIneligibleOnboardingPages),
            GetLeverageOnboardingDataObserver(this)
        )
    }

    /**
     * Reads usdYieldOnBoarding through cashWalletUseCase; the result goes to
     * usdYieldOnboardingState.
     */
    fun getUsdYieldOnBoardingData() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(usdYieldOnboardingState)
        cashWalletUseCase.execute(
            cashWalletUseCase.buildSingle(cashWalletUseCase.walletRepository.usdYieldOnBoarding),
            GetUsdYieldOnBoardingDataObserver(this)
        )
    }

    /**
     * Each call sends a new opt-in request; the response goes to optInUsdYieldState.
     */
    fun optInUsdYield() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(optInUsdYieldState)
        cashWalletUseCase.execute(
            cashWalletUseCase.buildSingle(cashWalletUseCase.walletRepository.optInUsdYield()),
            OptInUsdYieldObserver(this)
        )
    }

    companion object {
        @JvmStatic
        fun getLocalWalletTransactions(
            viewModel: WalletViewModel,
            walletType: String
        ) {
            val transactionStatus =
                listOf("successful", "unsuccessful")
            com.pellator.Pluang.utils.CommonHelpers.setLoading(viewModel.localWalletTransactionsState)
            val single = viewModel.cashWalletUseCase.buildSingle(
                viewModel.cashWalletUseCase.walletRepository.getLocalWalletTransactions(
                    walletType, null, null, null, transactionStatus, 1, 5
                )
            )
            // The results use setValue, so the use case must deliver them on the main thread;
            // fetchWalletBalance starts this alongside getWalletBalanceResponse.
            viewModel.cashWalletUseCase.execute(
                single,
                object : DisposableSingleObserver<TransactionsResponseData>() {
                    override fun onError(e: Throwable) {
                        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.localWalletTransactionsState)
                    }

                    override fun onSuccess(t: TransactionsResponseData) {
                        viewModel.localWalletTransactionsState.value = UIState.Success(t)
                    }
                }
            )
        }
    }

}
