/*
 * Unwraps wallet, top-up, balance, currency and margin payloads from network envelopes as an
 * RxJava Function whose branch is chosen by an int fixed at construction. Most branches take
 * getData() from a BaseResponseNw and return it after a cast that checks the payload type. Case 8
 * wraps the payload in a new object, case 18 copies three fields into a new object, and case 14
 * reads a different envelope class. The mapper keeps no state besides the selector and changes
 * nothing outside its argument. Numbers without a case, including negatives, fall to default.
 */
package app.mapper;

import com.pellator.data.models.wallet.goPayTopUp.GoPayLimitResponseNw;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.accountBalance.WalletBalance;
import com.pellator.domain.model.accountBalance.WalletBalanceResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginCompletedResponse;
import com.pellator.domain.model.assets.stock.globalStock.MarginConversionCalculateResponse;
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse;
import com.pellator.domain.model.userBankAccount.AccountName;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse;
import com.pellator.domain.model.wallet.cashout.CashOutInputResponse;
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.VirtualAccountResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.VirtualAccountResponseData;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse;
import com.pellator.domain.model.wallet.topUpInformation.TopUpInformationData;
import com.pellator.domain.model.wallet.topUpInformation.TopUpReviewResponse;
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public final class WalletResponseMapper implements Function {

    /**
     * Branch selector; 0 to 28 have their own cases, and every other value runs default.
     */
    public final int type;

    public WalletResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // Erasure means the generic cast on obj checks only the envelope class; a wrong payload
        // surfaces as ClassCastException at the cast on getData(). Inside an Rx operator it
        // arrives as an error rather than a value, and in RxJava 2's map a null payload returned
        // here becomes an error too.
        switch (this.type) {
            case 0:
                BaseResponseNw<LinkAjaTopUpResponseData> topUpResponseData = (BaseResponseNw<LinkAjaTopUpResponseData>) obj;
                return (LinkAjaTopUpResponseData) topUpResponseData.getData();
            case 1:
                BaseResponseNw<UsdBuySellResponse> baseResponseUsdBuySell = (BaseResponseNw<UsdBuySellResponse>) obj;
                // Cases 1 and 16 return the same payload type in the same way.
                return (UsdBuySellResponse) baseResponseUsdBuySell.getData();
            case 2:
                BaseResponseNw<BooleanDataResponse> baseResponseBoolean = (BaseResponseNw<BooleanDataResponse>) obj;
                return (BooleanDataResponse) baseResponseBoolean.getData();
            case 3:
                BaseResponseNw<WalletBalanceResponse> walletBalanceResponseBaseResponse = (BaseResponseNw<WalletBalanceResponse>) obj;
                return (WalletBalanceResponse) walletBalanceResponseBaseResponse.getData();
            case 4:
                BaseResponseNw<TopUpReviewResponse> baseResponseTopUp = (BaseResponseNw<TopUpReviewResponse>) obj;
                return (TopUpReviewResponse) baseResponseTopUp.getData();
            case 5:
                BaseResponseNw<AccountNameValidationResponse> baseResponseAccountCheck = (BaseResponseNw<AccountNameValidationResponse>) obj;
                return (AccountNameValidationResponse) baseResponseAccountCheck.getData();
            case 6:
                BaseResponseNw<WalletBalance> walletBalanceBaseResponse = (BaseResponseNw<WalletBalance>) obj;
                return (WalletBalance) walletBalanceBaseResponse.getData();
            case 7:
                BaseResponseNw<AccountName> baseResponseName = (BaseResponseNw<AccountName>) obj;
                return (AccountName) baseResponseName.getData();
            case 8:
                BaseResponseNw<VirtualAccountResponseData> bcaVirtualAccountDetailResponseBaseResponse = (BaseResponseNw<VirtualAccountResponseData>) obj;
                // Wraps the payload in a new response object instead of returning it bare.
                return new VirtualAccountResponse(bcaVirtualAccountDetailResponseBaseResponse.getData());
            case 9:
                BaseResponseNw<CryptoWalletTransactionDetailResponse> baseResponseCryptoWallet = (BaseResponseNw<CryptoWalletTransactionDetailResponse>) obj;
                return (CryptoWalletTransactionDetailResponse) baseResponseCryptoWallet.getData();
            case 10:
                BaseResponseNw<UsdCurrentPriceResponse> baseResponseCurrentPrice = (BaseResponseNw<UsdCurrentPriceResponse>) obj;
                return (UsdCurrentPriceResponse) baseResponseCurrentPrice.getData();
            case 11:
                BaseResponseNw<TopUpInputResponse> baseResponseTopUp2 = (BaseResponseNw<TopUpInputResponse>) obj;
                return (TopUpInputResponse) baseResponseTopUp2.getData();
            case 12:
                BaseResponseNw<TopUpInformationData> baseResponseTopUpInfo = (BaseResponseNw<TopUpInformationData>) obj;
                return (TopUpInformationData) baseResponseTopUpInfo.getData();
            case 13:
                BaseResponseNw<UserCreatedTicketResponse> baseResponseUser = (BaseResponseNw<UserCreatedTicketResponse>) obj;
                return (UserCreatedTicketResponse) baseResponseUser.getData();
            case 14:
                GoPayLimitResponseNw goPayLimitResponseNw = (GoPayLimitResponseNw) obj;
                // This envelope is its own class, not a BaseResponseNw, so passing a
                // BaseResponseNw with selector 14 fails the cast; its getData result is returned
                // without a further cast.
                return goPayLimitResponseNw.getData();
            case 15:
                BaseResponseNw<ShopeePayTopUpResponseData> shopeePayTopUpResponseBaseResponse = (BaseResponseNw<ShopeePayTopUpResponseData>) obj;
                return (ShopeePayTopUpResponseData) shopeePayTopUpResponseBaseResponse.getData();
            case 16:
                BaseResponseNw<UsdBuySellResponse> baseResponseBuySell = (BaseResponseNw<UsdBuySellResponse>) obj;
                return (UsdBuySellResponse) baseResponseBuySell.getData();
            case 17:
                BaseResponseNw<LocalProductsTransactionDetailResponse> baseResponseLocalPro = (BaseResponseNw<LocalProductsTransactionDetailResponse>) obj;
                return (LocalProductsTransactionDetailResponse) baseResponseLocalPro.getData();
            case 18:
                BaseResponseNw<VoucherTopUpResponse> baseResponseVoucher = (BaseResponseNw<VoucherTopUpResponse>) obj;
                // Builds a fresh response from message, value and formatted value, calling getData
                // three times; a null data body throws NullPointerException on the first getter,
                // and no fields beyond these three are copied.
                return new VoucherTopUpResponse(baseResponseVoucher.getData().getMessage(), baseResponseVoucher.getData().getValue(),
                        baseResponseVoucher.getData().getFormattedValue());
            case 19:
                BaseResponseNw<List<?>> baseResponseRates = (BaseResponseNw<List<?>>) obj;
                // Cases 19, 20 and 21 pass the list through unchanged, checking only that it is a
                // List, not its elements.
                return (List<?>) baseResponseRates.getData();
            case 20:
                BaseResponseNw<List<?>> baseResponseRate2 = (BaseResponseNw<List<?>>) obj;
                return (List<?>) baseResponseRate2.getData();
            case 21:
                BaseResponseNw<List<?>> baseResponseRates2 = (BaseResponseNw<List<?>>) obj;
                return (List<?>) baseResponseRates2.getData();
            case 22:
                BaseResponseNw<PortfolioSummaryResponse> baseResponseSummary = (BaseResponseNw<PortfolioSummaryResponse>) obj;
                return (PortfolioSummaryResponse) baseResponseSummary.getData();
            case 23:
                BaseResponseNw<MarginCompletedResponse> baseResponseMargin = (BaseResponseNw<MarginCompletedResponse>) obj;
                return (MarginCompletedResponse) baseResponseMargin.getData();
            case 24:
                BaseResponseNw<Map<String, Object>> baseResponseMap = (BaseResponseNw<Map<String, Object>>) obj;
                // Cases 24, 27 and 28 return a raw map; the String and Object type arguments are
                // not checked at runtime, so a key of another type shows up only when it is read.
                return (Map<String, Object>) baseResponseMap.getData();
            case 25:
                BaseResponseNw<MarginConversionCalculateResponse> baseResponseMarginCalc = (BaseResponseNw<MarginConversionCalculateResponse>) obj;
                return (MarginConversionCalculateResponse) baseResponseMarginCalc.getData();
            case 26:
                BaseResponseNw<CashOutInputResponse> baseResponseInput = (BaseResponseNw<CashOutInputResponse>) obj;
                return (CashOutInputResponse) baseResponseInput.getData();
            case 27:
                BaseResponseNw<Map<String, Object>> baseMap = (BaseResponseNw<Map<String, Object>>) obj;
                return (Map<String, Object>) baseMap.getData();
            case 28:
                BaseResponseNw<Map<String, Object>> baseResponseMap1 = (BaseResponseNw<Map<String, Object>>) obj;
                return (Map<String, Object>) baseResponseMap1.getData();
            default:
                BaseResponseNw<CreateBcaTopUpResponse> topUpResponseBaseResponse = (BaseResponseNw<CreateBcaTopUpResponse>) obj;
                // Runs for any selector outside 0 to 28.
                return (CreateBcaTopUpResponse) topUpResponseBaseResponse.getData();

        }
    }
}
