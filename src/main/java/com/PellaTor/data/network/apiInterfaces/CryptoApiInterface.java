/*
 * Declares the Retrofit contract for the crypto asset screens. Each method maps one HTTP call,
 * resolved against the client's base URL, to an RxJava Single that carries the parsed body wrapped
 * in BaseResponseNw. Nothing is sent until a Single is subscribed. With Retrofit's RxJava adapter,
 * each subscription issues a fresh request, and HTTP failures arrive through onError. The methods
 * share no state, so any order between calls, such as quoting before buying, is left to the
 * callers. Null query values are left out of the URL, while primitive parameters are always sent.
 */
package com.pellator.data.network.apiInterfaces;

import com.pellator.data.annotation.Cacheable;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.crypto.AssetAboutResponse;
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.crypto.AssetPerformanceResponse;
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse;
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse;
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse;
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest;
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.CryptoCurrentPrice;
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse;
import com.pellator.domain.model.assets.crypto.CryptoFireblockOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData;
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse;
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse;
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse;
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse;
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenQuestionsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateInternalAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalSenderNameResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletVerifyOtpRequest;
import com.pellator.domain.model.userProfile.CryptoDailyWithdrawalLimitResponse;
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations. Renaming a path or a query
 * key changes the request on the wire, so it must stay in step with the server.
 */
public interface CryptoApiInterface {
	
	@GET("v3/financial-content/news/all-news-list")
	@Cacheable(time = 60)
	Single<BaseResponseNw<Crypto3pNewsResponse>> getCrypto3pNews(@Query("ticker") String ticker, @Query("skip") int index
		, @Query("limit") int limit);
	
	@GET("v4/asset/cryptocurrency/recommendations")
	Single<BaseResponseNw<List<AssetRecommendationResponse>>> getRecommendationResponse(@Query("cryptocurrency") String ticker);
	
	/**
	 * timePeriod is forwarded unchanged. Its accepted values are defined by the server, not
	 * checked here.
	 */
	@GET("v4/asset/cryptocurrency/performance")
	Single<BaseResponseNw<AssetPerformanceResponse>> getAssetPerformanceData(@Query("timePeriod") String timePeriod
		, @Query("cryptocurrency") String ticker);
	
	@GET("v4/asset/cryptocurrency/keyStats")
	Single<BaseResponseNw<ArrayList<AssetKeyStatsResponse>>> getAssetKeyStatsData(@Query("cryptocurrency") String ticker);
	
	@GET("v4/asset/cryptocurrency/about")
	Single<BaseResponseNw<AssetAboutResponse>> getAssetAboutResponse(@Query("cryptocurrency") String ticker);
	
	@GET("v4/asset/cryptocurrency/price/current")
	Single<BaseResponseNw<CryptoCurrentPrice>> getCryptoCurrentPrice(@Query("cryptocurrency") String ticker);
	
	/**
	 * Uses the same endpoint as calculateCryptoSellPrice. The two differ only in the map the
	 * caller builds. Each map entry becomes one query parameter, and Retrofit throws
	 * IllegalArgumentException if a key or value is null.
	 */
	@GET("v4/asset/cryptocurrency/price/quote")
	Single<BaseResponseNw<EstimateCryptoBuySellResponse>> calculateCryptoBuyPrice(@QueryMap Map<String, String> map);
	
	/**
	 * Same request as calculateCryptoBuyPrice. The buy or sell side is set entirely by the entries
	 * in the map.
	 */
	@GET("v4/asset/cryptocurrency/price/quote")
	Single<BaseResponseNw<EstimateCryptoBuySellResponse>> calculateCryptoSellPrice(@QueryMap Map<String, String> map);
	
	/**
	 * Sell, buy and the two advanced-order calls all send a CryptoBuyRequest and return
	 * CryptoBuySellResponse. Only the path picks the side and the order kind.
	 */
	@POST("v4/asset/cryptocurrency/transaction/sell")
	Single<BaseResponseNw<CryptoBuySellResponse>> cryptoSell(@Body CryptoBuyRequest cryptoBuyRequest);
	
	@POST("v4/asset/cryptocurrency/transaction/buy")
	Single<BaseResponseNw<CryptoBuySellResponse>> cryptoBuy(@Body CryptoBuyRequest cryptoBuyRequest);
	
	@POST("v4/asset/cryptocurrency/advanced-order/sell")
	Single<BaseResponseNw<CryptoBuySellResponse>> cryptoAdvanceSell(@Body CryptoBuyRequest cryptoBuyRequest);
	
	/**
	 * Advanced buys go to a separate path from plain buys, even though the body type is the same.
	 */
	@POST("v4/asset/cryptocurrency/advanced-order/buy")
	Single<BaseResponseNw<CryptoBuySellResponse>> cryptoAdvanceBuy(@Body CryptoBuyRequest cryptoBuyRequest);
	
	@GET("v4/asset/cryptocurrency/wallet/daily-withdrawal-limit")
	Single<BaseResponseNw<CryptoDailyWithdrawalLimitResponse>> getCryptoDailyWithdrawalLimit();
	
	@GET("v4/asset/cryptocurrency/account/position")
	Single<BaseResponseNw<CryptoPositionResponse>> getCryptoAssetPosition(@Query("cryptocurrency") String ticker);
	
	/**
	 * encoded = true inserts assetType without percent-encoding. Passing "cryptocurrency" yields
	 * v4/asset/cryptocurrency/description, and a '/' in the value would become an extra path
	 * segment.
	 */
	@GET("v4/asset/{assetType}/description")
	Single<BaseResponseNw<AssetHomeConstData>> getCryptoHomeConstData(@Path(value = "assetType", encoded = true) String assetType,
		@Query("cryptocurrency") String ticker);
	
	@GET("v3/asset/cryptocurrency/pluang-cuan/onboarding-cards")
	Single<BaseResponseNw<WeldaFenOnBoardingStepsResponse>> getOnBoardingStepsData();
	
	@GET("v3/asset/cryptocurrency/pluang-cuan/cryptocurrencies")
	Single<BaseResponseNw<DefiCurrencyDetailsResponse>> getDefiCurrencyDetails();
	
	@GET("v3/asset/cryptocurrency/pluang-cuan/questions")
	Single<BaseResponseNw<WeldaFenQuestionsResponse>> getDefiQuestionsData();
	
	@GET("v3/asset/cryptocurrency/pluang-cuan/yield-rates")
	Single<BaseResponseNw<WeldaFenYieldLevelResponse>> getYieldRates();
	
	@POST("v3/asset/cryptocurrency/pluang-cuan/signup")
	Single<BaseResponseNw<BooleanDataResponse>> approveDefiTnc();
	
	@GET("v4/asset/cryptocurrency/wallet/deposit-address")
	Single<BaseResponseNw<CryptoDepositAddressResponse>> getDepositAddress(@Query("cryptocurrency") String ticker);
	
	/**
	 * Returns the same model as getDepositAddress, so both calls can feed the same parsing code.
	 */
	@GET("v4/asset/cryptocurrency/wallet/withdrawal-asset-networks")
	Single<BaseResponseNw<CryptoDepositAddressResponse>> getWithdrawalAddress(@Query("cryptocurrency") String ticker);
	
	@GET("v4/asset/cryptocurrency/account/balance")
	Single<BaseResponseNw<CryptoAccountBalanceResponse>> getCryptoAccountBalance(@Query("cryptocurrency") String ticker);
	
	@GET("v4/asset/cryptocurrency/wallet/recipient-name")
	Single<BaseResponseNw<CryptoWithdrawalSenderNameResponse>> getCryptoWithdrawalSenderName(
		@Query("destinationAddress") String destinationAddress);
	
	/**
	 * Map values are Objects. Retrofit turns each one into a string with its string converter,
	 * which defaults to toString, and a null value throws IllegalArgumentException.
	 */
	@GET("v4/asset/cryptocurrency/wallet/estimate")
	Single<BaseResponseNw<CryptoWithdrawalEstimateResponse>> getWithdrawalEstimateData(@QueryMap Map<String, Object> params);
	
	@GET("v4/asset/cryptocurrency/wallet/user-ktp-details")
	Single<BaseResponseNw<CryptoUserKtpDetailsResponse>> getUserKtpDetails();
	
	/**
	 * This overload sends a long under the amount key. Java picks it when the fourth argument is a
	 * long.
	 */
	@GET("v3/asset/cryptocurrency/pluang-cuan/calculate")
	Single<BaseResponseNw<WeldaFenCalculateResponse>> defiCalculate(@Query("cryptocurrency") String cryptoCurrencyName,
		@Query("inputType") String mode,
		@Query("yieldInterest") double rate,
		@Query("amount") long amount,
		@Query("sellPrice") long sellPrice,
		@Query("enableAppreciation") boolean appreciation,
		@Query("appreciation") int appreciatePercentage);
	
	/**
	 * This overload takes a String and sends it under quantity instead of amount. Passing "0.5"
	 * therefore requests quantity=0.5 with no amount key at all.
	 */
	@GET("v3/asset/cryptocurrency/pluang-cuan/calculate")
	Single<BaseResponseNw<WeldaFenCalculateResponse>> defiCalculate(@Query("cryptocurrency") String cryptoCurrencyName,
		@Query("inputType") String mode,
		@Query("yieldInterest") double rate,
		@Query("quantity") String amount,
		@Query("sellPrice") long sellPrice,
		@Query("enableAppreciation") boolean appreciation,
		@Query("appreciation") int appreciatePercentage);
	
	/**
	 * Uses the same response model as generateOtpWallet. Only the request body type tells the two
	 * OTP calls apart.
	 */
	@POST("v4/asset/cryptocurrency/wallet/verify-otp")
	Single<BaseResponseNw<WalletOtpResponse>> verifyOtpWallet(@Body WalletVerifyOtpRequest walletOtpRequest);
	
	@POST("v4/asset/cryptocurrency/wallet/withdrawal")
	Single<BaseResponseNw<CryptoWithdrawalTransactionResponse>> withdrawalTransaction(@Body CryptoWithdrawalTransactionRequest cryptoWalletAddressRequest);
	
	@GET("v4/asset/cryptocurrency/price/price-stats-history")
	Single<BaseResponseNw<CryptoPriceHistoryResponse>> getCryptoPriceHistory(@Query("cryptocurrency") String ticker,
		@Query("timeframe") String timeframe);
	
	@PUT("v4/asset/cryptocurrency/advanced-order/amend/{transactionId}")
	Single<BaseResponseNw<CryptoBuySellResponse>> amendCryptoOrder(@Body CryptoBuyRequest cryptoAdvanceOrderBuySellRequest
		, @Path("transactionId") String transactionId);
	
	/**
	 * Uses the same endpoint as estimateProOrder. Retrofit picks the converter from the declared
	 * return type, so the same response is parsed into EstimateCryptoBuySellResponse here.
	 */
	@GET("v4/asset/cryptocurrency/advanced-order/estimate")
	Single<BaseResponseNw<EstimateCryptoBuySellResponse>> estimateAdvanceOrder(@QueryMap Map<String, String> map);
	
	/**
	 * Same request as estimateAdvanceOrder, but the response is parsed into
	 * EstimateCryptoBuySellProResponse.
	 */
	@GET("v4/asset/cryptocurrency/advanced-order/estimate")
	Single<BaseResponseNw<EstimateCryptoBuySellProResponse>> estimateProOrder(@QueryMap Map<String, String> map);
	
	/**
	 * Both address checks are POSTs that carry the address in the body rather than in the query
	 * string.
	 */
	@POST("v4/asset/cryptocurrency/wallet/internal-address")
	Single<BaseResponseNw<ValidateInternalAddressResponse>> isInternalAddress(@Body CryptoValidateInternalAddressRequest cryptoValidateAddressRequest);
	
	@POST("v4/asset/cryptocurrency/wallet/validate-address")
	Single<BaseResponseNw<CryptoValidateAddressResponse>> validateAddress(@Body CryptoValidateAddressRequest cryptoValidateAddressRequest);
	
	@POST("v4/asset/cryptocurrency/wallet/generate-otp")
	Single<BaseResponseNw<WalletOtpResponse>> generateOtpWallet(@Body WalletOtpRequest walletOtpRequest);
	
	/**
	 * granularity is passed as a string and forwarded unchanged.
	 */
	@GET("v4/asset/cryptocurrency/advanced-order/order-book")
	Single<BaseResponseNw<CryptoOrderBookData>> getCryptoOrderBook(@Query("cryptocurrency") String cryptoCurrencyName
		, @Query("granularity") String granularity);
	
	@GET("v4/asset/cryptocurrency/advanced-order/order-types")
	Single<BaseResponseNw<CryptoOrderTypesResponse>> getCryptoOrderTypes(@Query("cryptocurrency") String cryptoCurrency,
		@Query("transactionType") String transactionType,
		@Query("selectedOrderType") String selectedOrderType);
	
	/**
	 * isSelfTransfer is a primitive, so it is always sent as true or false. If tag is null, the
	 * tag key is dropped.
	 */
	@GET("v4/asset/cryptocurrency/wallet/order-type")
	Single<BaseResponseNw<CryptoFireblockOrderTypesResponse>> getCryptoFireblockOrderTypes(@Query("cryptocurrency") String cryptoCurrency,
		@Query("custodianAssetId") String custodianAssetId,
		@Query("destinationAddress") String destinationAddress,
		@Query("isSelfTransfer") boolean isSelfTransfer,
		@Query("tag") String tag);
	
	/**
	 * This reads from the transaction path. getCryptoWalletOrderDetails returns the same model
	 * from a wallet path.
	 */
	@GET("v4/asset/cryptocurrency/transaction/detail/{transactionId}")
	Single<BaseResponseNw<CryptoWalletTransactionDetailResponse>> getCryptoOrderDetails(@Path("transactionId") String transactionId);
	
	/**
	 * Each list is expanded into repeated keys, so status ["A","B"] becomes status=A&status=B. A
	 * null list, or a null date string, is omitted entirely.
	 */
	@GET("v4/asset/cryptocurrency/transaction")
	Single<BaseResponseNw<TransactionsResponseData>> getCryptoTransactionHistory(
		@Query("cryptocurrency") String productName, @Query("page") int page, @Query("limit") int limit
		, @Query("startDate") String fromDate, @Query("endDate") String endDate
		, @Query("status") List<String> status, @Query("transactionTypes") List<String> transactionTypes
	);
	
	/**
	 * transferMode selects the tutorial set and is forwarded unchanged.
	 */
	@GET("v4/asset/cryptocurrency/wallet/splitted-tutorial")
	Single<BaseResponseNw<CryptoSendReceiveTutorialResponse>> getTutorials(@Query("transferMode") String transferMode);
	
	@GET("v4/asset/cryptocurrency/wallet/frozenFundDetails")
	Single<BaseResponseNw<FullScreenDetails>> getFrozenFundsDetails();
	
	/**
	 * Lives under a v3 recurring-order path and takes assetCategory as an argument, instead of
	 * being fixed to cryptocurrency.
	 */
	@GET("v3/asset/recurring-order/recurring-buy-details")
	Single<BaseResponseNw<CryptoRecurringBuyResponse>> getRecurringBuyData(@Query("assetSymbol") String assetSymbol,
		@Query("assetCategory") String assetCategory);
	
	@GET("v4/asset/cryptocurrency/safety-labels")
	Single<BaseResponseNw<CryptoFullScreenAnnouncementResponse>> getAdpStateAnnouncement(@Query("cryptocurrency") String cryptoCurrencyName);
	
	/**
	 * Paged with page and pageSize. searchText is percent-encoded by Retrofit, so spaces and
	 * symbols are safe to pass.
	 */
	@GET("v4/asset/cryptocurrency/wallet/search-asset")
	Single<BaseResponseNw<CryptoChooseWalletResponse>> getAssetBySearch(@Query("searchText") String text,
		@Query("page") int page,
		@Query("pageSize") int pageSize,
		@Query("transferMode") String transferMode);
	
	/**
	 * Same paging and transferMode as getAssetBySearch, without a search term, and returns the
	 * same response model.
	 */
	@GET("v4/asset/cryptocurrency/wallet/asset-list")
	Single<BaseResponseNw<CryptoChooseWalletResponse>> getAssetDetailList(@Query("page") int page,
		@Query("pageSize") int pageSize,
		@Query("transferMode") String transferMode);
	
	@GET("v3/asset/cryptocurrency/pluang-cuan/summary")
	Single<BaseResponseNw<WeldaFenSummaryResponse>> getDefiSummaryData();
	
	/**
	 * Uses the wallet transaction path but returns the same model as getCryptoOrderDetails.
	 */
	@GET("v4/asset/cryptocurrency/wallet/transaction/{transactionId}")
	Single<BaseResponseNw<CryptoWalletTransactionDetailResponse>> getCryptoWalletOrderDetails(@Path("transactionId") String transactionId);
}
