/*
 * Part of the backend stand-in (see BackendServer): the portfolio tab. The overview values the
 * user's holdings (state.holdings) at the market's prices: the current value, each asset's
 * position and each asset class's share of the value. The position history holds one point per
 * day the overview was asked for; the recent history is the part of it from a date on. The
 * holdings list the held assets by category under the category's name (the explore tab's), and the PnL is
 * the value's change over each period of the time frame asked for.
 * The pocket holdings list the user's pockets (PocketArea's), each valued at the market's prices.
 * A USD-priced holding is valued in rupiah at the wallet's rate; a leveraged US-stock holding (its key the
 * stock's id and GlobalStockArea.LEVERAGED) at its shares' value less what its margin lent, listed with its leverage.
 */
package standin.server;

import com.pellator.domain.model.portfolio.CurrentValue;
import com.pellator.domain.model.portfolio.PortfolioGraphData;
import com.pellator.domain.model.portfolio.PnlData;
import com.pellator.domain.model.portfolio.PortfolioGraphResponse;
import com.pellator.domain.model.portfolio.PortfolioPNLResponse;
import com.pellator.domain.model.portfolio.PortfolioSpreadData;
import com.pellator.domain.model.portfolio.PortfolioSummaryResponse;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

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
        server.route("GET", "v4/portfolio/asset-holdings", request -> {
            state.requireSession(request);
            return BackendServer.ok(holdings(state, request.query.get("category"), request.query.get("sortKey")));
        });
        server.route("GET", "v4/portfolio/pocket-holdings", request -> {
            state.requireSession(request);
            PocketArea pockets = (PocketArea) java.util.Arrays.stream(BackendServer.AREAS)
                    .filter(area -> area instanceof PocketArea).findFirst().get();
            return BackendServer.ok(pocketHoldings(state, pockets, request.query.get("pocketCategory")));
        });
        server.route("GET", "v3/portfolio/pnl", request -> {
            state.requireSession(request);
            return BackendServer.ok(pnl(state, request.query.get("filter")));
        });
    }

    static PortfolioSummaryResponse summary(UserState state) {
        double total = 0;
        Map<String, Double> byClass = new LinkedHashMap<>();
        List<PortfolioSpreadData> positions = new ArrayList<>();
        for (Map.Entry<String, Double> holding : state.holdings.entrySet()) {
            Market.Asset asset = GlobalStockArea.holdingStock(state, holding.getKey());
            double value = value(state, holding, asset);
            total += value;
            byClass.merge(asset.category, value, Double::sum);
            positions.add(spread(asset.name, asset.symbol, value));
        }
        List<PortfolioSpreadData> classes = new ArrayList<>();
        byClass.forEach((category, value) -> classes.add(spread(ExploreArea.title(category), ExploreArea.title(category), value)));
        for (List<PortfolioSpreadData> list : List.of(positions, classes)) {
            for (PortfolioSpreadData item : list) {
                item.setPercentage(total == 0 ? 0f : (float) (item.getActualValue() * 100 / total));
                item.setFormattedPercentage(String.format(Locale.US, "%.2f%%", item.getPercentage()));
            }
        }
        record(state, total);
        CurrentValue current = new CurrentValue(total, 0f, 0f, new Timestamp(System.currentTimeMillis()),
                Market.rupiah(0, 0), null);
        return new PortfolioSummaryResponse(new ArrayList<>(positions), new ArrayList<>(classes), new ArrayList<>(), null, current,
                null, null, null, null, null, null, null, !state.holdings.isEmpty(), !state.holdings.isEmpty());
    }

    /**
     * The holdings by asset category ("all" or none: every category), each asset valued at the
     * market's price; the tabs name the categories held. Each category's rows come in the order of the
     * sortKey (name_asc, name_desc: by the symbol a row heads with; value_asc, value_desc: by its value).
     */
    static Map<String, Object> holdings(UserState state, String category, String sortKey) {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        double total = 0;
        List<Map.Entry<String, Double>> held = new ArrayList<>(state.holdings.entrySet());
        if (sortKey != null) {
            Comparator<Map.Entry<String, Double>> order = sortKey.startsWith("name")
                    ? Comparator.comparing(holding -> GlobalStockArea.holdingStock(state, holding.getKey()).symbol)
                    : Comparator.comparingDouble(holding -> value(state, holding, GlobalStockArea.holdingStock(state, holding.getKey())));
            held.sort(sortKey.endsWith("_desc") ? order.reversed() : order);
        }
        for (Map.Entry<String, Double> holding : held) {
            Market.Asset asset = GlobalStockArea.holdingStock(state, holding.getKey());
            double value = value(state, holding, asset);
            total += value;
            if (category == null || "all".equalsIgnoreCase(category) || category.equals(asset.category)) {
                Map<String, Object> row = new LinkedHashMap<>();
                com.pellator.domain.model.synoRio.synoRioTiles.TileInfo info = state.market.tileInfo(asset);
                // A leveraged holding names its leverage: the cost of its buys over what the margin paid.
                double[] cost = GlobalStockArea.leveragedCost(state, holding.getKey());
                if (cost[1] > 0) {
                    info.setLeverage(cost[0] / cost[1]);
                    info.setLeverageText(String.format(Locale.US, "%.0fx", cost[0] / cost[1]));
                }
                row.put("tileInfo", info);
                row.put("clickAction", state.market.clickAction(asset));
                row.put("display", Map.of("valueAndProfit", Map.of("value", Market.rupiah(value, 0),
                        "valueColor", "#1E2022", "profitValue", String.format(Locale.US, "%.4f %s", holding.getValue(), asset.symbol),
                        "percentageColor", "#A0A4AB")));
                byCategory.computeIfAbsent(asset.category, key -> new ArrayList<>()).add(row);
            }
        }
        List<Object> categories = new ArrayList<>();
        List<Object> tabs = new ArrayList<>();
        tabs.add(Map.of("title", "All", "assetCategory", "all"));
        byCategory.forEach((name, rows) -> {
            categories.add(Map.of("title", ExploreArea.title(name), "assetCategory", name, "isNew", false, "assetCategoryData", rows));
            tabs.add(Map.of("title", ExploreArea.title(name), "assetCategory", name));
        });
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("totalValueAndProfit", List.of(spread("Total", "total", total)));
        response.put("totalPageCount", 1);
        response.put("page", 1);
        response.put("assetCategories", categories);
        response.put("structure", tabs);
        response.put("hasPortfolio", !state.holdings.isEmpty());
        response.put("hasHoldings", !state.holdings.isEmpty());
        response.put("hasFirstOrder", !state.holdings.isEmpty());
        response.put("hasPocketPortfolio", false);
        return response;
    }

    /** The category of the pockets the user makes (PocketArea's pockets are all custom ones). */
    static final String CUSTOM_POCKETS = "CUSTOM";

    /**
     * The user's pockets (PocketArea's) of a category ("all" or none: every pocket), each valued at the
     * market's prices with its gain over what was paid in; the tabs name the categories held.
     */
    static Map<String, Object> pocketHoldings(UserState state, PocketArea area, String category) {
        String title = "My pockets";
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (PocketArea.Pocket pocket : area.pockets.values()) {
            double value = area.value(pocket).doubleValue();
            double gain = value - pocket.invested.doubleValue();
            total += value;
            if (category == null || "all".equalsIgnoreCase(category) || CUSTOM_POCKETS.equals(category)) {
                com.pellator.domain.model.synoRio.synoRioTiles.TileInfo info = new com.pellator.domain.model.synoRio.synoRioTiles.TileInfo();
                info.setId("POCKET-" + pocket.id);
                info.setAssetId((int) pocket.id);
                info.setName(pocket.name);
                info.setIcon(pocket.icon);
                info.setCategory("pocket");
                info.setDisplayCategory(title);
                info.setCurrency("IDR");
                info.setPocketType(CUSTOM_POCKETS);
                info.setWatchlistAssetCode("POCKET-" + pocket.id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("tileInfo", info);
                row.put("clickAction", new com.pellator.domain.model.synoRio.ClickAction("POCKET_HOME_SCREEN", "SCREEN", "pocket"));
                row.put("display", Map.of("valueAndProfit", Map.of("value", Market.rupiah(value, 0), "valueColor", "#1E2022",
                        "profitValue", Market.rupiah(gain, 0),
                        "percentageColor", Market.changeColor(gain))));
                rows.add(row);
            }
        }
        boolean held = !area.pockets.isEmpty();
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("totalValueAndProfit", List.of(spread("Total", "total", total)));
        response.put("totalPageCount", rows.isEmpty() ? 0 : 1);
        response.put("page", 1);
        response.put("assetCategories", rows.isEmpty() ? List.of()
                : List.of(Map.of("title", title, "assetCategory", CUSTOM_POCKETS, "isNew", false, "assetCategoryData", rows)));
        response.put("structure", held ? List.of(Map.of("title", "All", "pocketCategory", "all"),
                Map.of("title", title, "pocketCategory", CUSTOM_POCKETS)) : List.of());
        response.put("viewReturnInfo", Map.of("assetName", title));
        response.put("hasPortfolio", held || !state.holdings.isEmpty());
        response.put("hasHoldings", held);
        response.put("hasFirstOrder", held || !state.holdings.isEmpty());
        response.put("hasPocketPortfolio", held);
        return response;
    }

    /** A holding's value in rupiah at the market's price; a leveraged one's less what its margin lent (HomeArea.portfolio). */
    static double value(UserState state, Map.Entry<String, Double> holding, Market.Asset asset) {
        double[] cost = GlobalStockArea.leveragedCost(state, holding.getKey());
        return asset.inRupiah(holding.getValue() * asset.price - cost[0] + cost[1]);
    }

    /**
     * The change of the portfolio's value over each period of the time frame asked for ("1W", "1M", "3M",
     * "1Y", "YTD"; any other: all of the history): days over a week, weeks over up to three months, months
     * beyond. Each period's value is the history's latest point on or before its day; the P&L at its start
     * and end is the change since the frame's start.
     */
    static PortfolioPNLResponse pnl(UserState state, String filter) {
        summary(state);
        TreeMap<LocalDate, Double> history = state.portfolioHistory;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from = frameStart(filter, today, history.firstKey());
        long days = ChronoUnit.DAYS.between(from, today);
        String frequency = days <= 7 ? "daily" : days <= 92 ? "weekly" : "monthly";
        LocalDate start = from.isBefore(history.firstKey()) ? history.firstKey() : from;
        double base = history.floorEntry(start).getValue();
        List<PnlData> periods = new ArrayList<>();
        do {
            LocalDate next = frequency.equals("daily") ? start.plusDays(1) : frequency.equals("weekly") ? start.plusWeeks(1) : start.plusMonths(1);
            LocalDate end = next.isAfter(today) ? today : next;
            double startValue = history.floorEntry(start).getValue();
            double endValue = history.floorEntry(end).getValue();
            periods.add(new PnlData(Timestamp.valueOf(end.atStartOfDay()), percent(endValue - base, base), (float) (endValue - base),
                    percent(endValue - startValue, startValue), (float) (endValue - startValue),
                    Timestamp.valueOf(start.atStartOfDay()), percent(startValue - base, base), (float) (startValue - base)));
            start = end;
        } while (start.isBefore(today));
        return new PortfolioPNLResponse(periods, frequency);
    }

    /** The first day of a P&L time frame; any other frame starts at the history's first day. */
    private static LocalDate frameStart(String filter, LocalDate today, LocalDate first) {
        switch (filter == null ? "ALL" : filter) {
            case "1W": return today.minusWeeks(1);
            case "1M": return today.minusMonths(1);
            case "3M": return today.minusMonths(3);
            case "1Y": return today.minusYears(1);
            case "YTD": return today.withDayOfYear(1);
            default: return first;
        }
    }

    private static float percent(double change, double of) {
        return of == 0 ? 0f : (float) (change * 100 / of);
    }

    private static final String[] COLORS = {"#2E7CF6", "#1FC16B", "#F5A623", "#8E44AD", "#FF5C5C", "#00A3A3"};

    private static PortfolioSpreadData spread(String title, String asset, double value) {
        PortfolioSpreadData item = new PortfolioSpreadData();
        item.color = COLORS[Math.floorMod(asset.hashCode(), COLORS.length)];
        item.setTitle(title);
        item.setAsset(asset);
        item.setActualValue(value);
        item.setValue(String.valueOf(value));
        item.setFormattedValue(Market.rupiah(value, 0));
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
