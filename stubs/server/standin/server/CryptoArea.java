/*
 * Part of the backend stand-in (see BackendServer): crypto. The coin page (description, price, history, key
 * stats, about, performance, recommendations, news, safety labels, order book, the label the state gives a coin
 * and the page its popup links to), quotes and market buys and sells, the order types of a buy or a sell (their
 * percentage chips and the limit, take-profit and stop-loss bands, which the orders must keep), pro orders (limit,
 * stop, stop-limit, take profit and stop loss; estimate, amend, cancel), order details and history, the wallet tab
 * (coins held, spot account), transfers to and from outside wallets (deposit address, networks, address checks,
 * estimate, daily limit, OTP, withdrawal) and earn (defi) of the coins that earn, with its cards and banner.
 * The coin page's recurring card shows the user's live plan of the coin (PocketArea's plans of one coin).
 * Prices are the market's (state.market; setPrice moves one and fills the orders it crosses), holdings are
 * state.holdings (units by asset id) and money is state.idrCash. The live feed (SocketFeed) sends
 * "asset_price:crypto:<SYMBOL>" (the app's SocketData) and "crypto:order_book:<SYMBOL>" /
 * "crypto:bid_ask:<SYMBOL>" (CryptoOrderBookData) from the same state.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.assets.AssetHomeConstData;
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse;
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.CryptoCurrentPrice;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData;
import com.pellator.domain.model.assets.crypto.CryptoOrderBookNewItem;
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse;
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse;
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse;
import com.pellator.domain.model.assets.crypto.CryptoFireblockOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalEstimateResponse;
import com.pellator.domain.model.assets.crypto.LabelData;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoUserKtpDetailsResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse;
import com.pellator.domain.model.userProfile.CryptoDailyWithdrawalLimitResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.DefiCurrencyDetailsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenCalculateResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenOnBoardingStepsResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse;
import com.pellator.domain.model.socket.SocketData;
import com.pellator.domain.model.socket.SocketDataCurrentPrice;
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation;
import com.pellator.domain.model.wallet.transactionHistory.CryptoWalletTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CryptoArea extends BackendServer.Area {

    static final long MINIMUM_BUY_IDR = 10_000;
    static final long MAXIMUM_BUY_IDR = 1_000_000_000;
    static final double DAILY_WITHDRAWAL_LIMIT_IDR = 100_000_000;
    /** A withdrawal worth more than this (IDR) carries the travel-rule addresses. */
    static final double TRAVEL_RULE_THRESHOLD_IDR = 15_000_000;
    /**
     * The bands the order types tell the app: a buy's take profit and stop loss lie strictly between these
     * percentages of its entry price, and a limit price at most this share of the mid price (of the stop
     * price for a stop-limit) below it for a buy, or above it for a sell.
     */
    static final double[] TAKE_PROFIT_PERCENT = {0, 200};
    static final double[] STOP_LOSS_PERCENT = {-50, 0};
    static final double LIMIT_PRICE_BAND = 0.5;
    /** How many seconds a quote's price holds (the lite confirmation's countdown, the lite/pro sheet's words). */
    static final int QUOTE_VALIDITY_SECONDS = 10;

    private BackendServer server;
    private UserState state;
    private CryptoState crypto;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.crypto = state.crypto;
        registerCoinPage(server);
        registerTrading(server);
        registerOrders(server);
        registerWallet(server);
        registerTransfers(server);
        registerEarn(server);
        server.feed.source("asset_price:crypto:", symbol -> socketPrice(asset(symbol)));
        server.feed.source("crypto:order_book:", symbol -> orderBook(asset(symbol)));
        server.feed.source("crypto:bid_ask:", symbol -> orderBook(asset(symbol)));
    }

    /** Moves a coin's mid price, fills the resting orders the new price crosses and pushes both feeds. */
    public static void setPrice(BackendServer server, String symbol, double midPrice) {
        CryptoArea area = null;
        for (BackendServer.Area each : BackendServer.AREAS) {
            if (each instanceof CryptoArea) {
                area = (CryptoArea) each;
            }
        }
        synchronized (server) {
            area.asset(symbol).price = midPrice;
            area.match();
        }
        server.feed.publish("asset_price:crypto:" + symbol);
        server.feed.publish("crypto:order_book:" + symbol);
        server.feed.publish("crypto:bid_ask:" + symbol);
    }

    // ----- the coin page -----

    private void registerCoinPage(BackendServer server) {
        server.route("GET", "v4/asset/cryptocurrency/description", request -> {
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            CryptoState.Coin coin = coin(asset.symbol);
            JsonObject json = new JsonObject();
            json.addProperty("id", asset.assetId);
            json.addProperty("assetId", asset.id());
            json.addProperty("cryptoCurrencySymbol", asset.symbol);
            json.addProperty("cryptoCurrencyName", asset.name);
            json.addProperty("precision", coin.precision);
            json.addProperty("pricePrecision", 0);
            json.addProperty("orderbookGranularity", "1");
            json.addProperty("minimumBuyAmount", MINIMUM_BUY_IDR);
            json.addProperty("maximumBuyAmount", MAXIMUM_BUY_IDR);
            json.addProperty("minimumSellAmount", MINIMUM_BUY_IDR);
            json.addProperty("maximumSellAmount", MAXIMUM_BUY_IDR);
            json.addProperty("minimumSellAmountIdr", MINIMUM_BUY_IDR);
            json.addProperty("maximumSellAmountIdr", MAXIMUM_BUY_IDR);
            json.addProperty("enableBuy", true);
            json.addProperty("enableSell", true);
            json.addProperty("isProModeEnabled", true);
            json.addProperty("quoteValidity", QUOTE_VALIDITY_SECONDS);
            // A coin that earns has its earn card (the user's sign-up decides where it leads).
            json.addProperty("isPluangCuanActive", crypto.earnJoined);
            if (yieldRate(asset.symbol) > 0) {
                JsonObject banner = new JsonObject();
                banner.addProperty("title", (crypto.earnJoined ? "Your " + asset.symbol + " earns " : "Earn ")
                        + yieldRate(asset.symbol) + "% a year" + (crypto.earnJoined ? "" : " on " + asset.symbol));
                banner.addProperty("description", "The " + asset.symbol + " you hold earns a yield every day.");
                json.add("banner", banner);
            }
            json.addProperty("watchlistAssetCode", asset.subscriptionId());
            json.addProperty("watchlistCategory", asset.category);
            JsonObject description = new JsonObject();
            description.addProperty("title", "About " + asset.name);
            description.addProperty("description", asset.name + " (" + asset.symbol + ") is a crypto asset traded in IDR.");
            json.add("description", description);
            LabelData label = crypto.labels.get(asset.symbol);
            if (label != null) {
                JsonObject labelData = server.gson.toJsonTree(label).getAsJsonObject();
                labelData.getAsJsonObject("popup").addProperty("url", server.url(label.getPopup().getUrl()));
                json.add("labelData", labelData);
            }
            JsonObject channels = new JsonObject();
            channels.addProperty("descriptionScreen", "asset_price:crypto:" + asset.symbol);
            channels.addProperty("transactionScreen", "asset_price:crypto:" + asset.symbol);
            channels.addProperty("marketStatsScreen", "asset_price:crypto:" + asset.symbol);
            channels.addProperty("topOfOrderBook", "crypto:bid_ask:" + asset.symbol);
            channels.addProperty("orderbookEvent", "crypto:order_book:" + asset.symbol);
            json.add("socketChannels", channels);
            // The coin's advanced chart, a page of this machine's server.
            JsonObject chart = new JsonObject();
            chart.addProperty("enableTradingView", true);
            chart.addProperty("advancedChartUrl", server.url("chart/" + asset.symbol));
            chart.addProperty("showTradingViewBetaLabel", false);
            json.add("advancedChartDetails", chart);
            return BackendServer.ok(server.gson.fromJson(json, AssetHomeConstData.class));
        });
        // The page a coin label's popup links to.
        server.route("GET", "crypto/labels/{}", request -> {
            RdnAccountBalanceInformation popup = crypto.labels.get(last(request.path)).getPopup();
            return new BackendServer.Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h1>" + popup.getTitle()
                    + "</h1><p>" + popup.getDescription() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", "v4/asset/cryptocurrency/price/current",
                request -> BackendServer.ok(currentPrice(asset(request.query.get("cryptocurrency")))));
        server.route("GET", "v4/asset/cryptocurrency/price/price-stats-history", request -> {
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            // A straight path from the last close to the price now, one point an hour over a day,
            // newest first (the page puts the current price before it).
            JsonArray history = new JsonArray();
            long now = System.currentTimeMillis();
            for (int i = 1; i <= 24; i++) {
                double mid = asset.price - (asset.price - asset.lastClosingPrice) * i / 24;
                JsonObject point = new JsonObject();
                point.addProperty("closeMidPrice", mid);
                point.addProperty("closeSellPrice", CryptoState.askPrice(mid));
                point.addProperty("closeBuyBackPrice", CryptoState.bidPrice(mid));
                point.add("startTime", server.gson.toJsonTree(new Timestamp(now - i * 3_600_000L)));
                history.add(point);
            }
            JsonObject json = new JsonObject();
            json.add("priceHistory", history);
            json.add("currentPrice", server.gson.toJsonTree(currentPrice(asset)));
            json.addProperty("pricePrecision", 0);
            return BackendServer.ok(server.gson.fromJson(json, CryptoPriceHistoryResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/keyStats", request -> {
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            JsonArray stats = new JsonArray();
            stats.add(keyValue("Last close", Market.rupiah(asset.lastClosingPrice, 0)));
            stats.add(keyValue("Buy price", Market.rupiah(CryptoState.askPrice(asset.price), 0)));
            stats.add(keyValue("Sell price", Market.rupiah(CryptoState.bidPrice(asset.price), 0)));
            return BackendServer.ok(stats);
        });
        server.route("GET", "v4/asset/cryptocurrency/about", request -> {
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            JsonObject json = new JsonObject();
            json.addProperty("subTitle", asset.name);
            json.addProperty("about", asset.name + " (" + asset.symbol + ") is a crypto asset traded in IDR.");
            JsonArray aboutData = new JsonArray();
            aboutData.add(keyValue("Symbol", asset.symbol));
            aboutData.add(keyValue("Last close", Market.rupiah(asset.lastClosingPrice, 0)));
            json.add("aboutData", aboutData);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/performance", request -> {
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            JsonObject json = new JsonObject();
            json.addProperty("timePeriodPercentage", String.format(Locale.US, "%.2f%%", asset.percentageChange()));
            json.addProperty("currentMidPrice", asset.price);
            json.addProperty("allTimeHigh", Math.max(asset.price, asset.lastClosingPrice));
            json.addProperty("allTimeLow", Math.min(asset.price, asset.lastClosingPrice));
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/recommendations", request -> {
            // The market's other coins, with their day's change.
            Market.Asset shown = asset(request.query.get("cryptocurrency"));
            JsonArray others = new JsonArray();
            for (Market.Asset other : state.market.assets) {
                if ("cryptocurrency".equals(other.category) && other != shown) {
                    JsonObject json = new JsonObject();
                    json.addProperty("assetId", other.assetId);
                    json.addProperty("assetSymbol", other.symbol);
                    json.addProperty("assetName", other.name);
                    json.addProperty("assetCategory", other.category);
                    json.addProperty("priceChangePercentage", String.format(Locale.US, "%.2f%%", other.percentageChange()));
                    others.add(json);
                }
            }
            return BackendServer.ok(others);
        });
        server.route("GET", "v3/financial-content/news/all-news-list", request -> {
            // The news screen asks by "cryptocurrency-<asset id>", the coin page by the symbol.
            String ticker = request.query.get("ticker");
            Market.Asset asset = asset(ticker == null ? null : ticker.replaceFirst("^cryptocurrency-", ""));
            JsonArray news = new JsonArray();
            // One page of news: a later page (skip past the first) is empty.
            String skip = request.query.get("skip");
            if (skip == null || Integer.parseInt(skip) == 0) {
                JsonObject item = new JsonObject();
                item.addProperty("title", asset.name + " trades at " + Market.rupiah(asset.price, 0));
                item.addProperty("mediaSource", "Market desk");
                item.addProperty("idAsset", asset.id());
                item.addProperty("link", "http://127.0.0.1/news/" + asset.symbol.toLowerCase(Locale.ROOT));
                news.add(item);
            }
            JsonObject json = new JsonObject();
            json.addProperty("totalItems", news.size());
            json.addProperty("totalPageCount", 1);
            json.add("items", news);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/safety-labels", request -> BackendServer.ok(new JsonObject()));
        // The coin page's recurring card (the page asks with the coin's id and "CRYPTO"): the user's live plan of the
        // coin (PocketArea's plans of one coin) with its rows, or the offer to set one up. Gold's page asks here too and
        // gets no card, as from GoldArea's route, which this one replaces.
        server.route("GET", "v3/asset/recurring-order/recurring-buy-details", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            if ("CRYPTO".equalsIgnoreCase(request.query.get("assetCategory"))) {
                Market.Asset asset = asset(request.query.get("assetSymbol"));
                PocketArea.Plan plan = PocketArea.area().livePlan(asset.assetId, asset);
                json.addProperty("recurringEnabled", crypto.coins.containsKey(asset.symbol));
                json.addProperty("hasRecurringOrder", plan != null);
                json.addProperty("recurringOrderId", plan == null ? null : plan.orderId);
                json.add("recurringOrderDetails", plan == null ? null : PocketArea.rows(plan));
                JsonObject info = new JsonObject();
                info.addProperty("title", "Add recurring buy");
                info.addProperty("description", "Buy " + asset.name + " automatically, daily, weekly or monthly");
                json.add("recurringInfo", info);
            }
            return BackendServer.ok(server.gson.fromJson(json, com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/advanced-order/order-book",
                request -> BackendServer.ok(orderBook(asset(request.query.get("cryptocurrency")))));
    }

    // ----- quotes, market buy and sell, pro orders -----

    private void registerTrading(BackendServer server) {
        server.route("GET", "v4/asset/cryptocurrency/account/balance", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            // A coin's balance is the units held, as the withdrawal and sell screens read it.
            String coin = request.query.get("cryptocurrency");
            json.addProperty("balance", coin != null ? units(asset(coin)) : state.idrCash.get());
            return BackendServer.ok(server.gson.fromJson(json, CryptoAccountBalanceResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/account/position", request -> {
            state.requireSession(request);
            return BackendServer.ok(position(asset(request.query.get("cryptocurrency"))));
        });
        server.route("GET", "v4/asset/cryptocurrency/transaction/buy/requirement", request -> {
            state.requireSession(request);
            // The coin's buy limits and feeds, as its page describes them, for the buy screen.
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            JsonObject json = new JsonObject();
            json.addProperty("canBuy", true);
            json.addProperty("symbol", asset.symbol);
            json.addProperty("name", asset.name);
            json.addProperty("cryptocurrencyId", asset.id());
            json.addProperty("precision", coin(asset.symbol).precision);
            json.addProperty("pricePrecision", 0);
            json.addProperty("minimumBuyAmount", MINIMUM_BUY_IDR);
            json.addProperty("maximumBuyAmount", MAXIMUM_BUY_IDR);
            json.addProperty("transactionScreenSocketEvent", "asset_price:crypto:" + asset.symbol);
            json.addProperty("topOfOrderBookSocketEvent", "crypto:bid_ask:" + asset.symbol);
            json.addProperty("orderbookEvent", "crypto:order_book:" + asset.symbol);
            json.addProperty("orderbookGranularity", "1");
            json.addProperty("isProModeEnabled", true);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/advanced-order/order-types", request -> {
            state.requireSession(request);
            return BackendServer.ok(orderTypes("SELL".equalsIgnoreCase(request.query.get("transactionType"))));
        });
        server.route("GET", "v4/asset/cryptocurrency/price/quote", request -> {
            state.requireSession(request);
            return BackendServer.ok(quote(request.query));
        });
        server.route("POST", "v4/asset/cryptocurrency/transaction/buy", request -> trade(request, "BUY", false));
        server.route("POST", "v4/asset/cryptocurrency/transaction/sell", request -> trade(request, "SELL", false));
        server.route("POST", "v4/asset/cryptocurrency/advanced-order/buy", request -> trade(request, "BUY", true));
        server.route("POST", "v4/asset/cryptocurrency/advanced-order/sell", request -> trade(request, "SELL", true));
        server.route("GET", "v4/asset/cryptocurrency/advanced-order/estimate", request -> {
            state.requireSession(request);
            return BackendServer.ok(estimate(request.query));
        });
    }

    // ----- an order's detail, history, amend and cancel -----

    private void registerOrders(BackendServer server) {
        server.route("GET", "v4/asset/cryptocurrency/transaction/detail/{}", request -> {
            state.requireSession(request);
            return BackendServer.ok(detail(crypto.order(last(request.path))));
        });
        server.route("GET", "v4/asset/cryptocurrency/transaction", request -> {
            state.requireSession(request);
            String symbol = request.query.get("cryptocurrency");
            // Transfers to and from outside wallets are listed when their type is asked for;
            // a request for transfers alone (send or receive history) lists no orders.
            List<String> types = request.queryAll("transactionTypes");
            boolean transfersOnly = !types.isEmpty() && !types.contains("BUY") && !types.contains("SELL");
            // Newest first, transfers and orders together: each entry is its time and its row.
            List<Map.Entry<Long, JsonObject>> dated = new ArrayList<>();
            for (int i = crypto.transfers.size() - 1; i >= 0; i--) {
                CryptoState.Transfer transfer = crypto.transfers.get(i);
                if (types.contains(transfer.type) && (symbol == null || symbol.isEmpty() || symbol.equalsIgnoreCase(transfer.symbol))) {
                    dated.add(Map.entry(transfer.createdAt, transferRow(transfer)));
                }
            }
            for (int i = crypto.orders.size() - 1; i >= 0 && !transfersOnly; i--) {
                CryptoState.Order order = crypto.orders.get(i);
                if (symbol == null || symbol.isEmpty() || symbol.equalsIgnoreCase(order.symbol)) {
                    dated.add(Map.entry(order.createdAt, historyRow(order)));
                }
            }
            dated.sort(Map.Entry.<Long, JsonObject>comparingByKey().reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> entry : dated) {
                rows.add(entry.getValue());
            }
            return BackendServer.ok(page(rows, request.query));
        });
        server.route("PUT", "v4/asset/cryptocurrency/advanced-order/cancel/{}", request -> {
            state.requireSession(request);
            CryptoState.Order order = crypto.order(last(request.path));
            if (!"PENDING".equals(order.status)) {
                throw new BackendServer.ApiError(422, "ORDER_NOT_CANCELLABLE", "Only an open order can be cancelled");
            }
            release(order);
            order.status = "CANCELLED";
            server.feed.publish("crypto:order_book:" + order.symbol);
            return BackendServer.ok(detail(order));
        });
        server.route("PUT", "v4/asset/cryptocurrency/advanced-order/amend/{}", request -> {
            state.requireSession(request);
            CryptoState.Order order = crypto.order(last(request.path));
            if (!"PENDING".equals(order.status) && !hasExit(order)) {
                throw new BackendServer.ApiError(422, "ORDER_NOT_AMENDABLE", "Only an open order can be amended");
            }
            JsonObject body = request.json().getAsJsonObject();
            if ("PENDING".equals(order.status)) {
                release(order);
                order.quantity = number(body, "quantity", order.quantity);
                order.limitPrice = number(body, "limitPrice", number(body, "unitPrice", order.limitPrice));
                order.stopPrice = number(body, "stopPrice", order.stopPrice);
                validatePrices(order);
                hold(order);
            }
            order.takeProfit = flag(body, "removeTakeProfit") ? 0 : number(body, "takeProfitUnitPrice", order.takeProfit);
            order.stopLoss = flag(body, "removeStopLoss") ? 0 : number(body, "stopLossUnitPrice", order.stopLoss);
            validateExit(order, order.limitPrice > 0 ? order.limitPrice : CryptoState.askPrice(asset(order.symbol).price));
            match();
            return BackendServer.ok(response(order));
        });
    }

    // ----- the wallet tab and the spot account -----

    private void registerWallet(BackendServer server) {
        server.route("GET", "v4/asset/cryptocurrency/wallet", request -> {
            state.requireSession(request);
            JsonArray coins = new JsonArray();
            double total = 0;
            for (CryptoState.Coin coin : crypto.coins.values()) {
                Market.Asset asset = asset(coin.symbol);
                double units = units(asset);
                total += units * asset.price;
                if (units > 0) {
                    coins.add(holdingRow(asset, units));
                }
            }
            // The wallet tab: the value of the coins held, how many coins, and the spot account they sit in.
            JsonObject spot = new JsonObject();
            spot.addProperty("title", "Spot account");
            spot.addProperty("currentValue", Market.rupiah(total, 0));
            spot.addProperty("isDepositEnabled", true);
            spot.addProperty("isWithdrawEnabled", true);
            spot.addProperty("isEmptyBalance", coins.size() == 0);
            spot.addProperty("isSendReceiveUnderMaintenance", false);
            JsonObject json = new JsonObject();
            json.addProperty("currentValue", Market.rupiah(total, 0));
            json.addProperty("quantity", String.valueOf(coins.size()));
            json.add("spotAccountDetails", spot);
            json.add("pluangCuanBanner", earnBanner());
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/spotAccount", request -> {
            state.requireSession(request);
            JsonArray coins = new JsonArray();
            double total = 0;
            for (CryptoState.Coin coin : crypto.coins.values()) {
                Market.Asset asset = asset(coin.symbol);
                total += units(asset) * asset.price;
                if (units(asset) > 0) {
                    coins.add(holdingRow(asset, units(asset)));
                }
            }
            JsonObject json = new JsonObject();
            json.addProperty("totalValue", Market.rupiah(total, 0));
            JsonObject balance = new JsonObject();
            balance.addProperty("currentValue", Market.rupiah(total, 0));
            json.add("balance", balance);
            json.addProperty("isDepositEnabled", true);
            json.addProperty("isWithdrawEnabled", true);
            json.addProperty("isEmptyBalance", total == 0);
            json.add("holdings", coins);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/spotAccount/{}", request -> {
            state.requireSession(request);
            Market.Asset asset = asset(last(request.path));
            JsonObject json = holdingRow(asset, units(asset));
            JsonArray recent = new JsonArray();
            for (int i = crypto.orders.size() - 1; i >= 0 && recent.size() < 5; i--) {
                if (crypto.orders.get(i).symbol.equals(asset.symbol)) {
                    recent.add(historyRow(crypto.orders.get(i)));
                }
            }
            json.add("transactions", recent);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/frozenFundDetails", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.addProperty("title", "Frozen funds");
            json.addProperty("description", "Nothing is frozen.");
            return BackendServer.ok(json);
        });
    }

    // ----- deposits to and withdrawals from outside wallets -----

    private void registerTransfers(BackendServer server) {
        server.route("GET", "v4/asset/cryptocurrency/wallet/asset-list", request -> {
            state.requireSession(request);
            return BackendServer.ok(chooseWallet(null));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/search-asset", request -> {
            state.requireSession(request);
            return BackendServer.ok(chooseWallet(request.query.get("searchText")));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/deposit-address", request -> {
            state.requireSession(request);
            return BackendServer.ok(networks(coin(request.query.get("cryptocurrency")), true));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/withdrawal-asset-networks", request -> {
            state.requireSession(request);
            return BackendServer.ok(networks(coin(request.query.get("cryptocurrency")), false));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/splitted-tutorial", request -> BackendServer.ok(new JsonObject()));
        server.route("GET", "v4/asset/cryptocurrency/wallet/user-ktp-details", request -> {
            JsonObject json = new JsonObject();
            json.addProperty("userAddress", "Jl. Sudirman 1, Jakarta");
            state.requireSession(request);
            return BackendServer.ok(server.gson.fromJson(json, CryptoUserKtpDetailsResponse.class));
        });
        server.route("POST", "v4/asset/cryptocurrency/wallet/validate-address", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            boolean valid = validAddress(coin(text(body, "custodianAssetId")), text(body, "destinationAddress"));
            JsonObject json = new JsonObject();
            json.addProperty("isValid", valid);
            if (!valid) {
                JsonObject popup = new JsonObject();
                popup.addProperty("title", "Invalid address");
                popup.addProperty("description", "This is not a " + text(body, "custodianAssetId") + " address");
                json.add("invalidAddressPopup", popup);
            }
            return BackendServer.ok(server.gson.fromJson(json, CryptoValidateAddressResponse.class));
        });
        server.route("POST", "v4/asset/cryptocurrency/wallet/internal-address", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            String address = text(body, "destinationAddress");
            boolean internal = false;
            for (CryptoState.Coin coin : crypto.coins.values()) {
                internal |= coin.depositAddress.equals(address);
            }
            JsonObject json = new JsonObject();
            json.addProperty("isInternal", internal);
            if (internal) {
                json.addProperty("isInternalUserMessage", "This address belongs to an account of this app");
            }
            return BackendServer.ok(server.gson.fromJson(json, ValidateInternalAddressResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/recipient-name", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.addProperty("name", (String) null);
            return BackendServer.ok(json);
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/daily-withdrawal-limit", request -> {
            state.requireSession(request);
            JsonObject json = new JsonObject();
            json.addProperty("units", DAILY_WITHDRAWAL_LIMIT_IDR - withdrawnToday());
            json.addProperty("currency", "IDR");
            return BackendServer.ok(server.gson.fromJson(json, CryptoDailyWithdrawalLimitResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/order-type", request -> {
            state.requireSession(request);
            CryptoState.Coin coin = coin(request.query.get("cryptocurrency"));
            Market.Asset asset = asset(coin.symbol);
            JsonObject json = new JsonObject();
            json.addProperty("remainingWithdrawalQuantity", (DAILY_WITHDRAWAL_LIMIT_IDR - withdrawnToday()) / asset.price);
            json.addProperty("fee", coin.withdrawalFee);
            json.addProperty("precision", coin.precision);
            json.addProperty("unitPrice", CryptoState.bidPrice(asset.price));
            // the app takes the minimum and the travel rule's threshold in rupiah
            json.addProperty("minimumWithdrawalAmount", coin.minimumWithdrawal * CryptoState.bidPrice(asset.price));
            json.addProperty("travelRuleThreshold", TRAVEL_RULE_THRESHOLD_IDR);
            return BackendServer.ok(server.gson.fromJson(json, CryptoFireblockOrderTypesResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/estimate", request -> {
            state.requireSession(request);
            CryptoState.Coin coin = coin(request.query.get("cryptocurrency"));
            double quantity = parse(request.query.get("quantity"));
            JsonObject json = new JsonObject();
            json.addProperty("destinationDepositAddress", request.query.get("destinationAddress"));
            json.addProperty("networkName", coin.network);
            json.addProperty("fee", plain(coin.withdrawalFee));
            json.addProperty("quantity", quantity);
            // the total is what leaves the wallet: the units sent and the network fee
            json.addProperty("estimatedQuantity", plain(BigDecimal.valueOf(quantity).add(BigDecimal.valueOf(coin.withdrawalFee)).doubleValue()));
            return BackendServer.ok(server.gson.fromJson(json, CryptoWithdrawalEstimateResponse.class));
        });
        server.route("POST", "v4/asset/cryptocurrency/wallet/generate-otp", request -> {
            state.requireSession(request);
            // four digits each, by SMS and by e-mail, as the OTP screen takes them
            crypto.withdrawalOtp = String.format(Locale.ROOT, "%04d", server.keys.random.nextInt(10000));
            crypto.withdrawalEmailOtp = String.format(Locale.ROOT, "%04d", server.keys.random.nextInt(10000));
            crypto.withdrawalToken = null;
            state.messages.add(new UserState.Message(state.user.getPhone(), "SMS",
                    "Your withdrawal OTP is " + crypto.withdrawalOtp));
            state.messages.add(new UserState.Message(state.user.getEmail(), "EMAIL",
                    "Your withdrawal OTP is " + crypto.withdrawalEmailOtp));
            JsonObject json = new JsonObject();
            json.addProperty("message", "OTP sent");
            json.addProperty("phoneHelperText", state.user.getPhone());
            json.addProperty("emailHelperText", state.user.getEmail());
            return BackendServer.ok(server.gson.fromJson(json, WalletOtpResponse.class));
        });
        server.route("POST", "v4/asset/cryptocurrency/wallet/verify-otp", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            if (crypto.withdrawalOtp == null || !crypto.withdrawalOtp.equals(text(body, "otp"))
                    || !crypto.withdrawalEmailOtp.equals(text(body, "emailOtp"))) {
                throw new BackendServer.ApiError(400, "INVALID_OTP", "The OTP is wrong");
            }
            crypto.withdrawalToken = crypto.newId();
            JsonObject json = new JsonObject();
            json.addProperty("message", "OTP verified");
            json.addProperty("token", crypto.withdrawalToken);
            return BackendServer.ok(server.gson.fromJson(json, WalletOtpResponse.class));
        });
        server.route("POST", "v4/asset/cryptocurrency/wallet/withdrawal", request -> {
            state.requireSession(request);
            return BackendServer.ok(server.gson.fromJson(withdraw(request.json().getAsJsonObject()), CryptoWithdrawalTransactionResponse.class));
        });
        server.route("GET", "v4/asset/cryptocurrency/wallet/transaction/{}", request -> {
            state.requireSession(request);
            String id = last(request.path);
            for (CryptoState.Transfer transfer : crypto.transfers) {
                if (transfer.id.equals(id)) {
                    return BackendServer.ok(transferDetail(transfer));
                }
            }
            return BackendServer.ok(detail(crypto.order(id)));
        });
    }

    // ----- earn (defi) -----

    private void registerEarn(BackendServer server) {
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/onboarding-cards", request -> {
            JsonArray cards = new JsonArray();
            String[][] steps = {{"Earn on your coins", "Your coins earn a yield every day."},
                    {"Withdraw any time", "Stop earning and sell whenever you want."}};
            for (String[] step : steps) {
                JsonObject card = new JsonObject();
                card.addProperty("title", step[0]);
                card.addProperty("description", step[1]);
                cards.add(card);
            }
            JsonObject json = new JsonObject();
            json.add("cards", cards);
            json.addProperty("swipeText", "Swipe to join");
            return BackendServer.ok(server.gson.fromJson(json, WeldaFenOnBoardingStepsResponse.class));
        });
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/yield-rates", request -> {
            JsonArray rates = new JsonArray();
            for (CryptoState.Coin coin : crypto.coins.values()) {
                if (yieldRate(coin.symbol) == 0) {
                    continue;
                }
                JsonArray levels = new JsonArray();
                levels.add(level(true, "Balance", "Yearly yield"));
                levels.add(level(false, "Any", yieldRate(coin.symbol) + "%"));
                JsonObject rate = new JsonObject();
                rate.addProperty("title", asset(coin.symbol).name);
                rate.addProperty("cryptocurrency", coin.symbol);
                rate.add("levels", levels);
                rates.add(rate);
            }
            JsonObject json = new JsonObject();
            json.add("yieldRates", rates);
            return BackendServer.ok(server.gson.fromJson(json, WeldaFenYieldLevelResponse.class));
        });
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/cryptocurrencies", request -> {
            JsonArray coins = new JsonArray();
            for (CryptoState.Coin coin : crypto.coins.values()) {
                if (yieldRate(coin.symbol) == 0) {
                    continue;
                }
                Market.Asset asset = asset(coin.symbol);
                JsonObject row = new JsonObject();
                row.addProperty("id", asset.assetId);
                row.addProperty("symbol", coin.symbol);
                row.addProperty("name", asset.name);
                row.addProperty("yieldText", yieldRate(coin.symbol) + "% a year");
                row.addProperty("yield", yieldRate(coin.symbol));
                row.addProperty("precision", coin.precision);
                row.addProperty("minimumAmount", MINIMUM_BUY_IDR);
                row.addProperty("maximumAmount", MAXIMUM_BUY_IDR);
                row.addProperty("minimumQuantity", coin.minimumWithdrawal);
                row.addProperty("maximumQuantity", MAXIMUM_BUY_IDR / asset.price);
                row.addProperty("sellPrice", (long) CryptoState.bidPrice(asset.price));
                row.addProperty("defaultAppreciation", 10);
                row.addProperty("socketChannel", "asset_price:crypto:" + coin.symbol);
                coins.add(row);
            }
            JsonObject json = new JsonObject();
            json.add("cryptocurrencies", coins);
            return BackendServer.ok(server.gson.fromJson(json, DefiCurrencyDetailsResponse.class));
        });
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/questions", request -> BackendServer.ok(new JsonObject()));
        server.route("POST", "v3/asset/cryptocurrency/pluang-cuan/signup", request -> {
            state.requireSession(request);
            crypto.earnJoined = true;
            return BackendServer.ok(new BooleanDataResponse(true));
        });
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/summary", request -> {
            state.requireSession(request);
            JsonArray assets = new JsonArray();
            JsonArray yields = new JsonArray();
            for (CryptoState.Coin coin : crypto.coins.values()) {
                Market.Asset asset = asset(coin.symbol);
                double units = units(asset);
                if (units <= 0 || yieldRate(coin.symbol) == 0) {
                    continue;
                }
                double yearly = crypto.earnJoined ? units * yieldRate(coin.symbol) / 100 : 0;
                JsonObject row = new JsonObject();
                row.addProperty("cryptocurrency", coin.symbol);
                row.addProperty("currentBalanceTitle", "Balance");
                row.addProperty("currentBalanceValue", plain(units) + " " + coin.symbol);
                row.addProperty("interestRateTitle", "Yield");
                row.addProperty("interestRateValue", yieldRate(coin.symbol) + "%");
                row.addProperty("earnUptoTitle", "Earn up to (a year)");
                row.addProperty("earnUptoValue", plain(round(yearly, coin.precision)) + " " + coin.symbol);
                assets.add(row);
                JsonObject total = new JsonObject();
                total.addProperty("title", "Total yield");
                total.addProperty("value", "0 " + coin.symbol);
                total.addProperty("actualValue", "0");
                JsonObject value = new JsonObject();
                value.addProperty("title", "Total yield value");
                value.addProperty("value", Market.rupiah(0, 0));
                value.addProperty("actualValue", "0");
                JsonObject yield = new JsonObject();
                yield.addProperty("cryptocurrency", coin.symbol);
                yield.add("totalYield", total);
                yield.add("totalYieldValue", value);
                yields.add(yield);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("title", "Your yield");
            summary.add("cryptocurrencyYield", yields);
            JsonObject json = new JsonObject();
            json.add("assets", assets);
            json.add("yieldSummary", summary);
            json.addProperty("isPluangCuanActive", crypto.earnJoined);
            return BackendServer.ok(server.gson.fromJson(json, WeldaFenSummaryResponse.class));
        });
        server.route("GET", "v3/asset/cryptocurrency/pluang-cuan/calculate", request -> {
            // The simulator: what a quantity ("unit") or an amount (IDR) earns at the yearly yield,
            // priced at sellPrice, year by year for five years, with the given yearly appreciation
            // of the price when that is enabled.
            Market.Asset asset = asset(request.query.get("cryptocurrency"));
            double rate = request.query.containsKey("yieldInterest") ? parse(request.query.get("yieldInterest")) : yieldRate(asset.symbol);
            double sellPrice = parse(request.query.get("sellPrice"));
            if (sellPrice <= 0) {
                sellPrice = CryptoState.bidPrice(asset.price);
            }
            double quantity = request.query.containsKey("quantity") ? parse(request.query.get("quantity"))
                    : parse(request.query.get("amount")) / sellPrice;
            if (quantity <= 0) {
                throw new BackendServer.ApiError(400, "INVALID_AMOUNT", "Enter an amount");
            }
            boolean appreciating = Boolean.parseBoolean(request.query.get("enableAppreciation"));
            int appreciation = appreciating ? (int) parse(request.query.get("appreciation")) : 0;
            JsonArray xAxis = new JsonArray();
            JsonArray yAxis = new JsonArray();
            JsonArray coordinates = new JsonArray();
            JsonArray returns = new JsonArray();
            double start = quantity * sellPrice;
            for (int year = 0; year <= 5; year++) {
                double units = quantity * Math.pow(1 + rate / 100, year);
                double value = units * sellPrice * Math.pow(1 + appreciation / 100.0, year);
                xAxis.add(year);
                yAxis.add(Math.round(value));
                JsonObject point = new JsonObject();
                point.addProperty("x", year);
                point.addProperty("y", (float) value);
                coordinates.add(point);
                if (year > 0) {
                    JsonArray row = new JsonArray();
                    // One row a year: the period, the coins earned and what the holding is worth.
                    row.add(keyValue("Period", "Year " + year, year));
                    row.add(keyValue("Yield", plain(round(units - quantity, 8)) + " " + asset.symbol, units - quantity));
                    row.add(keyValue("Value", Market.rupiah(value, 0), value));
                    returns.add(row);
                }
            }
            double yearOne = quantity * rate / 100;
            JsonArray percentages = new JsonArray();
            JsonObject percentage = new JsonObject();
            percentage.addProperty("title", "Yield a year");
            percentage.addProperty("value", rate + "%");
            percentage.addProperty("actualValue", yearOne * sellPrice);
            percentage.addProperty("color", "#1FC16B");
            percentages.add(percentage);
            JsonObject data = new JsonObject();
            data.addProperty("color", "#1FC16B");
            data.addProperty("fillColor", "#D2F4E1");
            data.add("coordinates", coordinates);
            JsonArray datas = new JsonArray();
            datas.add(data);
            JsonObject graph = new JsonObject();
            graph.addProperty("title", Market.rupiah(start, 0));
            graph.add("xAxis", xAxis);
            graph.add("yAxis", yAxis);
            graph.add("data", datas);
            JsonObject json = new JsonObject();
            json.addProperty("appreciation", appreciation);
            json.add("yieldPercentage", percentages);
            json.add("yieldReturn", returns);
            json.add("yieldGraph", graph);
            return BackendServer.ok(server.gson.fromJson(json, WeldaFenCalculateResponse.class));
        });
    }

    private static JsonObject level(boolean header, String... values) {
        JsonArray cells = new JsonArray();
        for (String value : values) {
            cells.add(value);
        }
        JsonObject level = new JsonObject();
        level.add("values", cells);
        level.addProperty("isHeader", header);
        return level;
    }

    private static JsonObject keyValue(String key, String value, double actualValue) {
        JsonObject json = keyValue(key, value);
        json.addProperty("actualValue", actualValue);
        return json;
    }

    // ----- the rules -----

    /** A market order fills at once; any other order is checked, holds its money or units and rests. */
    private Object trade(BackendServer.Request request, String side, boolean advanced) {
        state.requireSession(request);
        JsonObject body = request.json().getAsJsonObject();
        Market.Asset asset = asset(text(body, "cryptocurrency"));
        CryptoState.Order order = new CryptoState.Order();
        order.id = crypto.newId();
        order.symbol = asset.symbol;
        order.side = side;
        order.orderType = advanced && text(body, "orderType") != null ? text(body, "orderType").toUpperCase(Locale.ROOT) : "MARKET";
        order.limitPrice = number(body, "limitPrice", 0);
        if (order.limitPrice == 0 && ("LIMIT".equals(order.orderType) || "STOP_LIMIT".equals(order.orderType))) {
            order.limitPrice = number(body, "unitPrice", 0);
        }
        order.stopPrice = number(body, "stopPrice", 0);
        order.takeProfit = number(body, "takeProfitUnitPrice", 0);
        order.stopLoss = number(body, "stopLossUnitPrice", 0);
        order.signalId = text(body, "signalId");
        order.createdAt = System.currentTimeMillis();
        double price = "BUY".equals(side) ? CryptoState.askPrice(asset.price) : CryptoState.bidPrice(asset.price);
        String quoteId = text(body, "quoteId");
        if (quoteId != null && crypto.quotes.containsKey(quoteId)) {
            price = crypto.quotes.remove(quoteId).unitPrice;
        }
        double reference = "MARKET".equals(order.orderType) ? price
                : order.limitPrice > 0 ? order.limitPrice : order.stopPrice;
        order.quantity = number(body, "quantity", 0);
        if (order.quantity <= 0) {
            double amount = number(body, "amount", 0);
            order.quantity = reference > 0 ? amount / reference : 0;
        }
        order.quantity = round(order.quantity, coin(asset.symbol).precision);
        if (order.quantity <= 0) {
            throw new BackendServer.ApiError(400, "INVALID_QUANTITY", "Enter an amount to " + side.toLowerCase(Locale.ROOT));
        }
        if ("BUY".equals(side) && order.quantity * reference < MINIMUM_BUY_IDR) {
            throw new BackendServer.ApiError(400, "MINIMUM_AMOUNT", "The minimum is " + Market.rupiah(MINIMUM_BUY_IDR, 0));
        }
        validatePrices(order);
        validateExit(order, reference);
        if ("MARKET".equals(order.orderType)) {
            fill(order, price);
        } else {
            hold(order);
            order.status = "PENDING";
        }
        crypto.orders.add(order);
        match();
        server.feed.publish("crypto:order_book:" + asset.symbol);
        return BackendServer.ok(response(order));
    }

    /** Limit and stop prices must be set for their order types and lie on the side of the price they wait for. */
    private void validatePrices(CryptoState.Order order) {
        Market.Asset asset = asset(order.symbol);
        boolean buy = "BUY".equals(order.side);
        double market = buy ? CryptoState.askPrice(asset.price) : CryptoState.bidPrice(asset.price);
        switch (order.orderType) {
            case "LIMIT":
                if (order.limitPrice <= 0) {
                    throw new BackendServer.ApiError(400, "INVALID_LIMIT_PRICE", "Enter a limit price");
                }
                validateLimitBand(order, asset.price);
                break;
            case "STOP_LIMIT":
                if (order.limitPrice <= 0) {
                    throw new BackendServer.ApiError(400, "INVALID_LIMIT_PRICE", "Enter a limit price");
                }
                validateLimitBand(order, order.stopPrice);
                // fall through: a stop-limit's stop obeys the stop rule
            case "STOP":
                if (order.stopPrice <= 0) {
                    throw new BackendServer.ApiError(400, "INVALID_STOP_PRICE", "Enter a stop price");
                }
                if (!order.stopTriggered && (buy ? order.stopPrice <= market : order.stopPrice >= market)) {
                    throw new BackendServer.ApiError(400, "INVALID_STOP_PRICE", buy
                            ? "A buy stop price must be above the current price " + Market.rupiah(market, 0)
                            : "A sell stop price must be below the current price " + Market.rupiah(market, 0));
                }
                break;
            default:
        }
    }

    /** A buy's limit price is no lower, and a sell's no higher, than the band around the price it is set from. */
    private static void validateLimitBand(CryptoState.Order order, double base) {
        boolean buy = "BUY".equals(order.side);
        double bound = buy ? base * (1 - LIMIT_PRICE_BAND) : base * (1 + LIMIT_PRICE_BAND);
        if (buy ? order.limitPrice < bound : order.limitPrice > bound) {
            throw new BackendServer.ApiError(400, "INVALID_LIMIT_PRICE", "Enter a limit price of "
                    + (buy ? "at least " : "at most ") + Market.rupiah(bound, 0));
        }
    }

    /**
     * A buy's take profit and stop loss lie in their bands (TAKE_PROFIT_PERCENT, STOP_LOSS_PERCENT of the
     * entry price, as the app checks them); a sell's take profit lies below the entry and its stop loss above.
     */
    private void validateExit(CryptoState.Order order, double entry) {
        boolean buy = "BUY".equals(order.side);
        double takeProfit = (order.takeProfit - entry) / entry * 100;
        if (order.takeProfit > 0 && (buy ? takeProfit <= TAKE_PROFIT_PERCENT[0] || takeProfit >= TAKE_PROFIT_PERCENT[1]
                : order.takeProfit >= entry)) {
            throw new BackendServer.ApiError(400, "INVALID_TAKE_PROFIT", buy
                    ? "Take profit must be between " + Market.rupiah(entry * (1 + TAKE_PROFIT_PERCENT[0] / 100), 0) + " and "
                    + Market.rupiah(entry * (1 + TAKE_PROFIT_PERCENT[1] / 100), 0) : "Take profit must be below " + Market.rupiah(entry, 0));
        }
        double stopLoss = (order.stopLoss - entry) / entry * 100;
        if (order.stopLoss > 0 && (buy ? stopLoss <= STOP_LOSS_PERCENT[0] || stopLoss >= STOP_LOSS_PERCENT[1]
                : order.stopLoss <= entry)) {
            throw new BackendServer.ApiError(400, "INVALID_STOP_LOSS", buy
                    ? "Stop loss must be between " + Market.rupiah(entry * (1 + STOP_LOSS_PERCENT[0] / 100), 0) + " and "
                    + Market.rupiah(entry * (1 + STOP_LOSS_PERCENT[1] / 100), 0) : "Stop loss must be above " + Market.rupiah(entry, 0));
        }
    }

    /** A resting buy holds its cost plus fee from the IDR balance; a resting sell holds its units. */
    private void hold(CryptoState.Order order) {
        Market.Asset asset = asset(order.symbol);
        if ("BUY".equals(order.side)) {
            double price = order.limitPrice > 0 ? order.limitPrice : order.stopPrice;
            double cost = Math.round(order.quantity * price * (1 + CryptoState.FEE_PERCENT / 100));
            state.idrCash.debit(BigDecimal.valueOf(cost));
            order.lockedCash = cost;
        } else {
            double free = units(asset) - crypto.locked.getOrDefault(asset.symbol, 0.0);
            if (free + 1e-12 < order.quantity) {
                throw new BackendServer.ApiError(422, "INSUFFICIENT_UNITS", "Insufficient " + asset.symbol + " units");
            }
            crypto.locked.merge(asset.symbol, order.quantity, Double::sum);
        }
    }

    private void release(CryptoState.Order order) {
        if ("BUY".equals(order.side)) {
            state.idrCash.credit(BigDecimal.valueOf(order.lockedCash));
            order.lockedCash = 0;
        } else {
            crypto.locked.merge(order.symbol, -order.quantity, Double::sum);
        }
    }

    /** Fills an order at a price: units and money change hands, less the fee. */
    private void fill(CryptoState.Order order, double price) {
        Market.Asset asset = asset(order.symbol);
        double value = order.quantity * price;
        double fee = Math.round(value * CryptoState.FEE_PERCENT / 100);
        if ("BUY".equals(order.side)) {
            if (order.lockedCash > 0) {
                release(order);
            }
            state.idrCash.debit(BigDecimal.valueOf(Math.round(value) + fee));
            double held = units(asset);
            double average = crypto.averageBuyPrice.getOrDefault(asset.symbol, 0.0);
            crypto.averageBuyPrice.put(asset.symbol, (held * average + value) / (held + order.quantity));
            state.holdings.put(asset.id(), held + order.quantity);
        } else {
            if ("PENDING".equals(order.status)) {
                release(order);
            }
            if (units(asset) + 1e-12 < order.quantity) {
                throw new BackendServer.ApiError(422, "INSUFFICIENT_UNITS", "Insufficient " + asset.symbol + " units");
            }
            double left = round(units(asset) - order.quantity, coin(asset.symbol).precision);
            if (left > 0) {
                state.holdings.put(asset.id(), left);
            } else {
                state.holdings.remove(asset.id());
                crypto.averageBuyPrice.remove(asset.symbol);
            }
            state.idrCash.credit(BigDecimal.valueOf(Math.round(value) - fee));
        }
        order.unitPrice = price;
        order.fee = fee;
        order.status = "SUCCESS";
        state.record("IDR", order.side, order.side.charAt(0) + order.side.substring(1).toLowerCase(Locale.ROOT) + " " + asset.symbol,
                BigDecimal.valueOf("BUY".equals(order.side) ? -(Math.round(value) + fee) : Math.round(value) - fee), "SUCCESS");
    }

    /** Fills every resting order the current prices cross, and sells filled buys that reached their exit. */
    private void match() {
        for (CryptoState.Order order : new ArrayList<>(crypto.orders)) {
            Market.Asset asset = asset(order.symbol);
            double ask = CryptoState.askPrice(asset.price);
            double bid = CryptoState.bidPrice(asset.price);
            boolean buy = "BUY".equals(order.side);
            double market = buy ? ask : bid;
            if ("PENDING".equals(order.status)) {
                boolean stopCrossed = buy ? market >= order.stopPrice : market <= order.stopPrice;
                switch (order.orderType) {
                    case "LIMIT":
                        if (buy ? market <= order.limitPrice : market >= order.limitPrice) {
                            fill(order, order.limitPrice);
                        }
                        break;
                    case "STOP":
                        if (stopCrossed) {
                            fill(order, market);
                        }
                        break;
                    case "STOP_LIMIT":
                        order.stopTriggered |= stopCrossed;
                        if (order.stopTriggered && (buy ? market <= order.limitPrice : market >= order.limitPrice)) {
                            fill(order, order.limitPrice);
                        }
                        break;
                    default:
                }
            } else if ("SUCCESS".equals(order.status) && buy && hasExit(order)) {
                boolean takeProfit = order.takeProfit > 0 && bid >= order.takeProfit;
                boolean stopLoss = order.stopLoss > 0 && bid <= order.stopLoss;
                if ((takeProfit || stopLoss) && units(asset) > 0) {
                    CryptoState.Order exit = new CryptoState.Order();
                    exit.id = crypto.newId();
                    exit.symbol = order.symbol;
                    exit.side = "SELL";
                    exit.orderType = takeProfit ? "TAKE_PROFIT" : "STOP_LOSS";
                    exit.quantity = Math.min(order.quantity, units(asset));
                    exit.createdAt = System.currentTimeMillis();
                    fill(exit, bid);
                    crypto.orders.add(exit);
                    order.takeProfit = 0;
                    order.stopLoss = 0;
                }
            }
        }
    }

    private static boolean hasExit(CryptoState.Order order) {
        return order.takeProfit > 0 || order.stopLoss > 0;
    }

    private EstimateCryptoBuySellResponse quote(Map<String, String> query) {
        Market.Asset asset = asset(query.get("cryptocurrency"));
        boolean buy = !"SELL".equalsIgnoreCase(query.get("transactionType"));
        double price = buy ? CryptoState.askPrice(asset.price) : CryptoState.bidPrice(asset.price);
        // an amount in rupiah (subOrderType INPUT_IN_AMOUNT) is quoted from the amount, whatever quantity comes with it
        boolean byAmount = "INPUT_IN_AMOUNT".equalsIgnoreCase(query.get("subOrderType")) || !query.containsKey("quantity");
        double quantity = byAmount ? parse(query.get("amount")) / price : parse(query.get("quantity"));
        quantity = round(quantity, coin(asset.symbol).precision);
        double value = quantity * price;
        double fee = Math.round(value * CryptoState.FEE_PERCENT / 100);
        CryptoState.Quote quote = new CryptoState.Quote("Q" + crypto.newId(), asset.symbol, buy ? "BUY" : "SELL", quantity, price);
        crypto.quotes.put(quote.id, quote);
        JsonObject json = new JsonObject();
        json.addProperty("amount", Math.round(value));
        json.addProperty("cryptocurrency", asset.symbol);
        json.addProperty("cryptocurrencyUnits", quantity);
        json.addProperty("quantity", quantity);
        json.addProperty(buy ? "estimatedBuyPrice" : "estimatedSellPrice", price);
        json.addProperty("transactionFee", fee);
        json.addProperty("enableTransactionFee", true);
        json.addProperty("transactionFeePercentage", String.valueOf(CryptoState.FEE_PERCENT));
        json.addProperty("estimatedAmount", buy ? Math.round(value) + fee : Math.round(value) - fee);
        json.addProperty("estimatedSellAmount", Math.round(value) - fee);
        json.addProperty("orderType", "MARKET");
        json.addProperty("quoteId", quote.id);
        return server.gson.fromJson(json, EstimateCryptoBuySellResponse.class);
    }

    /** The confirmation of a pro order before it is placed: units, amount and one line per detail. */
    private JsonObject estimate(Map<String, String> query) {
        Market.Asset asset = asset(query.get("cryptocurrency"));
        boolean buy = !"SELL".equalsIgnoreCase(query.get("transactionType"));
        String orderType = query.getOrDefault("orderType", "MARKET").toUpperCase(Locale.ROOT);
        CryptoState.Order order = new CryptoState.Order();
        order.symbol = asset.symbol;
        order.side = buy ? "BUY" : "SELL";
        order.orderType = orderType;
        order.limitPrice = parse(query.get("limitPrice"));
        order.stopPrice = parse(query.get("stopPrice"));
        order.takeProfit = parse(query.get("takeProfitUnitPrice"));
        order.stopLoss = parse(query.get("stopLossUnitPrice"));
        double market = buy ? CryptoState.askPrice(asset.price) : CryptoState.bidPrice(asset.price);
        double price = "MARKET".equals(orderType) ? market : order.limitPrice > 0 ? order.limitPrice : order.stopPrice;
        validatePrices(order);
        validateExit(order, price);
        boolean byAmount = "INPUT_IN_AMOUNT".equalsIgnoreCase(query.get("subOrderType")) || !query.containsKey("quantity");
        double quantity = byAmount ? parse(query.get("amount")) / price : parse(query.get("quantity"));
        quantity = round(quantity, coin(asset.symbol).precision);
        double value = quantity * price;
        double fee = Math.round(value * CryptoState.FEE_PERCENT / 100);
        JsonArray details = new JsonArray();
        details.add(keyValue("Order type", orderType));
        details.add(keyValue("Price", Market.rupiah(price, 0)));
        details.add(keyValue("Quantity", quantity + " " + asset.symbol));
        details.add(keyValue("Fee", Market.rupiah(fee, 0)));
        if (order.takeProfit > 0) {
            details.add(keyValue("Take profit", Market.rupiah(order.takeProfit, 0)));
        }
        if (order.stopLoss > 0) {
            details.add(keyValue("Stop loss", Market.rupiah(order.stopLoss, 0)));
        }
        details.add(keyValue(buy ? "Total to pay" : "Total to receive", Market.rupiah(buy ? value + fee : value - fee, 0)));
        JsonObject json = new JsonObject();
        json.addProperty("header", (buy ? "Buy " : "Sell ") + asset.symbol);
        json.addProperty("cryptocurrencyUnits", quantity);
        json.addProperty("amount", buy ? value + fee : value - fee);
        json.add("details", details);
        // the same estimate read as the older order screen's EstimateCryptoBuySellResponse
        json.addProperty("quantity", quantity);
        json.addProperty("limitPrice", order.limitPrice);
        json.addProperty("stopPrice", order.stopPrice);
        json.addProperty("transactionFee", fee);
        json.addProperty("estimatedAmount", value + fee);
        json.addProperty("estimatedSellAmount", value - fee);
        json.addProperty("orderType", orderType);
        json.addProperty("timeInForce", "GOOD_TILL_CANCELLED");
        return json;
    }

    /**
     * The order types of a buy or a sell. Buys are entered in rupiah and sells in units (subOrderType), and
     * both quick chips are percentages: of the cash for a buy, of the units held for a sell.
     */
    private CryptoOrderTypesResponse orderTypes(boolean sell) {
        JsonArray types = new JsonArray();
        String[][] all = {{"MARKET", "Market"}, {"LIMIT", "Limit"}, {"STOP", "Stop"}, {"STOP_LIMIT", "Stop limit"}};
        for (String[] type : all) {
            JsonObject row = new JsonObject();
            row.addProperty("name", type[1]);
            row.addProperty("displayName", type[1]);
            row.addProperty("value", type[0]);
            row.addProperty("subOrderType", sell ? "INPUT_IN_QUANTITY" : "INPUT_IN_AMOUNT");
            row.addProperty("isActive", true);
            row.addProperty("isSelected", type[0].equals("MARKET"));
            row.addProperty("transactionFeePercentage", CryptoState.FEE_PERCENT);
            row.addProperty("defaultFeePercentage", CryptoState.FEE_PERCENT);
            row.addProperty("enableTransactionFee", true);
            row.add("transactionLimits", limits());
            row.add("buyAmountChips", numbers(25, 50, 75, 100));
            row.add("sellPercentageChips", numbers(25, 50, 75, 100));
            if (type[0].contains("LIMIT")) {
                row.add("limitPriceMultiplier", band(LIMIT_PRICE_BAND, LIMIT_PRICE_BAND));
            }
            types.add(row);
        }
        JsonObject json = new JsonObject();
        json.add("orderTypes", types);
        json.addProperty("selectedOrderTypesDisplayName", all[0][1]); // MARKET, the row marked selected
        json.add("liteModeOrderType", types.get(0));
        json.add("transactionLimits", limits());
        json.addProperty("transactionFeePercent", CryptoState.FEE_PERCENT);
        json.addProperty("priceStepSize", 1);
        json.addProperty("quantityStepSize", 0.00000001);
        json.addProperty("amountInIdrStepSize", 1);
        json.addProperty("quoteValidity", QUOTE_VALIDITY_SECONDS);
        json.add("takeProfitChips", numbers(5, 10, 20));
        json.add("stopLossChips", numbers(5, 10, 20));
        json.add("takeProfitMultiplier", band(TAKE_PROFIT_PERCENT[0], TAKE_PROFIT_PERCENT[1]));
        json.add("stopLossMultiplier", band(STOP_LOSS_PERCENT[0], STOP_LOSS_PERCENT[1]));
        return server.gson.fromJson(json, CryptoOrderTypesResponse.class);
    }

    private static JsonObject band(double down, double up) {
        JsonObject band = new JsonObject();
        band.addProperty("down", down);
        band.addProperty("up", up);
        return band;
    }

    private JsonObject limits() {
        JsonObject limits = new JsonObject();
        limits.addProperty("minimumBuyAmount", MINIMUM_BUY_IDR);
        limits.addProperty("maximumBuyAmount", MAXIMUM_BUY_IDR);
        limits.addProperty("minimumSellAmount", MINIMUM_BUY_IDR);
        limits.addProperty("minimumSellAmountIdr", MINIMUM_BUY_IDR);
        limits.addProperty("maximumSellAmount", MAXIMUM_BUY_IDR);
        limits.addProperty("maximumSellAmountIdr", MAXIMUM_BUY_IDR);
        return limits;
    }

    private CryptoBuySellResponse response(CryptoState.Order order) {
        CryptoBuySellResponse response = new CryptoBuySellResponse();
        response.setId(Integer.parseInt(order.id));
        response.setRefId(order.id);
        response.setQuantity(order.quantity);
        response.setUnitPrice(order.unitPrice > 0 ? order.unitPrice : order.limitPrice > 0 ? order.limitPrice : order.stopPrice);
        response.setTotalPrice(Math.round(response.getQuantity() * response.getUnitPrice()));
        response.setTransactionFee(Math.round(order.fee));
        response.setStatus(order.status);
        response.setTransactionType(order.side);
        response.setOrderType(order.orderType);
        response.setCreatedAt(new Timestamp(order.createdAt));
        response.setUserId((int) state.user.getId());
        return response;
    }

    private CryptoWalletTransactionDetailResponse detail(CryptoState.Order order) {
        Market.Asset asset = asset(order.symbol);
        double price = order.unitPrice > 0 ? order.unitPrice : order.limitPrice > 0 ? order.limitPrice : order.stopPrice;
        JsonObject json = new JsonObject();
        json.addProperty("toolbarTitle", (order.side.equals("BUY") ? "Buy " : "Sell ") + asset.symbol);
        json.addProperty("quantity", plain(order.quantity));
        json.addProperty("displayUnitPrice", Market.rupiah(price, 0));
        json.addProperty("currentValue", Market.rupiah(order.quantity * asset.price, 0));
        json.addProperty("allowCancel", "PENDING".equals(order.status));
        json.addProperty("allowAmend", "PENDING".equals(order.status) || ("SUCCESS".equals(order.status) && hasExit(order)));
        json.addProperty("totalQuantity", order.quantity);
        json.addProperty("netAmount", Math.round(order.quantity * price + ("BUY".equals(order.side) ? order.fee : -order.fee)));
        json.addProperty("limitPrice", order.limitPrice);
        json.addProperty("totalPrice", Math.round(order.quantity * price));
        json.addProperty("stopPrice", order.stopPrice);
        json.addProperty("takeProfit", order.takeProfit);
        json.addProperty("stopLoss", order.stopLoss);
        json.addProperty("orderType", order.orderType);
        json.addProperty("transactionId", order.id);
        json.addProperty("transactionType", order.side);
        json.addProperty("cryptocurrencySymbol", asset.symbol);
        json.addProperty("cryptocurrencyName", asset.name);
        json.addProperty("status", order.status);
        json.addProperty("date", new Timestamp(order.createdAt).toString());
        json.addProperty("cryptocurrencyQuantity", plain(order.quantity));
        JsonArray rows = new JsonArray();
        rows.add(invoiceRow("Order type", order.orderType));
        rows.add(invoiceRow("Status", order.status));
        if (order.limitPrice > 0) {
            rows.add(invoiceRow("Limit price", Market.rupiah(order.limitPrice, 0)));
        }
        if (order.stopPrice > 0) {
            rows.add(invoiceRow("Stop price", Market.rupiah(order.stopPrice, 0)));
        }
        rows.add(invoiceRow("Quantity", plain(order.quantity) + " " + asset.symbol));
        json.add("invoiceDetails", rows);
        return server.gson.fromJson(json, CryptoWalletTransactionDetailResponse.class);
    }

    /** One key-value row of an order's details. */
    private static JsonObject invoiceRow(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        return row;
    }

    private CryptoWalletTransactionDetailResponse transferDetail(CryptoState.Transfer transfer) {
        JsonObject json = new JsonObject();
        json.addProperty("toolbarTitle", ("WITHDRAWAL".equals(transfer.type) ? "Send " : "Receive ") + transfer.symbol);
        json.addProperty("quantity", plain(transfer.quantity));
        json.addProperty("totalQuantity", transfer.quantity);
        json.addProperty("transactionId", transfer.id);
        json.addProperty("transactionType", transfer.type);
        json.addProperty("cryptocurrencySymbol", transfer.symbol);
        json.addProperty("status", transfer.status);
        json.addProperty("date", new Timestamp(transfer.createdAt).toString());
        json.addProperty("network", transfer.network);
        json.addProperty("transferFee", plain(transfer.fee));
        json.addProperty("sentAmount", plain(transfer.quantity));
        json.addProperty("cryptocurrencyQuantity", plain(transfer.quantity));
        JsonObject address = new JsonObject();
        address.addProperty("title", "Address");
        address.addProperty("value", transfer.address);
        json.add("address", address);
        return server.gson.fromJson(json, CryptoWalletTransactionDetailResponse.class);
    }

    /** Sends units to an outside address: a valid address, a verified OTP, the units and the daily limit. */
    private JsonObject withdraw(JsonObject body) {
        CryptoState.Coin coin = coin(text(body, "cryptocurrency") != null ? text(body, "cryptocurrency") : text(body, "custodianAssetId"));
        Market.Asset asset = asset(coin.symbol);
        String address = text(body, "destinationAddress");
        double quantity = number(body, "quantity", 0);
        if (!validAddress(coin, address)) {
            throw new BackendServer.ApiError(400, "INVALID_ADDRESS", "Invalid address");
        }
        String otp = text(body, "otp");
        if ((crypto.withdrawalToken == null || !crypto.withdrawalToken.equals(text(body, "token"))) && (crypto.withdrawalOtp == null || !crypto.withdrawalOtp.equals(otp))) {
            throw new BackendServer.ApiError(400, "INVALID_OTP", "The OTP is wrong");
        }
        if (state.user.getPin() != null) {
            LoginArea.checkPin(state.user, server.keys.decryptRsa(text(body, "pin")));
        }
        if (quantity < coin.minimumWithdrawal) {
            throw new BackendServer.ApiError(400, "MINIMUM_WITHDRAWAL", "The minimum is " + plain(coin.minimumWithdrawal) + " " + coin.symbol);
        }
        double free = units(asset) - crypto.locked.getOrDefault(coin.symbol, 0.0);
        if (free + 1e-12 < quantity + coin.withdrawalFee) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_UNITS", "Insufficient " + coin.symbol + " units");
        }
        if (withdrawnToday() + quantity * asset.price > DAILY_WITHDRAWAL_LIMIT_IDR) {
            throw new BackendServer.ApiError(422, "DAILY_LIMIT_EXCEEDED", "Daily withdrawal limit exceeded");
        }
        double left = round(units(asset) - quantity - coin.withdrawalFee, coin.precision);
        if (left > 0) {
            state.holdings.put(asset.id(), left);
        } else {
            state.holdings.remove(asset.id());
        }
        CryptoState.Transfer transfer = new CryptoState.Transfer();
        transfer.id = crypto.newId();
        transfer.symbol = coin.symbol;
        transfer.type = "WITHDRAWAL";
        transfer.quantity = quantity;
        transfer.fee = coin.withdrawalFee;
        transfer.address = address;
        transfer.network = coin.network;
        transfer.status = "SUCCESS";
        transfer.createdAt = System.currentTimeMillis();
        crypto.transfers.add(transfer);
        crypto.withdrawalToken = null;
        crypto.withdrawalOtp = null;
        JsonObject json = new JsonObject();
        json.addProperty("status", transfer.status);
        json.addProperty("estimatedQuantity", plain(quantity));
        json.addProperty("title", "Sent " + plain(quantity) + " " + coin.symbol);
        json.addProperty("description", transfer.id);
        return json;
    }

    /** A deposit lands on the coin's deposit address (what an outside wallet sending to it does). */
    public static void deposit(BackendServer server, String symbol, double quantity) {
        synchronized (server) {
            UserState state = server.state;
            Market.Asset asset = state.market.byId(symbol);
            state.holdings.merge(asset.id(), quantity, Double::sum);
            CryptoState.Transfer transfer = new CryptoState.Transfer();
            transfer.id = state.crypto.newId();
            transfer.symbol = asset.symbol;
            transfer.type = "DEPOSIT";
            transfer.quantity = quantity;
            transfer.address = state.crypto.coins.get(asset.symbol).depositAddress;
            transfer.network = state.crypto.coins.get(asset.symbol).network;
            transfer.status = "SUCCESS";
            transfer.createdAt = System.currentTimeMillis();
            state.crypto.transfers.add(transfer);
        }
    }

    private static boolean validAddress(CryptoState.Coin coin, String address) {
        if (address == null) {
            return false;
        }
        switch (coin.symbol) {
            case "BTC":
                return address.matches("(bc1[0-9a-z]{25,62})|([13][1-9A-HJ-NP-Za-km-z]{25,34})");
            case "DOGE":
                return address.matches("D[1-9A-HJ-NP-Za-km-z]{25,34}");
            default:
                return address.matches("0x[0-9a-fA-F]{40}");
        }
    }

    private double withdrawnToday() {
        long dayStart = System.currentTimeMillis() - 86_400_000L;
        double total = 0;
        for (CryptoState.Transfer transfer : crypto.transfers) {
            if ("WITHDRAWAL".equals(transfer.type) && transfer.createdAt > dayStart) {
                total += transfer.quantity * asset(transfer.symbol).price;
            }
        }
        return total;
    }

    private CryptoChooseWalletResponse chooseWallet(String search) {
        JsonArray rows = new JsonArray();
        for (CryptoState.Coin coin : crypto.coins.values()) {
            Market.Asset asset = asset(coin.symbol);
            if (search != null && !asset.symbol.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))
                    && !asset.name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("displaySymbol", asset.symbol);
            row.addProperty("name", asset.name);
            row.addProperty("assetId", asset.assetId);
            row.addProperty("balance", units(asset));
            rows.add(row);
        }
        JsonObject json = new JsonObject();
        json.add("items", rows);
        json.addProperty("totalItems", rows.size());
        json.addProperty("totalPageCount", 1);
        return server.gson.fromJson(json, CryptoChooseWalletResponse.class);
    }

    private CryptoDepositAddressResponse networks(CryptoState.Coin coin, boolean deposit) {
        JsonObject network = new JsonObject();
        network.addProperty("networkName", coin.network);
        network.addProperty("custodianAssetId", coin.symbol);
        if (deposit) {
            network.addProperty("depositAddress", coin.depositAddress);
        }
        JsonArray networks = new JsonArray();
        networks.add(network);
        JsonObject json = new JsonObject();
        json.add("networks", networks);
        json.addProperty("cryptoWalletAddressMaxLength", 100);
        return server.gson.fromJson(json, CryptoDepositAddressResponse.class);
    }

    /** The wallet's earn banner: the coins that earn and their best yield, or that the user earns on them. */
    private JsonObject earnBanner() {
        List<String> names = new ArrayList<>();
        double best = 0;
        for (CryptoState.Coin coin : crypto.coins.values()) {
            if (yieldRate(coin.symbol) > 0) {
                names.add(asset(coin.symbol).name);
                best = Math.max(best, yieldRate(coin.symbol));
            }
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("isPluangCuanActive", crypto.earnJoined);
        banner.addProperty("title", (crypto.earnJoined ? "Your crypto earns up to " : "Earn up to ") + best + "% a year");
        banner.addProperty("description", String.join(" and ", names) + " earn a yield every day while you hold them.");
        return banner;
    }

    private JsonObject holdingRow(Market.Asset asset, double units) {
        JsonObject row = new JsonObject();
        row.addProperty("cryptocurrency", asset.symbol);
        row.addProperty("symbol", asset.symbol);
        row.addProperty("name", asset.name);
        row.addProperty("quantity", units);
        row.addProperty("availableQuantity", units - crypto.locked.getOrDefault(asset.symbol, 0.0));
        row.addProperty("value", units * asset.price);
        row.addProperty("formattedValue", Market.rupiah(units * asset.price, 0));
        row.addProperty("currentValue", Market.rupiah(units * asset.price, 0));
        row.addProperty("cryptocurrencyId", Integer.parseInt(asset.id()));
        row.addProperty("isDepositEnabled", true);
        row.addProperty("isWithdrawEnabled", true);
        row.addProperty("isPluangCuanEnabled", yieldRate(asset.symbol) > 0);
        row.addProperty("isPluangCuanActive", crypto.earnJoined);
        // A recurring buy of the coin (PocketArea's plan of one coin): the sheet's Recurring sets one up, or opens the live one.
        row.addProperty("isRecurringEnabled", crypto.coins.containsKey(asset.symbol));
        row.addProperty("recurringOrderId", PocketArea.area().coinPlan(asset));
        return row;
    }

    private JsonObject historyRow(CryptoState.Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("id", order.id);
        row.addProperty("tableId", Long.parseLong(order.id));
        row.addProperty("type", "cryptocurrency");
        row.addProperty("transactionType", order.side);
        row.addProperty("transactionSubType", order.orderType);
        row.addProperty("transactionStatus", order.status);
        row.addProperty("currency", order.symbol);
        row.addProperty("title", (order.side.equals("BUY") ? "Buy " : "Sell ") + order.symbol);
        row.addProperty("amount", order.quantity * (order.unitPrice > 0 ? order.unitPrice : order.limitPrice));
        row.addProperty("topRightPlaceHolder", plain(order.quantity) + " " + order.symbol);
        row.addProperty("bottomRightPlaceHolder", order.status);
        row.add("date", server.gson.toJsonTree(new Timestamp(order.createdAt)));
        row.add("meta", new JsonObject());
        return row;
    }

    private JsonObject transferRow(CryptoState.Transfer transfer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", transfer.id);
        row.addProperty("tableId", Long.parseLong(transfer.id));
        row.addProperty("type", "cryptocurrency");
        row.addProperty("transactionType", transfer.type);
        row.addProperty("mode", transfer.type);
        row.addProperty("transactionStatus", transfer.status);
        row.addProperty("currency", transfer.symbol);
        row.addProperty("title", ("WITHDRAWAL".equals(transfer.type) ? "Send " : "Receive ") + transfer.symbol);
        row.addProperty("quantity", transfer.quantity);
        row.addProperty("topRightPlaceHolder", plain(transfer.quantity) + " " + transfer.symbol);
        row.addProperty("bottomRightPlaceHolder", transfer.status);
        row.add("date", server.gson.toJsonTree(new Timestamp(transfer.createdAt)));
        row.add("meta", new JsonObject());
        return row;
    }

    private TransactionsResponseData page(List<JsonObject> rows, Map<String, String> query) {
        int page = Math.max(1, (int) parse(query.getOrDefault("page", "1")));
        int limit = Math.max(1, (int) parse(query.getOrDefault("limit", "20")));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            shown.add(rows.get(i));
        }
        JsonObject json = new JsonObject();
        json.add("transactions", shown);
        json.addProperty("totalElements", rows.size());
        json.addProperty("totalPageCount", (rows.size() + limit - 1) / limit);
        json.addProperty("page", page);
        return server.gson.fromJson(json, TransactionsResponseData.class);
    }

    private CryptoPositionResponse position(Market.Asset asset) {
        double units = units(asset);
        double average = crypto.averageBuyPrice.getOrDefault(asset.symbol, 0.0);
        double value = units * asset.price;
        double gain = value - units * average;
        double free = units - crypto.locked.getOrDefault(asset.symbol, 0.0);
        return new CryptoPositionResponse(units > 0, value, units * (asset.price - asset.lastClosingPrice), gain,
                average > 0 ? gain / (units * average) * 100 : 0, average, units, free, free, 0, 0,
                asset.lastClosingPrice, null, 0, !crypto.orders.isEmpty(), false, 0, 0);
    }

    private CryptoCurrentPrice currentPrice(Market.Asset asset) {
        CryptoCurrentPrice price = new CryptoCurrentPrice();
        price.setMidPrice(asset.price);
        price.setSellPrice(CryptoState.askPrice(asset.price));
        price.setBuyBackPrice(CryptoState.bidPrice(asset.price));
        price.setMidPriceByOrderBook(asset.price);
        price.setSellPriceByOrderBook(CryptoState.askPrice(asset.price));
        price.setBuyBackPriceByOrderBook(CryptoState.bidPrice(asset.price));
        price.setPriceChange(asset.price - asset.lastClosingPrice);
        price.setPriceChangePercent(asset.percentageChange());
        price.setUpdatedAt(new Timestamp(System.currentTimeMillis()));
        return price;
    }

    private SocketData socketPrice(Market.Asset asset) {
        SocketDataCurrentPrice price = new SocketDataCurrentPrice();
        price.setMidPrice(asset.price);
        price.setMidPriceByOrderBook(asset.price);
        price.setSellPrice(CryptoState.askPrice(asset.price));
        price.setBuyBackPrice(CryptoState.bidPrice(asset.price));
        price.setPriceChange(asset.price - asset.lastClosingPrice);
        price.setPriceChangePercent(asset.percentageChange());
        price.setCryptocurrencyId(asset.assetId);
        price.setUpdatedAt(new Timestamp(System.currentTimeMillis()));
        SocketData data = new SocketData();
        data.setCurrentPrice(price);
        data.setSuccess(true);
        return data;
    }

    /** Ten market levels each side around the price, plus the user's resting limit orders at their prices. */
    private CryptoOrderBookData orderBook(Market.Asset asset) {
        List<CryptoOrderBookNewItem> bids = new ArrayList<>();
        List<CryptoOrderBookNewItem> asks = new ArrayList<>();
        double step = Math.max(1, Math.round(asset.price * 0.0005));
        double bidQuantity = 0;
        double askQuantity = 0;
        for (int i = 0; i < 10; i++) {
            double quantity = round(10_000_000.0 / asset.price * (i + 1), 8);
            bids.add(new CryptoOrderBookNewItem(CryptoState.bidPrice(asset.price) - i * step, quantity));
            asks.add(new CryptoOrderBookNewItem(CryptoState.askPrice(asset.price) + i * step, quantity));
            bidQuantity += quantity;
            askQuantity += quantity;
        }
        for (CryptoState.Order order : crypto.orders) {
            if (order.symbol.equals(asset.symbol) && "PENDING".equals(order.status) && order.limitPrice > 0) {
                ("BUY".equals(order.side) ? bids : asks).add(new CryptoOrderBookNewItem(order.limitPrice, order.quantity));
                if ("BUY".equals(order.side)) {
                    bidQuantity += order.quantity;
                } else {
                    askQuantity += order.quantity;
                }
            }
        }
        bids.sort((a, b) -> Double.compare(b.getPrice(), a.getPrice()));
        asks.sort((a, b) -> Double.compare(a.getPrice(), b.getPrice()));
        return new CryptoOrderBookData(bidQuantity, askQuantity, bids, asks);
    }

    private Market.Asset asset(String symbol) {
        Market.Asset asset = state.market.byId(symbol == null ? "" : symbol);
        if (!"cryptocurrency".equals(asset.category)) {
            throw new BackendServer.ApiError(404, "404", symbol + " is not a crypto asset");
        }
        return asset;
    }

    private CryptoState.Coin coin(String symbol) {
        CryptoState.Coin coin = symbol == null ? null : crypto.coins.get(symbol.toUpperCase(Locale.ROOT));
        if (coin == null) {
            throw new BackendServer.ApiError(404, "404", "Unknown coin " + symbol);
        }
        return coin;
    }

    private double units(Market.Asset asset) {
        return state.holdings.getOrDefault(asset.id(), 0.0);
    }

    /** The yearly yield of a coin in earn, in percent; Bitcoin and Ethereum earn, other coins (0) do not. */
    private static double yieldRate(String symbol) {
        return "BTC".equals(symbol) ? 2.5 : "ETH".equals(symbol) ? 4.0 : 0;
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty("key", key);
        json.addProperty("title", key);
        json.addProperty("value", value);
        return json;
    }

    private static JsonArray numbers(long... values) {
        JsonArray array = new JsonArray();
        for (long value : values) {
            array.add(value);
        }
        return array;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject body, String name, double otherwise) {
        String value = text(body, name);
        return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
    }

    private static boolean flag(JsonObject body, String name) {
        String value = text(body, name);
        return value != null && Boolean.parseBoolean(value);
    }

    private static double parse(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double round(double value, int precision) {
        return BigDecimal.valueOf(value).setScale(precision, java.math.RoundingMode.DOWN).doubleValue();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
