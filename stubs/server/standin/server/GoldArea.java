/*
 * Part of the backend stand-in (see BackendServer): gold. The price (current and daily history), buy and
 * sell at the quoted price (a buy of G grams at price P moves G grams into the gold holding and G x P plus
 * the buy admin fee out of the IDR cash, a sell the reverse less the sell admin fee; the holding is the
 * user's holding of the market's GOLD asset, whose price is the one the user buys at, and the cash
 * UserState's IDR balance; WalletArea's accounts show both), the gold position, key stats, the instalment
 * explainer (sell-prices), the page's description, similar assets, cards and performance, the
 * recurring-buy state, the gold consent, and the gold transaction history that lists every order the
 * user made.
 */
package standin.server;

import com.pellator.domain.model.assets.AssetDescription;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance;
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse;
import com.pellator.domain.model.assets.gold.goldHome.YearlyDataItem;
import com.pellator.domain.model.assets.AssetUserPosition;
import com.pellator.domain.model.assets.UserPosition;
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse;
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse;
import com.pellator.domain.model.assets.gold.eldaVel.HowITWorksModel;
import com.pellator.domain.model.assets.gold.eldaVel.Tutorial;
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldPrice;
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse;
import com.pellator.domain.model.assets.gold.goldHome.KeyStats;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoldArea extends BackendServer.Area {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private BackendServer server;
    private UserState state;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        this.state = server.state;

        server.route("GET", "v3/asset/gold/price", request -> BackendServer.ok(price(intQuery(request, "days", 1))));
        server.route("POST", "v3/asset/gold/transaction/buy", request -> BackendServer.ok(trade(request, true)));
        server.route("POST", "v3/asset/gold/transaction/sell", request -> BackendServer.ok(trade(request, false)));
        server.route("GET", "v3/asset/gold/position", request -> {
            state.requireSession(request);
            return BackendServer.ok(position());
        });
        server.route("GET", "v3/asset/gold/key-stats", request -> BackendServer.ok(keyStats()));
        server.route("GET", "v3/asset/gold/sell-prices", request -> BackendServer.ok(new DescriptionDialogResponse(
                new Tutorial("How gold instalments work", Arrays.asList(
                        new HowITWorksModel(null, "Pick the grams", "Choose how much gold and over how many months."),
                        new HowITWorksModel(null, "Pay the down payment", "The down payment and admin fee come from your IDR balance."),
                        new HowITWorksModel(null, "Pay monthly", "The gold is yours, held until the last instalment is paid."))),
                null, null)));
        server.route("GET", "v3/asset/recurring-order/recurring-buy-details", request -> {
            state.requireSession(request);
            return BackendServer.ok(new CryptoRecurringBuyResponse(false, null, false, null, null));
        });
        server.route("POST", "v3/asset/gold/active-consent", request -> {
            state.requireSession(request);
            state.user.setGoldTnc(true);
            return BackendServer.ok(message("Consent saved"));
        });
        server.route("GET", "v3/asset/gold/description", request -> BackendServer.ok(description()));
        server.route("GET", "v3/asset/gold/similar-assets", request -> BackendServer.ok(new GoldSimilarAssetsResponse(
                "Similar assets", new ArrayList<>(), null)));
        server.route("GET", "v3/asset/gold/cards", request -> BackendServer.ok(new GoldCardResponse(new ArrayList<>())));
        server.route("GET", "v3/asset/gold/performance", request -> BackendServer.ok(performance()));
        server.route("GET", "v4/gold/transaction-history-new", this::history);
        server.route("GET", "v4/asset/gold/transaction-history-new", this::history);
    }

    /** The price the user buys gold at (the quote's "sell"): the market's GOLD price. */
    long sellPrice() {
        return Math.round(state.market.byId("GOLD").price);
    }

    /** The price the user sells gold at (the quote's "buy"): the market's GOLD price less a 3% spread. */
    long buyPrice() {
        return Math.round(state.market.byId("GOLD").price * 0.97);
    }

    double grams() {
        return grams(state);
    }

    /** The user's gold in grams (the wallet's gold account shows it). */
    static double grams(UserState state) {
        return state.holdings.getOrDefault(state.market.byId("GOLD").id(), 0.0);
    }

    void setGrams(double grams) {
        String id = state.market.byId("GOLD").id();
        if (grams > 0) {
            state.holdings.put(id, round(grams));
        } else {
            state.holdings.remove(id);
        }
    }

    /** The gold page's description and the code its watchlist calls name. */
    private AssetHomeConstData description() {
        AssetHomeConstData data = new AssetHomeConstData();
        data.setAssetId("GOLD");
        data.setWatchlistAssetCode(state.market.byId("GOLD").subscriptionId());
        AssetDescription description = new AssetDescription();
        description.setTitle("About gold");
        description.setText("Digital gold, 99.99% pure, stored for you and redeemable as physical gold.");
        data.setDescription(description);
        data.setDisclaimer("Gold trading is supervised by the commodity futures trading regulator.");
        return data;
    }

    /** The price's highs and lows over one and five years, from the price history. */
    private GoldPerformance performance() {
        return new GoldPerformance(yearly(365, "1Y"), yearly(5 * 365, "5Y"), String.valueOf((buyPrice() + sellPrice()) / 2));
    }

    private YearlyDataItem yearly(int days, String timeFrame) {
        long high = Long.MIN_VALUE;
        long low = Long.MAX_VALUE;
        for (GoldPrice price : price(days).getHistory()) {
            high = Math.max(high, price.getMidPrice());
            low = Math.min(low, price.getMidPrice());
        }
        long now = (buyPrice() + sellPrice()) / 2;
        double position = high == low ? 100 : (now - low) * 100.0 / (high - low);
        return new YearlyDataItem(timeFrame, Market.rupiah(high, 0), Market.rupiah(low, 0), null, null,
                String.format("%.2f%%", (now - high) * 100.0 / high), "From the highest", timeFrame, position);
    }

    /** The current quote and one price per day for the last [days] days, oldest first. */
    GoldPriceResponse price(int days) {
        GoldPriceResponse response = new GoldPriceResponse();
        response.setCurrent(quote(buyPrice(), sellPrice(), System.currentTimeMillis()));
        List<GoldPrice> history = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int day = Math.max(days, 1); day >= 1; day--) {
            // The history drifts around today's price, a little lower the further back it goes.
            double factor = 1.0 - day * 0.0004 + Math.sin(day / 5.0) * 0.01;
            history.add(quote(Math.round(buyPrice() * factor), Math.round(sellPrice() * factor),
                    now - day * DAY_MILLIS));
        }
        response.setHistory(history);
        return response;
    }

    private static GoldPrice quote(long buy, long sell, long at) {
        GoldPrice price = new GoldPrice();
        price.setBuy(buy);
        price.setSell(sell);
        price.setMidPrice((buy + sell) / 2);
        // Instalment plans are priced per gram at the sell price (GoldLoanArea).
        price.setInstallment(sell);
        price.setUpdatedAt(new Timestamp(at));
        return price;
    }

    /**
     * A buy or a sell of "amount" grams at "unitPrice", which must be the price quoted now (the sell
     * price for a buy, the buy price for a sell). The admin fee is the settings' percentage of G x P,
     * rounded up, as the app shows it.
     */
    private WelbeVexResponse trade(BackendServer.Request request, boolean buy) {
        state.requireSession(request);
        JsonObject order = request.json().getAsJsonObject();
        double grams = order.get("amount").getAsDouble();
        long unitPrice = order.get("unitPrice").getAsLong();
        if (grams <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0 g");
        }
        if (unitPrice != (buy ? sellPrice() : buyPrice())) {
            throw new BackendServer.ApiError(422, "PRICE_CHANGED", "The gold price has changed, please try again");
        }
        double minimum = buy ? state.appSettings.getMinimalGoldBuyAmount() : state.appSettings.getMinimalGoldSellAmount();
        if (grams < minimum) {
            throw new BackendServer.ApiError(422, "BELOW_MINIMUM", "The minimum is " + minimum + " g");
        }
        long value = buy ? (long) Math.ceil(grams * unitPrice) : (long) Math.floor(grams * unitPrice);
        double feePercentage = buy ? state.appSettings.getAdminFeeBuy() : state.appSettings.getAdminFeeSell();
        long fee = (long) Math.ceil(unitPrice * grams * feePercentage / 100.0);
        long finalAmount;
        if (buy) {
            finalAmount = value + fee;
            state.idrCash.debit(BigDecimal.valueOf(finalAmount));
            setGrams(grams() + grams);
        } else {
            if (grams > grams() - state.goldFrozen + 1e-9) {
                throw new BackendServer.ApiError(422, "INSUFFICIENT_GOLD", "Your gold balance is not enough");
            }
            finalAmount = value - fee;
            setGrams(grams() - grams);
            state.idrCash.credit(BigDecimal.valueOf(finalAmount));
        }
        state.record("IDR", buy ? "BUY" : "SELL", buy ? "Buy gold" : "Sell gold",
                BigDecimal.valueOf(buy ? -finalAmount : finalAmount), "successful");
        WelbeVexResponse response = new WelbeVexResponse();
        response.setQuantity(buy ? grams : -grams);
        response.setFinalAmount(finalAmount);
        response.setUnitPrice(unitPrice);
        response.setCreatedAt(new Timestamp(System.currentTimeMillis()));
        record("gold_transaction", buy ? "buy" : "sell", "successful", buy ? "Buy gold" : "Sell gold",
                finalAmount, grams, unitPrice, 0).put("fee", (double) fee);
        return response;
    }

    static double round(double grams) {
        return Math.round(grams * 10000) / 10000.0;
    }

    private AssetUserPosition position() {
        AssetUserPosition position = new AssetUserPosition();
        position.setHasAssetBalance(grams() > 0);
        UserPosition grams = new UserPosition();
        grams.setItem("Gold balance");
        grams.setValue(grams() + " g");
        UserPosition value = new UserPosition();
        value.setItem("Value");
        value.setValue(Market.rupiah(Math.floor(grams() * buyPrice()), 0));
        position.setPosition(Arrays.asList(grams, value));
        return position;
    }

    /** The key stats as the page shows them (it writes each value as it comes): prices in grouped rupiah. */
    private AssetKeyStatsResponse keyStats() {
        return new AssetKeyStatsResponse("Key stats", null, Arrays.asList(
                new KeyStats("Buy price", Market.rupiah(sellPrice(), 0), null, null, null, null, null, null, false, null),
                new KeyStats("Sell price", Market.rupiah(buyPrice(), 0), null, null, null, null, null, null, false, null),
                new KeyStats("Purity", "99.99%", null, null, null, null, null, null, false, null)));
    }

    /**
     * Records an order in the gold history: transactionType "gold_transaction" (buy, sell) or
     * "gold_loans" (an instalment plan, tableId being its id), with its status.
     */
    Map<String, Object> record(String transactionType, String subType, String status, String title, long amount,
                               double grams, long unitPrice, long tableId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(state.goldHistory.size() + 1));
        item.put("tableId", tableId != 0 ? tableId : state.goldHistory.size() + 1);
        // A gold order's row is typed "gold" (the history opens its detail under "asset/gold") and, as typed
        // rows do, names its amount at its top right.
        item.put("type", "gold_loans".equals(transactionType) ? "loan" : "gold");
        item.put("topRightPlaceHolder", Market.rupiah(amount, 0));
        item.put("transactionType", transactionType);
        item.put("transactionSubType", subType);
        item.put("transactionStatus", status);
        item.put("status", status);
        item.put("category", "gold_loans".equals(transactionType) ? "loans" : subType);
        item.put("currency", "IDR");
        item.put("title", title);
        item.put("date", new Timestamp(System.currentTimeMillis()));
        item.put("amount", (double) amount);
        item.put("quantity", grams);
        item.put("unitPrice", (double) unitPrice);
        item.put("isBalanceMoved", true);
        state.goldHistory.add(0, item);
        return item;
    }

    /**
     * The user's gold orders, newest first, "limit" a page (page from 1). The category and
     * transactionStatus filters, when given, each keep the rows that they name by type, subtype, status
     * or category ("loans" names the instalment plans).
     */
    private Object history(BackendServer.Request request) {
        state.requireSession(request);
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> item : state.goldHistory) {
            if (named(item, request.query.get("category")) && named(item, request.query.get("transactionStatus"))) {
                matching.add(item);
            }
        }
        int page = Math.max(intQuery(request, "page", 1), 1);
        int size = Math.max(intQuery(request, "limit", 10), 1);
        int from = Math.min((page - 1) * size, matching.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactions", matching.subList(from, Math.min(from + size, matching.size())));
        data.put("totalElements", matching.size());
        data.put("totalPageCount", (matching.size() + size - 1) / size);
        data.put("page", page);
        return BackendServer.ok(data);
    }

    private static boolean named(Map<String, Object> item, String filter) {
        if (filter == null || filter.isEmpty() || filter.equals("null")) {
            return true;
        }
        for (String key : new String[]{"transactionType", "transactionSubType", "transactionStatus", "category"}) {
            if (filter.equalsIgnoreCase(String.valueOf(item.get(key)))) {
                return true;
            }
        }
        return false;
    }

    static int intQuery(BackendServer.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static Map<String, String> message(String text) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("message", text);
        return message;
    }
}
