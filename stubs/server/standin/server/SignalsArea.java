/*
 * Part of the backend stand-in (see BackendServer): trading signals. The technical signals are
 * worked out from the market: one buy signal per crypto and US stock, its strategy a breakout when
 * the price is above the last close and a reversal otherwise, entering at the price with a take
 * profit 8% above and a stop loss 5% below. They are filtered by asset class (the strategy query)
 * and by strategies (the repeated symbols query), and paged from page 0. The analysts' top picks
 * are the US stocks with the analysts' target price below, sorted by upside or name as asked.
 * Placing an order on a signal is validated first: a known signal is valid, a technical one to
 * be bought at its entry price (LIMIT), an analyst's pick at the market, with the user's crypto KYC
 * status, which a crypto signal's buy needs VERIFIED. An asset page reads the asset's own signals (search, with the
 * shares of a US stock's analysts' ratings, StockAnalysisArea's) and
 * whether the user is alerted to its new signals (status), which the page's bell turns on and off.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellator.domain.model.signals.AnalystSignalPriceInfo;
import com.pellator.domain.model.signals.BottomSheetInfoResponse;
import com.pellator.domain.model.signals.ButtonState;
import com.pellator.domain.model.signals.SignalValidateResponse;
import com.pellator.domain.model.signals.SignalsAnalystTopPicksResponse;
import com.pellator.domain.model.signals.SignalsAssetItem;
import com.pellator.domain.model.signals.SignalsStatusRequest;
import com.pellator.domain.model.signals.SortFilters;
import com.pellator.domain.model.signals.TechnicalSignalInfo;
import com.pellator.domain.model.signals.TechnicalSignalsResponse;
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse;
import com.pellator.domain.model.wallet.transactionHistory.FilterItem;
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues;
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SignalsArea extends BackendServer.Area {

    private final Gson gson = new Gson();
    /** The assets whose new signals the user is alerted to, as "product:id". */
    private final Set<String> alerted = new HashSet<>();

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/signals/filters", request -> {
            state.requireSession(request);
            ArrayList<FilterItem> filters = new ArrayList<>();
            filters.add(new FilterItem("Asset class", "strategy", null, new ArrayList<>(Arrays.asList(
                    new FilterItemValues("Crypto", "cryptocurrency"),
                    new FilterItemValues("US stocks", "global_equity"))), false, false));
            filters.add(new FilterItem("Strategy", "symbols", null, new ArrayList<>(Arrays.asList(
                    new FilterItemValues("Breakout", "breakout"),
                    new FilterItemValues("Reversal", "reversal"))), false, true));
            return BackendServer.ok(new SignalsFilterList(filters));
        });
        server.route("GET", "v4/signals/technical", request -> {
            state.requireSession(request);
            String assetClass = request.query.get("strategy");
            List<String> strategies = request.queryAll("symbols");
            List<SignalsAssetItem> found = new ArrayList<>();
            for (Market.Asset asset : state.market.assets) {
                if (!asset.category.equals("cryptocurrency") && !asset.category.equals("global_equity")) continue;
                if (assetClass != null && !assetClass.isEmpty() && !assetClass.equals(asset.category)) continue;
                String strategy = asset.price > asset.lastClosingPrice ? "breakout" : "reversal";
                if (!strategies.isEmpty() && !strategies.contains(strategy)) continue;
                found.add(technicalSignal(asset, strategy));
            }
            int page = intQuery(request, "page", 0);
            int limit = intQuery(request, "limit", 10);
            int pages = (found.size() + limit - 1) / limit;
            return BackendServer.ok(new TechnicalSignalsResponse(page, pages, limit,
                    new ArrayList<>(page(found, page, limit)), technicalInfo()));
        });
        // An asset page's signals: the asset's technical signal, and the analysts' pick when it has a target.
        server.route("GET", "v4/signals/technical/search", request -> {
            state.requireSession(request);
            Market.Asset asset = state.market.byId(request.query.get("productId"));
            ArrayList<SignalsAssetItem> technical = new ArrayList<>();
            if (asset.category.equals("cryptocurrency") || asset.category.equals("global_equity")) {
                technical.add(technicalSignal(asset, asset.price > asset.lastClosingPrice ? "breakout" : "reversal"));
            }
            ArrayList<SignalsAssetItem> analyst = new ArrayList<>();
            if (target(state, asset) != null) {
                analyst.add(analystPick(state, asset));
            }
            return BackendServer.ok(new TechnicalSignalsSearchResponse(analyst, technical,
                    StockAnalysisArea.percentages(state.globalStockRatings.getOrDefault(asset.id(), List.of())), null, null, technicalInfo(), null));
        });
        // Whether the user is alerted to an asset's new signals (the asset page's bell), by product and id.
        server.route("GET", "v4/signals/status", request -> {
            state.requireSession(request);
            boolean on = alerted.contains(request.query.get("product") + ":" + request.query.get("productId"));
            return BackendServer.ok(new SignalValidateResponse(true, null, state.user.getBappebtiKycStatus(), null, on));
        });
        server.route("PUT", "v4/signals/status", request -> {
            state.requireSession(request);
            SignalsStatusRequest change = gson.fromJson(request.body, SignalsStatusRequest.class);
            String key = change.getAssetCategory() + ":" + change.getAssetId();
            if (change.getStatus()) {
                alerted.add(key);
            } else {
                alerted.remove(key);
            }
            return BackendServer.ok(new SignalValidateResponse(true, null, state.user.getBappebtiKycStatus(), null, change.getStatus()));
        });
        server.route("POST", "v4/signals/technical/validate-order", request -> {
            state.requireSession(request);
            String signalId = gson.fromJson(request.body, JsonObject.class).get("signalId").getAsString();
            return BackendServer.ok(validate(state, signalId, "TS-", "LIMIT"));
        });
        server.route("POST", "v4/signals/analyst/validate-order", request -> {
            state.requireSession(request);
            String signalId = gson.fromJson(request.body, JsonObject.class).get("analystSignalId").getAsString();
            return BackendServer.ok(validate(state, signalId, "AS-", "MARKET"));
        });
        server.route("GET", "v4/signals/analyst/top-picks", request -> {
            state.requireSession(request);
            String order = request.query.get("order");
            String sortBy = request.query.get("sortBy");
            List<Market.Asset> stocks = new ArrayList<>();
            for (Market.Asset asset : state.market.assets) {
                if (target(state, asset) != null) stocks.add(asset);
            }
            Comparator<Market.Asset> by = "name".equals(sortBy)
                    ? Comparator.comparing(asset -> asset.name)
                    : Comparator.comparingDouble(asset -> upside(state, asset));
            if ("upside".equals(sortBy) || "name".equals(sortBy)) {
                stocks.sort("desc".equals(order) ? by.reversed() : by);
            }
            List<SignalsAssetItem> picks = new ArrayList<>();
            for (Market.Asset asset : stocks) picks.add(analystPick(state, asset));
            int page = intQuery(request, "page", 0);
            int limit = intQuery(request, "limit", 20);
            List<SortFilters> sorts = new ArrayList<>();
            sorts.add(new SortFilters("upside", "Upside", true, "upside".equals(sortBy) ? order : null, false,
                    "Lowest upside", "Highest upside", ButtonState.INITIAL));
            sorts.add(new SortFilters("name", "Name", true, "name".equals(sortBy) ? order : null, false,
                    "Name A-Z", "Name Z-A", ButtonState.INITIAL));
            AnalystSignalPriceInfo priceInfo = new AnalystSignalPriceInfo(
                    info("Current price", "The stock's last price"),
                    info("Target price", "The analysts' consensus price in twelve months"),
                    info("Upside", "The gain from the current price to the target price"));
            return BackendServer.ok(new SignalsAnalystTopPicksResponse(picks.size(), (picks.size() + limit - 1) / limit,
                    new ArrayList<>(page(picks, page, limit)), priceInfo, sorts));
        });
    }

    private static TechnicalSignalInfo technicalInfo() {
        return new TechnicalSignalInfo(
                info("Entry price", "The price the signal buys at"),
                info("Take profit", "The price the signal sells at for a gain"),
                info("Stop loss", "The price the signal sells at to limit a loss"),
                info("Win rate", "The share of this strategy's past signals that reached the take profit"),
                info("Upside", "The gain from the entry price to the take profit"),
                info("Max drawdown", "The largest fall of this strategy's past signals"));
    }

    private SignalValidateResponse validate(UserState state, String signalId, String prefix, String orderType) {
        if (signalId == null || !signalId.startsWith(prefix)) {
            throw new BackendServer.ApiError(404, "404", "Unknown signal " + signalId);
        }
        state.market.byId(signalId.substring(prefix.length()));
        return new SignalValidateResponse(true, orderType, state.user.getBappebtiKycStatus(), null, true);
    }

    private SignalsAssetItem technicalSignal(Market.Asset asset, String strategy) {
        JsonObject item = new JsonObject();
        item.addProperty("signalId", "TS-" + asset.symbol);
        item.addProperty("assetCategory", asset.category);
        item.addProperty("symbol", asset.symbol);
        item.addProperty("name", asset.name);
        item.addProperty("assetId", asset.assetId);
        item.addProperty("signalType", "BUY");
        item.addProperty("strategy", strategy);
        item.addProperty("strategyTitle", strategy.equals("breakout") ? "Breakout" : "Reversal");
        item.addProperty("entryPrice", Market.formatPrice(asset));
        item.addProperty("takeProfit", price(asset, asset.price * 1.08));
        item.addProperty("stopLoss", price(asset, asset.price * 0.95));
        item.addProperty("takeProfitValue", asset.price * 1.08);
        item.addProperty("stopLossValue", asset.price * 0.95);
        item.addProperty("limitPriceValue", asset.price);
        item.addProperty("type", "technical");
        return gson.fromJson(item, SignalsAssetItem.class);
    }

    private SignalsAssetItem analystPick(UserState state, Market.Asset asset) {
        JsonObject item = new JsonObject();
        item.addProperty("analystSignalId", "AS-" + asset.symbol);
        item.addProperty("assetCategory", asset.category);
        item.addProperty("symbol", asset.symbol);
        item.addProperty("name", asset.name);
        item.addProperty("assetId", asset.assetId);
        item.addProperty("currentPriceDisplay", Market.formatPrice(asset));
        item.addProperty("targetPrice", price(asset, target(state, asset)));
        item.addProperty("upside", String.format(Locale.US, "%.2f%%", upside(state, asset)));
        item.addProperty("signalType", "BUY");
        item.addProperty("type", "analyst");
        return gson.fromJson(item, SignalsAssetItem.class);
    }

    /** The analysts' consensus target price of a US stock: the mean of its stored ratings' targets; none without ratings. */
    static Double target(UserState state, Market.Asset asset) {
        return StockAnalysisArea.meanTarget(state.globalStockRatings.getOrDefault(asset.id(), List.of()));
    }

    /** The gain, in percent, from the price to the analysts' target. */
    static double upside(UserState state, Market.Asset asset) {
        return (target(state, asset) - asset.price) / asset.price * 100;
    }

    private static String price(Market.Asset asset, double price) {
        return "USD".equals(asset.currency) ? "$" + String.format(Locale.US, "%,.2f", price) : Market.rupiah(price, 2);
    }

    private static BottomSheetInfoResponse info(String title, String description) {
        return new BottomSheetInfoResponse(title, description, null, null, null);
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), page * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static int intQuery(BackendServer.Request request, String name, int fallback) {
        String value = request.query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
