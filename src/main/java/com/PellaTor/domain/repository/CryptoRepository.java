/*
 * Declares the crypto calls that a repository implementation provides, covering prices and charts,
 * buy orders, deposit and withdrawal wallets with OTP checks, and the defi calculator and its
 * onboarding. Many inputs are raw Maps, HashMaps or Lists, so callers and implementations set the
 * key and element types, not this interface.
 */
package com.pellator.domain.repository;

import com.pellator.domain.model.assets.crypto.CryptoBuyRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateInternalAddressRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletVerifyOtpRequest;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crypto prices, trading, wallets and earn (defi) calls. Every method returns a raw SingleMap, so
 * callers cast the emitted value.
 */
public interface CryptoRepository {

    /**
     * params is a raw Map, as in getCryptoSearchResults, so its keys and values are not typed
     * here.
     */
    SingleMap getCryptoFilteredList(Map params);

    SingleMap getCryptoSearchResults(Map params);

    SingleMap getYieldRates();

    SingleMap getCryptoPriceDetailsByCoin(String coinName);

    SingleMap getCryptoCoinInfo(String coinId);

    SingleMap placeCryptoBuyOrder(CryptoBuyRequest cryptoBuyRequest, boolean canInstantBuy);

    /**
     * Takes the same CryptoBuyRequest as placeCryptoBuyOrder, so one request object can be
     * previewed and then placed. The flag is named canInstantSell here.
     */
    SingleMap previewCryptoBuyOrder(CryptoBuyRequest cryptoBuyRequest, boolean canInstantSell);

    SingleMap getDepositAddress(String request);

    SingleMap isInternalAddress(CryptoValidateInternalAddressRequest address);

    SingleMap validateAddress(CryptoValidateAddressRequest request);

    SingleMap getRecurringBuyData(String coinName);

    SingleMap getCrypto3pNews(String symbol, int page, int size);

    SingleMap getCryptoPriceDetails(String id);

    SingleMap getCryptoAccountBalance(String accountId);

    SingleMap getCryptoAssetPosition(String accountId);

    SingleMap getCryptoTradeHistoryPage(int page, int size, String symbol, String type);

    /**
     * The two filter lists are raw Lists, so their element types are not checked at compile time.
     */
    SingleMap getCryptoTransactionHistory(String accountId, int page, int size, String symbol, String type, List filterCurrencies, List filterTransactionType);

    SingleMap getWithdrawalAddress(String type);

    /**
     * The wallet update, settings and create calls each take an untyped HashMap, so the caller
     * chooses the fields sent.
     */
    SingleMap updateCryptoWallet(HashMap data);

    SingleMap submitCryptoWalletSettings(HashMap data);

    SingleMap createCryptoWallet(HashMap data);

    SingleMap withdrawalTransaction(CryptoWithdrawalTransactionRequest data);

    SingleMap getCryptoNetworkFees(String coinSymbol);

    SingleMap getCryptoChartData(int from, int to, String symbol);

    SingleMap getCryptoNetworkStatus(String symbol);

    SingleMap getCryptoOrderTypes(String crypto, String bank, String accountId);

    /**
     * Adds isForPreviewOrder and provider to the three arguments of getCryptoOrderTypes.
     */
    SingleMap getCryptoFireblockOrderTypes(String crypto, String bank, String accountId, boolean isForPreviewOrder, String provider);

    SingleMap getCryptoDailyWithdrawalLimit();

    SingleMap getCryptoOrderDetails(String orderId);

    SingleMap getCryptoPriceHistory(String coinSymbol, String currencySymbol);

    SingleMap getCryptoWithdrawalSenderName(String coinSymbol);

    SingleMap getCryptoWalletAddresses(String coin, String bank);

    SingleMap getCryptoOrderBook(String coin, String bank);

    SingleMap getFrozenFundsDetails();

    SingleMap getAdpStateAnnouncement(String state);

    SingleMap getCryptoWalletOrderDetails(String orderId);

    SingleMap requestWalletOtp(WalletOtpRequest request);

    SingleMap verifyWalletOtp(WalletVerifyOtpRequest verifyOtpWallet);

    SingleMap getUserKtpDetails();

    /**
     * Overloaded with the next method: a String fourth argument selects this one, and a long
     * selects the other, which takes a second timestamp in place of herePeriod.
     */
    SingleMap defiCalculate(String coin, String bank, double amount, String herePeriod, long timestamp, boolean isMonthlyUpside, int endDateDelay);

    SingleMap defiCalculate(String coin, String bank, double amount, long timestamp, long timestamp1, boolean isMonthlyUpside, int endDateDelay);

    SingleMap approveDefiTnc();

    SingleMap getOnBoardingStepsData();

    SingleMap getDefiCurrencyDetails();

    SingleMap getDefiSummaryData();

    SingleMap getTutorials(String tutorialResource);

    SingleMap getDefiQuestionsData();

    /**
     * Reuses CryptoBuyRequest for an amendment, with orderId naming the order to change.
     */
    SingleMap amendCryptoOrder(CryptoBuyRequest request, String orderId);
}
