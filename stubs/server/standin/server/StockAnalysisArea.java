/*
 * Part of the backend stand-in (see BackendServer): the US stock page's Analysis tab
 * (GlobalStockApiInterface.getAnalystCoverage, getGlobalStockObnoDex, getGlobalStockEarnings). The analysts'
 * ratings of a stock (Rating, kept by stock id) give its coverage: how many rate it buy, hold or sell, their
 * shares, and the price targets' low, high and mean; its filings (StockFinancialsArea.Filing) give its key
 * ratios over the last four quarters; its earnings (Eps, oldest first) give the expected and actual
 * earnings per share of each quarter. The same ratings, as shares, come with the stock's signals (percentages).
 */
package standin.server;

import com.pellator.domain.model.assets.stock.EarningColorCodes;
import com.pellator.domain.model.assets.stock.EarningsData;
import com.pellator.domain.model.assets.stock.KeyRatioChild;
import com.pellator.domain.model.assets.stock.KeyRatioParent;
import com.pellator.domain.model.assets.stock.ObnoDexResponse;
import com.pellator.domain.model.assets.stock.OverviewEarnings;
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse;
import com.pellator.domain.model.assets.stock.globalStock.AnalystRatingResponse;
import com.pellator.domain.model.assets.stock.globalStock.FormattedValues;
import com.pellator.domain.model.assets.stock.globalStock.PriceTarget;
import com.pellator.domain.model.signals.PercentageAnalystsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StockAnalysisArea extends BackendServer.Area {

    /** One analyst's rating of a stock (BUY, HOLD or SELL) and price target. */
    public static final class Rating {
        public final String rating;
        public final double priceTarget;

        public Rating(String rating, double priceTarget) {
            this.rating = rating;
            this.priceTarget = priceTarget;
        }
    }

    /** One quarter's earnings per share: what was expected and, once reported, what it was. */
    public static final class Eps {
        public final String quarter;
        public final Double expected;
        public final Double actual;

        public Eps(String quarter, Double expected, Double actual) {
            this.quarter = quarter;
            this.expected = expected;
            this.actual = actual;
        }
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/asset/global-stock/overview/analyst-coverage", request -> {
            Market.Asset stock = GlobalStockArea.stock(state, request.query.get("globalStockId"));
            List<Rating> ratings = state.globalStockRatings.getOrDefault(stock.id(), Collections.emptyList());
            if (ratings.isEmpty()) {
                return BackendServer.ok(new AnalystCoverageResponse(null, null));
            }
            Tally tally = new Tally(ratings);
            int total = tally.total;
            double mean = meanTarget(ratings);
            return BackendServer.ok(new AnalystCoverageResponse(
                    new AnalystRatingResponse(tally.buy, tally.hold, tally.sell, 100.0 * tally.buy / total, 100.0 * tally.hold / total,
                            100.0 * tally.sell / total, total, null, null),
                    new PriceTarget(tally.high, tally.low, mean, null, new FormattedValues(usd(tally.high), usd(tally.low), usd(mean)))));
        });
        server.route("GET", "v4/asset/global-stock/overview/key-ratios", request -> {
            Market.Asset stock = GlobalStockArea.stock(state, request.query.get("globalStockId"));
            List<StockFinancialsArea.Filing> filings = state.globalStockFilings.getOrDefault(stock.id(), Collections.emptyList());
            List<StockFinancialsArea.Filing> lastYear = filings.subList(Math.max(0, filings.size() - 4), filings.size());
            if (lastYear.isEmpty()) {
                return BackendServer.ok(new ObnoDexResponse(Collections.emptyList()));
            }
            long revenue = 0, net = 0;
            for (StockFinancialsArea.Filing filing : lastYear) {
                revenue += filing.revenue;
                net += filing.netProfitLoss;
            }
            StockFinancialsArea.Filing latest = lastYear.get(lastYear.size() - 1);
            List<KeyRatioParent> groups = new ArrayList<>();
            groups.add(new KeyRatioParent("Profitability", List.of(
                    new KeyRatioChild("Net profit margin", percent(revenue == 0 ? 0 : (double) net / revenue), "Net profit of the last four quarters over their revenue"),
                    new KeyRatioChild("Return on assets", percent(latest.assets == 0 ? 0 : net / latest.assets), "Net profit of the last four quarters over the latest total assets"))));
            groups.add(new KeyRatioParent("Solvency", List.of(
                    new KeyRatioChild("Debt to assets", percent(latest.assets == 0 ? 0 : latest.liabilities / latest.assets), "Total liabilities over total assets"))));
            return BackendServer.ok(new ObnoDexResponse(groups));
        });
        server.route("GET", "v4/asset/global-stock/overview/earnings", request -> {
            Market.Asset stock = GlobalStockArea.stock(state, request.query.get("globalStockId"));
            List<String> quarters = new ArrayList<>();
            List<Double> expected = new ArrayList<>();
            List<Double> actual = new ArrayList<>();
            for (Eps eps : state.globalStockEarnings.getOrDefault(stock.id(), Collections.emptyList())) {
                quarters.add(eps.quarter);
                expected.add(eps.expected);
                actual.add(eps.actual);
            }
            return BackendServer.ok(new OverviewEarnings(new EarningsData(actual, quarters, expected),
                    new EarningColorCodes("#1FC16B", "#FF5A5A", "#B0B0B0"), null));
        });
    }

    /**
     * The ratings as a US stock's page reads them with its signals (v4/signals/technical/search): each rating's
     * count and share of the total, the leading rating's share (a tie goes to hold, then buy, as the page colours
     * it) and the price targets' low, high and mean; none without ratings.
     */
    static PercentageAnalystsInfo percentages(List<Rating> ratings) {
        if (ratings.isEmpty()) {
            return null;
        }
        Tally tally = new Tally(ratings);
        String[] names = {"Hold", "Buy", "Sell"};
        int[] counts = {tally.hold, tally.buy, tally.sell};
        int total = tally.total;
        String[] labels = new String[3];
        int leading = 0;
        for (int i = 0; i < 3; i++) {
            labels[i] = names[i] + " " + Math.round(100.0 * counts[i] / total) + "%";
            leading = counts[i] > counts[leading] ? i : leading;
        }
        return new PercentageAnalystsInfo(Math.round(100.0 * counts[leading] / total) + "% " + names[leading],
                labels[1], labels[2], labels[0], String.valueOf(tally.buy), String.valueOf(tally.sell), String.valueOf(tally.hold),
                String.valueOf(total), "$" + usd(tally.sum / total), "$" + usd(tally.low), "$" + usd(tally.high), null);
    }

    /** The mean of the ratings' price targets, to the cent (the analysts' consensus target); none without ratings. */
    static Double meanTarget(List<Rating> ratings) {
        return ratings.isEmpty() ? null : Math.round(100 * new Tally(ratings).sum / ratings.size()) / 100.0;
    }

    /** The ratings counted: how many rate buy, hold and sell (any other), and the price targets' low, high and sum. */
    private static final class Tally {
        int buy, hold, sell;
        double low = Double.MAX_VALUE, high, sum;
        final int total;

        Tally(List<Rating> ratings) {
            total = ratings.size();
            for (Rating rating : ratings) {
                switch (rating.rating) {
                    case "BUY": buy++; break;
                    case "HOLD": hold++; break;
                    default: sell++;
                }
                low = Math.min(low, rating.priceTarget);
                high = Math.max(high, rating.priceTarget);
                sum += rating.priceTarget;
            }
        }
    }

    private static String usd(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    private static String percent(double share) {
        return String.format(Locale.US, "%.2f%%", 100 * share);
    }
}
