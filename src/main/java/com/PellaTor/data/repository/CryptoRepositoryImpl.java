/*
 * Serves the crypto trading, wallet and DeFi calls by forwarding each method's arguments,
 * sometimes with a fixed string, to CryptoApiInterface and returning the mapped Single. No method
 * depends on another or on any order of calls, and nothing is cached between calls. Within the
 * class each mapCrypto index from 0 to 29 appears once. The mapMisc indexes run from 12 to 29 once
 * each, continuing the 0 to 11 used in AppRepositoryImpl, and mapExplore takes 0 and 1. Two
 * methods choose between two api calls on a boolean, and defiCalculate is overloaded on its fourth
 * and fifth parameters.
 */
package com.pellator.data.repository;

import com.pellator.Pluang.utils.CommonHelpers;

import com.pellator.data.network.apiInterfaces.CryptoApiInterface;
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateInternalAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletVerifyOtpRequest;
import com.pellator.domain.repository.CryptoRepository;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only state is the api interface. Each method makes one api call and passes the result to
 * CommonHelpers.mapMisc, mapCrypto or mapExplore with an integer. Keep each number paired with the
 * helper it is given to, because the same values appear under both mapMisc and mapCrypto in this
 * class.
 */
public class CryptoRepositoryImpl implements CryptoRepository {

    public final CryptoApiInterface apiInterface;

    public CryptoRepositoryImpl(CryptoApiInterface cryptoApiInterface) {
        this.apiInterface = cryptoApiInterface;
    }

    @Override
    public final SingleMap getCryptoFilteredList(Map params) {
        // The params map goes to the api as the caller built it; no keys are added or checked
        // here.
        return CommonHelpers.mapMisc(12, apiInterface.calculateCryptoBuyPrice(params));
    }

    @Override
    public final SingleMap getCryptoSearchResults(Map params) {
        return CommonHelpers.mapMisc(25, apiInterface.calculateCryptoSellPrice(params));
    }

    @Override
    public final SingleMap getYieldRates(){
        // 27 also appears in getCryptoAssetPosition, but under mapMisc; the helper together with
        // the number tells the two apart.
        return CommonHelpers.mapCrypto(27, apiInterface.getYieldRates());
    }

    @Override
    public final SingleMap getCryptoPriceDetailsByCoin(String coinName) {
        return CommonHelpers.mapCrypto(1, apiInterface.getCryptoCurrentPrice(coinName));
    }

    @Override
    public final SingleMap getCryptoCoinInfo(String coinId) {
        return CommonHelpers.mapCrypto(10, apiInterface.getAssetAboutResponse(coinId));
    }

    @Override
    public final SingleMap placeCryptoBuyOrder(CryptoBuyRequest cryptoBuyRequest, boolean canInstantBuy) {
        // canInstantBuy picks the endpoint and the index together: true sends the request to
        // cryptoBuy with 6, false sends it to cryptoAdvanceBuy with 7; both take the same
        // CryptoBuyRequest.
        return canInstantBuy ?
                CommonHelpers.mapCrypto(6, apiInterface.cryptoBuy(cryptoBuyRequest)) :
                CommonHelpers.mapCrypto(7, apiInterface.cryptoAdvanceBuy(cryptoBuyRequest));
    }

    @Override
    public final SingleMap previewCryptoBuyOrder(CryptoBuyRequest cryptoBuyRequest, boolean canInstantSell) {
        // Same shape keyed on canInstantSell: true goes to cryptoSell with 4, false to
        // cryptoAdvanceSell with 5, both reusing the CryptoBuyRequest type.
        return canInstantSell ?
                CommonHelpers.mapCrypto(4, apiInterface.cryptoSell(cryptoBuyRequest)) :
                CommonHelpers.mapCrypto(5, apiInterface.cryptoAdvanceSell(cryptoBuyRequest));
    }

    @Override
    public final SingleMap getDepositAddress(String request) {
        return CommonHelpers.mapCrypto(2, apiInterface.getDepositAddress(request));
    }

    @Override
    public final SingleMap isInternalAddress(CryptoValidateInternalAddressRequest address) {
        // The internal-address check and validateAddress below take different request types and
        // indexes, 3 and 18, and neither calls the other.
        return CommonHelpers.mapCrypto(3, apiInterface.isInternalAddress(address));
    }

    @Override
    public final SingleMap validateAddress(CryptoValidateAddressRequest request) {
        return CommonHelpers.mapCrypto(18, apiInterface.validateAddress(request));
    }

    @Override
    public final SingleMap getRecurringBuyData(String coinName) {
        // The second api argument is always the literal "CRYPTO"; only the coin name comes from
        // the caller.
        return CommonHelpers.mapCrypto(8, apiInterface.getRecurringBuyData(coinName, "CRYPTO"));
    }

    @Override
    public final SingleMap getCrypto3pNews(String symbol, int page, int size){
        // Symbol, page and size pass straight through; no range check on page or size happens
        // here.
        return CommonHelpers.mapCrypto(12, apiInterface.getCrypto3pNews(symbol, page, size));
    }

    @Override
    public final SingleMap getCryptoPriceDetails(String id) {
        return CommonHelpers.mapCrypto(11, apiInterface.getRecommendationResponse(id));
    }

    @Override
    public final SingleMap getCryptoAccountBalance(String accountId) {
        return CommonHelpers.mapMisc(14, apiInterface.getCryptoAccountBalance(accountId));
    }

    @Override
    public final SingleMap getCryptoAssetPosition(String accountId) {
        return CommonHelpers.mapMisc(27, apiInterface.getCryptoAssetPosition(accountId));
    }

    @Override
    public final SingleMap getCryptoTradeHistoryPage(
            int page,
            int size,
            String symbol,
            String type
    ) {
        // The api takes the arguments in a different order from this method's parameters: symbol
        // first, then page and size, then type.
        return CommonHelpers.mapExplore(1, apiInterface.getAssetBySearch(symbol, page, size, type));
    }

    @Override
    public final SingleMap getCryptoTransactionHistory(
            String accountId,
            int page,
            int size,
            String symbol,
            String type,
            List filterCurrencies,
            List filterTransactionType
    ) {
        // All seven arguments pass through in parameter order, both filter lists included, with no
        // check on their contents.
        return CommonHelpers.mapMisc(13, apiInterface.getCryptoTransactionHistory(
                accountId,
                page,
                size,
                symbol,
                type,
                filterCurrencies,
                filterTransactionType
        ));
    }

    @Override
    public final SingleMap getWithdrawalAddress(String type) {
        // Index 29 under mapMisc here, while submitCryptoWalletSettings passes 29 to mapCrypto.
        return CommonHelpers.mapMisc(29, apiInterface.getWithdrawalAddress(type));
    }

    @Override
    public final SingleMap updateCryptoWallet(
            HashMap data
    ) {
        // The HashMap is handed over as the caller filled it; the two map-taking methods below do
        // the same, with indexes 29 and 17.
        return CommonHelpers.mapCrypto(19, apiInterface.getWithdrawalEstimateData(data));
    }

    @Override
    public final SingleMap submitCryptoWalletSettings(HashMap data) {
        return CommonHelpers.mapCrypto(29, apiInterface.estimateAdvanceOrder(data));
    }

    @Override
    public final SingleMap createCryptoWallet(
            HashMap data
    ) {
        return CommonHelpers.mapCrypto(17, apiInterface.estimateProOrder(data));
    }

    @Override
    public final SingleMap withdrawalTransaction(
            CryptoWithdrawalTransactionRequest data
    ) {
        return CommonHelpers.mapMisc(15, apiInterface.withdrawalTransaction(data));
    }

    @Override
    public final SingleMap getCryptoNetworkFees(String coinSymbol) {
        // The first api argument is fixed to the literal "cryptocurrency", so the coin symbol is
        // the only caller input.
        return CommonHelpers.mapCrypto(0, apiInterface.getCryptoHomeConstData("cryptocurrency", coinSymbol));
    }

    @Override
    public final SingleMap getCryptoChartData(int from, int to, String symbol) {
        return CommonHelpers.mapCrypto(28, apiInterface.getAssetDetailList(from, to, symbol));
    }

    @Override
    public final SingleMap getCryptoNetworkStatus(String symbol) {
        return CommonHelpers.mapCrypto(22, apiInterface.getAssetKeyStatsData(symbol));
    }

    @Override
    public final SingleMap getCryptoOrderTypes(
            String crypto,
            String bank,
            String accountId
    ) {
        return CommonHelpers.mapMisc(23, apiInterface.getCryptoOrderTypes(crypto, bank, accountId));
    }

    @Override
    public final SingleMap getCryptoFireblockOrderTypes(
            String crypto,
            String bank,
            String accountId,
            boolean isForPreviewOrder,
            String provider
    ) {
        // All five arguments, including the preview flag and provider, pass through unchanged;
        // unlike getCryptoOrderTypes, which uses mapMisc 23, this uses mapCrypto 9.
        return CommonHelpers.mapCrypto(9, apiInterface.getCryptoFireblockOrderTypes(
                crypto,
                bank,
                accountId,
                isForPreviewOrder,
                provider
        ));
    }

    @Override
    public final SingleMap getCryptoDailyWithdrawalLimit() {
        return CommonHelpers.mapMisc(22, apiInterface.getCryptoDailyWithdrawalLimit());
    }

    @Override
    public final SingleMap getCryptoOrderDetails(String orderId) {
        return CommonHelpers.mapMisc(18, apiInterface.getCryptoOrderDetails(orderId));
    }

    @Override
    public final SingleMap getCryptoPriceHistory(String coinSymbol, String currencySymbol) {
        return CommonHelpers.mapMisc(21, apiInterface.getCryptoPriceHistory(coinSymbol, currencySymbol));
    }

    @Override
    public final SingleMap getCryptoWithdrawalSenderName(String coinSymbol) {
        return CommonHelpers.mapCrypto(21, apiInterface.getCryptoWithdrawalSenderName(coinSymbol));
    }

    @Override
    public final SingleMap getCryptoWalletAddresses(String coin, String bank) {
        return CommonHelpers.mapCrypto(20, apiInterface.getAssetPerformanceData(coin, bank));
    }

    @Override
    public final SingleMap getCryptoOrderBook(String coin, String bank) {
        return CommonHelpers.mapCrypto(26, apiInterface.getCryptoOrderBook(coin, bank));
    }

    @Override
    public final SingleMap getFrozenFundsDetails() {
        return CommonHelpers.mapCrypto(23, apiInterface.getFrozenFundsDetails());
    }

    @Override
    public final SingleMap getAdpStateAnnouncement(String state) {
        return CommonHelpers.mapCrypto(25, apiInterface.getAdpStateAnnouncement(state));
    }

    @Override
    public final SingleMap getCryptoWalletOrderDetails(String orderId) {
        return CommonHelpers.mapMisc(28, apiInterface.getCryptoWalletOrderDetails(orderId));
    }

    @Override
    public final SingleMap requestWalletOtp(WalletOtpRequest request) {
        // The wallet OTP is requested here under mapMisc 26 and checked in verifyWalletOtp under
        // mapCrypto 14; this class does not enforce that order.
        return CommonHelpers.mapMisc(26, apiInterface.generateOtpWallet(request));
    }

    @Override
    public final SingleMap verifyWalletOtp(WalletVerifyOtpRequest verifyOtpWallet) {
        return CommonHelpers.mapCrypto(14, apiInterface.verifyOtpWallet(verifyOtpWallet));
    }

    @Override
    public final SingleMap getUserKtpDetails() {
        return CommonHelpers.mapCrypto(16, apiInterface.getUserKtpDetails());
    }

    @Override
    public final SingleMap defiCalculate(
            String coin,
            String bank,
            double amount,
            String herePeriod,
            long timestamp,
            boolean isMonthlyUpside,
            int endDateDelay
    ) {
        // This overload takes a period string before one timestamp and maps with 13; Java picks it
        // when the fourth argument is a String.
        return CommonHelpers.mapCrypto(13, apiInterface.defiCalculate(
                coin,
                bank,
                amount,
                herePeriod,
                timestamp,
                isMonthlyUpside,
                endDateDelay
        ));
    }

    @Override
    public final SingleMap defiCalculate(
            String coin,
            String bank,
            double amount,
            long timestamp,
            long timestamp1,
            boolean isMonthlyUpside,
            int endDateDelay
    ) {
        // This overload takes two long timestamps in place of the period string and maps with 15,
        // so a call with a String fourth argument never reaches it.
        return CommonHelpers.mapCrypto(15, apiInterface.defiCalculate(
                coin,
                bank,
                amount,
                timestamp,
                timestamp1,
                isMonthlyUpside,
                endDateDelay
        ));
    }

    @Override
    public final SingleMap approveDefiTnc() {
        // One of two mapExplore calls in this class, with index 0; getCryptoTradeHistoryPage uses
        // 1.
        return CommonHelpers.mapExplore(0, apiInterface.approveDefiTnc());
    }

    @Override
    public final SingleMap getOnBoardingStepsData() {
        return CommonHelpers.mapMisc(19, apiInterface.getOnBoardingStepsData());
    }

    @Override
    public final SingleMap getDefiCurrencyDetails() {
        return CommonHelpers.mapMisc(17, apiInterface.getDefiCurrencyDetails());
    }

    @Override
    public final SingleMap getDefiSummaryData() {
        return CommonHelpers.mapMisc(16, apiInterface.getDefiSummaryData());
    }

    @Override
    public final SingleMap getTutorials(String tutorialResource) {
        return CommonHelpers.mapMisc(20, apiInterface.getTutorials(tutorialResource));
    }

    @Override
    public final SingleMap getDefiQuestionsData() {
        return CommonHelpers.mapMisc(24, apiInterface.getDefiQuestionsData());
    }

    @Override
    public final SingleMap amendCryptoOrder(CryptoBuyRequest request, String orderId) {
        // The request body and the order id reach the api in the order received.
        return CommonHelpers.mapCrypto(24, apiInterface.amendCryptoOrder(request,orderId));
    }

}
