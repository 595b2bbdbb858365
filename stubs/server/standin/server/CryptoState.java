/*
 * Part of the backend stand-in (see BackendServer): the user's crypto state, kept in memory: the coins'
 * wallet details, the orders (market orders fill at once; limit, stop and stop-limit orders rest
 * until the price crosses them, and take-profit / stop-loss sell a filled buy when the price reaches them),
 * the quotes handed out, the transfers to and from outside wallets and the earn (defi) sign-up.
 * Prices are the market's (UserState.market: the mid price), holdings are UserState.holdings (units by asset
 * id) and money is UserState.idrCash, which the other areas share.
 */
package standin.server;

import com.pellator.domain.model.assets.crypto.LabelData;
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CryptoState {

    /** The fee of a trade, in percent of its value (added to a buy's cost, taken from a sale's proceeds). */
    public static final double FEE_PERCENT = 0.1;
    /** Half the spread, in percent of the mid price: the user buys at mid + it, sells at mid - it. */
    public static final double HALF_SPREAD_PERCENT = 0.25;

    public final Map<String, Coin> coins = new LinkedHashMap<>();
    /** The label a coin's page shows, by symbol; its popup's url is a path on this server (CryptoArea). */
    public final Map<String, LabelData> labels = new HashMap<>();
    /** Quantity held back by open sell orders, by symbol (it stays in the holding until the order fills). */
    public final Map<String, Double> locked = new HashMap<>();
    /** Average buy price of what is held, by symbol. */
    public final Map<String, Double> averageBuyPrice = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Quote> quotes = new HashMap<>();
    public final List<Transfer> transfers = new ArrayList<>();
    /** The withdrawal OTPs sent last (by SMS and by e-mail), and the token their verification gave. */
    public String withdrawalOtp;
    public String withdrawalEmailOtp;
    public String withdrawalToken;
    public boolean earnJoined;
    public int nextId = 1001;

    /** A coin's wallet details. */
    public static final class Coin {
        public final String symbol;
        public final int precision;
        public final String network;
        public final String depositAddress;
        /** The smallest withdrawal and the network's fee, in units. */
        public final double minimumWithdrawal;
        public final double withdrawalFee;

        Coin(String symbol, int precision, String network, String depositAddress, double minimumWithdrawal, double withdrawalFee) {
            this.symbol = symbol;
            this.precision = precision;
            this.network = network;
            this.depositAddress = depositAddress;
            this.minimumWithdrawal = minimumWithdrawal;
            this.withdrawalFee = withdrawalFee;
        }
    }

    /** What the user pays for one coin at this mid price. */
    public static double askPrice(double midPrice) {
        return Math.round(midPrice * (1 + HALF_SPREAD_PERCENT / 100));
    }

    /** What the user gets for one coin at this mid price. */
    public static double bidPrice(double midPrice) {
        return Math.round(midPrice * (1 - HALF_SPREAD_PERCENT / 100));
    }

    public static final class Order {
        public String id;
        public String symbol;
        /** "BUY" or "SELL". */
        public String side;
        /** "MARKET", "LIMIT", "STOP" or "STOP_LIMIT". */
        public String orderType;
        public double quantity;
        public double limitPrice;
        public double stopPrice;
        public double takeProfit;
        public double stopLoss;
        /** "PENDING", "SUCCESS" or "CANCELLED". */
        public String status;
        /** The price it filled at, and its fee. */
        public double unitPrice;
        public double fee;
        /** IDR a resting buy holds back. */
        public double lockedCash;
        /** A stop-limit order whose stop was crossed now rests as a limit order. */
        public boolean stopTriggered;
        public long createdAt;
        public String signalId;
    }

    public static final class Quote {
        public final String id;
        public final String symbol;
        public final String side;
        public final double quantity;
        public final double unitPrice;

        Quote(String id, String symbol, String side, double quantity, double unitPrice) {
            this.id = id;
            this.symbol = symbol;
            this.side = side;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
        }
    }

    /** A coin sent to (WITHDRAWAL) or received from (DEPOSIT) an outside wallet. */
    public static final class Transfer {
        public String id;
        public String symbol;
        public String type;
        public double quantity;
        public double fee;
        public String address;
        public String network;
        public String status;
        public long createdAt;
    }

    CryptoState() {
        add(new Coin("BTC", 8, "Bitcoin", "bc1qstandin0btc0deposit0address0000000", 0.0001, 0.00002));
        add(new Coin("ETH", 8, "Ethereum (ERC20)", "0x5a11d1000000000000000000000000000000e7", 0.001, 0.0005));
        add(new Coin("DOGE", 8, "Dogecoin", "D5tandin0doge0deposit0address00000", 10, 2));
        labels.put("BTC", new LabelData("Largest market cap", null, "#5B3CC4", "#EDE7FF", new RdnAccountBalanceInformation(
                "Bitcoin is the coin with the largest market value of those listed here.", "Largest market cap", null, "crypto/labels/BTC")));
    }

    private void add(Coin coin) {
        coins.put(coin.symbol, coin);
    }

    public Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Transaction not found");
    }

    public String newId() {
        return String.valueOf(nextId++);
    }
}
