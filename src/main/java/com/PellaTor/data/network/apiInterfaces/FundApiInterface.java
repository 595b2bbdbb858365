/*
 * Declares the Retrofit endpoints for mutual funds: fund details and charts, payment methods, buy
 * and sell orders, receipt upload, transaction tracking, the investor risk profile, fund bank
 * accounts and fund switching. Each method returns an RxJava Single wrapping BaseResponseNw, so a
 * caller gets one parsed response or one error. With Retrofit's RxJava call adapter, the HTTP
 * request is made only when the Single is subscribed. Paths are relative and resolve against the
 * base URL of the Retrofit instance that builds the implementation. Most order flows pair a review
 * POST with the POST that creates the transaction, plus a GET that reads it back by id.
 */
package com.pellator.data.network.apiInterfaces;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.AssetQuestions;
import com.pellator.domain.model.assets.AssetUserPosition;
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse;
import com.pellator.domain.model.assets.mutualFunds.BuyPaymentMethods;
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest;
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest;
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse;
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails;
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethodsResponse;
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse;
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse;
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest;
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest;
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse;
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse;
import com.pellator.domain.model.assets.mutualFunds.VATransferInstructions;
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest;
import com.pellator.domain.model.brateRo.BrateRo;
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse;
import com.pellator.domain.model.brateRo.BrateRoRequest;
import com.pellator.domain.model.brateRo.BrateRoScoreResponse;
import com.pellator.domain.model.brateRo.InvestorSelectionResponse;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation at runtime from these annotations, and the interface
 * holds no state of its own.
 */
public interface FundApiInterface {
    /**
     * fundCode is sent as a query parameter, and Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("v3/asset/fund")
    Single<BaseResponseNw<FundDetailResponse>> getFundDetail(@Query("fundCode") String fundCode);

    /**
     * Because the path is encoded, assetType is inserted without percent-encoding and must already
     * be valid in a URL path; "fund" gives v3/asset/fund/description. fetchCurrentNav is a
     * primitive, so it is always sent as true or false.
     */
    @GET("v3/asset/{assetType}/description")
    Single<BaseResponseNw<AssetHomeConstData>> getAssetHomeConstData(@Path(value = "assetType", encoded = true) String assetType, @Query("fundCode") String fundCode, @Query("fetchCurrentNav") boolean fetchCurrentNav);

    /**
     * The same encoded assetType rule applies here, so this endpoint can serve any asset type, not
     * only funds.
     */
    @GET("v3/asset/{assetType}/position")
    Single<BaseResponseNw<AssetUserPosition>> getFundUserPosition(@Path(value = "assetType", encoded = true) String assetType, @Query("fundCode") String fundCode);

    /**
     * This calls the same endpoint with the same parameters and response type as
     * getNavGraphPricePerTimeFrame, so the two return the same data.
     */
    @GET("v3/asset/fund/price/history")
    Single<BaseResponseNw<FundPriceHistoryResponse>> getFundPrice(@Query("fundCode") String fundCode, @Query("timeFrame") String timeFrame);

    /**
     * AUM history is parsed into the same FundPriceHistoryResponse as price history, so one chart
     * model holds both series.
     */
    @GET("v3/asset/fund/aum/history")
    Single<BaseResponseNw<FundPriceHistoryResponse>> getAumGraphPricePerTimeFrame(@Query("fundCode") String fundCode, @Query("timeFrame") String timeFrame);

    @GET("v3/asset/fund/price/history")
    Single<BaseResponseNw<FundPriceHistoryResponse>> getNavGraphPricePerTimeFrame(@Query("fundCode") String fundCode, @Query("timeFrame") String timeFrame);

    /**
     * This lists the timeframes offered for the AUM chart; getGraphNavTimeFrames does the same for
     * the NAV chart.
     */
    @GET("v3/asset/fund/aum/timeFrame")
    Single<BaseResponseNw<FundGraphTimeFrameResponse>> getGraphAumTimeFrames(@Query("fundCode") String fundCode);

    @GET("v3/asset/fund/price/timeFrame")
    Single<BaseResponseNw<FundGraphTimeFrameResponse>> getGraphNavTimeFrames(@Query("fundCode") String fundCode);

    @GET("v3/asset/fund/stats")
    Single<BaseResponseNw<AssetKeyStatsResponse>> getKeyStats(@Query("fundCode") String fundCode);

    /**
     * Risk metrics use the same response type as getKeyStats, so both can be shown by the same
     * stats layout.
     */
    @GET("v3/asset/fund/risk-metrics")
    Single<BaseResponseNw<AssetKeyStatsResponse>> getRiskMetrics(@Query("fundCode") String fundCode);

    /**
     * Similar funds are parsed into the gold asset model GoldSimilarAssetsResponse.
     */
    @GET("v3/asset/fund/similar-assets")
    Single<BaseResponseNw<GoldSimilarAssetsResponse>> getSimilarStocks(@Query("fundCode") String fundCode);

    @GET("v3/asset/fund/price/return-timeline")
    Single<BaseResponseNw<FundReturnsTimeLineResponse>> getReturnsTimeline(@Query("fundCode") String fundCode);

    /**
     * Same endpoint as getFundPaymentMethodsBuy, but without an amount and with the result parsed
     * as a single object rather than a list.
     */
    @GET("v3/asset/fund/paymentMethods")
    Single<BaseResponseNw<FundPaymentMethodsResponse>> getFundPaymentMethods(@Query("transactionType") String transactionType,@Query("currency") String currency);

    /**
     * amount is a primitive long, so it is always sent, including 0. The body is read as a list of
     * BuyPaymentMethods.
     */
    @GET("v3/asset/fund/paymentMethods")
    Single<BaseResponseNw<List<BuyPaymentMethods>>> getFundPaymentMethodsBuy(@Query("transactionType") String transactionType,@Query("currency") String currency, @Query("amount") long amount);

    /**
     * All three amounts are sent as strings; any that is null is left out of the query.
     */
    @GET("v3/asset/fund/return-simulation")
    Single<BaseResponseNw<List<FundSimulationGraphResponse>>> getSimulationGraphData(@Query("fundCode") String fundCode,@Query("monthlyDeposit") String monthlyDeposit,@Query("oneTimeDeposit") String oneTimeDeposit,@Query("goalAmount") String goalAmount);

    @GET("v3/asset/fund/account/balance")
    Single<BaseResponseNw<FundsAccountBalanceResponse>> getFundBalance(@Query("fundCode") String fundCode);

    /**
     * This review call takes its own request type, separate from the FundBuyRequest that buyFund
     * posts to place the order.
     */
    @POST("v3/asset/fund/transaction/buy/review")
    Single<BaseResponseNw<FundBuyReviewResponse>> getFundBuyReview(@Body FundBuyReviewRequest fundBuyReviewRequest);

    @POST("v3/asset/fund/transaction/sell/review")
    Single<BaseResponseNw<FundSellReviewResponse>> getFundSellReview(@Body FundSellReviewRequest fundSellReviewRequest);

    /**
     * Buy and sell both return FundBuySellResponse, so code that handles the result can treat the
     * two alike.
     */
    @POST("v3/asset/fund/transaction/buy")
    Single<BaseResponseNw<FundBuySellResponse>> buyFund(@Body FundBuyRequest fundBuyRequest);

    /**
     * This posts to a buy sub-path and returns the GoPay tokenization data for the purchase.
     */
    @POST("v3/asset/fund/transaction/buy/gopay-tokenization")
    Single<BaseResponseNw<GoPayTokenizationDataResponse>> getGoPayTokenizationData(@Body GoPayTokenizationRequest fundBuyRequest);

    @POST("v3/asset/fund/transaction/sell")
    Single<BaseResponseNw<FundBuySellResponse>> sellFund(@Body FundSellRequest fundSellRequest);

    /**
     * The id is a String here, while the state-transition detail call takes a long, so callers
     * must convert between the two.
     */
    @GET("v3/asset/fund/transaction/{transactionId}")
    Single<BaseResponseNw<FundTransactionDetailResponse>> getFundTransactionById(@Path("transactionId") String transactionId);

    /**
     * This returns the transaction together with its state transitions, which a status or timeline
     * screen can use.
     */
    @GET("v3/asset/fund/transaction/details-with-state-transition/{transactionId}")
    Single<BaseResponseNw<FundHistoryWithOderDetailResponse>> getDetailWithStateTransitionDetails(@Path("transactionId") long transactionId);

    @GET("v3/asset/fund/va-transfer-instructions")
    Single<BaseResponseNw<VATransferInstructions>> getFundVAInstructions(@Query("bankName") String bankName);

    /**
     * The multipart body holds the file part and a fundTransactionId part. Retrofit turns the long
     * into that part's body with the registered converter.
     */
    @Multipart
    @POST("v3/asset/fund/transaction/buy/paymentReceipt")
    Single<BaseResponseNw<FundBuySellResponse>> uploadFundBuyBankReceipt(@Part MultipartBody.Part file, @Part("fundTransactionId") long fundTransactionId);

    @GET("v3/user/bank/mutual-fund-accounts")
    Single<BaseResponseNw<List<UserBank>>> getMutualFundBankAccounts();

    /**
     * transactionType and fundCode both select the processing info returned, and a null value is
     * left out of the query.
     */
    @GET("v3/asset/fund/order-processing-info")
    Single<BaseResponseNw<FundOrderProcessingInfoDetails>> getFundOrderProcessingInfo(@Query("transactionType") String transactionType,@Query("fundCode") String fundCode);


    /**
     * The profile is read from the v3 path and written to the v4 path in postBrateRo, and
     * the two responses differ in type.
     */
    @GET("v3/user/investor-profile")
    Single<BaseResponseNw<BrateRo>> getBrateRo();

    /**
     * The preview takes the same BrateRoRequest as postBrateRo but returns a BrateRo profile
     * rather than a score response.
     */
    @POST("v3/user/investorProfile/preview")
    Single<BaseResponseNw<BrateRo>> getBrateRoScorePreview(@Body BrateRoRequest brateRoRequest);

    @POST("v4/user/investor-profile")
    Single<BaseResponseNw<BrateRoScoreResponse>> postBrateRo(@Body BrateRoRequest brateRoRequest);

    @GET("v4/user/investor-profile/questions/")
    Single<BaseResponseNw<InvestorSelectionResponse>> getBrateRoSelectionQuestions();

    /**
     * profile fills the path segment and is percent-encoded by Retrofit, unlike the encoded
     * assetType paths above.
     */
    @GET("v3/user/brateRo/questions/{profile}")
    Single<BaseResponseNw<List<BrateRoQuestionsResponse>>> getBrateRoQuestions(@Path("profile") String profile);

    /**
     * The PUT returns the user's bank list, so a caller can refresh its list from this response
     * without another fetch.
     */
    @PUT("v3/user/bank/set-fund-bank")
    Single<BaseResponseNw<List<UserBank>>> setDefaultBank(@Body FundDefaultBankAddRequest fundBankAddRequest);

    @GET("v3/asset/fund/switch/faq ")
    Single<BaseResponseNw<AssetQuestions>> getSwitchFaq();

    /**
     * fundCode names the source fund, and the response lists the funds it can be switched into.
     */
    @GET("v3/asset/fund/switch/list")
    Single<BaseResponseNw<FundListResponse>> getListOfSwitchableFunds(@Query("fundCode") String fundCode);

    /**
     * Review and creation take the same SwitchFundReviewRequest, so a reviewed request object can
     * be passed unchanged to createSwitchTransaction.
     */
    @POST("v3/asset/fund/switch/review")
    Single<BaseResponseNw<FundSwitchReviewResponse>> getFundSwitchReview(@Body SwitchFundReviewRequest switchFundReviewRequest);

    @POST("v3/asset/fund/switch")
    Single<BaseResponseNw<CreateSwitchFundTransactionResponse>> createSwitchTransaction(@Body SwitchFundReviewRequest switchFundReviewRequest);

    /**
     * The id is a long and fills the path segment; it reads a switch transaction with its state
     * transitions, as getDetailWithStateTransitionDetails does for buy and sell.
     */
    @GET("v3/asset/fund/switch/details-with-state-transition/{fundSwitchTransactionId}")
    Single<BaseResponseNw<FundSwitchTransactionDetailResponse>> getSwitchFundProcessingInfo(@Path("fundSwitchTransactionId") long fundSwitchTransactionId);
}
