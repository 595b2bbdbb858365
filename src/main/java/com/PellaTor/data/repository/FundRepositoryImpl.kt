/*
 * Implements FundRepository over FundApiInterface for mutual funds: factsheet and charts, payment
 * methods, buy and sell reviews and orders, bank receipt upload, default bank, fund switching and
 * the BrateRo calls. Most methods are a single call followed by a map to the envelope's data, so a
 * failed call reaches the caller as the Single's error unchanged. An envelope whose data is null
 * makes the Single fail with a NullPointerException, because RxJava 2's map does not accept null
 * results. uploadFundBuyReceipt first builds a multipart part from a file.
 * getListOfSwitchableFunds runs two mapper stages instead of taking the data.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.FundApiInterface
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.UploadFundBuyBankReceiptRequest
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import app.mapper.FundResponseMapper
import app.mapper.ResponseMapper3
import com.pellator.domain.model.brateRo.BrateRoRequest
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.repository.FundRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Each method forwards to FundApiInterface and maps the envelope to its data. The fund home calls
 * name the asset type "fund" in the path.
 */
class FundRepositoryImpl(private val fundApiInterface: FundApiInterface) : FundRepository {

    /**
     * The factsheet is read from the getFundDetail endpoint. Only the fund code is sent.
     */
    override fun getFundFactsheet(fundCode: String?) = fundApiInterface.getFundDetail(fundCode).map { obj -> obj.data }

    override fun getFundHomeConstData(fundCode: String?, fetchCurrentNav: Boolean) =
        fundApiInterface.getAssetHomeConstData("fund", fundCode, fetchCurrentNav).map { obj -> obj.data }

    override fun getFundUserPosition(fundCode: String?) =
        fundApiInterface.getFundUserPosition("fund", fundCode).map { obj -> obj.data }

    /**
     * The AUM and NAV graph calls take the same two strings but hit separate endpoints. Their time
     * frame lists also come from separate calls below.
     */
    override fun getAumGraphPricePerTimeFrame(fundCode: String?, timeFrame: String?) =
        fundApiInterface.getAumGraphPricePerTimeFrame(fundCode, timeFrame).map { obj -> obj.data }

    override fun getNavGraphPricePerTimeFrame(fundCode: String?, timeFrame: String?) =
        fundApiInterface.getNavGraphPricePerTimeFrame(fundCode, timeFrame).map { obj -> obj.data }

    override fun getGraphAumTimeFrames(fundCode: String?) = fundApiInterface.getGraphAumTimeFrames(fundCode).map { obj -> obj.data }

    override fun getGraphNavTimeFrames(fundCode: String?) = fundApiInterface.getGraphNavTimeFrames(fundCode).map { obj -> obj.data }

    override fun getKeyStats(fundCode: String?) = fundApiInterface.getKeyStats(fundCode).map { obj -> obj.data }

    override fun getRiskMetrics(fundCode: String?) = fundApiInterface.getRiskMetrics(fundCode).map { obj -> obj.data }

    /**
     * Reads from the interface's getSimilarStocks. The payload is passed through as is.
     */
    override fun getSimilarAssets(fundCode: String?) = fundApiInterface.getSimilarStocks(fundCode).map { obj -> obj.data }

    override fun getReturnsTimeline(fundCode: String?) = fundApiInterface.getReturnsTimeline(fundCode).map { obj -> obj.data }

    override fun getSimulationGraphData(fundCode: String?, monthlyDeposit: String?, oneTimeDeposit: String?, goalAmount: String?) =
        fundApiInterface.getSimulationGraphData(fundCode, monthlyDeposit, oneTimeDeposit, goalAmount).map { obj -> obj.data }

    override fun getFundPaymentMethods(transactionType: String?, currency: String?) =
        fundApiInterface.getFundPaymentMethods(transactionType, currency).map { obj -> obj.data }

    /**
     * Calls getFundPaymentMethodsBuy and moves amount from the first argument to the last. Keep
     * this mapping if the parameters are reordered.
     */
    override fun getFundOrderStatus(amount: Long, transactionType: String?, currency: String?) =
        fundApiInterface.getFundPaymentMethodsBuy(transactionType, currency, amount).map { obj -> obj.data }

    override fun getFundBalance(fundCode: String?) = fundApiInterface.getFundBalance(fundCode).map { obj -> obj.data }

    override fun getFundBuyReview(request: FundBuyReviewRequest?) = fundApiInterface.getFundBuyReview(request).map { obj -> obj.data }

    override fun getFundSellReview(request: FundSellReviewRequest?) =
        fundApiInterface.getFundSellReview(request).map { obj -> obj.data }

    override fun buyFund(request: FundBuyRequest?) = fundApiInterface.buyFund(request).map { obj -> obj.data }

    override fun sellFund(request: FundSellRequest?) = fundApiInterface.sellFund(request).map { obj -> obj.data }

    override fun getGoPayTokenizationData(request: GoPayTokenizationRequest?) =
        fundApiInterface.getGoPayTokenizationData(request).map { obj -> obj.data }

    /**
     * The transaction id stays a nullable String here, while getFundTransactionDetails takes a
     * Long order id for the state-transition endpoint.
     */
    override fun getFundDetailsById(transactionId: String?) =
        fundApiInterface.getFundTransactionById(transactionId).map { obj -> obj.data }

    override fun getFundTransactionDetails(orderId: Long) =
        fundApiInterface.getDetailWithStateTransitionDetails(orderId).map { obj -> obj.data }

    /**
     * Returns whatever the getFundVAInstructions envelope carries for the given bank name.
     */
    override fun getFundPerformanceSummary(bankName: String?) =
        fundApiInterface.getFundVAInstructions(bankName).map { obj -> obj.data }

    /**
     * The receipt goes as the multipart part "fundPaymentReceipt"; a request without a file fails
     * before anything is sent.
     */
    override fun uploadFundBuyReceipt(request: UploadFundBuyBankReceiptRequest) = run {
        // The !! throws a NullPointerException synchronously, before any Single exists, so the
        // caller sees a thrown exception rather than an onError.
        val file = request.fundPaymentReceipt!!
        val part = MultipartBody.Part.createFormData(
            "fundPaymentReceipt", file.name, file.asRequestBody("image/*".toMediaType())
        )
        // The transaction id travels as its own argument beside the file part.
        fundApiInterface.uploadFundBuyBankReceipt(part, request.fundTransactionId).map { obj -> obj.data }
    }

    /**
     * The argument order flips here: the repository takes fundCode first, while the interface
     * takes transactionType first.
     */
    override fun getFundOrderProcessingInfo(fundCode: String?, transactionType: String?) =
        fundApiInterface.getFundOrderProcessingInfo(transactionType, fundCode).map { obj -> obj.data }

    /**
     * getFundList reads the mutual fund bank accounts endpoint.
     */
    override fun getFundList() = fundApiInterface.getMutualFundBankAccounts().map { obj -> obj.data }

    override fun addFundDefaultBank(request: FundDefaultBankAddRequest?) =
        fundApiInterface.setDefaultBank(request).map { obj -> obj.data }

    override fun getFundSwitchReview(request: SwitchFundReviewRequest?) =
        fundApiInterface.getFundSwitchReview(request).map { obj -> obj.data }

    /**
     * The switch detail comes from the switch processing info endpoint and is keyed by a Long id.
     */
    override fun getFundSwitchTransactionDetail(fundSwitchTransactionId: Long) =
        fundApiInterface.getSwitchFundProcessingInfo(fundSwitchTransactionId).map { obj -> obj.data }

    /** The fund list's categories flattened into one row per fund, as the switch screen's list shows them. */
    override fun getListOfSwitchableFunds(fundCode: String?) =
        fundApiInterface.getListOfSwitchableFunds(fundCode).map(FundResponseMapper(16)).map(ResponseMapper3(20))
            .map { obj -> obj as FundListInfoResponse? }

    /**
     * Accepts the same SwitchFundReviewRequest type as getFundSwitchReview, but posts it to the
     * create endpoint.
     */
    override fun createSwitchTransaction(request: SwitchFundReviewRequest?) =
        fundApiInterface.createSwitchTransaction(request).map { obj -> obj.data }

    override fun getBrateRo() = fundApiInterface.getBrateRo().map { obj -> obj.data }

    override fun getBrateRoQuestions(profile: String?) = fundApiInterface.getBrateRoQuestions(profile).map { obj -> obj.data }

    /**
     * getBrateRoScorePreview and postBrateRo take the same BrateRoRequest and differ only in the
     * endpoint they call.
     */
    override fun getBrateRoScorePreview(request: BrateRoRequest?) =
        fundApiInterface.getBrateRoScorePreview(request).map { obj -> obj.data }

    override fun postBrateRo(request: BrateRoRequest?) = fundApiInterface.postBrateRo(request).map { obj -> obj.data }

    override fun getBrateRoSelectionQuestions() = fundApiInterface.getBrateRoSelectionQuestions().map { obj -> obj.data }
}
