/*
 * Declares the mutual-fund calls that a repository implementation provides: fund facts and charts,
 * payment methods, buy, sell and switch flows each with a review call beside it, bank receipts and
 * default banks, and the BrateRo investor profile. Every method returns a Single typed with a
 * nullable result. RxJava 2 does not allow a Single to emit null, so the nullable type only widens
 * what Kotlin callers must check.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetQuestions
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import com.pellator.domain.model.assets.mutualFunds.VATransferInstructions
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchTransactionDetailResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.pellator.domain.model.brateRo.BrateRo
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse
import com.pellator.domain.model.brateRo.BrateRoRequest
import com.pellator.domain.model.brateRo.BrateRoScoreResponse
import com.pellator.domain.model.brateRo.InvestorSelectionResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest
import com.pellator.domain.model.assets.mutualFunds.UploadFundBuyBankReceiptRequest
import io.reactivex.Single

/**
 * Mutual funds: the fund home, buying and selling, switching, bank accounts and the investor
 * profile (BrateRo).
 */
interface FundRepository {
    fun getFundFactsheet(fundCode: String?): Single<FundDetailResponse?>

    fun getFundHomeConstData(fundCode: String?, fetchCurrentNav: Boolean): Single<AssetHomeConstData?>

    fun getFundUserPosition(fundCode: String?): Single<AssetUserPosition?>

    /**
     * Shares its signature and FundPriceHistoryResponse result with getNavGraphPricePerTimeFrame,
     * so callers can handle both the same way.
     */
    fun getAumGraphPricePerTimeFrame(fundCode: String?, timeFrame: String?): Single<FundPriceHistoryResponse?>

    fun getNavGraphPricePerTimeFrame(fundCode: String?, timeFrame: String?): Single<FundPriceHistoryResponse?>

    fun getGraphAumTimeFrames(fundCode: String?): Single<FundGraphTimeFrameResponse?>

    fun getGraphNavTimeFrames(fundCode: String?): Single<FundGraphTimeFrameResponse?>

    /**
     * getKeyStats and getRiskMetrics both return AssetKeyStatsResponse, so one key-stats model
     * carries both.
     */
    fun getKeyStats(fundCode: String?): Single<AssetKeyStatsResponse?>

    fun getRiskMetrics(fundCode: String?): Single<AssetKeyStatsResponse?>

    /**
     * Reuses the gold GoldSimilarAssetsResponse type for funds.
     */
    fun getSimilarAssets(fundCode: String?): Single<GoldSimilarAssetsResponse?>

    fun getReturnsTimeline(fundCode: String?): Single<FundReturnsTimeLineResponse?>

    /**
     * The deposit amounts and the goal are passed as nullable Strings, not numbers. The result is
     * a list of FundSimulationGraphResponse entries.
     */
    fun getSimulationGraphData(fundCode: String?, monthlyDeposit: String?, oneTimeDeposit: String?, goalAmount: String?): Single<List<FundSimulationGraphResponse>?>

    /**
     * Takes the transaction type and currency only. getFundOrderStatus adds the amount and returns
     * a plain list instead.
     */
    fun getFundPaymentMethods(transactionType: String?, currency: String?): Single<FundPaymentMethodsResponse?>

    /**
     * The payment methods for a buy of [amount].
     */
    fun getFundOrderStatus(amount: Long, transactionType: String?, currency: String?): Single<List<BuyPaymentMethods>?>

    fun getFundBalance(fundCode: String?): Single<FundsAccountBalanceResponse?>

    /**
     * Review and order take separate request types (FundBuyReviewRequest and FundBuyRequest), so a
     * reviewed buy is sent as a new object. Sells follow the same pattern.
     */
    fun getFundBuyReview(request: FundBuyReviewRequest?): Single<FundBuyReviewResponse?>

    fun getFundSellReview(request: FundSellReviewRequest?): Single<FundSellReviewResponse?>

    /**
     * buyFund and sellFund share the FundBuySellResponse result, which uploadFundBuyReceipt also
     * returns.
     */
    fun buyFund(request: FundBuyRequest?): Single<FundBuySellResponse?>

    fun sellFund(request: FundSellRequest?): Single<FundBuySellResponse?>

    fun getGoPayTokenizationData(request: GoPayTokenizationRequest?): Single<GoPayTokenizationDataResponse?>

    /**
     * Looks a transaction up by a String id, while getFundTransactionDetails takes a Long orderId.
     */
    fun getFundDetailsById(transactionId: String?): Single<FundTransactionDetailResponse?>

    fun getFundTransactionDetails(orderId: Long): Single<FundHistoryWithOderDetailResponse?>

    fun getFundPerformanceSummary(bankName: String?): Single<VATransferInstructions?>

    /**
     * This is the only request parameter in this interface that is non-null; every other request
     * object here is nullable.
     */
    fun uploadFundBuyReceipt(request: UploadFundBuyBankReceiptRequest): Single<FundBuySellResponse?>

    fun getFundOrderProcessingInfo(fundCode: String?, transactionType: String?): Single<FundOrderProcessingInfoDetails?>

    /**
     * Returns List<UserBank>, the same type that addFundDefaultBank returns.
     */
    fun getFundList(): Single<List<UserBank>?>

    fun addFundDefaultBank(request: FundDefaultBankAddRequest?): Single<List<UserBank>?>

    /**
     * Review and create both take SwitchFundReviewRequest, so the reviewed request can be sent
     * unchanged to createSwitchTransaction.
     */
    fun getFundSwitchReview(request: SwitchFundReviewRequest?): Single<FundSwitchReviewResponse?>

    /**
     * Switch transactions are looked up by a Long id, like the orderId of
     * getFundTransactionDetails.
     */
    fun getFundSwitchTransactionDetail(fundSwitchTransactionId: Long): Single<FundSwitchTransactionDetailResponse?>

    fun getListOfSwitchableFunds(fundCode: String?): Single<FundListInfoResponse?>

    fun createSwitchTransaction(request: SwitchFundReviewRequest?): Single<CreateSwitchFundTransactionResponse?>

    fun getBrateRo(): Single<BrateRo?>

    fun getBrateRoQuestions(profile: String?): Single<List<BrateRoQuestionsResponse>?>

    /**
     * Takes the same BrateRoRequest as postBrateRo but returns a BrateRo like getBrateRo, whereas
     * postBrateRo returns a BrateRoScoreResponse.
     */
    fun getBrateRoScorePreview(request: BrateRoRequest?): Single<BrateRo?>

    fun postBrateRo(request: BrateRoRequest?): Single<BrateRoScoreResponse?>

    /**
     * Takes no arguments, unlike getBrateRoQuestions, which takes a profile.
     */
    fun getBrateRoSelectionQuestions(): Single<InvestorSelectionResponse?>
}
