package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import androidx.lifecycle.MutableLiveData
import androidx.paging.a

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

import io.reactivex.observers.DisposableSingleObserver

import app.mapper.ViewUtils

/**
 * Holds one LiveData per wallet request. Each request writes its success or failure into its own
 * holder, so a screen observes exactly one field per call.
 */
class CryptoWalletViewModel(val cryptoWalletUseCase: GetCryptoWalletUseCase): BaseViewModel<Any>() {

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
     * This holds the raw response, not a UIState, and is passed as is to the paging source built
     * by AssetsPagingSourceFactory.
     */
    val chooseWalletData:MutableLiveData<CryptoChooseWalletResponse> = MutableLiveData()
    val withdrawalSenderNameState = MutableLiveData<UIState<CryptoWithdrawalSenderNameResponse>>()
    val sendReceiveTutorialState =
        MutableLiveData<UIState<CryptoSendReceiveTutorialResponse>>()

    val assetsPair = MutableLiveData<Pair<String,String>>()

    val userKtpDetailsState = MutableLiveData<UIState<CryptoUserKtpDetailsResponse>>()

    /**
     * Looks up the sender name for destinationAddress and publishes the result only through
     * withdrawalSenderNameState.
     */
    fun loadWithdrawalSenderName(destinationAddress: String) {
        a.A(withdrawalSenderNameState)

        // The repository call is wrapped by applySchedulers before execute subscribes. The
        // callbacks below assign value directly, which LiveData only allows on the main thread.
        val observable = cryptoWalletUseCase.applySchedulers(
            cryptoWalletUseCase.cryptoRepository.getCryptoWithdrawalSenderName(destinationAddress)
        )

        cryptoWalletUseCase.execute(
            observable,
            object : DisposableSingleObserver<CryptoWithdrawalSenderNameResponse>() {
                override fun onSuccess(response: CryptoWithdrawalSenderNameResponse) {
                    withdrawalSenderNameState.value = UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    // Failures go to the same holder as successes, so observers of
                    // withdrawalSenderNameState see both outcomes.
                    ViewUtils.setError(e, withdrawalSenderNameState)
                }
            }
        )
    }

}
