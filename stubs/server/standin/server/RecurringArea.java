/*
 * Part of the backend stand-in (see BackendServer): auto-invest for single assets (US stocks, "global-stock",
 * and stock indices, "stock-index"): the assets of a category, ten a page. An asset's setup page offers its price in USD, the frequencies, the
 * durations, the highest prices a buy may run at and the range of start dates (tomorrow and the 30 days
 * after); validate checks an asked plan against them (an amount between MIN_AMOUNT and MAX_AMOUNT dollars,
 * a known option each, a start date in the range) and answers its review; create checks it the same way and
 * keeps it as the user's plan (UserState.recurringPlans), running ("ONGOING"); a plan's details show its setup and
 * status, pause and resume toggle it ("PAUSED"), cancel ends it ("CANCELLED"); a live plan's edit page offers its
 * amount and duration, validated and kept as the create's are; a live plan's buy runs when run() is called (as its
 * date comes): its dollars buy the asset at its price from the USD cash, and the buy is listed in the plan's
 * history (newest first); the auto-invest list (PocketArea's) shows the plans under their categories.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellator.domain.model.recurring.RecurringAsset;
import com.pellator.domain.model.recurring.RecurringAssetResponse;
import com.pellator.domain.model.recurring.RecurringAssetsResponse;
import com.pellator.domain.model.recurring.RecurringCalculateResponse;
import com.pellator.domain.model.recurring.RecurringCompleteResponse;
import com.pellator.domain.model.recurring.RecurringOrder;
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse;
import com.pellator.domain.model.recurring.RecurringOrderHistory;
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse;
import com.pellator.domain.model.assets.stock.globalStock.RecurringOrderDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecurringArea extends BackendServer.Area {

    /** Fewest and most dollars one buy of a plan may be for. */
    static final int MIN_AMOUNT = 1;
    static final int MAX_AMOUNT = 10_000;
    /** The categories whose assets a plan can buy, by key with their name (the setup's and the list's chips). */
    static final Map<String, String> CATEGORIES = options("global-stock", "US Stocks", "stock-index", "Indices");
    /** The options of a plan, by key with what the setup page shows. */
    static final Map<String, String> FREQUENCIES = options("DAILY", "Daily", "WEEKLY", "Weekly", "MONTHLY", "Monthly");
    private static final Map<String, String> DURATIONS = options("ONE_MONTH", "1 month", "THREE_MONTHS", "3 months",
            "SIX_MONTHS", "6 months", "UNLIMITED", "Until I stop it");
    private static final Map<String, String> MAX_PRICES = options("NO_LIMIT", "No limit", "PLUS_1", "Up to 1% above today's price",
            "PLUS_5", "Up to 5% above today's price");

    /** One plan: which asset, how much each time, how often, up to which price, from when, for how long. */
    public static final class Plan {
        public final String orderId;
        public final String assetCategory;
        public final int assetId;
        public final String symbol;
        public BigDecimal amount;
        public final String frequency;
        public final String priceRange;
        public final String startDate;
        public String duration;
        public String status = "ONGOING";
        /** The buys the plan ran, newest first, as its history lists them, and the dollars and units they add up to. */
        public final List<RecurringOrderHistory> buys = new ArrayList<>();
        public BigDecimal invested = BigDecimal.ZERO;
        public BigDecimal units = BigDecimal.ZERO;

        Plan(String orderId, String assetCategory, int assetId, String symbol, BigDecimal amount, String frequency,
             String priceRange, String startDate, String duration) {
            this.orderId = orderId;
            this.assetCategory = assetCategory;
            this.assetId = assetId;
            this.symbol = symbol;
            this.amount = amount;
            this.frequency = frequency;
            this.priceRange = priceRange;
            this.startDate = startDate;
            this.duration = duration;
        }
    }

    private UserState state;
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.state = server.state;
        this.server = server;
        // The assets of a category a plan can buy, ten a page from page 0.
        server.route("GET", "v3/asset/recurring-order/explore/{}", request -> {
            state.requireSession(request);
            String category = request.path.substring(request.path.lastIndexOf('/') + 1);
            String kind = "stock-index".equals(category) ? "index" : "global_equity";
            List<RecurringAsset> assets = new ArrayList<>();
            for (Market.Asset asset : state.market.inCategory(kind)) {
                assets.add(new RecurringAsset("https://images.example/" + asset.symbol + ".png", asset.symbol, asset.name,
                        asset.assetId, "index".equals(kind) ? "STOCK_INDEX" : "GLOBAL_SINGLE_STOCK"));
            }
            int page = Math.max(GoldArea.intQuery(request, "page", 0), 0);
            int size = Math.max(GoldArea.intQuery(request, "size", 10), 1);
            return BackendServer.ok(new RecurringAssetsResponse(new ArrayList<>(
                    assets.subList(Math.min(page * size, assets.size()), Math.min(page * size + size, assets.size())))));
        });
        server.route("GET", "v3/asset/{}/recurring-orders/description", request -> {
            state.requireSession(request);
            return BackendServer.ok(description(asset(request, request.query.get("assetId")), null));
        });
        // The edit page of a live plan: its asset's options with the plan's own selected, its amount and start.
        server.route("GET", "v3/asset/{}/recurring-orders/edit/description", request -> {
            state.requireSession(request);
            Plan plan = live(request, request.query.get("orderId"));
            return BackendServer.ok(description(asset(request, String.valueOf(plan.assetId)), plan));
        });
        // An edit asked (amount and duration; a null one stays as it is), checked as a new plan is, and its review.
        server.route("GET", "v3/asset/{}/recurring-orders/edit/validate", request -> {
            state.requireSession(request);
            return BackendServer.ok(review(edited(request, request.query.get("orderId"), request.query.get("amount"),
                    request.query.get("duration"))));
        });
        server.route("PUT", "v3/asset/{}/recurring-orders/edit", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan changed = edited(request, text(body, "orderId"), text(body, "amount"), text(body, "duration"));
            Plan plan = state.recurringPlans.get(changed.orderId);
            plan.amount = changed.amount;
            plan.duration = changed.duration;
            return BackendServer.ok(new RecurringCompleteResponse(plan.status));
        });
        server.route("GET", "v3/asset/{}/recurring-orders/validate", request -> {
            state.requireSession(request);
            return BackendServer.ok(review(plan(request, request.query.get("assetId"), request.query.get("amount"),
                    request.query.get("frequency"), request.query.get("priceRange"), request.query.get("startDate"),
                    request.query.get("duration"))));
        });
        server.route("POST", "v3/asset/{}/recurring-orders/create", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = plan(request, text(body, "assetId"), text(body, "amount"), text(body, "frequency"),
                    text(body, "priceRange"), text(body, "startDate"), text(body, "duration"));
            state.recurringPlans.put(plan.orderId, plan);
            return BackendServer.ok(new RecurringCompleteResponse(plan.status));
        });
        server.route("GET", "v3/asset/{}/recurring-orders/details", request -> {
            state.requireSession(request);
            return BackendServer.ok(detail(kept(request, request.query.get("orderId")), null));
        });
        server.route("GET", "v3/asset/{}/recurring-orders/transactions", request -> {
            state.requireSession(request);
            return BackendServer.ok(new RecurringOrderHistoryResponse(new ArrayList<>(kept(request, request.query.get("orderId")).buys)));
        });
        // Pause ("pause"/"PAUSE") a running plan, resume a paused one.
        server.route("PUT", "v3/asset/{}/recurring-orders/togglePause", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = kept(request, text(body, "orderId"));
            String asked = String.valueOf(text(body, "status")).toUpperCase(java.util.Locale.ROOT);
            if ("PAUSE".equals(asked) && "ONGOING".equals(plan.status)) {
                plan.status = "PAUSED";
                return BackendServer.ok(detail(plan, "Your plan is paused"));
            }
            if ("RESUME".equals(asked) && "PAUSED".equals(plan.status)) {
                plan.status = "ONGOING";
                return BackendServer.ok(detail(plan, "Your plan runs again"));
            }
            throw new BackendServer.ApiError(400, "RECURRING_STATUS", "A " + plan.status.toLowerCase(java.util.Locale.ROOT)
                    + " plan cannot " + asked.toLowerCase(java.util.Locale.ROOT));
        });
        server.route("PUT", "v3/asset/{}/recurring-orders/cancel", request -> {
            state.requireSession(request);
            Plan plan = kept(request, text(request.json().getAsJsonObject(), "orderId"));
            if ("CANCELLED".equals(plan.status)) {
                throw new BackendServer.ApiError(400, "RECURRING_STATUS", "This plan is already cancelled");
            }
            plan.status = "CANCELLED";
            return BackendServer.ok(detail(plan, "Your plan is cancelled"));
        });
    }

    /** Runs a live plan's buy, as its date comes: its dollars buy the asset at its buy price from the USD cash. */
    public static void run(BackendServer server, String orderId) {
        synchronized (server) {
            UserState state = server.state;
            Plan plan = state.recurringPlans.get(orderId);
            if (plan == null || !"ONGOING".equals(plan.status)) {
                return;
            }
            boolean index = "stock-index".equals(plan.assetCategory);
            for (Market.Asset asset : state.market.inCategory(index ? "index" : "global_equity")) {
                if (asset.assetId == plan.assetId) {
                    BigDecimal price = index ? StockIndexArea.price(asset, true) : BigDecimal.valueOf(GlobalStockArea.buyPrice(asset));
                    BigDecimal units = plan.amount.divide(price, 6, RoundingMode.DOWN);
                    state.usdCash.debit(plan.amount);
                    state.averageIn(index ? state.indexAverageBuyPrice : state.globalStockAverageBuyPrice, asset.id(),
                            units.doubleValue(), price.doubleValue());
                    state.holdings.put(asset.id(), state.holdings.getOrDefault(asset.id(), 0.0) + units.doubleValue());
                    UserState.Movement buy = state.record("USD", "BUY", "Buy " + plan.symbol, plan.amount.negate(), "SUCCESS");
                    plan.invested = plan.invested.add(plan.amount);
                    plan.units = plan.units.add(units);
                    plan.buys.add(0, new RecurringOrderHistory("Buy " + plan.symbol, units.toPlainString() + " units",
                            LocalDate.now().toString(), "$" + plan.amount.toPlainString(), String.valueOf(buy.id),
                            "https://images.example/" + plan.symbol + ".png", null, "SUCCESS"));
                }
            }
        }
    }

    /** A plan's status in words, as the pages show it ("ONGOING" reads "Ongoing"). */
    static String statusInWords(String status) {
        return status.charAt(0) + status.substring(1).toLowerCase(java.util.Locale.ROOT);
    }

    /** The user's plans of a category that are not cancelled, as the auto-invest list's rows. */
    static List<RecurringOrder> orders(UserState state, String category) {
        List<RecurringOrder> orders = new ArrayList<>();
        for (Plan plan : state.recurringPlans.values()) {
            if (plan.assetCategory.equals(category) && !"CANCELLED".equals(plan.status)) {
                orders.add(new RecurringOrder(CATEGORIES.get(category),
                        "https://images.example/" + plan.symbol + ".png", plan.symbol,
                        statusInWords(plan.status), FREQUENCIES.get(plan.frequency),
                        "$" + plan.amount.toPlainString(), plan.orderId, category, plan.assetId,
                        "global-stock".equals(category) ? "GLOBAL_SINGLE_STOCK" : "STOCK_INDEX", "USD"));
            }
        }
        return orders;
    }

    /** A kept plan of the path's category, by its order id. */
    private Plan kept(BackendServer.Request request, String orderId) {
        Plan plan = orderId == null ? null : state.recurringPlans.get(orderId);
        if (plan == null || !plan.assetCategory.equals(category(request))) {
            throw new BackendServer.ApiError(404, "RECURRING_NOT_FOUND", "No plan " + orderId);
        }
        return plan;
    }

    /** An asset's setup page; for the edit of a plan, with the plan's options selected, its amount and start. */
    private RecurringAssetResponse description(Market.Asset asset, Plan plan) {
        JsonObject json = new JsonObject();
        json.add("priceRange", spinner(MAX_PRICES, plan == null ? "NO_LIMIT" : plan.priceRange));
        json.add("frequencyRange", spinner(FREQUENCIES, plan == null ? "MONTHLY" : plan.frequency));
        json.add("durationRange", spinner(DURATIONS, plan == null ? "UNLIMITED" : plan.duration));
        if (plan != null) {
            json.addProperty("investmentAmount", plan.amount);
            json.addProperty("startDate", plan.startDate);
        }
        json.addProperty("currentPrice", asset.price);
        json.addProperty("title", asset.name);
        json.addProperty("symbol", asset.symbol);
        json.addProperty("icon", "https://images.example/" + asset.symbol + ".png");
        JsonObject amounts = new JsonObject();
        amounts.addProperty("minimum", MIN_AMOUNT);
        amounts.addProperty("maximum", MAX_AMOUNT);
        json.add("amountRange", amounts);
        JsonObject dates = new JsonObject();
        dates.addProperty("begin", firstStart().toString());
        dates.addProperty("end", firstStart().plusDays(30).toString());
        json.add("startDateRange", dates);
        json.addProperty("orderFillType", "AMOUNT");
        return server.gson.fromJson(json, RecurringAssetResponse.class);
    }

    /** The review of a plan as asked. */
    private RecurringCalculateResponse review(Plan plan) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", "$" + plan.amount.toPlainString());
        JsonArray invoice = new JsonArray();
        invoice.add(row("Asset", plan.symbol));
        invoice.add(row("Amount each time", "$" + plan.amount.toPlainString()));
        invoice.add(row("Frequency", FREQUENCIES.get(plan.frequency)));
        invoice.add(row("Max price", MAX_PRICES.get(plan.priceRange)));
        invoice.add(row("Starts", plan.startDate));
        invoice.add(row("Duration", DURATIONS.get(plan.duration)));
        json.add("invoiceDetails", invoice);
        json.addProperty("disclaimer", "Each buy runs at the market price, never above the max price you chose.");
        json.addProperty("tncUrl", "https://pages.example/recurring/terms");
        json.addProperty("readMore", "Read the <u>terms</u> of recurring buys.");
        return server.gson.fromJson(json, RecurringCalculateResponse.class);
    }

    /** A live plan with the amount and duration asked (null ones kept), checked as a new plan; not kept yet. */
    private Plan edited(BackendServer.Request request, String orderId, String amount, String duration) {
        Plan plan = live(request, orderId);
        Plan asked = plan(request, String.valueOf(plan.assetId), amount == null ? plan.amount.toPlainString() : amount,
                plan.frequency, plan.priceRange, firstStart().toString(), duration == null ? plan.duration : duration);
        return new Plan(plan.orderId, plan.assetCategory, plan.assetId, plan.symbol, asked.amount, plan.frequency,
                plan.priceRange, plan.startDate, asked.duration);
    }

    /** A kept plan that runs or is paused. */
    private Plan live(BackendServer.Request request, String orderId) {
        Plan plan = kept(request, orderId);
        if ("CANCELLED".equals(plan.status)) {
            throw new BackendServer.ApiError(400, "RECURRING_STATUS", "A cancelled plan cannot be edited");
        }
        return plan;
    }

    /** A plan's details as its detail screen shows them: what it buys, how, its status and what may be done to it. */
    private static RecurringOrderDetailResponse detail(Plan plan, String toast) {
        boolean ongoing = "ONGOING".equals(plan.status);
        boolean paused = "PAUSED".equals(plan.status);
        String display = ongoing ? "Ongoing" : paused ? "Paused" : "Cancelled";
        String colour = ongoing ? "#2E7D32" : paused ? "#F9A825" : "#C62828";
        List<RecurringOrderDetail> rows = new ArrayList<>();
        rows.add(new RecurringOrderDetail("Frequency", FREQUENCIES.get(plan.frequency)));
        rows.add(new RecurringOrderDetail("Max price", MAX_PRICES.get(plan.priceRange)));
        rows.add(new RecurringOrderDetail("Starts", plan.startDate));
        rows.add(new RecurringOrderDetail("Duration", DURATIONS.get(plan.duration)));
        return new RecurringOrderDetailResponse("https://images.example/" + plan.symbol + ".png", plan.symbol, display,
                plan.status, colour, paused, paused ? "No buys run while the plan is paused" : null,
                "$" + plan.amount.toPlainString() + " " + FREQUENCIES.get(plan.frequency),
                "$" + plan.invested.setScale(2, RoundingMode.DOWN).toPlainString(), plan.units.stripTrailingZeros().toPlainString(), rows, new ArrayList<>(),
                ongoing || paused, paused, ongoing || paused, ongoing || paused, toast, plan.assetId, plan.assetCategory,
                "global-stock".equals(plan.assetCategory) ? "GLOBAL_SINGLE_STOCK" : "STOCK_INDEX");
    }

    /** The plan a request asks for, checked against the asset's options; not kept yet. */
    private Plan plan(BackendServer.Request request, String assetId, String amount, String frequency, String priceRange,
                      String startDate, String duration) {
        Market.Asset asset = asset(request, assetId);
        BigDecimal dollars;
        try {
            dollars = new BigDecimal(amount).setScale(2, RoundingMode.DOWN);
        } catch (NullPointerException | NumberFormatException e) {
            throw new BackendServer.ApiError(400, "RECURRING_AMOUNT", "Enter an amount");
        }
        if (dollars.compareTo(BigDecimal.valueOf(MIN_AMOUNT)) < 0 || dollars.compareTo(BigDecimal.valueOf(MAX_AMOUNT)) > 0) {
            throw new BackendServer.ApiError(400, "RECURRING_AMOUNT",
                    "Each buy must be between $" + MIN_AMOUNT + " and $" + MAX_AMOUNT);
        }
        if (!FREQUENCIES.containsKey(frequency) || !DURATIONS.containsKey(duration) || !MAX_PRICES.containsKey(priceRange)) {
            throw new BackendServer.ApiError(400, "RECURRING_OPTION", "Choose a frequency, a duration and a max price");
        }
        LocalDate start;
        try {
            start = LocalDate.parse(startDate == null ? "" : startDate);
        } catch (DateTimeParseException e) {
            throw new BackendServer.ApiError(400, "RECURRING_START", "The start date is not a date");
        }
        if (start.isBefore(firstStart()) || start.isAfter(firstStart().plusDays(30))) {
            throw new BackendServer.ApiError(400, "RECURRING_START", "Start between tomorrow and 30 days after");
        }
        return new Plan("RB-" + (state.recurringPlans.size() + 1), category(request), asset.assetId, asset.symbol, dollars,
                frequency, priceRange, start.toString(), duration);
    }

    /** The asset of the path's category ("global-stock" or "stock-index") with that id. */
    private Market.Asset asset(BackendServer.Request request, String assetId) {
        String kind = "stock-index".equals(category(request)) ? "index" : "global_equity";
        for (Market.Asset asset : state.market.inCategory(kind)) {
            if (asset.id().equals(assetId)) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "ASSET_NOT_FOUND", "No " + category(request) + " asset " + assetId);
    }

    private static String category(BackendServer.Request request) {
        return request.path.split("/")[2];
    }

    private static LocalDate firstStart() {
        return LocalDate.now().plusDays(1);
    }

    private static Map<String, String> options(String... keysAndValues) {
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            options.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return options;
    }

    private static JsonArray spinner(Map<String, String> options, String selected) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, String> option : options.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", option.getKey());
            item.addProperty("value", option.getValue());
            item.addProperty("isSelected", option.getKey().equals(selected));
            items.add(item);
        }
        return items;
    }

    private static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        return row;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
