/*
 * Implements the wallet repository by forwarding top-up, cash-out, bank-account, portfolio, USD
 * and margin calls to the injected WalletApiInterface. Each returned Single is wrapped in a
 * mapping step, keyed by an integer, through ViewUtils.mapResponseDefault,
 * ViewUtils.mapResponseAlt, or Single.map with a ResponseMapper3. A few methods do more than
 * delegate: transaction details, status timelines and cash-out information pick an endpoint from a
 * code, cash-out encrypts the PIN with RSAEncryptionHelper before sending, and the BCA receipt
 * upload builds a multipart part from a file. The API reference is the only state held, so calls
 * are independent.
 */
package com.pellator.data.repository;

import com.pellator.data.network.apiInterfaces.WalletApiInterface;
import com.pellator.data.utils.RSAEncryptionHelper;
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
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.mapper.ResponseMapper3;
import app.mapper.ViewUtils;

public class WalletRepositoryImpl implements WalletRepository {

    /**
     * The injected API is the only dependency, and no cache is held, so every method goes straight
     * to the network interface.
     */
    public final WalletApiInterface api;

    public WalletRepositoryImpl(WalletApiInterface api) {
        this.api = api;
    }

    @Override
    public final Single<TransactionDetailsResponse> getTransactionDetails(String transactionStatusCode, String transactionNumber, String razorPayId) {
        // The match is exact and case-sensitive, so only the literal "asset/cryptocurrency"
        // reaches the crypto endpoint; a null code throws NullPointerException here. Both branches
        // return the API Single unmapped, typed as TransactionDetailsResponse.
        if (transactionStatusCode.equals("asset/cryptocurrency")){
            return api.getCryptoTransactionDetails(transactionStatusCode, transactionNumber, razorPayId);
        }
        else{
            return api.getTransactionDetails(transactionStatusCode, transactionNumber, razorPayId);
        }
    }

    @Override
    public final SingleMap initiateCashOut(CashOutReviewRequest cashoutRequest) {
        // The PIN is replaced in place on the caller's request object, so sending the same object
        // twice would encrypt an already encrypted value. A null PIN skips encryption and is sent
        // as null.
        if (cashoutRequest.getPin() != null) {
            String pinEncrypted = RSAEncryptionHelper.INSTANCE.encryptWithPublicKey(cashoutRequest.getPin());
            // The PIN is replaced only when encryption returns a value; otherwise the request
            // keeps the PIN it already had.
            if (pinEncrypted != null) cashoutRequest.setPin(pinEncrypted);
        }

        // Encryption runs when this method is called, before the API Single exists, so it happens
        // once per call and not once per subscription.
        return ViewUtils.mapResponseDefault(24, api.initiateCashOut(cashoutRequest));
    }

    @Override
    public final SingleMap cancelBcaTopUp(Long topUpId) {
        return (SingleMap) api.cancelBcaTopUp(topUpId).map(new ResponseMapper3(14));
    }

    @Override
    public final SingleMap getAssetTransaction(String assetCode, List transactionType, List status, String sortBy, int page, String startDate, List string1, List string2) {
        // The page size is fixed at 10 and placed before page in the API call.
        // getLocalAssetsTransaction, by contrast, lets the caller choose the size.
        return (SingleMap) api.getAssetTransaction(assetCode, transactionType, status, sortBy, 10, page, startDate, string1, string2).map(new ResponseMapper3(16));
    }

    @Override
    public final SingleMap getBalanceMovement(String code, String productType) {
        return ViewUtils.mapResponseDefault(7, api.getBalanceMovement(code, productType));
    }

    @Override
    public final SingleMap getPortfolioSummary() {
        // The same numbers appear with both helpers (22 here and in getUserBankAccounts), so a tag
        // only has meaning together with the helper it is passed to.
        return ViewUtils.mapResponseAlt(22, api.getPortfolioSummary());
    }

    @Override
    public final SingleMap confirmBcaTopUpPayment(BcaUploadPaymentReceiptRequest topUpPayReceipt) {
        File imgFile = topUpPayReceipt.getPaymentReceipt();
        // body stays null when no file is given, and the method then returns an error Single
        // through the same mapResponseAlt(29) wrapper without calling the API.
        MultipartBody.Part body = null;
        if (imgFile != null) {
            // RequestBody.create(File, MediaType) reads the file when the request is written, so
            // the file must still exist when the upload runs, not just when this method is called.
            RequestBody fileReqBody = RequestBody.create(imgFile, MediaType.get("image/*"));
            body = MultipartBody.Part.createFormData("paymentReceipt", imgFile.getName(), fileReqBody);
        }

        // Nothing to upload without a receipt file
        if (body == null) return ViewUtils.mapResponseAlt(29, Single.error(new IllegalArgumentException("Payment receipt file is missing")));

        // The topup id, sender name, account number, date, bank code and amount are passed by
        // position in this order, which must match the API interface's parameter order.
        return ViewUtils.mapResponseAlt(29, api.getBcaTopUpPaymentConfirmation(body, topUpPayReceipt.getTopupId(), topUpPayReceipt.getSenderName(), topUpPayReceipt.getAccountNumber(), topUpPayReceipt.getDate(), topUpPayReceipt.getBankCode(), topUpPayReceipt.getAmount()));
    }

    @Override
    public final SingleMap buyUsd(UsdBuySellRequest usdBuyAmount) {
        return ViewUtils.mapResponseAlt(1, api.buyUsd(usdBuyAmount));
    }

    @Override
    public final SingleMap calculateMarginTransferTransaction(String fundValue, Double amount, String productCode, Long userAccountId) {
        // amount and userAccountId are boxed values and are forwarded without null checks.
        return ViewUtils.mapResponseAlt(25, api.calculateMarginTransferTransaction(fundValue, amount, productCode, userAccountId));
    }

    @Override
    public final SingleMap calculateUsdPrice(double amount, String productCode) {
        // Product code comes first and the mode is fixed to "unit", so the API call order differs
        // from this method's own (amount, productCode).
        return ViewUtils.mapResponseDefault(25, api.calculateUsdPrice(productCode, "unit", amount));
    }

    @Override
    public final SingleMap completeMarginTransferTransaction(MarginRequest marginRequest, String assetType) {
        return ViewUtils.mapResponseAlt(23, api.completeMarginTransferTransaction(marginRequest, assetType));
    }

    @Override
    public final SingleMap sellUsd(UsdBuySellRequest usdBuyAmount) {
        return ViewUtils.mapResponseAlt(16, api.sellUsd(usdBuyAmount));
    }

    @Override
    public final SingleMap getPortfolioPNLData(String type) {
        return (SingleMap) api.getPortfolioPNLData(type).map(new ResponseMapper3(3));
    }

    @Override
    public final SingleMap getPortfolioPocketResponse(String type, String sortBy, int assetTypeId) {
        // type, sortBy and assetTypeId are forwarded in the order they are received.
        return (SingleMap) api.getPortfolioPocketResponse(type, sortBy, assetTypeId).map(new ResponseMapper3(2));
    }

    @Override
    public final SingleMap getCryptoBuyRequirements(String cryptoCode) {
        return (SingleMap) api.getCryptoBuyRequirements(cryptoCode).map(new ResponseMapper3(4));
    }

    @Override
    public final SingleMap getAccounts() {
        return ViewUtils.mapResponseDefault(13, api.getAccounts());
    }

    @Override
    public final SingleMap getHoldingsCategoryWise(String type, int assetTypeId, String productCode, String sortBy) {
        // assetTypeId is this method's second parameter but goes last in the API call; productCode
        // and sortBy each move up one place.
        return (SingleMap) api.getHoldingsCategoryWiseResponse(type, productCode, sortBy, assetTypeId).map(new ResponseMapper3(6));
    }

    @Override
    public final SingleMap getWalletBalanceData() {
        return ViewUtils.mapResponseAlt(3, api.getWalletBalanceData());
    }

    @Override
    public final SingleMap getWalletBalance() {
        return ViewUtils.mapResponseAlt(6, api.getWalletBalance());
    }


    @Override
    public final SingleMap getElnoLixData(String assetCode) {
        return (SingleMap) api.getElnoLixData(assetCode).map(new ResponseMapper3(12));
    }

    @Override
    public final SingleMap validateUserAccountName(String requestCode, String requestType, String accountName, boolean isBusinessOrPersonal) {
        return ViewUtils.mapResponseAlt(5, api.validateUserAccountName(requestCode, requestType, accountName, isBusinessOrPersonal));
    }

    @Override
    public final SingleMap getTopUpReviewDetails(TopUpReviewRequest topUpReviewRequest) {
        return ViewUtils.mapResponseAlt(4, api.getTopUpReviewDetails(topUpReviewRequest));
    }

    @Override
    public final SingleMap getBcaTopUpReviewData(BcaTopUpReviewRequest bcaTopUpReviewRequest) {
        return (SingleMap) api.getBcaTopUpReviewData(bcaTopUpReviewRequest).map(new ResponseMapper3(0));
    }

    @Override
    public final SingleMap getBcaTopUpDetails(Long topUpId) {
        // This calls the API method spelled geBcaTopUpDetails.
        return ViewUtils.mapResponseDefault(14, api.geBcaTopUpDetails(topUpId));
    }

    @Override
    public final SingleMap getBcaTopUpTransactionHistoryDetail(Long topUpId) {
        return ViewUtils.mapResponseDefault(8, api.getBcaTopUpTransactionHistoryDetail(topUpId));
    }

    @Override
    public final SingleMap getBcaConfirmation(CreateBcaTopUpRequest topUpCreationSuccessData) {
        return (SingleMap) api.getBcaConfirmation(topUpCreationSuccessData).map(new ResponseMapper3(8));
    }

    @Override
    public final SingleMap getUsdCurrentPrice() {
        return ViewUtils.mapResponseAlt(10, api.getUsdCurrentPrice());
    }


    @Override
    public final SingleMap shopeePayAccountLinkInitiated(ShopeePayAccountLinkInitiatedRequest request) {
        return (SingleMap) api.shopeePayAccountLinkInitiated(request).map(new ResponseMapper3(7));
    }

    @Override
    public final SingleMap shopeePayAccountLinkCompleted(ShopeePayAccountLinkCompletedRequest request) {
        return ViewUtils.mapResponseAlt(2, api.shopeePayAccountLinkCompleted(request));
    }

    @Override
    public final SingleMap fetchAccountName(String bankCode, String accountName, boolean isChecker) {
        return ViewUtils.mapResponseAlt(7, api.fetchAccountName(bankCode, accountName, isChecker));
    }

    @Override
    public final SingleMap getShopeePayLinkStatus() {
        return (SingleMap) api.getShopeePayLinkStatus().map(new ResponseMapper3(9));
    }

    @Override
    public final SingleMap shopeePayTopUp(ShopeePayTopUpRequest request) {
        return ViewUtils.mapResponseAlt(15, api.shopeePayTopUp(request));
    }

    @Override
    public final Single<GopayLinkResponse> getGopayLinkStatus(String referenceId, GopayTopUpLinkRequest gopayTopUpLinkRequest) {
        // The result is returned without any mapping, so subscribers get GopayLinkResponse exactly
        // as the API interface produces it.
        return api.getGopayLinkStatus(referenceId, gopayTopUpLinkRequest);
    }

    @Override
    public final SingleMap getGoPayLimit() {
        return ViewUtils.mapResponseAlt(14, api.getGoPayLimit());
    }

    @Override
    public final SingleMap getGoPayTokenizationData(GoPayTokenizationRequest goPayTokenizationRequest) {
        return ViewUtils.mapResponseDefault(10, api.getGoPayTokenizationData(goPayTokenizationRequest));
    }

    @Override
    public final SingleMap danaTopUp(DanaTopUpRequest request) {
        return ViewUtils.mapResponseDefault(26, api.danaTopUp(request));
    }

    @Override
    public final SingleMap linkajaTopUp(LinkAjaTopUpRequest request) {
        return ViewUtils.mapResponseAlt(0, api.linkajaTopUp(request));
    }

    @Override
    public final SingleMap voucherTopUp(VoucherTopUpRequest request) {
        return ViewUtils.mapResponseAlt(18, api.voucherTopUp(request));
    }

    @Override
    public final SingleMap getTopUpInputDetails(String type) {
        return ViewUtils.mapResponseAlt(11, api.getTopUpInputDetails(type));
    }

    @Override
    public final SingleMap getQuataRelDetails(String weight, boolean isPartial) {
        return ViewUtils.mapResponseAlt(17, api.getQuataRelDetails(weight, isPartial));
    }

    @Override
    public final SingleMap getCashOutInputDetails(String productCode) {
        return ViewUtils.mapResponseAlt(26, api.getCashOutInputDetails(productCode));
    }

    @Override
    public final SingleMap getCashOutReviewDetails(CashOutReviewRequest cashOutReviewRequest) {
        return ViewUtils.mapResponseDefault(19, api.getCashOutReviewDetails(cashOutReviewRequest));
    }

    @Override
    public final SingleMap getVirtualAccounts() {
        return ViewUtils.mapResponseAlt(8, api.getVirtualAccounts());
    }

    @Override
    public final SingleMap getTopUpInformation(long topUpId) {
        return ViewUtils.mapResponseAlt(12, api.getTopUpInformation(topUpId));
    }

    @Override
    public final SingleMap getCryptoSpotAccountDetails() {
        return ViewUtils.mapResponseDefault(23, api.getCryptoSpotAccountDetails());
    }

    @Override
    public final SingleMap getLocalAssetsTransaction(String walletCode, String productType, String startDate, List transactionType, List transactionStatus, String sortBy, int size, int page, Long userAccountId) {
        // Size and page come from the caller, unlike getAssetTransaction's fixed 10, and
        // userAccountId is passed through as a boxed Long.
        return ViewUtils.mapResponseDefault(18, api.getLocalAssetsTransaction(walletCode, productType, startDate, transactionType, transactionStatus, sortBy, size, page, userAccountId));
    }

    @Override
    public final SingleMap getLocalProductTransactionDetails(String productCode, String transactionNo) {
        return ViewUtils.mapResponseDefault(29, api.getLocalProductTransactionDetails(productCode, transactionNo));
    }

    @Override
    public final SingleMap getCryptoWalletDetails() {
        return (SingleMap) api.getCryptoWalletDetails().map(new ResponseMapper3(1));
    }

    @Override
    public final SingleMap getLocalAssetsTransactionFilter(String walletCode) {
        return ViewUtils.mapResponseAlt(28, api.getLocalAssetsTransactionFilter(walletCode));
    }

    @Override
    public final SingleMap getPortfolioGraph(String searchAssetCode) {
        // A non-null asset code selects the recent-graph endpoint for that asset, and null selects
        // the overall portfolio graph. The two paths use different mapper tags, 10 and 11.
        if (searchAssetCode != null)
            return (SingleMap) api.getPortfolioRecentGraphData(searchAssetCode).map(new ResponseMapper3(10));
        else
            return (SingleMap) api.getPortfolioGraphData().map(new ResponseMapper3(11));
    }

    @Override
    public final SingleMap getTransactionFilter(String walletCode) {
        return ViewUtils.mapResponseAlt(24, api.getTransactionFilter(walletCode));
    }

    @Override
    public final SingleMap getLocalWalletsTransactionFilter(String walletCode) {
        return ViewUtils.mapResponseAlt(27, api.getLocalWalletsTransactionFilter(walletCode));
    }

    @Override
    public final SingleMap getLeverageWalletDetails() {
        return ViewUtils.mapResponseDefault(16, api.getLeverageWalletDetails());
    }

    @Override
    public final SingleMap getLeverageOnboardingPages() {
        return (SingleMap) api.getLeverageOnboardingPages().map(new ResponseMapper3(5));
    }

    @Override
    public final SingleMap getLeverageIneligibleOnboardingPages() {
        return (SingleMap) api.getLeverageIneligibleOnboardingPages().map(new ResponseMapper3(15));
    }

    @Override
    public final SingleMap createAccountNameMisMatchEWalletTicket() {
        // The API takes one argument, and it is passed as null here; createSuspectedEWalletTicket
        // does the same.
        return ViewUtils.mapResponseDefault(9, api.createAccountNameMisMatchEWalletTicket(null));
    }

    @Override
    public final SingleMap cancelPendingTransaction(String referenceNumber, TransactionCancelOrderRequest arg1) {
        return ViewUtils.mapResponseAlt(9, api.cancelPendingTransaction(referenceNumber, arg1));
    }

    @Override
    public final SingleMap createSuspectedEWalletTicket() {
        return ViewUtils.mapResponseAlt(13, api.createSuspectedEWalletTicket(null));
    }

    @Override
    public final SingleMap getLocalWalletTransactions(String walletCode, String startDate, String endDate, List transactionType, List status, int size, int offset) {
        // Paging uses size and offset rather than a page number, so the caller works out the
        // offset. For example, with size 20 the third block of results starts at offset 40.
        return ViewUtils.mapResponseDefault(28, api.getLocalWalletTransactions(walletCode, startDate, endDate, transactionType, status, size, offset));
    }

    @Override
    public final SingleMap optInUsdYield() {
        return (SingleMap) api.optInUsdYield().map(new ResponseMapper3(13));
    }

    @Override
    public final SingleMap getTransactionStatusTimeline(long transactionNumber, String productCode) {

        // The product code is matched ignoring case, so "FUND" and "fund" both go to
        // asset/fund/transaction. A null code throws NullPointerException before any Single is
        // built.
        if (productCode.equalsIgnoreCase("fund")) {
            return ViewUtils.mapResponseAlt(19, api.getTransactionStatusTimelineDetailResponse("asset/fund/transaction", transactionNumber));
        } else if (productCode.equalsIgnoreCase("cashout")) {
            // "cashout" in any case uses the wallet/cashout path with its own tag, 20.
            return ViewUtils.mapResponseAlt(20, api.getTransactionStatusTimelineDetailResponse("wallet/cashout", transactionNumber));
        } else {
            // Any code that matches neither fund nor cashout lands here, so a product type not
            // listed above is sent to the gold withdraw timeline.
            return ViewUtils.mapResponseAlt(21, api.getTransactionStatusTimelineDetailResponse("asset/gold/withdraw", transactionNumber));
        }
    }

    @Override
    public final SingleMap getUsdYieldOnBoarding() {
        return ViewUtils.mapResponseDefault(17, api.getUsdYieldOnBoarding());
    }

    @Override
    public final SingleMap getCashOutInformation(String transactionNumber, String productCode) {
        // Only a non-null "usd", in any case, reuses the local product details endpoint with
        // product code "wallet" and keeps transactionNumber as text. A null product code fails the
        // null check and falls through to the cash-out path.
        if (productCode != null && productCode.equalsIgnoreCase("usd"))
            return ViewUtils.mapResponseDefault(20, api.getLocalProductTransactionDetails("wallet", transactionNumber));

        // transactionNumber must parse as a decimal long here. A value such as "TRX-1" throws
        // NumberFormatException during this method, before any Single exists, so the caller gets a
        // thrown exception rather than an error emission.
        return ViewUtils.mapResponseDefault(21, api.getCashoutInformation(Long.parseLong(transactionNumber)));
    }

    @Override
    public final SingleMap getUserBankAccounts() {
        return ViewUtils.mapResponseDefault(22, api.getUserBankAccounts());
    }

    @Override
    public final SingleMap createUserBankAccount(CreateUserBankAccountRequest data) {
        return ViewUtils.mapResponseDefault(12, api.createUserBankAccount(data));
    }

    @Override
    public final SingleMap updateUserBankAccount(long accountId, CreateUserBankAccountRequest data){
        // accountId names the account to change, and data carries its new fields, the same request
        // type that createUserBankAccount takes.
        return ViewUtils.mapResponseDefault(15, api.updateUserBankAccount(accountId, data));
    }


    @Override
    public final SingleMap deleteUserBankAccount(long accountId) {
        return ViewUtils.mapResponseDefault(27, api.deleteUserBankAccount(accountId));
    }

    @Override
    public final SingleMap getMasterBanksList() {
        return ViewUtils.mapResponseDefault(11, api.getMasterBanksList());
    }
}
