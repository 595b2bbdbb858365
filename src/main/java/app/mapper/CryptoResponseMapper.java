/*
 * Unwraps network response envelopes for crypto features. Each instance is built with a fixed kind
 * code, and apply casts its input to BaseResponseNw, with the payload type chosen by that code,
 * and returns only getData(). The kind is final and set once in the constructor, so an instance
 * always unwraps the same way, and the caller must pick the code that matches the responses it
 * will feed in. Because apply takes and returns Object, the class fits RxJava's raw Function
 * interface and can sit in a map step between a request and its consumer.
 */
package app.mapper;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.crypto.AssetAboutResponse;
import com.pellator.domain.model.assets.crypto.AssetPerformanceResponse;
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse;
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.CryptoCurrentPrice;
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse;
import com.pellator.domain.model.assets.crypto.CryptoFireblockOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData;
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse;
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse;
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalSenderNameResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Implements the raw RxJava Function, so the compiler checks neither the input nor the result
 * type; only the caller keeps the kind and the stream's element type in step.
 */
public final class CryptoResponseMapper implements Function {
    /**
     * Selects the branch in apply. Codes 0 to 28 have their own cases; any other value, including
     * a negative one, falls to the default branch.
     */
    public final int kind;

    public CryptoResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // At runtime only the cast to BaseResponseNw is checked, because the type argument is
        // erased and the payload leaves as Object. A wrong kind therefore fails later, where the
        // result is first used as its expected type, not here. Input that is not a BaseResponseNw
        // at all throws ClassCastException.
        switch (kind) {
            case 0: return ((BaseResponseNw<AssetHomeConstData>) input).getData();
            case 1: return ((BaseResponseNw<CryptoCurrentPrice>) input).getData();
            case 2: return ((BaseResponseNw<CryptoDepositAddressResponse>) input).getData();
            case 3: return ((BaseResponseNw<ValidateInternalAddressResponse>) input).getData();
            // Kinds 4, 5, 6, 7 and 24 all expect a CryptoBuySellResponse payload, so they unwrap
            // the same type.
            case 4: return ((BaseResponseNw<CryptoBuySellResponse>) input).getData();
            case 5: return ((BaseResponseNw<CryptoBuySellResponse>) input).getData();
            case 6: return ((BaseResponseNw<CryptoBuySellResponse>) input).getData();
            case 7: return ((BaseResponseNw<CryptoBuySellResponse>) input).getData();
            case 8: return ((BaseResponseNw<CryptoRecurringBuyResponse>) input).getData();
            case 9: return ((BaseResponseNw<CryptoFireblockOrderTypesResponse>) input).getData();
            case 10: return ((BaseResponseNw<AssetAboutResponse>) input).getData();
            // Kinds 11 and 22 return the payload as a list whose element type is not fixed here;
            // the caller decides it.
            case 11: return ((BaseResponseNw<List<?>>) input).getData();
            case 12: return ((BaseResponseNw<Crypto3pNewsResponse>) input).getData();
            // Kinds 13 and 15 share the WeldaFenCalculateResponse payload type.
            case 13: return ((BaseResponseNw<WeldaFenCalculateResponse>) input).getData();
            case 14: return ((BaseResponseNw<WalletOtpResponse>) input).getData();
            case 15: return ((BaseResponseNw<WeldaFenCalculateResponse>) input).getData();
            case 16: return ((BaseResponseNw<CryptoUserKtpDetailsResponse>) input).getData();
            case 17: return ((BaseResponseNw<EstimateCryptoBuySellProResponse>) input).getData();
            case 18: return ((BaseResponseNw<CryptoValidateAddressResponse>) input).getData();
            case 19: return ((BaseResponseNw<CryptoWithdrawalEstimateResponse>) input).getData();
            case 20: return ((BaseResponseNw<AssetPerformanceResponse>) input).getData();
            case 21: return ((BaseResponseNw<CryptoWithdrawalSenderNameResponse>) input).getData();
            case 22: return ((BaseResponseNw<List<?>>) input).getData();
            case 23: return ((BaseResponseNw<FullScreenDetails>) input).getData();
            case 24: return ((BaseResponseNw<CryptoBuySellResponse>) input).getData();
            case 25: return ((BaseResponseNw<CryptoFullScreenAnnouncementResponse>) input).getData();
            case 26: return ((BaseResponseNw<CryptoOrderBookData>) input).getData();
            case 27: return ((BaseResponseNw<WeldaFenYieldLevelResponse>) input).getData();
            case 28: return ((BaseResponseNw<CryptoChooseWalletResponse>) input).getData();
            // Reached for kind 29, any larger value or any negative value; for example, new
            // CryptoResponseMapper(-1) unwraps an EstimateCryptoBuySellResponse payload.
            default: return ((BaseResponseNw<EstimateCryptoBuySellResponse>) input).getData();
        }
    }
}
