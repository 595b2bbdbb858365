/*
 * Part of the backend stand-in (see BackendServer): US stocks (the app's GlobalStockApiInterface and the
 * global-stock transaction details of WalletApiInterface). The stock page reads a stock's description (with its
 * split's banner), price, price history, the user's position (its shares, their value at the price, what they
 * cost on average, which each filled buy moves and a sell leaves, and their profit) and the Overview's
 * performance, key stats and other stocks; the order screen reads the order types, what an order would come to
 * (price/calculate) and whether the USD cash covers it; orders are placed in dollars or shares at the market (filled at once
 * at the current price: USD cash moves against the holding), or at a limit or stop price (pending, with the
 * cash or the shares held for the order until it is filled, amended or cancelled), with the exit strategy's stop
 * loss and take profit kept on the order; a user with margin buys with leverage at the market, the margin wallet
 * paying the order over its leverage; the demo trading tutorial
 * reads its pages; a split the market announces (Split) asks the user to round a holding to whole shares; the
 * About tab reads the company's profile and questions (kept by stock id) and the stock's newest news as insights.
 * Stocks are the market's "global_equity" assets; holdings are the user's holdings by asset id.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse;
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse;
import com.pellator.domain.model.assets.stock.StockAccountBalanceResponse;
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GlobalStockArea extends BackendServer.Area {

    /** One order of the user, as the server keeps it. */
    public static final class Order {
        public long id;
        public int stockId;
        public String side;        // BUY or SELL
        public String orderType;   // MARKET, LIMIT or STOP
        public double quantity;
        public double limitPrice;  // the limit (LIMIT) or the trigger price (STOP)
        public String status;      // PENDING, SUCCESS or CANCELLED
        public double executedUnitPrice;
        public BigDecimal heldCash = BigDecimal.ZERO;
        public double heldShares;
        public double stopLoss;    // the exit strategy's prices, 0 when none was set
        public double takeProfit;
        public double leverage;    // 0 unless bought with leverage
        public long createdAt = System.currentTimeMillis();
    }

    /** A split of a stock the market has announced: every oldShares shares become newShares shares at its time. */
    public static final class Split {
        public double oldShares;
        public double newShares;
        public long time;
    }

    /** Spread around the market price: the user buys a little above it and sells a little below it. */
    static final double SPREAD = 0.001;

    /** The key of a leveraged holding: the stock's id and this. */
    public static final String LEVERAGED = ":leverage";

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;

        server.route("GET", "v4/asset/global-stock/description", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            JsonObject json = new JsonObject();
            json.addProperty("displayName", stock.name);
            json.addProperty("enableBuy", true);
            json.addProperty("enableSell", holding(state, stock) > 0);
            json.addProperty("isMarketOpen", true);
            json.addProperty("contractCode", stock.symbol);
            json.addProperty("usStockPriceUpdateFrequency", 5000);
            json.addProperty("securityType", "COMMON_STOCK");
            json.addProperty("watchlistAssetCode", stock.subscriptionId());
            json.addProperty("minimumBuyAmountPaln", 1.0);
            json.addProperty("minimumSellAmountPaln", 1.0);
            // Who the stock is traded through, and the terms of it
            json.addProperty("legalDescription", stock.symbol + " is traded through a licensed US broker. ");
            json.addProperty("tncUrl", "https://terms.example/us-stocks");
            // The stock as bought and sold in shares (PALN): the id its orders name, and whether it can be sold.
            JsonObject paln = new JsonObject();
            paln.addProperty("stockId", stock.assetId);
            paln.addProperty("enableBuy", true);
            paln.addProperty("enableSell", holding(state, stock) > 0);
            paln.addProperty("stockType", "PALN");
            json.add("paln", paln);
            // An announced split: the banner above the chart names it and opens its details.
            Split split = state.globalStockSplits.get(stock.id());
            if (split != null) {
                JsonObject banner = new JsonObject();
                banner.addProperty("showMessage", true);
                banner.addProperty("title", split.newShares > split.oldShares ? "Stock split" : "Reverse stock split");
                banner.addProperty("message", stock.symbol + " splits " + quantity(split.oldShares) + ":" + quantity(split.newShares)
                        + " on " + new java.text.SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new java.util.Date(split.time)));
                banner.addProperty("clickAction", "CorporateAction");
                banner.addProperty("showArrowButton", true);
                json.add("assetBannerMessage", banner);
            }
            // A user with margin (the leverage wallet) trades the stock with leverage, at 2x by default. A stock with an
            // announced split names its leverage listing to every user: the split's screens take the stock's id from it.
            boolean margin = state.usdMargin.get().signum() > 0;
            if (margin || split != null) {
                JsonObject leverage = new JsonObject();
                leverage.addProperty("stockId", stock.assetId);
                leverage.addProperty("enableBuy", margin);
                leverage.addProperty("enableIntradayBuy", margin);
                leverage.addProperty("enableSell", state.holdings.getOrDefault(stock.id() + LEVERAGED, 0.0) > 0);
                JsonArray options = new JsonArray();
                for (int times : new int[]{2, 4}) {
                    JsonObject option = new JsonObject();
                    option.addProperty("leverage", (double) times);
                    option.addProperty("key", times + "x");
                    option.addProperty("isDefault", times == 2);
                    option.addProperty("isIntraday", times == 4); // 4x is the day-trade option
                    options.add(option);
                }
                leverage.add("leverageOptions", options);
                json.add("cfdLeverage", leverage);
                json.addProperty("isLeverageEligibleForInstantMarginConversion", margin);
            }
            return BackendServer.ok(server.gson.fromJson(json, GlobalStockDescriptionResponse.class));
        });
        // The stock's news a page at a time: the app pages by page number (offset) of limit items.
        server.route("GET", "v4/asset/global-stock/news", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            List<com.pellator.domain.model.assets.stock.StockNews> news =
                    state.globalStockNews.getOrDefault(stock.id(), java.util.Collections.emptyList());
            int limit = Math.max(1, Integer.parseInt(request.query.getOrDefault("limit", "10")));
            int page = Math.max(0, Integer.parseInt(request.query.getOrDefault("offset", "0")));
            int from = Math.min(news.size(), page * limit);
            return BackendServer.ok(new com.pellator.domain.model.assets.stock.StockNewsResponse(page, news.size(),
                    (news.size() + limit - 1) / limit, new java.util.ArrayList<>(news.subList(from, Math.min(news.size(), from + limit)))));
        });
        server.route("GET", "v4/asset/global-stock/price/current", request ->
                BackendServer.ok(currentPrice(server, stock(state, request.query.get("globalStockId")))));
        // The stock's live price (its page's and its tiles' feed topic, "asset_price:us_stock:<id>"), as price/current answers it.
        server.feed.source("asset_price:us_stock:", id -> currentPrice(server, stock(state, id)));
        server.route("GET", "v4/asset/global-stock/price/history", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            // A straight path from the last close to the price now, one point an hour over the day.
            JsonArray points = new JsonArray();
            long now = System.currentTimeMillis();
            for (int i = 24; i >= 0; i--) {
                JsonObject point = new JsonObject();
                point.addProperty("midClosePrice", stock.price - (stock.price - stock.lastClosingPrice) * i / 24);
                point.add("priceStatDate", server.gson.toJsonTree(new Timestamp(now - i * 3_600_000L)));
                points.add(point);
            }
            JsonObject json = new JsonObject();
            json.add("marketPriceHistory", points);
            json.addProperty("lastDayClosingPriceForRegMarket", stock.lastClosingPrice);
            json.addProperty("maxPointsExpected", 25);
            json.addProperty("priceChartState", "REGULAR_MARKET");
            return BackendServer.ok(server.gson.fromJson(json, GlobalStockPriceHistoryResponse.class));
        });
        server.route("GET", "v4/asset/global-stock/overview/position", request -> {
            state.requireSession(request);
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            double quantity = holding(state, stock);
            double average = state.globalStockAverageBuyPrice.getOrDefault(stock.id(), 0.0);
            JsonObject json = new JsonObject();
            json.addProperty("hideSection", quantity <= 0);
            json.addProperty("hasAssetBalance", quantity > 0);
            json.addProperty("isPendingOrdersAvailable", pending(state, stock.assetId) > 0);
            // the page writes the stock's symbol after it
            json.addProperty("displayQuantity", quantity(quantity));
            json.add("quantity", item("Shares", quantity));
            json.add("marketValue", item("Market value", usd(quantity * stock.price).doubleValue()));
            json.add("equityValue", item("Equity value", usd(quantity * stock.price).doubleValue()));
            json.add("averageBuyPrice", item("Average buy price", average));
            json.add("unrealizedProfit", item("Unrealised P&L", usd(quantity * (stock.price - average)).doubleValue()));
            json.add("todaysProfit", item("Today's P&L", usd(quantity * (stock.price - stock.lastClosingPrice)).doubleValue()));
            json.add("availableQuantity", item("Available", quantity));
            json.addProperty("quantityAvailableForSale", quantity);
            json.addProperty("stockType", "PALN");
            json.addProperty("lastDayClosePrice", stock.lastClosingPrice);
            return BackendServer.ok(server.gson.fromJson(json, GlobalStocksPositionResponse.class));
        });
        // The Overview tab: the 52-week range of the history served (from the last close to the price now), the
        // price and previous close as key stats, and the other US stocks as what people also own.
        server.route("GET", "v4/asset/global-stock/overview/performance", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            JsonObject performance = new JsonObject();
            performance.addProperty("high52W", Math.max(stock.price, stock.lastClosingPrice));
            performance.addProperty("low52W", Math.min(stock.price, stock.lastClosingPrice));
            JsonObject json = new JsonObject();
            json.addProperty("currentMidPrice", stock.price);
            json.add("performance", performance);
            return BackendServer.ok(server.gson.fromJson(json, GlobalStockAssetPerformance.class));
        });
        server.route("GET", "v4/asset/global-stock/overview/keyStats", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            JsonArray stats = new JsonArray();
            stats.add(StockIndexArea.stat("Price", "$" + usd(stock.price).toPlainString()));
            stats.add(StockIndexArea.stat("Previous close", "$" + usd(stock.lastClosingPrice).toPlainString()));
            return BackendServer.ok(server.gson.fromJson(stats, AssetKeyStatsResponse[].class));
        });
        server.route("GET", "v4/asset/global-stock/overview/recommendations", request -> {
            Market.Asset shown = stock(state, request.query.get("globalStockId"));
            JsonArray others = new JsonArray();
            for (Market.Asset asset : state.market.inCategory("global_equity")) {
                if (asset != shown) {
                    JsonObject other = new JsonObject();
                    other.addProperty("assetId", asset.assetId);
                    other.addProperty("assetSymbol", asset.symbol);
                    other.addProperty("assetName", asset.name);
                    other.addProperty("assetCategory", "GSS");
                    other.addProperty("priceChangePercentage", Market.signedPercent(asset.percentageChange()));
                    other.addProperty("isFavourite", state.watchlists.stream().anyMatch(list -> list.holds(asset.symbol)));
                    others.add(other);
                }
            }
            return BackendServer.ok(server.gson.fromJson(others, AssetRecommendationResponse[].class));
        });
        // What the user can spend on a buy: USD cash, or with leverage the margin times the leverage.
        server.route("GET", "v4/asset/global-stock/account/balance", request -> {
            state.requireSession(request);
            double leverage = query(request, "leverage");
            return BackendServer.ok(new StockAccountBalanceResponse(leverage > 0
                    ? state.usdMargin.get().doubleValue() * leverage : state.usdCash.get().doubleValue(), 0));
        });

        // The order types of the buy/sell screen: at the market in dollars (the default) or in shares, at a limit or at a stop
        // price, each with its time in force; the dollar and share inputs' limits.
        server.route("GET", "v4/asset/global-stock/order-types", request -> {
            JsonObject json = new JsonObject();
            JsonArray types = new JsonArray();
            types.add(orderType("Market", "MARKET", "FILL_BY_AMOUNT", true, "Buys or sells at once at the current price, in dollars"));
            types.add(orderType("Market in shares", "MARKET", "FILL_BY_QUANTITY", false, "Buys or sells at once at the current price, in shares"));
            types.add(orderType("Limit", "LIMIT", null, false, "Waits until the price reaches your limit price or better"));
            types.add(orderType("Stop", "STOP", null, false, "Trades at the market once the price reaches your stop price"));
            json.add("orderTypes", types);
            // A type's onboarding, shown at a user's first pick of it: a page for each order type of that value.
            JsonObject onboarding = new JsonObject();
            for (JsonElement type : types) {
                String value = type.getAsJsonObject().get("value").getAsString();
                if (!onboarding.has(value)) onboarding.add(value, new JsonArray());
                JsonObject page = new JsonObject();
                page.add("title", type.getAsJsonObject().get("title"));
                page.add("description", type.getAsJsonObject().get("description"));
                onboarding.getAsJsonArray(value).add(page);
            }
            json.add("onboardingPagesByOrderType", onboarding);
            // Limit prices are taken within half the stock's price either side of it.
            Market.Asset priced = stock(state, request.query.get("globalStockId"));
            json.addProperty("minimumLimitPrice", usd(priced.price * 0.5));
            json.addProperty("maximumLimitPrice", usd(priced.price * 1.5));
            JsonObject market = new JsonObject();
            market.addProperty("minimumBuyAmount", 1.0);
            market.addProperty("maximumBuyAmount", 50_000.0);
            market.addProperty("minimumBuyQuantity", 0.000001);
            market.addProperty("maximumBuyQuantity", 10_000.0);
            market.addProperty("minimumSellQuantity", 0.000001);
            market.addProperty("maximumSellQuantity", 10_000.0);
            market.addProperty("stopPriceMinimumOffset", 0.01);
            JsonObject limits = new JsonObject();
            limits.add("marketOrder", market);
            limits.add("stopOrder", market);
            json.add("transactionLimits", limits);
            JsonObject day = new JsonObject();
            day.addProperty("tag", "GOOD_TILL_MARKET_CLOSE");
            day.addProperty("displayValue", "Day");
            day.addProperty("description", "Cancelled at the end of the trading day if not filled");
            day.addProperty("isDefault", true);
            JsonObject untilCancelled = new JsonObject();
            untilCancelled.addProperty("tag", "GOOD_TILL_CANCEL");
            untilCancelled.addProperty("displayValue", "Until cancelled");
            untilCancelled.addProperty("description", "Waits until it is filled or cancelled");
            untilCancelled.addProperty("isDefault", false);
            JsonArray timeInForce = new JsonArray();
            timeInForce.add(day);
            timeInForce.add(untilCancelled);
            JsonObject mapping = new JsonObject();
            for (String type : new String[]{"MARKET", "LIMIT", "STOP", "STOP_LIMIT"}) {
                mapping.add(type, timeInForce);
            }
            json.add("timeInForceOrderTypeMapping", mapping);
            return BackendServer.ok(json);
        });
        // What an order would come to, before it is placed: at the market, limit or stop price, in shares, or
        // in dollars (FILL_BY_AMOUNT: the shares the amount buys, to 6 decimals).
        server.route("GET", "v4/asset/global-stock/price/calculate", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            boolean buy = "BUY".equalsIgnoreCase(request.query.get("transactionType"));
            String orderType = request.query.getOrDefault("orderType", "MARKET").toUpperCase(Locale.ROOT);
            double price = "MARKET".equals(orderType) ? (buy ? buyPrice(stock) : sellPrice(stock))
                    : query(request, "STOP".equals(orderType) ? "stopPrice" : "limitPrice");
            if (price <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_PRICE", "Enter a price above 0");
            }
            boolean inDollars = "FILL_BY_AMOUNT".equals(request.query.get("orderSubType"));
            double quantity = inDollars
                    ? BigDecimal.valueOf(query(request, "amount")).divide(BigDecimal.valueOf(price), 6, RoundingMode.DOWN).doubleValue()
                    : query(request, "quantity");
            if (quantity <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_QUANTITY", "Enter an amount above 0");
            }
            BigDecimal amount = inDollars ? usd(query(request, "amount")) : usd(quantity * price);
            JsonObject json = new JsonObject();
            json.addProperty("companyCode", stock.symbol);
            json.addProperty("displayName", stock.name);
            json.addProperty("orderType", orderType);
            json.addProperty("quantity", quantity);
            json.addProperty("estimatedMarketPrice", price);
            json.addProperty("limitPrice", "LIMIT".equals(orderType) ? price : 0);
            json.addProperty("stopPrice", "STOP".equals(orderType) ? price : 0);
            json.addProperty("estimatedAmount", amount);
            json.addProperty("estimatedTotalAmount", amount);
            json.addProperty("title", (buy ? "Buy " : "Sell ") + stock.symbol);
            json.addProperty("displayAmount", amount.toPlainString());
            JsonArray details = new JsonArray();
            details.add(row("Price", "$" + usd(price).toPlainString()));
            details.add(row("Shares", quantity(quantity)));
            details.add(row("Total", "$" + amount.toPlainString()));
            json.add("details", details);
            return BackendServer.ok(json);
        });
        // Whether the USD cash covers a buy of the amount; if not, the popup that asks the user to top up.
        server.route("GET", "v4/asset/global-stock/conversion-details", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            if (state.usdCash.get().compareTo(BigDecimal.valueOf(query(request, "amount"))) < 0) {
                JsonObject popup = new JsonObject();
                popup.addProperty("title", "Insufficient balance");
                popup.addProperty("description", "Top up your USD cash to place this order.");
                json.add("insufficientBalancePopup", popup);
                json.addProperty("popupType", "INSUFFICIENT_BALANCE");
            }
            return BackendServer.ok(json);
        });

        server.route("POST", "v4/asset/global-stock/transaction/buy", request -> placeOrder(server, request, "BUY"));
        server.route("POST", "v4/asset/global-stock/transaction/sell", request -> placeOrder(server, request, "SELL"));
        // With leverage: the margin wallet pays the order over its leverage (at most 4x), the shares are a leveraged holding.
        server.route("POST", "v4/asset/global-stock/leverage/transaction/buy", request -> placeOrder(server, request, "BUY"));
        // The margin wallet's buying power (4x its cash) for the order screen's leverage orders.
        server.route("GET", "v4/asset/global-stock/portfolio", request -> {
            state.requireSession(request);
            double margin = state.usdMargin.get().doubleValue();
            return BackendServer.ok(new com.pellator.domain.model.assets.stock.globalStock.GlobalStockLeverageResponse(margin * 4, margin, margin, margin * 4));
        });

        // The order's details as the order screen shows them (v3/{asset}/transaction/{id}, asset "asset/global-stock").
        server.route("GET", "v3/asset/global-stock/transaction/{}", request -> {
            state.requireSession(request);
            return details(server, order(state, lastSegment(request.path)));
        });
        // The stock orders of the history list, newest first: of the asked statuses (PENDING, SUCCESSFUL,
        // UNSUCCESSFUL) and stocks, in pages counted from 0.
        server.route("GET", "v4/asset/global-stock/transaction", request -> {
            state.requireSession(request);
            List<String> statuses = request.queryAll("statuses");
            List<String> stockIds = new ArrayList<>(request.queryAll("globalStockIds"));
            if (request.query.get("globalStockId") != null) {
                stockIds.add(request.query.get("globalStockId"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = state.globalStockOrders.size() - 1; i >= 0; i--) {
                Order order = state.globalStockOrders.get(i);
                String status = "PENDING".equals(order.status) ? "PENDING" : "SUCCESS".equals(order.status) ? "SUCCESSFUL" : "UNSUCCESSFUL";
                if ((statuses.isEmpty() || statuses.contains(status)) && (stockIds.isEmpty() || stockIds.contains(String.valueOf(order.stockId)))) {
                    rows.add(historyRow(server, order, status));
                }
            }
            int limit = Math.max(1, (int) query(request, "limit"));
            int page = Math.max(0, (int) query(request, "page"));
            JsonArray shown = new JsonArray();
            rows.stream().skip((long) page * limit).limit(limit).forEach(shown::add);
            JsonObject json = new JsonObject();
            json.add("transactions", shown);
            json.addProperty("totalElements", rows.size());
            json.addProperty("totalPageCount", (rows.size() + limit - 1) / limit);
            json.addProperty("page", page);
            return BackendServer.ok(json);
        });
        server.route("POST", "v4/asset/global-stock/transaction/{}/cancel", request -> {
            state.requireSession(request);
            String[] segments = request.path.split("/");
            Order order = order(state, segments[segments.length - 2]);
            if (!"PENDING".equals(order.status)) {
                throw new BackendServer.ApiError(422, "ORDER_NOT_PENDING", "Only a pending order can be cancelled");
            }
            release(state, order);
            order.status = "CANCELLED";
            return details(server, order);
        });
        // Amending a pending order's limit (or stop) price; a buy holds the cash of the new price.
        server.route("PUT", "v4/asset/global-stock/transaction/{}", request -> {
            state.requireSession(request);
            Order order = order(state, lastSegment(request.path));
            if (!"PENDING".equals(order.status)) {
                throw new BackendServer.ApiError(422, "ORDER_NOT_PENDING", "Only a pending order can be amended");
            }
            JsonObject body = request.json().getAsJsonObject();
            String field = "STOP".equals(order.orderType) ? "stopPrice" : "limitPrice";
            double price = number(body, field);
            if (price <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_PRICE", "Enter a price above 0");
            }
            if ("BUY".equals(order.side)) {
                BigDecimal held = usd(order.quantity * price);
                state.usdCash.credit(order.heldCash);
                try {
                    state.usdCash.debit(held);
                } catch (BackendServer.ApiError e) {
                    state.usdCash.debit(order.heldCash);
                    throw e;
                }
                order.heldCash = held;
            }
            order.limitPrice = price;
            fillIfReached(state, order, stock(state, String.valueOf(order.stockId)));
            return BackendServer.ok(result(server, order));
        });

        // The About tab: the company's profile, its questions and the stock's insights (its newest news).
        server.route("GET", "v4/asset/global-stock/overview/about", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            com.pellator.domain.model.assets.stock.StockProfileResponse profile = state.globalStockProfiles.get(stock.id());
            if (profile == null) {
                throw new BackendServer.ApiError(404, "PROFILE_NOT_FOUND", "No profile for " + stock.symbol);
            }
            return BackendServer.ok(profile);
        });
        server.route("GET", "v4/asset/global-stock/questions", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            com.pellator.domain.model.assets.AssetQuestions questions = new com.pellator.domain.model.assets.AssetQuestions();
            questions.setTitle("About " + stock.symbol);
            questions.setValues(state.globalStockQuestions.getOrDefault(stock.id(), java.util.Collections.emptyList()));
            return BackendServer.ok(new com.pellator.domain.model.assets.stock.QuestionsResponse(questions));
        });
        server.route("GET", "v4/asset/global-stock/insights", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            List<com.pellator.domain.model.assets.stock.StockNews> news =
                    state.globalStockNews.getOrDefault(stock.id(), java.util.Collections.emptyList());
            List<com.pellator.domain.model.assets.stock.StockNews> newest = new java.util.ArrayList<>(news.subList(0, Math.min(5, news.size())));
            return BackendServer.ok(new com.pellator.domain.model.assets.stock.StockNewsResponse(0, newest.size(), 1, newest));
        });
        // What a split asks of the user: a holding that the split would leave with a fraction of a share can be
        // rounded up (buy what is missing) or down (sell the rest) before it takes effect.
        server.route("GET", "v4/asset/global-stock/corporate-action/needed-action", request -> {
            state.requireSession(request);
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            Split split = state.globalStockSplits.get(stock.id());
            if (split == null) {
                throw new BackendServer.ApiError(404, "CORPORATE_ACTION_NOT_FOUND", "No corporate action for " + stock.symbol);
            }
            return BackendServer.ok(neededAction(server, stock, split));
        });
        // The corporate actions tab: the stock's announced split under its heading, with its ratio and date.
        server.route("GET", "v4/asset/global-stock/corporate-action", request -> {
            state.requireSession(request);
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            Split split = state.globalStockSplits.get(stock.id());
            JsonArray cards = new JsonArray();
            if (split != null) {
                JsonObject heading = new JsonObject();
                heading.addProperty("isHeader", true);
                heading.addProperty("title", "Upcoming");
                cards.add(heading);
                JsonObject date = new JsonObject();
                date.addProperty("key", "Effective date");
                date.addProperty("value", new java.text.SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new java.util.Date(split.time)));
                date.addProperty("view", "horizontal");
                JsonArray fields = new JsonArray();
                fields.add(date);
                JsonObject card = new JsonObject();
                card.addProperty("isHeader", false);
                card.addProperty("type", "STOCK_SPLIT");
                card.addProperty("title", split.newShares > split.oldShares ? "Stock split" : "Reverse stock split");
                card.addProperty("value", quantity(split.oldShares) + ":" + quantity(split.newShares));
                card.add("fields", fields);
                cards.add(card);
            }
            JsonObject json = new JsonObject();
            json.add("corporateActions", cards);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/global-stock/demo", request -> BackendServer.ok(demo(server)));
        server.route("GET", "v4/asset/global-stock/demo/price/history", request -> {
            Market.Asset stock = stock(state, request.query.get("globalStockId"));
            JsonArray points = new JsonArray();
            long now = System.currentTimeMillis();
            for (int i = 24; i >= 0; i--) {
                JsonObject point = new JsonObject();
                point.addProperty("midClosePrice", stock.price - (stock.price - stock.lastClosingPrice) * i / 24);
                point.add("priceStatDate", server.gson.toJsonTree(new Timestamp(now - i * 3_600_000L)));
                points.add(point);
            }
            JsonObject json = new JsonObject();
            json.add("marketPriceHistory", points);
            json.addProperty("lastDayClosingPriceForRegMarket", stock.lastClosingPrice);
            return BackendServer.ok(json);
        });
    }

    static com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse neededAction(
            BackendServer server, Market.Asset stock, Split split) {
        BigDecimal ratio = BigDecimal.valueOf(split.newShares).divide(BigDecimal.valueOf(split.oldShares), 12, RoundingMode.HALF_UP);
        BigDecimal after = BigDecimal.valueOf(holding(server.state, stock)).multiply(ratio);
        BigDecimal fraction = after.subtract(after.setScale(0, RoundingMode.DOWN)).stripTrailingZeros();
        boolean actionNeeded = fraction.signum() > 0;
        JsonObject json = new JsonObject();
        json.addProperty("companyCode", stock.symbol);
        json.addProperty("actionType", split.newShares > split.oldShares ? "Stock split" : "Reverse stock split");
        json.addProperty("title", quantity(split.oldShares) + " " + stock.symbol + " shares become " + quantity(split.newShares));
        json.addProperty("description", "Your shares are converted at " + quantity(split.oldShares) + ":" + quantity(split.newShares) + ".");
        json.add("corporateActionTime", server.gson.toJsonTree(new Timestamp(split.time)));
        json.addProperty("isActionNeeded", actionNeeded);
        if (actionNeeded) {
            // Shares before the split that make up the missing (buy) or the extra (sell) fraction after it.
            double toBuy = BigDecimal.ONE.subtract(fraction).divide(ratio, 6, RoundingMode.UP).doubleValue();
            double toSell = fraction.divide(ratio, 6, RoundingMode.HALF_UP).doubleValue();
            json.add("buy", action("Buy " + quantity(toBuy) + " shares", "Round your holding up to whole shares", toBuy, buyPrice(stock)));
            json.add("sell", action("Sell " + quantity(toSell) + " shares", "Round your holding down to whole shares", toSell, sellPrice(stock)));
            json.addProperty("warningMessage", "The split would leave you a fraction of a share");
        } else {
            json.addProperty("warningMessage", "No action is needed");
        }
        return server.gson.fromJson(json, com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse.class);
    }

    private static JsonObject action(String title, String description, double quantity, double price) {
        JsonObject action = new JsonObject();
        action.addProperty("title", title);
        action.addProperty("description", description);
        action.addProperty("value", "$" + usd(quantity * price).toPlainString());
        action.addProperty("quantity", quantity);
        action.addProperty("price", price);
        action.addProperty("amount", usd(quantity * price).doubleValue());
        return action;
    }

    /** The user's orders, oldest first; order ids count from 1 across every order. */
    public static List<Order> orders(UserState state) {
        return state.globalStockOrders;
    }

    /** Moves a stock's price, filling the pending orders that the new price reaches, and pushes the live price. */
    public static void setPrice(BackendServer server, String symbol, double price) {
        synchronized (server) {
            for (Market.Asset asset : server.state.market.assets) {
                if (asset.symbol.equals(symbol)) {
                    asset.price = price;
                    for (Order order : orders(server.state)) {
                        if (order.stockId == asset.assetId) {
                            fillIfReached(server.state, order, asset);
                        }
                    }
                }
            }
        }
        server.feed.publish("asset_price:us_stock:" + stock(server.state, symbol).id());
    }

    private static Object placeOrder(BackendServer server, BackendServer.Request request, String side) {
        UserState state = server.state;
        state.requireSession(request);
        JsonObject body = request.json().getAsJsonObject();
        Market.Asset stock = stock(state, body.has("stockId") ? body.get("stockId").getAsString() : null);
        String orderType = body.has("orderType") && !body.get("orderType").isJsonNull()
                ? body.get("orderType").getAsString().toUpperCase(Locale.ROOT) : "MARKET";
        boolean buy = "BUY".equals(side);
        double limit = "STOP".equals(orderType) ? number(body, "stopPrice") : number(body, "unitPrice");
        double price = "MARKET".equals(orderType) ? (buy ? buyPrice(stock) : sellPrice(stock)) : limit;
        if (price <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_PRICE", "Enter a price above 0");
        }
        // In shares when a quantity is given, else the dollars over the price; at most 6 decimals (fractions).
        double quantity = number(body, "quantity");
        double leverage = number(body, "leverage");
        if (quantity <= 0) {
            quantity = BigDecimal.valueOf(number(body, "amount"))
                    .divide(BigDecimal.valueOf(price), 6, RoundingMode.DOWN).doubleValue();
        }
        if (quantity <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_QUANTITY", "Enter an amount above 0");
        }
        Order order = new Order();
        order.id = orders(state).size() + 1;
        order.stockId = stock.assetId;
        order.side = side;
        order.orderType = orderType;
        order.quantity = quantity;
        order.limitPrice = limit;
        order.stopLoss = number(body, "stopLoss");
        order.takeProfit = number(body, "takeProfit");
        if (leverage > 0) {
            if (leverage > 4 || !"MARKET".equals(orderType)) {
                throw new BackendServer.ApiError(422, "LEVERAGE_NOT_ALLOWED", "Leverage orders are at the market, at most 4x");
            }
            // What the margin pays at once; the leveraged shares are the user's at the fill.
            BigDecimal margin = usd(quantity * price / leverage);
            if (state.usdMargin.get().compareTo(margin) < 0) {
                // the app's code of a balance that does not cover the order
                throw new BackendServer.ApiError(422, "10043", "Your buying power does not cover this order");
            }
            state.usdMargin.debit(margin);
            order.leverage = leverage;
            order.status = "SUCCESS";
            order.executedUnitPrice = price;
            orders(state).add(order);
            state.holdings.put(stock.id() + LEVERAGED, state.holdings.getOrDefault(stock.id() + LEVERAGED, 0.0) + quantity);
            return BackendServer.ok(result(server, order));
        }
        if (buy) {
            order.heldCash = usd(quantity * price);
            state.usdCash.debit(order.heldCash);
        } else {
            if (holding(state, stock) + 1e-9 < quantity) {
                throw new BackendServer.ApiError(422, "INSUFFICIENT_SHARES", "You don't have enough " + stock.symbol + " shares");
            }
            order.heldShares = quantity;
            state.holdings.put(stock.id(), holding(state, stock) - quantity);
        }
        order.status = "PENDING";
        orders(state).add(order);
        if ("MARKET".equals(orderType)) {
            fill(state, order, stock, price);
        } else {
            fillIfReached(state, order, stock);
        }
        return BackendServer.ok(result(server, order));
    }

    /** A limit buy fills once the buy price is at or under its limit, a limit sell at or over it; a stop the other way. */
    private static void fillIfReached(UserState state, Order order, Market.Asset stock) {
        if (!"PENDING".equals(order.status)) {
            return;
        }
        boolean buy = "BUY".equals(order.side);
        double market = buy ? buyPrice(stock) : sellPrice(stock);
        boolean reached = "STOP".equals(order.orderType)
                ? (buy ? market >= order.limitPrice : market <= order.limitPrice)
                : (buy ? market <= order.limitPrice : market >= order.limitPrice);
        if (reached) {
            fill(state, order, stock, "LIMIT".equals(order.orderType) ? order.limitPrice : market);
        }
    }

    /** Fills the order at the price: the shares come in against the held cash (any rest goes back), or the other way. */
    private static void fill(UserState state, Order order, Market.Asset stock, double price) {
        BigDecimal total = usd(order.quantity * price);
        if ("BUY".equals(order.side)) {
            state.usdCash.credit(order.heldCash);
            state.usdCash.debit(total);
            state.averageIn(state.globalStockAverageBuyPrice, stock.id(), order.quantity, price);
            state.holdings.put(stock.id(), holding(state, stock) + order.quantity);
            state.record("USD", "BUY", "Buy " + stock.symbol, total.negate(), "SUCCESS");
        } else {
            state.usdCash.credit(total);
            state.record("USD", "SELL", "Sell " + stock.symbol, total, "SUCCESS");
        }
        order.heldCash = BigDecimal.ZERO;
        order.heldShares = 0;
        order.executedUnitPrice = price;
        order.status = "SUCCESS";
    }

    /** Gives back what a pending order held. */
    private static void release(UserState state, Order order) {
        state.usdCash.credit(order.heldCash);
        if (order.heldShares > 0) {
            state.holdings.put(String.valueOf(order.stockId), state.holdings.getOrDefault(String.valueOf(order.stockId), 0.0) + order.heldShares);
        }
        order.heldCash = BigDecimal.ZERO;
        order.heldShares = 0;
    }

    private static GlobalStockBuySellResponse result(BackendServer server, Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("stockId", order.stockId);
        json.addProperty("orderType", order.orderType);
        json.addProperty("status", order.status);
        json.addProperty("transactionType", order.side);
        json.addProperty("transactionFee", 0);
        boolean filled = "SUCCESS".equals(order.status);
        json.addProperty("executedQuantity", filled ? order.quantity : 0);
        json.addProperty("executedUnitPrice", filled ? order.executedUnitPrice : 0);
        json.addProperty("executedTotalPrice", filled ? usd(order.quantity * order.executedUnitPrice).doubleValue() : 0);
        // The completion screen's line: what was bought or sold and at what price, or the order that waits.
        String symbol = stock(server.state, String.valueOf(order.stockId)).symbol;
        String shares = BigDecimal.valueOf(order.quantity).stripTrailingZeros().toPlainString() + " " + symbol;
        String verb = "BUY".equals(order.side) ? "buy" : "sell";
        json.addProperty("successScreenMessage", filled
                ? "You " + ("BUY".equals(order.side) ? "bought" : "sold") + " <b>" + shares + "</b> at $"
                        + usd(order.executedUnitPrice).toPlainString()
                : "Your order to " + verb + " <b>" + shares + "</b> at $" + usd(order.limitPrice).toPlainString() + " is placed");
        return server.gson.fromJson(json, GlobalStockBuySellResponse.class);
    }

    /** The order screen's details: the rows of the invoice, and what may be done with it (cancel, amend while pending). */
    /** An order as a row of the history list; the row opens the order's screen by its id. */
    private static JsonObject historyRow(BackendServer server, Order order, String status) {
        Market.Asset stock = stock(server.state, String.valueOf(order.stockId));
        boolean filled = "SUCCESS".equals(order.status);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(order.id));
        row.addProperty("tableId", order.id);
        row.addProperty("type", "global-stock");
        row.addProperty("transactionType", order.side);
        row.addProperty("transactionSubType", order.orderType);
        row.addProperty("transactionStatus", status);
        row.addProperty("currency", stock.symbol);
        row.addProperty("title", order.side.charAt(0) + order.side.substring(1).toLowerCase(Locale.ROOT) + " " + stock.symbol);
        row.add("date", server.gson.toJsonTree(new Timestamp(order.createdAt)));
        row.addProperty("amount", usd(order.quantity * (filled ? order.executedUnitPrice : order.limitPrice)));
        row.addProperty("topRightPlaceHolder", quantity(order.quantity) + " " + stock.symbol);
        row.addProperty("bottomRightPlaceHolder", status);
        row.add("meta", new JsonObject());
        return row;
    }

    private static TransactionDetailsResponse details(BackendServer server, Order order) {
        Market.Asset stock = stock(server.state, String.valueOf(order.stockId));
        boolean pending = "PENDING".equals(order.status);
        boolean filled = "SUCCESS".equals(order.status);
        String side = order.side.charAt(0) + order.side.substring(1).toLowerCase(Locale.ROOT);
        JsonObject data = new JsonObject();
        data.addProperty("transactionId", order.id);
        data.addProperty("stockId", order.stockId);
        data.addProperty("stockSymbol", stock.symbol);
        data.addProperty("title", side + " " + stock.symbol);
        data.addProperty("transactionType", order.side);
        data.addProperty("orderType", order.orderType);
        data.addProperty("quantity", order.quantity);
        data.addProperty("displayQuantity", quantity(order.quantity));
        data.addProperty("unitPrice", filled ? order.executedUnitPrice : order.limitPrice);
        data.addProperty("displayPrice", "$" + usd(filled ? order.executedUnitPrice : order.limitPrice).toPlainString());
        data.addProperty("allowCancel", pending);
        data.addProperty("allowAmend", pending);
        data.addProperty("showCancelAmendButton", pending);
        JsonObject amendable = new JsonObject();
        amendable.addProperty("limitPrice", pending && "LIMIT".equals(order.orderType));
        amendable.addProperty("stopPrice", pending && "STOP".equals(order.orderType));
        data.add("amendableFields", amendable);
        JsonObject amendValues = new JsonObject();
        amendValues.addProperty("limitPrice", "LIMIT".equals(order.orderType) ? order.limitPrice : 0);
        amendValues.addProperty("stopPrice", "STOP".equals(order.orderType) ? order.limitPrice : 0);
        data.add("displayValuesForAmend", amendValues);
        JsonArray rows = new JsonArray();
        rows.add(row("Status", order.status));
        rows.add(row("Order type", order.orderType));
        rows.add(row("Shares", quantity(order.quantity)));
        if (!"MARKET".equals(order.orderType)) {
            rows.add(row("STOP".equals(order.orderType) ? "Stop price" : "Limit price", "$" + usd(order.limitPrice).toPlainString()));
        }
        if (filled) {
            rows.add(row("Executed price", "$" + usd(order.executedUnitPrice).toPlainString()));
            rows.add(row("Total", "$" + usd(order.quantity * order.executedUnitPrice).toPlainString()));
        }
        data.add("invoiceDetails", rows);
        TransactionDetailsResponse response = new TransactionDetailsResponse();
        response.setStatusCode(200);
        response.setData(server.gson.fromJson(data, com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData.class));
        return response;
    }

    private static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        return row;
    }

    private static GlobalStockCurrentPriceResponse currentPrice(BackendServer server, Market.Asset stock) {
        JsonObject json = new JsonObject();
        json.addProperty("globalStockId", stock.assetId);
        json.addProperty("sellPrice", buyPrice(stock));
        json.addProperty("buyBackPrice", sellPrice(stock));
        json.addProperty("midPrice", stock.price);
        json.addProperty("quoteSellPrice", buyPrice(stock));
        json.addProperty("quoteBuyBackPrice", sellPrice(stock));
        json.addProperty("success", true);
        json.addProperty("priceStatus", "REGULAR_MARKET");
        json.addProperty("pricePrecision", 2);
        return server.gson.fromJson(json, GlobalStockCurrentPriceResponse.class);
    }

    /** The tutorial's pages: the stocks to explore (at their prices here), its banners and a practice balance. */
    private static DemoTradingResponse demo(BackendServer server) {
        JsonArray assets = new JsonArray();
        for (Market.Asset asset : server.state.market.assets) {
            if (!"global_equity".equals(asset.category)) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", asset.id());
            info.addProperty("name", asset.name);
            info.addProperty("symbol", asset.symbol);
            info.addProperty("displaySymbol", asset.symbol);
            info.addProperty("category", asset.category);
            info.addProperty("currency", asset.currency);
            info.addProperty("subscriptionId", asset.subscriptionId());
            JsonObject item = new JsonObject();
            item.add("info", info);
            item.addProperty("assetCategory", asset.category);
            assets.add(item);
        }
        JsonObject explore = new JsonObject();
        explore.add("exploreAssetData", assets);
        JsonObject json = new JsonObject();
        json.add("explorePage", explore);
        json.add("firstPageTile", banner("Try US stocks with demo money", "Buy and sell a stock without risk"));
        json.add("lastPageTile", banner("You finished the demo", "Your practice trade is done"));
        json.add("taskOneBanner", banner("Task 1", "Pick a stock to buy"));
        json.add("taskTwoBanner", banner("Task 2", "Sell the stock you bought"));
        JsonObject assetPage = new JsonObject();
        JsonArray pageBanners = new JsonArray();
        pageBanners.add(banner("Price chart", "How the price moved"));
        assetPage.add("assetPageDalmeDex", pageBanners);
        json.add("assetPage", assetPage);
        JsonObject transactionPage = new JsonObject();
        JsonArray transactionBanners = new JsonArray();
        transactionBanners.add(banner("Amount", "Enter how much to buy"));
        transactionPage.add("assetTransactionPageDalmeDex", transactionBanners);
        transactionPage.addProperty("balance", 1000);
        json.add("assetTransactionPage", transactionPage);
        return server.gson.fromJson(json, DemoTradingResponse.class);
    }

    private static JsonObject banner(String title, String description) {
        JsonObject banner = new JsonObject();
        banner.addProperty("title", title);
        banner.addProperty("description", description);
        return banner;
    }

    private static JsonObject item(String title, double value) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("value", value);
        return item;
    }

    public static Market.Asset stock(UserState state, String id) {
        for (Market.Asset asset : state.market.assets) {
            if ("global_equity".equals(asset.category) && (asset.id().equals(id) || asset.symbol.equals(id))) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "STOCK_NOT_FOUND", "No US stock " + id);
    }

    private static Order order(UserState state, String id) {
        for (Order order : orders(state)) {
            if (String.valueOf(order.id).equals(id)) {
                return order;
            }
        }
        throw new BackendServer.ApiError(404, "ORDER_NOT_FOUND", "No order " + id);
    }

    private static int pending(UserState state, int stockId) {
        int count = 0;
        for (Order order : orders(state)) {
            if (order.stockId == stockId && "PENDING".equals(order.status)) {
                count++;
            }
        }
        return count;
    }

    static double holding(UserState state, Market.Asset stock) {
        return state.holdings.getOrDefault(stock.id(), 0.0);
    }

    /** The stock of a holding's key: the stock's id, or its id and LEVERAGED for a leveraged holding. */
    static Market.Asset holdingStock(UserState state, String key) {
        return state.market.byId(key.replace(LEVERAGED, ""));
    }

    /** The leveraged buys of a holding's key, in USD: what they cost and what the margin paid of it (none for another key). */
    static double[] leveragedCost(UserState state, String key) {
        double[] cost = new double[2];
        for (Order order : orders(state)) {
            if (order.leverage > 0 && key.equals(order.stockId + LEVERAGED)) {
                cost[0] += order.quantity * order.executedUnitPrice;
                cost[1] += order.quantity * order.executedUnitPrice / order.leverage;
            }
        }
        return cost;
    }

    public static double buyPrice(Market.Asset stock) {
        return usd(stock.price * (1 + SPREAD)).doubleValue();
    }

    static double sellPrice(Market.Asset stock) {
        return usd(stock.price * (1 - SPREAD)).doubleValue();
    }

    private static BigDecimal usd(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String quantity(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    private static double number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static JsonObject orderType(String name, String value, String subValue, boolean selected, String description) {
        JsonObject type = new JsonObject();
        type.addProperty("name", name);
        type.addProperty("displayName", name);
        type.addProperty("title", name); // the order type sheet's row reads its title and description
        type.addProperty("description", description);
        type.addProperty("value", value);
        type.addProperty("subValue", subValue);
        type.addProperty("isActive", true);
        type.addProperty("isSelected", selected);
        type.addProperty("precision", 2);
        return type;
    }

    private static double query(BackendServer.Request request, String name) {
        String value = request.query.get(name);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
