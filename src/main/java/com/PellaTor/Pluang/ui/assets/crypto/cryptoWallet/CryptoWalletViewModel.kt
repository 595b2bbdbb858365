/*
 * Runs the crypto send and receive requests and holds their results for the screens. Each request
 * method first calls CommonHelpers.setDomainLoading on one LiveData. It then wraps a
 * cryptoRepository Single with the use case's applySchedulers and runs it through execute. The
 * observer it passes writes UIState.Success, or hands the error to ViewUtils.setError, for that
 * same LiveData, so screens watch fields rather than calls. Coin lists come back as paged
 * Flowables from two factories that read the use case and chooseWalletData back from this class.
 * selfTransferAddress and assetsPair are plain shared values, and nothing here ties the calls to
 * an order.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalDataResponse
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalSenderNameResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse
import com.pellator.domain.model.assets.crypto.CryptoFireblockOrderTypesResponse
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateInternalAddressRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

/**
 * cryptoWalletUseCase is public because the paging source factories read it, and every request
 * also goes through its cryptoRepository.
 */
class CryptoWalletViewModel(val cryptoWalletUseCase: GetCryptoWalletUseCase): BaseViewModel<Any>() {

    /**
     * Each UIState field is written by CommonHelpers.setDomainLoading before its request and by
     * the matching observer after it. LiveData setValue must run on the main thread, so the Single
     * given to execute has to call back there.
     */
    val depositAddressState = MutableLiveData<UIState<CryptoDepositAddressResponse>>()
    val withdrawalDataState: MutableLiveData<UIState<CryptoWithdrawalDataResponse>> =
        MutableLiveData()
    val withdrawalEstimateState: MutableLiveData<UIState<CryptoWithdrawalEstimateResponse>> =
        MutableLiveData()
    val walletOtpState: MutableLiveData<UIState<WalletOtpResponse>> = MutableLiveData()
    val withdrawalTransactionState: MutableLiveData<UIState<CryptoWithdrawalTransactionResponse>> =
        MutableLiveData()
    val validateAddressState: MutableLiveData<UIState<CryptoValidateAddressResponse>> =
        MutableLiveData()
    val internalAddressState: MutableLiveData<UIState<ValidateInternalAddressResponse>> =
        MutableLiveData()
    /**
     * Carries no UIState and is never set in this class. It is handed to each
     * CryptoWalletPagingSource that AssetsPagingSourceFactory builds.
     */
    val chooseWalletData:MutableLiveData<CryptoChooseWalletResponse> = MutableLiveData()
    val withdrawalSenderNameState = MutableLiveData<UIState<CryptoWithdrawalSenderNameResponse>>()
    val sendReceiveTutorialState =
        MutableLiveData<UIState<CryptoSendReceiveTutorialResponse>>()

    /**
     * First is yourAddress and second is receiverAddress, as set by setTravelRuleAddresses; either
     * may be null.
     */
    val assetsPair = MutableLiveData<Pair<String?, String?>>()

    val userKtpDetailsState = MutableLiveData<UIState<CryptoUserKtpDetailsResponse>>()

    fun loadWithdrawalSenderName(destinationAddress: String) {
        CommonHelpers.setDomainLoading(withdrawalSenderNameState)

        val observable = cryptoWalletUseCase.applySchedulers(
            cryptoWalletUseCase.cryptoRepository.getCryptoWithdrawalSenderName(destinationAddress)
        )

        // An inline observer rather than a named class, but it ends the same way, writing Success
        // or the error into withdrawalSenderNameState.
        cryptoWalletUseCase.execute(
            observable,
            object : DisposableSingleObserver<CryptoWithdrawalSenderNameResponse>() {
                override fun onSuccess(response: CryptoWithdrawalSenderNameResponse) {
                    withdrawalSenderNameState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, withdrawalSenderNameState)
                }
            }
        )
    }

    /** The deposit address and networks of a coin ("DEPOSIT"), or its withdrawal networks. */
    fun getDepositAddress(cryptocurrency: String?, mode: String) {
        CommonHelpers.setDomainLoading(depositAddressState)
        // The match ignores case, so "DEPOSIT" and "deposit" both pick the deposit address. Any
        // other mode, including an empty one, asks for the withdrawal address, and both answers
        // land in depositAddressState.
        val single = if (mode.equals("DEPOSIT", true)) cryptoWalletUseCase.cryptoRepository.getDepositAddress(cryptocurrency)
        else cryptoWalletUseCase.cryptoRepository.getWithdrawalAddress(cryptocurrency)
        cryptoWalletUseCase.execute(cryptoWalletUseCase.applySchedulers(single), DepositAddressObserver(this))
    }

    /**
     * No loading value is set first, so sendReceiveTutorialState changes only when
     * TutorialsObserver answers.
     */
    fun getTutorials(mode: String) {
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.getTutorials(mode)),
            TutorialsObserver(this)
        )
    }

    /** The address of the user's own wallet while a send is marked as a self-transfer (null when none). */
    var selfTransferAddress: String? = null

    /**
     * Only stores the value and makes no request; passing null clears it.
     */
    fun updateAddress(address: String?) {
        selfTransferAddress = address
    }

    /** Whether the address belongs to a wallet of this app. */
    fun isInternalAddress(request: CryptoValidateInternalAddressRequest) {
        CommonHelpers.setDomainLoading(internalAddressState)
        // The answer goes to internalAddressState, separate from validateAddressState, so both
        // checks can be in flight without overwriting each other.
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.isInternalAddress(request)),
            InternalAddressObserver(this)
        )
    }

    fun validateAddress(request: CryptoValidateAddressRequest) {
        CommonHelpers.setDomainLoading(validateAddressState)
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.validateAddress(request)),
            ValidateAddressObserver(this)
        )
    }

    /** The coin balance and the withdrawal order type (price, fee, limits) for the amount screen. */
    fun getWithdrawalAmountScreenData(
        cryptocurrency: String,
        custodianAssetId: String,
        destinationAddress: String,
        isSelfTransfer: Boolean,
        tag: String?
    ) {
        CommonHelpers.setDomainLoading(withdrawalDataState)
        val repository = cryptoWalletUseCase.cryptoRepository
        // Single.zip waits for both requests and emits one CryptoWithdrawalDataResponse. If either
        // fails, the zipped Single fails and WithdrawalDataObserver gets that error, so a balance
        // never reaches the screen without its order types.
        val single = Single.zip(
            repository.getCryptoAccountBalance(cryptocurrency) as Single<CryptoAccountBalanceResponse>,
            repository.getCryptoFireblockOrderTypes(cryptocurrency, custodianAssetId, destinationAddress, isSelfTransfer, tag)
                as Single<CryptoFireblockOrderTypesResponse>
        ) { balance, orderTypes -> CryptoWithdrawalDataResponse(balance, orderTypes) }
        cryptoWalletUseCase.execute(cryptoWalletUseCase.applySchedulers(single), WithdrawalDataObserver(this))
    }

    /** What a withdrawal of quantity costs and delivers. */
    fun getWithdrawalEstimateData(
        cryptocurrency: String,
        quantity: String,
        destinationAddress: String,
        custodianAssetId: String,
        unitPrice: String,
        fee: String,
        isSelfTransfer: Boolean,
        tag: String?
    ) {
        CommonHelpers.setDomainLoading(withdrawalEstimateState)
        // The keys are what updateCryptoWallet receives: fee is stored under withdrawalFee, and
        // isSelfTransfer stays a Boolean rather than a string.
        val params = HashMap<String, Any>()
        params["cryptocurrency"] = cryptocurrency
        params["quantity"] = quantity
        params["destinationAddress"] = destinationAddress
        params["custodianAssetId"] = custodianAssetId
        params["unitPrice"] = unitPrice
        params["withdrawalFee"] = fee
        params["isSelfTransfer"] = isSelfTransfer
        // A null tag leaves the key out instead of storing null. With a tag such as "123" the map
        // has eight entries; without one it has seven.
        tag?.let { params["tag"] = it }
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.updateCryptoWallet(params)),
            WithdrawalEstimateObserver(this)
        )
    }

    /**
     * Like getTutorials, this sets no loading value, so userKtpDetailsState gets only the
     * observer's Success or error.
     */
    fun getUserKtpDetails() {
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.getUserKtpDetails()),
            UserKtpDetailsObserver(this)
        )
    }

    /** Sends the OTP that the withdrawal carries. */
    fun generateOTP(request: WalletOtpRequest) {
        CommonHelpers.setDomainLoading(walletOtpState)
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.requestWalletOtp(request)),
            GenerateOtpObserver(this)
        )
    }

    /**
     * Sends whatever request it is given; the view model keeps no record of whether generateOTP
     * ran before.
     */
    fun withdrawalTransaction(request: CryptoWithdrawalTransactionRequest) {
        CommonHelpers.setDomainLoading(withdrawalTransactionState)
        cryptoWalletUseCase.execute(
            cryptoWalletUseCase.applySchedulers(cryptoWalletUseCase.cryptoRepository.withdrawalTransaction(request)),
            WithdrawalTransactionObserver(this)
        )
    }

    /** The coins that can be sent or received, page by page. */
    fun getAssetsData(mode: String): Flowable<PagingData<CryptoChooseWalletData>> =
        Pager<Int, CryptoChooseWalletData>(PagingConfig(10), pagingSourceFactory = AssetsPagingSourceFactory(this, mode)).flowable

    /**
     * Each call builds a new Pager, so every new search gets its own stream. PagingConfig(10)
     * matches the factories' pageSize of 10. getAssetsData passes mode as the factory's query,
     * while here mode becomes filterValue beside searchQuery.
     */
    fun getSearchedAsset(searchQuery: String, mode: String): Flowable<PagingData<CryptoChooseWalletData>> =
        Pager<Int, CryptoChooseWalletData>(PagingConfig(10), pagingSourceFactory = SearchedAssetPagingSourceFactory(this, searchQuery, mode)).flowable

    /**
     * The sender's and the receiver's home addresses that the travel rule asks of a withdrawal,
     * into the pair the amount screen reads.
     */
    fun setTravelRuleAddresses(yourAddress: String?, receiverAddress: String?) {
        // Replaces both sides at once, so a null yourAddress clears an earlier value even when
        // receiverAddress is given.
        assetsPair.value = Pair(yourAddress, receiverAddress)
    }
}
