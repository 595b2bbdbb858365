/*
 * Part of the backend stand-in (see BackendServer): stock indices. An index is one of the market's "index"
 * assets, priced in USD; the user's units are its holding. A buy of N units at the price P it quotes moves N
 * units in and N x P out of the USD cash, or N x P x the USD rate (WalletArea's selling rate) out of the
 * IDR cash when paid in IDR; a sell of N units at the buy-back price (P less 1%) moves them out and their
 * value in, in IDR at WalletArea's buy-back rate. The account balance shows the units held; the current
 * price and the quote for N units (in USD, and in IDR at the rate of the trade's side) are computed the
 * same way; the average price the units held cost is kept with them. The index page's overview: the user's
 * position (units, their value at the price, what they cost on average, their profit today and since bought), the
 * index's name, its price and previous close as key stats, and the other indices as what people also own;
 * its about: the description and the top holdings (the market's US stocks by their share of the summed
 * prices); its constant data, price history (a straight path from the last close over the time frame),
 * questions and insights; and the user's US-stock account (gss-kyc), open to trading once verified.
 * Its live price, "asset_quote_price:stock_index:<symbol>" (the topic of its page, its order screens and its
 * tiles), is pushed when setPrice moves it.
 */
package standin.server;

import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPrices;
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse;
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.stock.StockProfileResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.AssetQuestions;
import com.pellator.domain.model.assets.stock.QuestionsResponse;
import com.pellator.domain.model.assets.stock.StockNews;
import com.pellator.domain.model.assets.stock.StockNewsResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse;
import com.pellator.domain.model.userProfile.GssUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;

public final class StockIndexArea extends BackendServer.Area {

    /** Fewest and most units one order of an index may be for. */
    static final double MINIMUM_UNITS = 0.0001;
    static final long MAXIMUM_UNITS = 1_000;
    private static final java.util.Map<String, Long> TIME_FRAMES = java.util.Map.of(
            "24H", 86_400_000L, "1W", 7 * 86_400_000L, "1M", 30 * 86_400_000L, "3M", 90 * 86_400_000L,
            "YTD", 180 * 86_400_000L, "1Y", 365 * 86_400_000L, "ALL", 5 * 365 * 86_400_000L);

    /** The colours of the top holdings' slices, one a company in turn. */
    private static final String[] PALETTE = {"#2E7D32", "#1565C0", "#F9A825", "#C62828", "#6A1B9A"};

    private UserState state;
    private int orders;

    @Override
    public void register(BackendServer server) {
        this.state = server.state;
        server.route("GET", "v3/asset/stock-index/account/balance", request -> {
            state.requireSession(request);
            StockIndexAccountBalanceResponse balance = new StockIndexAccountBalanceResponse();
            balance.setBalance(units(index(request.query.get("stockIndex"))));
            return BackendServer.ok(balance);
        });
        server.route("GET", "v3/asset/stock-index/price/current", request -> {
            state.requireSession(request);
            return BackendServer.ok(server.gson.fromJson(prices(index(request.query.get("stockIndex"))), StockIndexPrices.class));
        });
        server.feed.source("asset_quote_price:stock_index:", symbol -> livePrice(index(symbol)));
        server.route("GET", "v3/asset/stock-index/price/calculate", request -> {
            state.requireSession(request);
            Market.Asset index = index(request.query.get("stockIndex"));
            boolean buy = "BUY".equalsIgnoreCase(request.query.get("transactionType"));
            double units = Double.parseDouble(request.query.getOrDefault("amount", "0"));
            if (units <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0");
            }
            long rate = buy ? WalletArea.USD_SELL : WalletArea.USD_BUY_BACK;
            BigDecimal usd = price(index, buy).multiply(BigDecimal.valueOf(units)).setScale(2, buy ? RoundingMode.UP : RoundingMode.DOWN);
            JsonObject forex = new JsonObject();
            forex.addProperty("sellPrice", WalletArea.USD_SELL);
            forex.addProperty("buyBackPrice", WalletArea.USD_BUY_BACK);
            JsonObject quote = new JsonObject();
            quote.addProperty("stockIndexUnits", units);
            quote.addProperty("currencyToIdr", rate);
            quote.addProperty("totalPrice", usd);
            quote.addProperty("totalPriceIdr", usd.multiply(BigDecimal.valueOf(rate)).setScale(0, buy ? RoundingMode.UP : RoundingMode.DOWN).longValue());
            quote.addProperty("transactionType", buy ? "BUY" : "SELL");
            quote.add("stockIndexPrice", prices(index));
            quote.add("forexPrice", forex);
            return BackendServer.ok(server.gson.fromJson(quote, CalculateStockIndexPriceResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/position", request -> {
            state.requireSession(request);
            Market.Asset index = index(request.query.get("symbol"));
            double units = units(index);
            double average = state.indexAverageBuyPrice.getOrDefault(index.id(), 0.0);
            JsonObject json = new JsonObject();
            json.addProperty("hideSection", units <= 0);
            json.addProperty("hasAssetBalance", units > 0);
            json.addProperty("displayQuantity", BigDecimal.valueOf(units).stripTrailingZeros().toPlainString()); // the page writes the symbol after it
            json.add("quantity", item("Units", units));
            json.add("availableQuantity", item("Available", units));
            // valued at the mid price, as the page values the units again at each live price
            json.add("marketValue", item("Market value", units * index.price));
            json.add("averageBuyPrice", item("Average buy price", average));
            json.add("unrealizedProfit", item("Unrealised P&L", units * (index.price - average)));
            json.add("todaysProfit", item("Today's P&L", units * (index.price - index.lastClosingPrice)));
            json.addProperty("quantityAvailableForSale", units);
            json.addProperty("lastDayClosePrice", index.lastClosingPrice);
            json.addProperty("lastDaysClosingPrice", index.lastClosingPrice);
            return BackendServer.ok(server.gson.fromJson(json, GlobalStocksPositionResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/about", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonObject json = new JsonObject();
            json.addProperty("title", index.name);
            json.addProperty("description", index.name + " (" + index.symbol + "), a stock index priced in " + index.currency);
            // Its top holdings: the market's US stocks, each weighted by its share of their summed prices.
            double total = state.market.assets.stream().filter(a -> "global_equity".equals(a.category)).mapToDouble(a -> a.price).sum();
            JsonArray companies = new JsonArray();
            for (Market.Asset stock : state.market.assets) {
                if ("global_equity".equals(stock.category)) {
                    JsonObject company = new JsonObject();
                    company.addProperty("companyName", stock.name);
                    company.addProperty("companyCode", stock.symbol);
                    company.addProperty("holdingPercentage", BigDecimal.valueOf(stock.price * 100 / total).setScale(2, RoundingMode.HALF_UP));
                    company.addProperty("color", PALETTE[companies.size() % PALETTE.length]);
                    company.addProperty("itemType", 0);
                    companies.add(company);
                }
            }
            JsonObject holdings = new JsonObject();
            holdings.addProperty("title", "Top holdings");
            holdings.add("companyList", companies);
            JsonObject topHoldings = new JsonObject();
            topHoldings.addProperty("title", "Top holdings");
            topHoldings.addProperty("action", "CompanyList");
            topHoldings.add("holdingsData", holdings);
            JsonArray resources = new JsonArray();
            resources.add(topHoldings);
            json.add("resources", resources);
            return BackendServer.ok(server.gson.fromJson(json, StockProfileResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/performance", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonObject json = new JsonObject();
            json.addProperty("currentMidPrice", index.price);
            json.addProperty("hidePerformanceSection", false);
            // The 52-week range of the history this stand-in serves (from the last close to the price now).
            JsonObject performance = new JsonObject();
            performance.addProperty("high52W", Math.max(index.price, index.lastClosingPrice));
            performance.addProperty("low52W", Math.min(index.price, index.lastClosingPrice));
            json.add("performance", performance);
            return BackendServer.ok(server.gson.fromJson(json, GlobalStockAssetPerformance.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/keyStats", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonArray stats = new JsonArray();
            stats.add(stat("Price", "$" + BigDecimal.valueOf(index.price).setScale(2, RoundingMode.HALF_UP).toPlainString()));
            stats.add(stat("Previous close", "$" + BigDecimal.valueOf(index.lastClosingPrice).setScale(2, RoundingMode.HALF_UP).toPlainString()));
            return BackendServer.ok(server.gson.fromJson(stats, AssetKeyStatsResponse[].class));
        });
        server.route("GET", "v4/asset/stock-index/overview/recommendations", request -> {
            Market.Asset shown = index(request.query.get("symbol"));
            JsonArray others = new JsonArray();
            for (Market.Asset asset : state.market.assets) {
                if ("index".equals(asset.category) && asset != shown) {
                    JsonObject other = new JsonObject();
                    other.addProperty("assetId", asset.assetId);
                    other.addProperty("assetSymbol", asset.symbol);
                    other.addProperty("assetName", asset.name);
                    other.addProperty("assetCategory", asset.category);
                    others.add(other);
                }
            }
            return BackendServer.ok(server.gson.fromJson(others, AssetRecommendationResponse[].class));
        });
        // The index page: its constant data (limits, minimum, the price feed's event), its price history over
        // a time frame, its questions and insights (the index's entries in the stock pages' questions and news).
        server.route("GET", "v4/asset/stock-index/description", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonObject json = new JsonObject();
            json.addProperty("id", index.assetId);
            json.addProperty("assetId", index.id());
            // its logo, at this server's media address
            json.addProperty("icon", server.url("media/assets/" + index.symbol + ".png"));
            json.addProperty("enableBuy", true);
            json.addProperty("enableSell", true);
            json.addProperty("minimumBuyQuantity", MINIMUM_UNITS);
            json.addProperty("maximumBuyQuantity", MAXIMUM_UNITS);
            json.addProperty("maximumSellQuantity", MAXIMUM_UNITS);
            json.addProperty("precision", 4);
            json.addProperty("watchlistAssetCode", index.subscriptionId());
            json.addProperty("watchlistCategory", index.category);
            JsonObject channels = new JsonObject();
            channels.addProperty("descriptionScreen", "asset_quote_price:stock_index:" + index.symbol);
            channels.addProperty("transactionScreen", "asset_quote_price:stock_index:" + index.symbol);
            json.add("socketChannels", channels);
            return BackendServer.ok(server.gson.fromJson(json, AssetHomeConstData.class));
        });
        server.route("GET", "v3/asset/stock-index/price/price-stats-history", request -> {
            Market.Asset index = index(request.query.get("stockIndex"));
            // A straight path from the last close to the price now, 24 points over the time frame, oldest first.
            long span = TIME_FRAMES.getOrDefault(request.query.getOrDefault("timeframe", "24H"), TIME_FRAMES.get("24H"));
            long now = System.currentTimeMillis();
            JsonArray history = new JsonArray();
            for (int i = 24; i >= 0; i--) {
                double mid = index.price - (index.price - index.lastClosingPrice) * i / 24;
                JsonObject point = new JsonObject();
                point.addProperty("closeMidPrice", mid);
                point.add("startTime", server.gson.toJsonTree(new Timestamp(now - span * i / 24)));
                history.add(point);
            }
            JsonObject json = new JsonObject();
            json.add("priceHistory", history);
            json.add("currentPrice", prices(index));
            return BackendServer.ok(server.gson.fromJson(json, StockIndexPriceResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/questions", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            AssetQuestions questions = new AssetQuestions();
            questions.setTitle("About " + index.symbol);
            questions.setValues(state.globalStockQuestions.getOrDefault(index.id(), Collections.emptyList()));
            return BackendServer.ok(new QuestionsResponse(questions));
        });
        server.route("GET", "v4/asset/stock-index/insights", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            List<StockNews> news = state.globalStockNews.getOrDefault(index.id(), Collections.emptyList());
            return BackendServer.ok(new StockNewsResponse(0, news.size(), 1, news));
        });
        // The user's US-stock account at a place of the app (GssUserLocation): trading is allowed once the
        // user's identity is verified; until then a banner asks for it.
        server.route("GET", "v3/asset/global-stock/gss-kyc", request -> {
            state.requireSession(request);
            boolean verified = "VERIFIED".equals(state.user.getBappebtiKycStatus());
            JsonObject json = new JsonObject();
            json.addProperty("clientId", state.user.getId());
            json.addProperty("palnTncAccepted", verified);
            json.addProperty("allowTransaction", verified);
            json.addProperty("showBanner", !verified);
            if (!verified) {
                JsonObject banner = new JsonObject();
                banner.addProperty("message", "Verify your identity to trade US stocks and indices");
                banner.addProperty("showArrowButton", true);
                json.add("banner", banner);
            }
            return BackendServer.ok(server.gson.fromJson(json, GssUser.class));
        });
        server.route("POST", "v3/asset/stock-index/transaction/buy", request -> BackendServer.ok(trade(request, true)));
        server.route("POST", "v3/asset/stock-index/transaction/sell", request -> BackendServer.ok(trade(request, false)));
    }

    private Market.Asset index(String code) {
        Market.Asset index = state.market.byId(code == null ? "" : code);
        if (!"index".equals(index.category)) {
            throw new BackendServer.ApiError(404, "STOCK_INDEX_NOT_FOUND", "No such stock index " + code);
        }
        return index;
    }

    private static JsonObject item(String title, double value) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("value", value);
        return item;
    }

    static JsonObject stat(String key, String value) {
        JsonObject stat = new JsonObject();
        stat.addProperty("key", key);
        stat.addProperty("name", key);
        stat.addProperty("value", value);
        return stat;
    }

    private static JsonObject prices(Market.Asset index) {
        JsonObject prices = new JsonObject();
        prices.addProperty("sellPrice", price(index, true));
        prices.addProperty("buyBackPrice", price(index, false));
        prices.addProperty("midPrice", index.price);
        prices.addProperty("partnerPriceId", 1);
        return prices;
    }

    /** The live price, in the shape the app reads an index's feed topic in. */
    private static StockIndexCurrentPriceResponse livePrice(Market.Asset index) {
        return new StockIndexCurrentPriceResponse(true, index.assetId, index.symbol, price(index, false).doubleValue(),
                price(index, true).doubleValue(), index.price, new Timestamp(System.currentTimeMillis()));
    }

    /** Moves an index's price and pushes its live price. */
    public static void setPrice(BackendServer server, String symbol, double price) {
        synchronized (server) {
            server.state.market.byId(symbol).price = price;
        }
        server.feed.publish("asset_quote_price:stock_index:" + symbol);
    }

    private double units(Market.Asset index) {
        return state.holdings.getOrDefault(index.id(), 0.0);
    }

    /** The price a buy pays and the price a sell gets for one unit, in USD. */
    static BigDecimal price(Market.Asset index, boolean buy) {
        BigDecimal price = BigDecimal.valueOf(index.price);
        return (buy ? price : price.multiply(BigDecimal.valueOf(0.99))).setScale(2, RoundingMode.HALF_UP);
    }

    private StockIndexBuySellResponse trade(BackendServer.Request request, boolean buy) {
        state.requireSession(request);
        JsonObject order = request.json().getAsJsonObject();
        Market.Asset index = index(order.get("stockIndex").getAsString());
        double units = order.get("amount").getAsDouble();
        BigDecimal unitPrice = price(index, buy);
        if (units <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "The amount must be more than 0");
        }
        if (unitPrice.compareTo(order.get("unitPrice").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP)) != 0) {
            throw new BackendServer.ApiError(422, "PRICE_CHANGED", "The price has changed, please try again");
        }
        if (!buy && units > units(index) + 1e-9) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_UNITS", "You do not hold enough units of this index");
        }
        boolean inIdr = "IDR".equals(order.get("currency").getAsString());
        long rate = buy ? WalletArea.USD_SELL : WalletArea.USD_BUY_BACK;
        BigDecimal usd = unitPrice.multiply(BigDecimal.valueOf(units)).setScale(2, buy ? RoundingMode.UP : RoundingMode.DOWN);
        long idr = usd.multiply(BigDecimal.valueOf(rate)).setScale(0, buy ? RoundingMode.UP : RoundingMode.DOWN).longValue();
        UserState.Balance cash = inIdr ? state.idrCash : state.usdCash;
        BigDecimal value = inIdr ? BigDecimal.valueOf(idr) : usd;
        if (buy) {
            cash.debit(value);
        } else {
            cash.credit(value);
        }
        if (buy) {
            state.averageIn(state.indexAverageBuyPrice, index.id(), units, unitPrice.doubleValue());
        }
        double held = units(index) + (buy ? units : -units);
        if (held > 1e-9) {
            state.holdings.put(index.id(), held);
        } else {
            state.holdings.remove(index.id());
            state.indexAverageBuyPrice.remove(index.id());
        }
        state.record(inIdr ? "IDR" : "USD", buy ? "BUY" : "SELL", (buy ? "Buy " : "Sell ") + index.name,
                buy ? value.negate() : value, "successful");
        StockIndexBuySellResponse response = new StockIndexBuySellResponse();
        response.setId(++orders);
        response.setStockIndexId(index.assetId);
        response.setCurrency(inIdr ? "IDR" : "USD");
        response.setTransactionType(buy ? "BUY" : "SELL");
        response.setUnitPrice(unitPrice.doubleValue());
        response.setQuantity(units);
        response.setTotalPrice(usd.doubleValue());
        response.setTotalPriceIdr(idr);
        response.setCurrencyToIdr(rate);
        response.setStatus("SUCCESS");
        response.setCreatedAt(new Timestamp(System.currentTimeMillis()));
        return response;
    }
}
