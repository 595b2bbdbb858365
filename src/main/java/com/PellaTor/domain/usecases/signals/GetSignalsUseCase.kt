/*
 * Signal use case that joins SignalsRepository, GlobalStockRepository and WalletRepository calls
 * for placing orders from technical signals. Methods that need several responses combine them with
 * Single.zip, which subscribes to every source and emits one value only after all of them succeed.
 * An error from any source fails the whole result. Every returned Single passes through the base
 * class's buildSingle before callers subscribe.
 */
package com.pellator.domain.usecases.signals

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import app.mapper.ResponseMapper3
import com.pellator.domain.model.signals.CombinedGssDescTechnicalSearchResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.repository.GlobalStockRepository
import com.pellator.domain.repository.SignalsRepository
import com.pellator.domain.repository.WalletRepository

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetSignalsUseCase(
    postExecutionThread: PostExecutionThread,
    val signalsRepository: SignalsRepository,
    private val globalStockRepository: GlobalStockRepository,
    private val walletRepository: WalletRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /**
     * Runs the signal validation and the stock's BUY order-type lookup together and emits one Pair
     * of validation and order types. The active = null argument goes to getGlobalStockOrderTypes
     * as given. Unlike validateAndFetchPlaceOrder, this method builds the validation Single itself
     * from the request.
     */
    fun validateAndFetchOrderTypes(
        globalStockId: Long,
        signalAssetItem: TechnicalSignalsValidateRequest
    ) = buildSingle(
        Single.zip(
            signalsRepository.validateTechnicalsPlaceOrder(signalAssetItem),

            globalStockRepository.getGlobalStockOrderTypes(
                globalStockId = globalStockId, transactionType = "BUY", active = null
            ),
            // combines the validation result with the available order types
            BiFunction { validationResult, orderTypes ->
                Pair(validationResult, orderTypes)
            }
        )
    )

    /**
     * Validation alone, without order types, for callers that need no zip.
     */
    fun validateTechnicalsPlaceOrder(
        signalAssetItem: TechnicalSignalsValidateRequest
    ) = buildSingle(signalsRepository.validateTechnicalsPlaceOrder(signalAssetItem))

    /**
     * A signal's validation with the stock's description and its BUY order types, as one
     * CombinedPlaceOrderResponse (ResponseMapper3 code 28).
     */
    fun validateAndFetchPlaceOrder(globalStockId: Long, validation: Single<SignalValidateResponse?>) = buildSingle(
        Single.zip(
            validation,
            globalStockRepository.getGlobalStockDescription(globalStockId.toInt()),
            globalStockRepository.getGlobalStockOrderTypes(globalStockId = globalStockId, transactionType = "BUY", active = null),
            ResponseMapper3(28)
        )
    )

    /**
     * A US stock's technical signals with its description, as one
     * CombinedGssDescTechnicalSearchResponse (the technicals tab of the stock page).
     */
    fun getGssDescTechnicalSignals(assetId: String?) = buildSingle(
        Single.zip(
            signalsRepository.getTechnicalSignalsSearch("globalStock", assetId),
            globalStockRepository.getGlobalStockDescription(assetId?.toInt() ?: 0),
            BiFunction { signals, description -> CombinedGssDescTechnicalSearchResponse(signals, description) }
        )
    )

    /**
     * Fetches buy requirements for the crypto code from WalletRepository alone; no stock lookup is
     * involved.
     */
    fun getCryptoBuyRequirements(cryptoCode: String) = buildSingle(walletRepository.getCryptoBuyRequirements(cryptoCode))


}
