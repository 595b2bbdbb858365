/*
 * Declares the HTTP endpoints for wallet balances, portfolio views, transaction history and
 * details, bank accounts, USD trading, leverage transfers, top-ups and cash-outs, as a Retrofit
 * interface that Retrofit implements at runtime. Each method returns an RxJava Single, so a
 * request goes out only when the Single is subscribed and then yields one parsed body or one
 * error. Most responses come wrapped in BaseResponseNw, but getTransactionDetails,
 * getCryptoTransactionDetails, getGoPayLimit and getGopayLinkStatus return their types directly.
 * Filter endpoints sit beside the history lists they describe, and some review endpoints take the
 * same request type as the submit endpoint that follows them.
 */
package com.pellator.data.network.apiInterfaces;

import com.pellator.data.annotation.Cacheable;
import com.pellator.data.models.wallet.goPayTopUp.GoPayLimitResponseNw;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.accountBalance.WalletBalance;
import com.pellator.domain.model.accountBalance.WalletBalanceResponse;
import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest;
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse;
import com.pellator.domain.model.assets.stock.globalStock.LeverageIneligibleOnboardingPages;
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages;
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginRequest;
import com.pellator.domain.model.portfolio.PortfolioGraphResponse;
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse;
import com.pellator.domain.model.portfolio.PortfolioPNLResponse;
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse;
import com.pellator.domain.model.userBankAccount.AccountName;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import com.pellator.domain.model.userBankAccount.Bank;
import com.pellator.domain.model.userBankAccount.CreateEWalletTicketRequest;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse;
import com.pellator.domain.model.wallet.cashout.CashOutInputResponse;
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest;
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse;
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse;
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse;
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse;
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse;
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse;
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkCompletedRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedResponse;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpCancelResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewRequest;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.VirtualAccountResponseData;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse;
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData;
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewRequest;
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse;
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse;
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.FilterItem;
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellRequest;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse;
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this interface; the v3 and v4 prefixes are part of each path and are not added anywhere
 * here.
 */
public interface WalletApiInterface {

    /**
     * Reads the v4 wallet balance into WalletBalanceResponse, a different path and type from
     * getWalletBalance below, which reads the v3 global-stock wallet into WalletBalance.
     */
    @GET("v4/wallet/balance")
    Single<BaseResponseNw<WalletBalanceResponse>> getWalletBalanceData();

    /**
     * With encoded = true the asset value goes into the path as given, so a value holding a slash
     * spans two path segments instead of being percent-encoded. Each List query repeats its key
     * once per element, and a null list drops the key. The primitive limit and page are always
     * sent, so a page of 0 is still sent as page=0.
     */
    @GET("v4/{asset}/transaction-history-new")
    Single<BaseResponseNw<TransactionsResponseData>> getAssetTransaction(@Path(value = "asset",
            encoded = true) String asset, @Query("category") List<String> category,
                                                                @Query("transactionStatus") List<String> transactionStatus,
                                                                @Query("endDate") String endDate,
                                                                @Query("limit") int limit, @Query("page") int page,
                                                                @Query("startDate") String startDate,
                                                                @Query("transactionType") List<String> transactionType,
                                                                @Query("currency") List<String> currency);

    /**
     * The path value here is not marked encoded, so a slash in walletType is percent-encoded,
     * unlike the encoded walletType of getLocalWalletTransactions below. The map's keys come
     * straight from the response body.
     */
    @GET("v4/wallet/transaction/{walletType}/filters")
    Single<BaseResponseNw<Map<String, FilterItem>>> getLocalWalletsTransactionFilter(@Path("walletType") String walletType);

    /**
     * Returns the same TransactionsResponseData as getAssetTransaction, so both history sources
     * can be read by one parser; the filter lists follow the same repeat-or-omit rule.
     */
    @GET("v4/wallet/transaction/{walletType}")
    Single<BaseResponseNw<TransactionsResponseData>> getLocalWalletTransactions(@Path(value = "walletType", encoded = true) String walletType,
                                                                @Query("startDate") String startDate,
                                                                @Query("endDate") String endDate,
                                                                @Query("transactionType") List<String> transactionType,
                                                                @Query("transactionStatus") List<String> transactionStatus,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit);


    @GET("v4/portfolio/overview")
    Single<BaseResponseNw<PortfolioSummaryResponse>> getPortfolioSummary();

    /**
     * The Java parameter is named sortType but goes out as the sortKey query; page is a primitive
     * int and is always sent.
     */
    @GET("v4/portfolio/asset-holdings")
    Single<BaseResponseNw<PortfolioHoldingsResponse>> getHoldingsCategoryWiseResponse(
            @Query("sortKey") String sortType,
            @Query("category") String category,
            @Query("currency") String currency,
            @Query("page") int page);

    /**
     * The category argument goes out under the query name pocketCategory, not category as in
     * getHoldingsCategoryWiseResponse.
     */
    @GET("v4/portfolio/pocket-holdings")
    Single<BaseResponseNw<PortfolioHoldingsResponse>> getPortfolioPocketResponse(
            @Query("pocketCategory") String category,
            @Query("currency") String currency,
            @Query("page") int page);

    /**
     * Carries the Cacheable annotation with time 360, twice the 180 set on getVirtualAccounts;
     * filter is its only input.
     */
    @Cacheable(time = 360)
    @GET("v3/portfolio/pnl")
    Single<BaseResponseNw<PortfolioPNLResponse>> getPortfolioPNLData(@Query("filter") String filter);

    /**
     * Takes no parameters, while getPortfolioRecentGraphData below narrows the same kind of data
     * with a startDate.
     */
    @GET("v3/portfolio/position-history")
    Single<BaseResponseNw<PortfolioGraphResponse>> getPortfolioGraphData();

    /**
     * A null startDate drops the query, so the request then carries no date at all.
     */
    @GET("v3/portfolio/recent-position-history")
    Single<BaseResponseNw<PortfolioGraphResponse>> getPortfolioRecentGraphData(@Query("startDate") String startDate);

    /**
     * Uses the v3 global-stock wallet path and an unwrapped WalletBalance payload inside
     * BaseResponseNw.
     */
    @GET("v3/asset/global-stock/wallet/balance")
    Single<BaseResponseNw<WalletBalance>> getWalletBalance();

    /**
     * Shares its path template with getLocalProductTransactionDetails, but sends a tableName query
     * and parses the whole body as TransactionDetailsResponse with no BaseResponseNw wrapper.
     */
    @GET("v3/{asset}/transaction/{transactionId}")
    Single<TransactionDetailsResponse> getTransactionDetails(@Path(value = "asset",
            encoded = true) String asset, @Path("transactionId") String transactionId, @Query("tableName") String tableName);

    /**
     * Identical in parameters and return type to getTransactionDetails; only the v4 prefix
     * differs.
     */
    @GET("v4/{asset}/transaction/{transactionId}")
    Single<TransactionDetailsResponse> getCryptoTransactionDetails(@Path(value = "asset",
            encoded = true) String asset, @Path("transactionId") String transactionId, @Query("tableName") String tableName);

    /**
     * Returns the leverage wallet balance that the calculate and complete transfer calls below act
     * on.
     */
    @GET("v3/asset/leverage-wallet/details")
    Single<BaseResponseNw<LeverageBalanceResponse>> getLeverageWalletDetails();

    /**
     * Uses boxed Double and Long, so a null amount or currencyToIdr drops that query, whereas a
     * primitive would always be sent. transactionType is a query here but a path segment in
     * completeMarginTransferTransaction.
     */
    @GET("v3/asset/leverage-wallet/transaction/calculate")
    Single<BaseResponseNw<MarginConversionCalculateResponse>> calculateMarginTransferTransaction(@Query("transactionType") String transactionType,
                                                                                                 @Query("amount") Double amount,
                                                                                                 @Query("currency") String currency,
                                                                                                 @Query("currencyToIdr") Long currencyToIdr);

    /**
     * The transaction type picks the last path segment, so one method serves each transfer
     * direction the server offers; a null transactionType fails when the request is built, because
     * Retrofit rejects null path values.
     */
    @POST("v3/asset/leverage-wallet/transaction/{transactionType}")
    Single<BaseResponseNw<MarginCompletedResponse>> completeMarginTransferTransaction(@Body MarginRequest marginRequest,
                                                                                      @Path("transactionType") String transactionType);

    /**
     * type is encoded, so it may span segments as in getAssetTransaction; id is a primitive long
     * and is always present. The body is a list of timeline entries.
     */
    @GET("v3/{type}/state-transition/{id}")
    Single<BaseResponseNw<List<TransactionStatusTimelineDetailResponse>>> getTransactionStatusTimelineDetailResponse(
            @Path(value = "type", encoded = true) String type,
            @Path("id") long id);

    /**
     * Fetches filter options keyed by name for the v4 history of one category; category is not
     * marked encoded.
     */
    @GET("v4/{category}/transaction-history/filters")
    Single<BaseResponseNw<Map<String, FilterItem>>> getTransactionFilter(@Path("category") String category);

    /**
     * fundCode and userPocketId may be null, which drops them from the query, so one method serves
     * requests with or without a fund or pocket; limit and page are primitives and always sent.
     */
    @GET("v4/asset/{category}/transaction-new")
    Single<BaseResponseNw<TransactionsResponseData>> getLocalAssetsTransaction(@Path(value = "category", encoded = true) String category,
                                                                                @Query("startDate") String startDate,
                                                                                @Query("endDate") String endDate,
                                                                                @Query("transactionStatus") List<String> transactionStatus,
                                                                                @Query("transactionType") List<String> transactionType,
                                                                                @Query("fundCode") String fundCode,
                                                                                @Query("limit") int limit,
                                                                                @Query("page") int page,
                                                                                @Query("userPocketId") Long userPocketId);

    /**
     * Filter options for getLocalAssetsTransaction, keyed the same way as the other filter
     * endpoints.
     */
    @GET("v4/asset/{category}/transaction/filters")
    Single<BaseResponseNw<Map<String, FilterItem>>> getLocalAssetsTransactionFilter(@Path("category") String category);


    /**
     * Same path template as getTransactionDetails but with no tableName and a
     * BaseResponseNw-wrapped LocalProductsTransactionDetailResponse, so which method a caller
     * picks decides how the body is parsed.
     */
    @GET("v3/{asset}/transaction/{transactionId}")
    Single<BaseResponseNw<LocalProductsTransactionDetailResponse>> getLocalProductTransactionDetails(@Path(value = "asset",
            encoded = true) String asset, @Path("transactionId") String transactionId);

    /**
     * Overloaded with the getTransactions below; Java picks between them by argument types, here
     * (String, int, int), which calls the recent-transactions path.
     */
    @GET("v3/wallet/recent-transactions")
    Single<BaseResponseNw<TransactionsResponseData>> getTransactions(@Query("currency") String currency,
                                                          @Query("page") int page,
                                                          @Query("limit") int limit);

    /**
     * This overload sends each filter as a single string instead of a list, and page is a long
     * here but an int everywhere else; null string filters are dropped from the query.
     */
    @GET("v3/asset/transactions")
    Single<BaseResponseNw<TransactionsResponseData>> getTransactions(@Query("displayStatus") String displayStatus,
                                                          @Query("startDate") String startDate,
                                                          @Query("endDate") String endDate,
                                                          @Query("page") long page,
                                                          @Query("category") String category,
                                                          @Query("transactionType") String transactionType,
                                                          @Query("limit") int limit);

    /**
     * Reads the current USD price with no input.
     */
    @GET("v3/asset/usd/price/current")
    Single<BaseResponseNw<UsdCurrentPriceResponse>> getUsdCurrentPrice();

    /**
     * amount is a primitive double and is always sent; transactionType and amountType are passed
     * through as given.
     */
    @GET("v4/asset/usd/price/calculate")
    Single<BaseResponseNw<CalculateForexPriceResponse>> calculateUsdPrice(@Query("transactionType") String transactionType,
                                                                          @Query("amountType") String amountType,
                                                                          @Query("amount") double amount);

    /**
     * Returns the list of banks a user can choose when adding an account.
     */
    @GET("v3/user/bank/master-list")
    Single<BaseResponseNw<List<Bank>>> getMasterBanksList();

    @GET("v3/user/bank/accounts")
    Single<BaseResponseNw<List<UserBank>>> getUserBankAccounts();


    /**
     * Uses the same request type as updateUserBankAccount; the two differ only in the POST method
     * and the absence of an id.
     */
    @POST("v3/user/bank/accounts")
    Single<BaseResponseNw<UserBank>> createUserBankAccount(@Body CreateUserBankAccountRequest createUserBankAccountRequest);

    /**
     * Both ticket endpoints take CreateEWalletTicketRequest and return UserCreatedTicketResponse;
     * only the path tells the server which kind of ticket to open.
     */
    @POST("v3/user/bank/create-account-name-mismatch-ticket")
    Single<BaseResponseNw<UserCreatedTicketResponse>>  createAccountNameMisMatchEWalletTicket(@Body CreateEWalletTicketRequest createEWalletTicketRequest);

    @POST("v3/user/bank/create-suspected-ewallet-ticket")
    Single<BaseResponseNw<UserCreatedTicketResponse>>   createSuspectedEWalletTicket(@Body CreateEWalletTicketRequest createEWalletTicketRequest);


    /**
     * The PUT targets one account by its long id, and the body carries the full account fields.
     */
    @PUT("v3/user/bank/accounts/{id}")
    Single<BaseResponseNw<UserBank>> updateUserBankAccount(@Path("id") long userBankId, @Body CreateUserBankAccountRequest createUserBankAccountRequest);

    /**
     * Deletes by the same id used in updateUserBankAccount.
     */
    @DELETE("v3/user/bank/accounts/{id}")
    Single<BaseResponseNw<DeleteUserBankResponse>> deleteUserBankAccount(@Path("id") long userBankId);

    /**
     * Buy and sell share UsdBuySellRequest and UsdBuySellResponse; only the path sets the
     * direction.
     */
    @POST("v3/asset/usd/buy")
    Single<BaseResponseNw<UsdBuySellResponse>> buyUsd(@Body() UsdBuySellRequest usdBuySellRequest);

    @POST("v3/asset/usd/sell")
    Single<BaseResponseNw<UsdBuySellResponse>> sellUsd(@Body() UsdBuySellRequest usdBuySellRequest);

    /**
     * forexBank is a primitive boolean and is always sent, as is the case in fetchAccountName
     * below.
     */
    @GET("v3/user/bank/validate-account-name")
    Single<BaseResponseNw<AccountNameValidationResponse>> validateUserAccountName(@Query("bankCode") String bankCode,
                                                                                  @Query("accountNumber") String accountNumber,
                                                                                  @Query("accountHolderName") String accountHolderName,
                                                                                  @Query("forexBank") boolean forexBank);

    /**
     * Takes the same bank code and account number as validateUserAccountName but without a holder
     * name, and returns the name itself.
     */
    @GET("v3/user/bank/accounts/validation")
    Single<BaseResponseNw<AccountName>> fetchAccountName(@Query("accountNumber") String accountNumber,
                                                         @Query("bankCode") String bankCode,
                                                         @Query("forexBank") boolean forexBank);

    /**
     * Carries Cacheable with time 180; the order of the two annotations has no effect on Retrofit.
     */
    @GET("v4/wallet/topup-methods")
    @Cacheable(time = 180)
    Single<BaseResponseNw<VirtualAccountResponseData>> getVirtualAccounts();

    /**
     * Each e-wallet top-up method has its own request and response types, posted to a path under
     * v4/wallet/bappebti/topup.
     */
    @POST("v4/wallet/bappebti/topup/dana")
    Single<BaseResponseNw<DanaTopUpResponseData>> danaTopUp(@Body DanaTopUpRequest request);

    @POST("v4/wallet/bappebti/topup/linkaja")
    Single<BaseResponseNw<LinkAjaTopUpResponseData>> linkajaTopUp(@Body LinkAjaTopUpRequest request);

    /**
     * Returns the user's accounts with their balances.
     */
    @GET("v3/user/accounts")
    Single<BaseResponseNw<AccountBalanceResponse>> getAccounts();

    /**
     * Has no Body parameter, so the opt-in is sent as a POST with nothing supplied by the caller.
     */
    @POST("v4/wallet/usd-yield/optin")
    Single<BaseResponseNw<BooleanDataResponse>> optInUsdYield();

    @GET("v4/wallet/usd-yield/onboarding")
    Single<BaseResponseNw<UsdYieldOnBoardingResponse>> getUsdYieldOnBoarding();

    @POST("v4/wallet/bappebti/topup/shopeepay")
    Single<BaseResponseNw<ShopeePayTopUpResponseData>> shopeePayTopUp(@Body ShopeePayTopUpRequest request);

    /**
     * The link-initiate, link-complete and link-status methods below use separate request and
     * response types. The complete call returns only a BooleanDataResponse.
     */
    @POST("v4/wallet/bappebti/shopeepay/initiate-account-link")
    Single<BaseResponseNw<ShopeePayAccountLinkInitiatedResponse>> shopeePayAccountLinkInitiated(@Body
                                                                                                        ShopeePayAccountLinkInitiatedRequest request);

    @POST("v4/wallet/bappebti/shopeepay/complete-account-link")
    Single<BaseResponseNw<BooleanDataResponse>> shopeePayAccountLinkCompleted(@Body
                                                                                      ShopeePayAccountLinkCompletedRequest request);

    /**
     * Takes no input, so the account is picked out on the server side rather than by a query.
     */
    @GET("v4/wallet/bappebti/shopeepay/account")
    Single<BaseResponseNw<ShopeePayAccountLinkStatusResponse>> getShopeePayLinkStatus();

    /**
     * id is a primitive long in the path and cannot be null.
     */
    @GET("v4/wallet/bappebti/topup/{id}")
    Single<BaseResponseNw<TopUpInformationData>> getTopUpInformation(@Path("id") long id);

    /**
     * paymentChannel selects which channel's input variables come back; a null value drops the
     * query.
     */
    @GET("v4/wallet/bappebti/topup/input-variables")
    Single<BaseResponseNw<TopUpInputResponse>> getTopUpInputDetails(@Query("paymentChannel") String paymentChannel);

    /**
     * Posts the same TopUpReviewRequest and gets the same TopUpReviewResponse as
     * getTopUpReviewDetails, but under the v3 review path instead of the v4 review-request path.
     */
    @POST("v3/wallet/bappebti/topup/review")
    Single<BaseResponseNw<TopUpReviewResponse>> getTopUpReviewData(@Body TopUpReviewRequest topUpReviewRequest);

    @POST("v4/wallet/bappebti/topup/review-request")
    Single<BaseResponseNw<TopUpReviewResponse>> getTopUpReviewDetails(@Body TopUpReviewRequest topUpReviewRequest);

    /**
     * Posts a tokenization request and returns its data wrapped in BaseResponseNw.
     */
    @POST("v4/wallet/bappebti/topup/go-pay/tokenization")
    Single<BaseResponseNw<GoPayTokenizationDataResponse>> getGoPayTokenizationData(@Body GoPayTokenizationRequest request);

    /**
     * Cash-out counterpart of getTopUpInputDetails, keyed by the same paymentChannel query.
     */
    @GET("v4/wallet/bappebti/cashout/input-variables")
    Single<BaseResponseNw<CashOutInputResponse>> getCashOutInputDetails(@Query("paymentChannel") String paymentChannel);

    /**
     * Review and initiateCashOut take the same CashOutReviewRequest, so the object built for
     * review can be sent again to start the cash-out.
     */
    @POST("v4/wallet/bappebti/cashout/review")
    Single<BaseResponseNw<CashOutReviewResponse>> getCashOutReviewDetails(@Body CashOutReviewRequest request);

    @POST("v4/wallet/bappebti/cashout")
    Single<BaseResponseNw<RequestCashoutResponse>> initiateCashOut(@Body CashOutReviewRequest request);

    /**
     * Posts the voucher request under a v3 path, while the other top-ups shown here use v4.
     */
    @POST("v3/wallet/bappebti/topup/pluang")
    Single<BaseResponseNw<VoucherTopUpResponse>> voucherTopUp(@Body VoucherTopUpRequest request);

    /**
     * Returns GoPayLimitResponseNw from the data models package without a BaseResponseNw wrapper.
     */
    @GET("v4/wallet/bappebti/cashout/go-pay/limit")
    Single<GoPayLimitResponseNw> getGoPayLimit();

    /**
     * symbol is not marked encoded, so special characters in it are percent-encoded.
     */
    @GET("v4/asset/cryptocurrency/wallet/spotAccount/{symbol}")
    Single<BaseResponseNw<CryptoSpotHoldingsResponse>> getElnoLixData(@Path("symbol") String symbol);

    /**
     * The path without a symbol returns the whole spot account, while getElnoLixData above reads
     * one symbol.
     */
    @GET("v4/asset/cryptocurrency/wallet/spotAccount")
    Single<BaseResponseNw<SpotAccountDetailResponse>> getCryptoSpotAccountDetails();

    /**
     * A null cryptocurrency drops the query.
     */
    @GET("v4/asset/cryptocurrency/transaction/buy/requirement")
    Single<BaseResponseNw<CryptoBuyRequirementResponse>> getCryptoBuyRequirements(@Query("cryptocurrency") String cryptocurrency);

    @GET("v4/asset/cryptocurrency/wallet")
    Single<BaseResponseNw<CryptoWalletDetailsResponse>> getCryptoWalletDetails();

    /**
     * The v4 and v3 leverage-onboarding paths are the same apart from the prefix, yet they return
     * different page types.
     */
    @GET("v4/asset/global-stock/leverage-onboarding")
    Single<BaseResponseNw<LeverageOnboardingPages>> getLeverageOnboardingPages();

    @GET("v3/asset/global-stock/leverage-onboarding")
    Single<BaseResponseNw<LeverageIneligibleOnboardingPages>> getLeverageIneligibleOnboardingPages();


    /**
     * topupId is a boxed Long in the path, so passing null fails when the request is built instead
     * of sending an empty segment.
     */
    @GET("v4/wallet/bappebti/topup/bca/payment-details/{topupId}")
    Single<BaseResponseNw<BcaTopupDetailResponse>> geBcaTopUpDetails(@Path("topupId") Long topupId);

    /**
     * Shares CreateBcaTopUpRequest with getBcaConfirmation, and CreateBcaTopUpResponse with it and
     * with getBcaTopUpPaymentConfirmation.
     */
    @POST("v4/wallet/bappebti/topup/bca")
    Single<BaseResponseNw<CreateBcaTopUpResponse>> getCreateBcaTopUp(@Body CreateBcaTopUpRequest request);

    /**
     * Returns the same LocalProductsTransactionDetailResponse type as the other state-transition
     * detail endpoints.
     */
    @GET("v4/wallet/cashout/details-with-state-transition/{id}")
    Single<BaseResponseNw<LocalProductsTransactionDetailResponse>> getCashoutInformation(@Path("id") long id);

    /**
     * isNativeId is a primitive boolean that is always sent; the transactionId path value is
     * passed as given.
     */
    @GET("v3/asset/gold/withdraw/details-with-state-transition/{transactionId}")
    Single<BaseResponseNw<LocalProductsTransactionDetailResponse>> getQuataRelDetails(@Path("transactionId") String transactionId,
                                                                                            @Query("isNativeId") boolean isNativeId);

    /**
     * A PUT with no Body parameter; the top-up to cancel is named only by its path id, which must
     * not be null.
     */
    @PUT("v4/wallet/bappebti/topup/cancel/{topupId}")
    Single<BaseResponseNw<BcaTopUpCancelResponse>> cancelBcaTopUp(@Path("topupId") Long topupId);

    @GET("v4/wallet/bappebti/topup/bca/{topupId}")
    Single<BaseResponseNw<LocalProductsTransactionDetailResponse>> getBcaTopUpTransactionHistoryDetail(@Path("topupId") Long topupId);

    /**
     * Sends a multipart form. The receipt is a prebuilt MultipartBody.Part that carries its own
     * name and headers, while every other field is a named part passed as a String, including
     * amount and date.
     */
    @Multipart
    @POST("v4/wallet/bappebti/topup/bca/paymentReceipt")
    Single<BaseResponseNw<CreateBcaTopUpResponse>> getBcaTopUpPaymentConfirmation(@Part MultipartBody.Part paymentReceipt,
                                                                                   @Part("topupId") String topupId,
                                                                                   @Part("senderName") String senderName,
                                                                                   @Part("accountNumber") String accountNumber,
                                                                                   @Part("date") String date,
                                                                                   @Part("bankCode") String bankCode,
                                                                                   @Part("amount") String amount);

    /**
     * Unlike cancelBcaTopUp, this cancelling PUT also sends a body, and it returns the updated
     * transaction detail.
     */
    @PUT("v4/asset/cryptocurrency/advanced-order/cancel/{transactionId}")
    Single<BaseResponseNw<CryptoWalletTransactionDetailResponse>> cancelPendingTransaction(@Path("transactionId") String transactionId,
                                                                                           @Body TransactionCancelOrderRequest body);

    /**
     * Review step that takes its own BcaTopUpReviewRequest, unlike getBcaConfirmation below.
     */
    @POST("v4/wallet/bappebti/topup/bca/review")
    Single<BaseResponseNw<BcaTopUpReviewResponse>> getBcaTopUpReviewData(@Body BcaTopUpReviewRequest request);

    @POST("v4/wallet/bappebti/topup/bca/confirmation")
    Single<BaseResponseNw<CreateBcaTopUpResponse>> getBcaConfirmation(@Body CreateBcaTopUpRequest createBcaTopUpRequest);

    /**
     * The transaction id goes in the path and the currency in the query; a null currency drops the
     * query.
     */
    @GET("v4/wallet/balance-movement/{transactionId}")
    Single<BaseResponseNw<BalanceMovementResponse>> getBalanceMovement(@Path("transactionId") String transactionId,
                                                                       @Query("currency") String currency);

    /**
     * walletType fills a path segment that is not encoded. The result is a bare GopayLinkResponse
     * rather than BaseResponseNw, so it is parsed differently from the wrapped top-up responses.
     */
    @POST("v4/wallet/{walletType}/v2/pay/account")
    Single<GopayLinkResponse> getGopayLinkStatus(@Path("walletType") String walletType, @Body GopayTopUpLinkRequest request);

}
