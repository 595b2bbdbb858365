/*
 * Part of the backend stand-in (see BackendServer): auto-invest for single assets (US stocks, "global-stock",
 * and stock indices, "stock-index"). An asset's setup page offers its price in USD, the frequencies, the
 * durations, the highest prices a buy may run at and the range of start dates (tomorrow and the 30 days
 * after); validate checks an asked plan against them (an amount between MIN_AMOUNT and MAX_AMOUNT dollars,
 * a known option each, a start date in the range) and answers its review; create checks it the same way and
 * keeps it as the user's plan (UserState.recurringPlans), running ("ACTIVE") until it is cancelled.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellator.domain.model.recurring.RecurringAssetResponse;
import com.pellator.domain.model.recurring.RecurringCalculateResponse;
import com.pellator.domain.model.recurring.RecurringCompleteResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RecurringArea extends BackendServer.Area {

    /** Fewest and most dollars one buy of a plan may be for. */
    static final int MIN_AMOUNT = 1;
    static final int MAX_AMOUNT = 10_000;
    /** The options of a plan, by key with what the setup page shows. */
    private static final Map<String, String> FREQUENCIES = options("DAILY", "Daily", "WEEKLY", "Weekly", "MONTHLY", "Monthly");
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
        public final BigDecimal amount;
        public final String frequency;
        public final String priceRange;
        public final String startDate;
        public final String duration;
        public String status = "ACTIVE";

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

    @Override
    public void register(BackendServer server) {
        this.state = server.state;
        server.route("GET", "v3/asset/{}/recurring-orders/description", request -> {
            state.requireSession(request);
            Market.Asset asset = asset(request, request.query.get("assetId"));
            JsonObject json = new JsonObject();
            json.add("priceRange", spinner(MAX_PRICES, "NO_LIMIT"));
            json.add("frequencyRange", spinner(FREQUENCIES, "MONTHLY"));
            json.add("durationRange", spinner(DURATIONS, "UNLIMITED"));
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
            return BackendServer.ok(server.gson.fromJson(json, RecurringAssetResponse.class));
        });
        server.route("GET", "v3/asset/{}/recurring-orders/validate", request -> {
            state.requireSession(request);
            Plan plan = plan(request, request.query.get("assetId"), request.query.get("amount"), request.query.get("frequency"),
                    request.query.get("priceRange"), request.query.get("startDate"), request.query.get("duration"));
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
            return BackendServer.ok(server.gson.fromJson(json, RecurringCalculateResponse.class));
        });
        server.route("POST", "v3/asset/{}/recurring-orders/create", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = plan(request, text(body, "assetId"), text(body, "amount"), text(body, "frequency"),
                    text(body, "priceRange"), text(body, "startDate"), text(body, "duration"));
            state.recurringPlans.put(plan.orderId, plan);
            return BackendServer.ok(new RecurringCompleteResponse(plan.status));
        });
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
