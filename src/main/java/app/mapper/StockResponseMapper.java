/*
 * Maps network responses for stock, gold and demo trading features into the values consumers
 * receive. An instance fixes a kind code in its constructor. For all but one code, apply casts the
 * input to BaseResponseNw and returns getData(). Kind 25 instead takes a GoldPriceResponseNw and
 * builds a new GoldPriceResponse. That response holds fresh GoldPrice copies of the current price
 * and of each history entry, with a mid price derived from buy and sell. The class implements
 * RxJava's raw Function, so it can serve as the function of a mapping operator.
 */
package app.mapper;

import com.pellator.data.models.assets.gold.goldPrice.GoldPriceResponseNw;
import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldPrice;
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse;
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse;
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.pellator.domain.model.assets.stock.ObnoDexResponse;
import com.pellator.domain.model.assets.stock.OverviewEarnings;
import com.pellator.domain.model.assets.stock.QuestionsResponse;
import com.pellator.domain.model.assets.stock.StockProfileResponse;
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse;
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse;
import com.pellator.domain.model.assets.stock.globalStock.DemoGlobalStockPriceHistoryResponse;
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw Function leaves input and output typed as Object, so the caller alone keeps the kind in
 * step with the response type flowing in.
 */
public final class StockResponseMapper implements Function {
    /**
     * Fixed at construction. Codes 0 to 28 have explicit cases, and any other value goes to the
     * default case.
     */
    public final int kind;

    public StockResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // A switch jumps by value, not by position, so case 25 being listed after 28 does not
        // change dispatch. The plain unwrapping cases check only the BaseResponseNw cast. The
        // erased payload type is not verified, so a wrong kind fails later, where the result is
        // first used.
        switch (kind) {
            case 0: return ((BaseResponseNw<DemoTradingResponse>) input).getData();
            case 1: return ((BaseResponseNw<DemoGlobalStockPriceHistoryResponse>) input).getData();
            // Kinds 2, 3, 6, 7, 14, 21 and 22 all expect a GlobalStockBuySellResponse payload.
            case 2: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 3: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 4: return ((BaseResponseNw<TransactionsResponseData>) input).getData();
            // Kinds 5, 12 and 27 return list payloads whose element type is left to the caller.
            case 5: return ((BaseResponseNw<List<?>>) input).getData();
            case 6: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 7: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 8: return ((BaseResponseNw<GlobalStockAssetPerformance>) input).getData();
            case 9: return ((BaseResponseNw<GlobalStocksPositionResponse>) input).getData();
            case 10: return ((BaseResponseNw<ConversionDetailsResponse>) input).getData();
            case 11: return ((BaseResponseNw<StockProfileResponse>) input).getData();
            case 12: return ((BaseResponseNw<List<?>>) input).getData();
            case 13: return ((BaseResponseNw<AnalystCoverageResponse>) input).getData();
            case 14: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 15: return ((BaseResponseNw<ObnoDexResponse>) input).getData();
            case 16: return ((BaseResponseNw<GlobalStockCorporateActionResponse>) input).getData();
            case 17: return ((BaseResponseNw<QuestionsResponse>) input).getData();
            case 18: return ((BaseResponseNw<OverviewEarnings>) input).getData();
            case 19: return ((BaseResponseNw<BooleanDataResponse>) input).getData();
            case 20: return ((BaseResponseNw<GlobalStockFinancialsChartResponse>) input).getData();
            case 21: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 22: return ((BaseResponseNw<GlobalStockBuySellResponse>) input).getData();
            case 23: return ((BaseResponseNw<DescriptionDialogResponse>) input).getData();
            // Kinds 24 and 26 both expect an EldaVelResponse payload.
            case 24: return ((BaseResponseNw<EldaVelResponse>) input).getData();
            case 26: return ((BaseResponseNw<EldaVelResponse>) input).getData();
            case 27: return ((BaseResponseNw<List<?>>) input).getData();
            case 28: return ((BaseResponseNw<WelbeVexResponse>) input).getData();
            case 25: {
                // This kind casts the input to GoldPriceResponseNw rather than to BaseResponseNw,
                // so feeding it a plain envelope throws ClassCastException.
                GoldPriceResponseNw response = (GoldPriceResponseNw) input;
                GoldPriceResponse transformedResponse = new GoldPriceResponse();
                GoldPrice goldPrice = new GoldPrice();

                // getData() and its current price must be non-null, or the getter calls below
                // throw NullPointerException.
                GoldPrice responseCurrent = response.getData().getCurrent();
                goldPrice.setBuy(responseCurrent.getBuy());
                goldPrice.setSell(responseCurrent.getSell());
                goldPrice.setInstallment(responseCurrent.getInstallment());
                goldPrice.setUpdatedAt(responseCurrent.getUpdatedAt());

                // The mid price is the average of buy and sell, rounded up. For example, buy 1000
                // and sell 995 sum to 1995, and 1995 / 2.0 = 997.5 rounds to 998. An even sum such
                // as 2000 gives exactly 1000. Dividing by 2.0 rather than 2 keeps the half, so
                // ceil can round it up.
                long midPriceCurrent = responseCurrent.getBuy() + responseCurrent.getSell();
                midPriceCurrent = (long) Math.ceil(midPriceCurrent / 2.0);
                goldPrice.setMidPrice(midPriceCurrent);

                transformedResponse.setCurrent(goldPrice);
                // A missing history becomes an empty list rather than null, so consumers can
                // iterate the result without a null check.
                transformedResponse.setHistory(new ArrayList<>());
                if (response.getData().getHistory() != null) {
                    // Copies entries in their original order, one new GoldPrice per entry. The
                    // loop appends through getHistory(), so it expects that getter to return the
                    // list installed just above. A null entry in the source list would throw
                    // NullPointerException at its first getter.
                    for (int i = 0; i < response.getData().getHistory().size(); i++) {
                        GoldPrice goldPriceHistory = new GoldPrice();
                        GoldPrice responseHistory = response.getData().getHistory().get(i);

                        goldPriceHistory.setBuy(responseHistory.getBuy());
                        goldPriceHistory.setSell(responseHistory.getSell());
                        goldPriceHistory.setInstallment(responseHistory.getInstallment());
                        // Uses the same round-up average as the current price, so each history mid
                        // price is computed consistently with it.
                        long midPriceHistory = responseHistory.getBuy() + responseHistory.getSell();
                        midPriceHistory = (long) Math.ceil(midPriceHistory / 2.0);
                        goldPriceHistory.setMidPrice(midPriceHistory);
                        goldPriceHistory.setUpdatedAt(responseHistory.getUpdatedAt());
                        transformedResponse.getHistory().add(goldPriceHistory);
                    }
                }

                // Returns the newly built object, not the input; the source response and its
                // GoldPrice entries are left unmodified.
                return transformedResponse;
            }
            // Catch-all for unlisted kinds, expecting a CalculateEldaVelResponse payload
            default: return ((BaseResponseNw<CalculateEldaVelResponse>) input).getData();
        }
    }
}
