/*
 * Unwraps BaseResponseNw envelopes whose payloads come from the fund, gold, stock, rate and wallet
 * model packages. An instance is fixed to one kind code at construction, and apply uses that code
 * only to choose the payload type for a cast before returning getData(). Nothing else is read or
 * changed, so instances hold no other state and can be reused across many emissions. The class
 * implements RxJava's raw Function, so it can be handed to an operator such as map to turn a
 * stream of envelopes into a stream of payloads.
 */
package app.mapper;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.assets.AssetUserPosition;
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse;
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse;
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewResponse;
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse;
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse;
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse;
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListResponse;
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse;
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse;
import com.pellator.domain.model.assets.stock.StockAccountBalanceResponse;
import com.pellator.domain.model.assets.stock.StockNewsResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockLeverageResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse;
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages;
import com.pellator.domain.model.brateRo.BrateRo;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;
import com.pellator.domain.model.wallet.transactionHistory.RefreshPopupResponseData;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * The raw Function type leaves the input and output unchecked by the compiler, so matching the
 * kind to the stream's actual response type is the caller's job.
 */
public final class FundResponseMapper implements Function {
    /**
     * Chosen once in the constructor and never changed. Values 0 to 28 select explicit cases, and
     * every other int selects the default.
     */
    public final int kind;

    public FundResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Each branch performs one checked cast to BaseResponseNw and one getData() call. The
        // generic argument is erased, so a kind that names the wrong payload type is not detected
        // here. The wrong object only fails where it is later cast or used as the expected type.
        // Input of another class throws ClassCastException.
        switch (kind) {
            case 0: return ((BaseResponseNw<FundHistoryWithOderDetailResponse>) input).getData();
            case 1: return ((BaseResponseNw<FundGraphTimeFrameResponse>) input).getData();
            case 2: return ((BaseResponseNw<FundBuyReviewResponse>) input).getData();
            case 3: return ((BaseResponseNw<BrateRo>) input).getData();
            case 4: return ((BaseResponseNw<FundTransactionDetailResponse>) input).getData();
            case 5: return ((BaseResponseNw<GoPayTokenizationDataResponse>) input).getData();
            case 6: return ((BaseResponseNw<FundBuySellResponse>) input).getData();
            // Kinds 7 and 17 both return a list payload without naming its element type.
            case 7: return ((BaseResponseNw<List<?>>) input).getData();
            case 8: return ((BaseResponseNw<AssetUserPosition>) input).getData();
            case 9: return ((BaseResponseNw<FundSwitchReviewResponse>) input).getData();
            // Kinds 10 and 11 both expect FundPriceHistoryResponse, so either code gives the same
            // result.
            case 10: return ((BaseResponseNw<FundPriceHistoryResponse>) input).getData();
            case 11: return ((BaseResponseNw<FundPriceHistoryResponse>) input).getData();
            case 12: return ((BaseResponseNw<FundReturnsTimeLineResponse>) input).getData();
            // Kinds 13 and 15 share AssetKeyStatsResponse, and 19 and 22 share StockNewsResponse.
            case 13: return ((BaseResponseNw<AssetKeyStatsResponse>) input).getData();
            case 14: return ((BaseResponseNw<GoldSimilarAssetsResponse>) input).getData();
            case 15: return ((BaseResponseNw<AssetKeyStatsResponse>) input).getData();
            case 16: return ((BaseResponseNw<FundListResponse>) input).getData();
            case 17: return ((BaseResponseNw<List<?>>) input).getData();
            case 18: return ((BaseResponseNw<GlobalStockCurrentPriceResponse>) input).getData();
            case 19: return ((BaseResponseNw<StockNewsResponse>) input).getData();
            case 20: return ((BaseResponseNw<GlobalStockPriceHistoryResponse>) input).getData();
            case 21: return ((BaseResponseNw<GlobalStockDescriptionResponse>) input).getData();
            case 22: return ((BaseResponseNw<StockNewsResponse>) input).getData();
            case 23: return ((BaseResponseNw<GlobalStockCorporateActionNeededActionResponse>) input).getData();
            case 24: return ((BaseResponseNw<CryptoOrderTypesResponse>) input).getData();
            case 25: return ((BaseResponseNw<StockAccountBalanceResponse>) input).getData();
            case 26: return ((BaseResponseNw<GlobalStockLeverageResponse>) input).getData();
            case 27: return ((BaseResponseNw<RefreshPopupResponseData>) input).getData();
            case 28: return ((BaseResponseNw<LeverageOnboardingPages>) input).getData();
            // Handles kind 29, anything above it and all negative codes, returning a
            // GlobalStockPriceCalculateResponse payload.
            default: return ((BaseResponseNw<GlobalStockPriceCalculateResponse>) input).getData();
        }
    }
}
