/*
 * Part of the backend stand-in (see BackendServer): stock indices. An index is one of the market's "index"
 * assets, priced in USD; the user's units are its holding. A buy of N units at the price P it quotes moves N
 * units in and N x P out of the USD cash, or N x P x the USD rate (WalletArea's selling rate) out of the
 * IDR cash when paid in IDR; a sell of N units at the buy-back price (P less 1%) moves them out and their
 * value in, in IDR at WalletArea's buy-back rate. The account balance shows the units held; the current
 * price and the quote for N units (in USD, and in IDR at the rate of the trade's side) are computed the
 * same way. The index page's overview: the user's position (units and their value at the price), the
 * index's name, its price and previous close as key stats, and the other indices as what people also own.
 */
package standin.server;

import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse;
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPrices;
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse;
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse;
import com.pellator.domain.model.assets.stock.StockProfileResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;

final class StockIndexArea extends BackendServer.Area {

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
            JsonObject json = new JsonObject();
            json.addProperty("hideSection", units <= 0);
            json.addProperty("hasAssetBalance", units > 0);
            json.addProperty("displayQuantity", BigDecimal.valueOf(units).stripTrailingZeros().toPlainString() + " " + index.symbol);
            json.add("quantity", item("Units", units));
            json.add("marketValue", item("Market value", price(index, false).multiply(BigDecimal.valueOf(units)).setScale(2, RoundingMode.DOWN).doubleValue()));
            json.addProperty("quantityAvailableForSale", units);
            json.addProperty("lastDayClosePrice", index.lastClosingPrice);
            return BackendServer.ok(server.gson.fromJson(json, GlobalStocksPositionResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/about", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonObject json = new JsonObject();
            json.addProperty("title", index.name);
            json.addProperty("description", index.name + " (" + index.symbol + "), a stock index priced in " + index.currency);
            json.add("resources", new JsonArray());
            return BackendServer.ok(server.gson.fromJson(json, StockProfileResponse.class));
        });
        server.route("GET", "v4/asset/stock-index/overview/performance", request -> {
            Market.Asset index = index(request.query.get("symbol"));
            JsonObject json = new JsonObject();
            json.addProperty("currentMidPrice", index.price);
            json.addProperty("hidePerformanceSection", false);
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

    private static JsonObject stat(String key, String value) {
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
        double held = units(index) + (buy ? units : -units);
        if (held > 1e-9) {
            state.holdings.put(index.id(), held);
        } else {
            state.holdings.remove(index.id());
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
