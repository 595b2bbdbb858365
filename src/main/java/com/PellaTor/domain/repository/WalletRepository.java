/*
 * Declares the wallet contract: transaction history and details, top-ups through bank virtual
 * accounts, e-wallets and vouchers, cash-out, USD buy and sell, margin transfers, portfolio views
 * and the user's saved bank accounts. Nearly every method returns RxJava's SingleMap, the Single
 * subclass produced by map, so callers subscribe to it as a Single and receive an untyped value;
 * getTransactionDetails and getGopayLinkStatus are the two typed exceptions. Related steps are
 * separate methods, such as the initiated and completed account-link calls, and the interface does
 * not enforce their order.
 */
package com.pellator.domain.repository;

import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest;
import com.pellator.domain.model.assets.stock.globalStock.MarginRequest;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkCompletedRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedRequest;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpRequest;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewRequest;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaUploadPaymentReceiptRequest;
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest;
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewRequest;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellRequest;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import java.util.List;

public interface WalletRepository {

    /**
     * One of the two typed results here: subscribers receive TransactionDetailsResponse directly,
     * keyed by a status code and two identifiers.
     */
    Single<TransactionDetailsResponse> getTransactionDetails(String transactionStatusCode, String transactionNumber, String razorPayId);

    SingleMap initiateCashOut(CashOutReviewRequest cashoutRequest);

    /**
     * topUpId is a boxed Long, so null compiles; the other top-up lookups below take the same
     * boxed id, while getTopUpInformation takes a primitive long that cannot be null.
     */
    SingleMap cancelBcaTopUp(Long topUpId);

    /**
     * Four filters arrive as raw Lists, including string1 and string2, so element types go
     * unchecked at compile time and a wrong type shows up only inside the implementation.
     */
    SingleMap getAssetTransaction(String assetCode, List transactionType, List status, String sortBy, int page, String startDate, List string1, List string2);

    SingleMap getBalanceMovement(String code, String productType);

    SingleMap getPortfolioSummary();

    SingleMap confirmBcaTopUpPayment(BcaUploadPaymentReceiptRequest topUpPayReceipt);

    SingleMap buyUsd(UsdBuySellRequest usdBuyAmount);

    /**
     * amount is a boxed Double and userAccountId a boxed Long, unlike the primitive double of
     * calculateUsdPrice, so both may be passed as null.
     */
    SingleMap calculateMarginTransferTransaction(String fundValue, Double amount, String productCode, Long userAccountId);

    SingleMap calculateUsdPrice(double amount, String productCode);

    SingleMap completeMarginTransferTransaction(MarginRequest marginRequest, String assetType);

    SingleMap sellUsd(UsdBuySellRequest usdBuyAmount);

    SingleMap getPortfolioPNLData(String type);

    SingleMap getPortfolioPocketResponse(String type, String sortBy, int assetTypeId);

    SingleMap getCryptoBuyRequirements(String cryptoCode);

    SingleMap getAccounts();

    SingleMap getHoldingsCategoryWise(String type, int assetTypeId, String productCode, String sortBy);

    SingleMap getWalletBalanceData();

    SingleMap getWalletBalance();

    SingleMap getElnoLixData(String assetCode);

    SingleMap validateUserAccountName(String requestCode, String requestType, String accountName, boolean isBusinessOrPersonal);

    SingleMap getTopUpReviewDetails(TopUpReviewRequest topUpReviewRequest);

    SingleMap getBcaTopUpReviewData(BcaTopUpReviewRequest bcaTopUpReviewRequest);

    SingleMap getBcaTopUpDetails(Long topUpId);

    SingleMap getBcaTopUpTransactionHistoryDetail(Long topUpId);

    SingleMap getBcaConfirmation(CreateBcaTopUpRequest topUpCreationSuccessData);

    SingleMap getUsdCurrentPrice();

    /**
     * Account linking is split into an initiated call and a completed call with separate request
     * types; the link status has its own getter below.
     */
    SingleMap shopeePayAccountLinkInitiated(ShopeePayAccountLinkInitiatedRequest request);

    SingleMap shopeePayAccountLinkCompleted(ShopeePayAccountLinkCompletedRequest request);

    SingleMap fetchAccountName(String bankCode, String accountName, boolean isChecker);

    SingleMap getShopeePayLinkStatus();

    SingleMap shopeePayTopUp(ShopeePayTopUpRequest request);

    /**
     * Typed result: subscribers get GopayLinkResponse, and referenceId travels beside the request
     * object rather than inside it.
     */
    Single<GopayLinkResponse> getGopayLinkStatus(String referenceId, GopayTopUpLinkRequest gopayTopUpLinkRequest);

    SingleMap getGoPayLimit();

    SingleMap getGoPayTokenizationData(GoPayTokenizationRequest goPayTokenizationRequest);

    SingleMap danaTopUp(DanaTopUpRequest request);

    SingleMap linkajaTopUp(LinkAjaTopUpRequest request);

    SingleMap voucherTopUp(VoucherTopUpRequest request);

    SingleMap getTopUpInputDetails(String type);

    SingleMap getQuataRelDetails(String weight, boolean isPartial);

    SingleMap getCashOutInputDetails(String productCode);

    SingleMap getCashOutReviewDetails(CashOutReviewRequest cashOutReviewRequest);

    SingleMap getVirtualAccounts();

    SingleMap getTopUpInformation(long topUpId);

    SingleMap getCryptoSpotAccountDetails();

    /**
     * Pages by size and page, whereas getLocalWalletTransactions pages by size and offset; pass
     * the kind of position each signature names.
     */
    SingleMap getLocalAssetsTransaction(String walletCode, String productType, String startDate, List transactionType, List transactionStatus, String sortBy, int size, int page, Long userAccountId);

    SingleMap getLocalProductTransactionDetails(String productCode, String transactionNo);

    SingleMap getCryptoWalletDetails();

    SingleMap getLocalAssetsTransactionFilter(String walletCode);

    SingleMap getPortfolioGraph(String searchAssetCode);

    SingleMap getTransactionFilter(String walletCode);

    SingleMap getLocalWalletsTransactionFilter(String walletCode);

    SingleMap getLeverageWalletDetails();

    SingleMap getLeverageOnboardingPages();

    SingleMap getLeverageIneligibleOnboardingPages();

    SingleMap createAccountNameMisMatchEWalletTicket();

    SingleMap cancelPendingTransaction(String referenceNumber, TransactionCancelOrderRequest arg1);

    SingleMap createSuspectedEWalletTicket();

    SingleMap getLocalWalletTransactions(String walletCode, String startDate, String endDate, List transactionType, List status, int size, int offset);

    SingleMap optInUsdYield();

    /**
     * transactionNumber is a primitive long here, while getCashOutInformation and
     * getLocalProductTransactionDetails take transaction numbers as Strings, so callers may have
     * to convert between the two forms.
     */
    SingleMap getTransactionStatusTimeline(long transactionNumber, String productCode);

    SingleMap getUsdYieldOnBoarding();

    SingleMap getCashOutInformation(String transactionNumber, String productCode);

    SingleMap getUserBankAccounts();

    SingleMap createUserBankAccount(CreateUserBankAccountRequest data);

    /**
     * Create and update share CreateUserBankAccountRequest as their body; update and delete pick
     * the account by a primitive long id, which cannot be null.
     */
    SingleMap updateUserBankAccount(long accountId, CreateUserBankAccountRequest data);

    SingleMap deleteUserBankAccount(long accountId);

    SingleMap getMasterBanksList();
}
