/*
 * Extracts the data payload from BaseResponseNw envelopes for settings, profile, rating, technical
 * indicator, transaction history and crypto wallet responses. The constructor stores a fixed kind
 * code, and apply switches on it only to pick the payload type named in the cast; the returned
 * value is always getData() of the input. Apart from that one final field the class holds no
 * state, so a single instance can map any number of responses. It implements RxJava's raw
 * Function, so it can be supplied directly to a mapping operator.
 */
package app.mapper;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse;
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse;
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse;
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenQuestionsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.oblaLix.OblaLixHeadlinesResponse;
import com.pellator.domain.model.oblaLix.OblaLixInspireResponse;
import com.pellator.domain.model.rating.AppRatingResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse;
import com.pellator.domain.model.technicalIndicators.TimeFrames;
import com.pellator.domain.model.userProfile.CryptoDailyWithdrawalLimitResponse;
import com.pellator.domain.model.userProfile.EncryptedTokenVal;
import com.pellator.domain.model.userProfile.SuccessResponse;
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The raw Function interface means both ends are typed as Object, so the compiler cannot catch a
 * kind that does not match the stream's response type.
 */
public final class MiscResponseMapper implements Function {
    /**
     * Set once by the constructor. Codes 0 through 28 map to explicit cases; every other value,
     * negatives included, uses the default case.
     */
    public final int kind;

    public MiscResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Every case behaves the same at runtime: the input must be a BaseResponseNw or a
        // ClassCastException is thrown. The payload type argument is erased, so a kind naming the
        // wrong payload passes through here and only fails where the result is first used.
        switch (kind) {
            // Kind 0 returns a list payload whose element type is left to the caller.
            case 0: return ((BaseResponseNw<List<?>>) input).getData();
            case 1: return ((BaseResponseNw<AppSettings>) input).getData();
            case 2: return ((BaseResponseNw<EncryptedTokenVal>) input).getData();
            case 3: return ((BaseResponseNw<OblaLixAccountResponse>) input).getData();
            case 4: return ((BaseResponseNw<AppRatingResponse>) input).getData();
            case 5: return ((BaseResponseNw<TechnicalsResponse>) input).getData();
            case 6: return ((BaseResponseNw<TimeFrames>) input).getData();
            // Kinds 7 and 8 both expect StringDataResponse, and kinds 12 and 25 both expect
            // EstimateCryptoBuySellResponse.
            case 7: return ((BaseResponseNw<StringDataResponse>) input).getData();
            case 8: return ((BaseResponseNw<StringDataResponse>) input).getData();
            case 9: return ((BaseResponseNw<OblaLixInspireResponse>) input).getData();
            case 10: return ((BaseResponseNw<SuccessResponse>) input).getData();
            case 11: return ((BaseResponseNw<OblaLixHeadlinesResponse>) input).getData();
            case 12: return ((BaseResponseNw<EstimateCryptoBuySellResponse>) input).getData();
            case 13: return ((BaseResponseNw<TransactionsResponseData>) input).getData();
            case 14: return ((BaseResponseNw<CryptoAccountBalanceResponse>) input).getData();
            case 15: return ((BaseResponseNw<CryptoWithdrawalTransactionResponse>) input).getData();
            case 16: return ((BaseResponseNw<WeldaFenSummaryResponse>) input).getData();
            case 17: return ((BaseResponseNw<DefiCurrencyDetailsResponse>) input).getData();
            // Kinds 18 and 28 share CryptoWalletTransactionDetailResponse.
            case 18: return ((BaseResponseNw<CryptoWalletTransactionDetailResponse>) input).getData();
            case 19: return ((BaseResponseNw<WeldaFenOnBoardingStepsResponse>) input).getData();
            case 20: return ((BaseResponseNw<CryptoSendReceiveTutorialResponse>) input).getData();
            case 21: return ((BaseResponseNw<CryptoPriceHistoryResponse>) input).getData();
            case 22: return ((BaseResponseNw<CryptoDailyWithdrawalLimitResponse>) input).getData();
            case 23: return ((BaseResponseNw<CryptoOrderTypesResponse>) input).getData();
            case 24: return ((BaseResponseNw<WeldaFenQuestionsResponse>) input).getData();
            case 25: return ((BaseResponseNw<EstimateCryptoBuySellResponse>) input).getData();
            case 26: return ((BaseResponseNw<WalletOtpResponse>) input).getData();
            case 27: return ((BaseResponseNw<CryptoPositionResponse>) input).getData();
            case 28: return ((BaseResponseNw<CryptoWalletTransactionDetailResponse>) input).getData();
            // Reached for kind 29, larger codes and negative codes, all treated as carrying a
            // CryptoDepositAddressResponse payload.
            default: return ((BaseResponseNw<CryptoDepositAddressResponse>) input).getData();
        }
    }
}
