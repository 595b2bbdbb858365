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

/**
 * Contract for wallet, top-up, cash-out, bank account and transaction calls. Most methods return a
 * raw SingleMap, so callers must cast the emitted value. Only getTransactionDetails and
 * getGopayLinkStatus declare a concrete response type.
 */
public interface WalletRepository {

    SingleMap getTopUpMethods();

    SingleMap getTopUpInputDetails(String type);

    /**
     * The amount is a double, so fee inputs with fractional parts are binary approximations rather
     * than exact decimals.
     */
    SingleMap calculateTopUpFee(double amount, String accNo);

    SingleMap getTopUpReviewDetails(TopUpReviewRequest request);

    SingleMap getTopUpInformation(long id);

    SingleMap getTopUpStatus(String receiptId, String accNo);

    SingleMap getUserWalletSettings();

    SingleMap getUserBankAccounts();

    SingleMap validateUserAccountName(String bankCode, String accountName, String accNo, boolean isEmas);

    SingleMap fetchAccountName(String bankCode, String accountNumber, boolean isEmas);

    SingleMap createUserBankAccount(CreateUserBankAccountRequest request);

    SingleMap updateUserBankAccount(long userBankAccountId, CreateUserBankAccountRequest request);

    SingleMap deleteUserBankAccount(long userBankAccountId);

    SingleMap setDefaultUserBankAccount(long userBankAccountId, String accessToken);

    SingleMap getTransactionFilter(String cursor);

    /**
     * This call takes both a cursor and an offset with a limit, so callers must supply each. The
     * search and status lists are raw and unchecked. bcaId is a boxed Long, so null is accepted by
     * the signature.
     */
    SingleMap getTransactionHistory(
            String cursor,
            String pageName,
            String type,
            List search,
            List status,
            String order,
            int offset,
            int limit,
            Long bcaId
    );

    /**
     * All list parameters are raw, so their element types are not checked at compile time. Paging
     * here uses a cursor and limit with no offset.
     */
    SingleMap getTransactionsFiltered(
            String cursor,
            List selection,
            List status,
            String mainCategory,
            int limit,
            String order,
            List subCategory,
            List assetCategory
    );

    SingleMap getLocalAssetsTransactionFilter(String cursor);

    SingleMap getLocalAssetsTransactions(
            String order,
            int offset,
            String assetCode,
            String cursor
    );

    SingleMap getLocalWalletsTransactionFilter(String cursor);

    /**
     * Typed result, unlike the SingleMap methods around it, so callers receive a
     * TransactionDetailsResponse without casting.
     */
    Single<TransactionDetailsResponse> getTransactionDetails(
            String walletCode,
            String accessToken,
            String accNo
    );

    SingleMap getLocalWalletTransactions(
            String walletCode,
            String order,
            String cursor,
            List search,
            List filter,
            int offset,
            int limit
    );

    SingleMap getWalletSummary();

    SingleMap getPortfolioSummary();

    SingleMap getPortfolioPNLData(String receiptId);

    SingleMap getPortfolioPocketResponse(String accessToken, String resource, int assetTypeId);

    /**
     * The amount and rateId are boxed, so the signature accepts null for either. The direction is
     * a free string with no enumerated values in this contract.
     */
    SingleMap calculateMarginTransferTransaction(String accessToken, Double amount, String direction, Long rateId);

    SingleMap completeMarginTransferTransaction(MarginRequest request, String accessToken);

    SingleMap getWalletBalance();

    SingleMap getWalletStatus();

    SingleMap getWalletTransferStatus(
            String accessToken, String pendingType);

    SingleMap getWalletTransactionDetail(String accNo);

    SingleMap getElnoLixData(String accessToken);

    SingleMap getBcaConfirmation(CreateBcaTopUpRequest request);

    /**
     * The BCA identifiers in these methods are boxed Long values, so null is accepted by the
     * signature. The user bank account methods above take primitive long instead.
     */
    SingleMap cancelBcaTopUp(Long bcaPaymentId);

    SingleMap getBcaTopUpStatus(Long bcaTopUpId);

    SingleMap getBcaTopUpReviewData(BcaTopUpReviewRequest request);

    SingleMap getBcaTopUpTransactionHistoryDetail(Long transactionId);

    SingleMap uploadBcaPaymentReceipt(BcaUploadPaymentReceiptRequest request);

    SingleMap getPendingTopUps();

    SingleMap getGoPayTokenizationData(GoPayTokenizationRequest request);

    /**
     * Typed result, so callers get a GopayLinkResponse directly instead of a raw SingleMap.
     */
    Single<GopayLinkResponse> getGopayLinkStatus(String accNo, GopayTopUpLinkRequest request);

    SingleMap getGoPayLimit();

    SingleMap getUsdYieldOnBoarding();

    SingleMap getLeverageOnboardingPages();

    SingleMap getLeverageIneligibleOnboardingPages();

    SingleMap getLeverageWalletDetails();

    SingleMap optInUsdYield();

    SingleMap cancelPendingTransaction(String pendingId, TransactionCancelOrderRequest request);

    SingleMap getCryptoSpotAccountDetails();

    SingleMap getCryptoWalletDetails();

    SingleMap getCryptoBuyRequirements(String accessToken);

    SingleMap getShopeePayLinkStatus();

    SingleMap shopeePayTopUp(ShopeePayTopUpRequest request);

    SingleMap initiateShopeePayAccountLink(ShopeePayAccountLinkInitiatedRequest request);

    SingleMap completeShopeePayAccountLink(ShopeePayAccountLinkCompletedRequest request);

    SingleMap danaTopUp(DanaTopUpRequest request);
    SingleMap linkajaTopUp(LinkAjaTopUpRequest request);
    
    SingleMap voucherTopUp(VoucherTopUpRequest request);

    SingleMap getCashOutInputDetails(String accNo);

    SingleMap getCashOutStatus(String receiptId, String accNo);

    SingleMap getPendingWithdrawals();

    SingleMap getWalletLimits();

    SingleMap initiateCashOut(CashOutReviewRequest request);

    SingleMap getCashOutReviewDetails(CashOutReviewRequest request);

    SingleMap buyUsd(UsdBuySellRequest request);

    SingleMap sellUsd(UsdBuySellRequest request);

    /**
     * The boolean flag is passed through as given, and this contract defines no default for it.
     */
    SingleMap getQuataRelDetails(String walletAccNo, boolean isRemoveQuataRelAddress);

}
