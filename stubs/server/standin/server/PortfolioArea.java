/*
 * Part of the backend stand-in (see BackendServer): the portfolio tab. The overview values the
 * user's holdings (state.holdings) at the market's prices: the current value, each asset's
 * position and each asset class's share of the value. The position history holds one point per
 * day the overview was asked for; the recent history is the part of it from a date on.
 */
package standin.server;

import com.pellator.domain.model.portfolio.CurrentValue;
import com.pellator.domain.model.portfolio.PortfolioGraphData;
import com.pellator.domain.model.portfolio.PortfolioGraphResponse;
import com.pellator.domain.model.portfolio.PortfolioSpreadData;
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PortfolioArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/portfolio/overview", request -> {
            state.requireSession(request);
            return BackendServer.ok(summary(state));
        });
        server.route("GET", "v3/portfolio/position-history", request -> {
            state.requireSession(request);
            return BackendServer.ok(history(state, null));
        });
        server.route("GET", "v3/portfolio/recent-position-history", request -> {
            state.requireSession(request);
            return BackendServer.ok(history(state, LocalDate.parse(request.query.get("startDate"))));
        });
    }

    static PortfolioSummaryResponse summary(UserState state) {
        double total = 0;
        Map<String, Double> byClass = new LinkedHashMap<>();
        List<PortfolioSpreadData> positions = new ArrayList<>();
        for (Map.Entry<String, Double> holding : state.holdings.entrySet()) {
            Market.Asset asset = state.market.byId(holding.getKey());
            double value = holding.getValue() * asset.price;
            total += value;
            byClass.merge(asset.category, value, Double::sum);
            positions.add(spread(asset.name, asset.symbol, value));
        }
        List<PortfolioSpreadData> classes = new ArrayList<>();
        byClass.forEach((category, value) -> classes.add(spread(category, category, value)));
        for (List<PortfolioSpreadData> list : List.of(positions, classes)) {
            for (PortfolioSpreadData item : list) {
                item.setPercentage(total == 0 ? 0f : (float) (item.getActualValue() * 100 / total));
                item.setFormattedPercentage(String.format(Locale.US, "%.2f%%", item.getPercentage()));
            }
        }
        record(state, total);
        CurrentValue current = new CurrentValue(total, 0f, 0f, new Timestamp(System.currentTimeMillis()),
                HomeArea.rupiah(0), null);
        return new PortfolioSummaryResponse(new ArrayList<>(positions), new ArrayList<>(classes), new ArrayList<>(), null, current,
                null, null, null, null, null, null, null, !state.holdings.isEmpty(), !state.holdings.isEmpty());
    }

    private static PortfolioSpreadData spread(String title, String asset, double value) {
        PortfolioSpreadData item = new PortfolioSpreadData();
        item.setTitle(title);
        item.setAsset(asset);
        item.setActualValue(value);
        item.setValue(String.valueOf(value));
        item.setFormattedValue(HomeArea.rupiah(value));
        return item;
    }

    /** Today's point of the history takes the latest value. */
    private static void record(UserState state, double value) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        state.portfolioHistory.put(today, value);
    }

    static PortfolioGraphResponse history(UserState state, LocalDate from) {
        if (state.portfolioHistory.isEmpty()) {
            summary(state);
        }
        List<PortfolioGraphData> points = new ArrayList<>();
        state.portfolioHistory.forEach((day, value) -> {
            if (from == null || !day.isBefore(from)) {
                points.add(new PortfolioGraphData(value, Timestamp.valueOf(day.atStartOfDay()), 0f, 0f, null));
            }
        });
        return new PortfolioGraphResponse(points);
    }
}
