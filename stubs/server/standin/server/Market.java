/*
 * Part of the backend stand-in (see BackendServer): the assets the server lists, with their current
 * and last closing prices, and the shapes in which the app's home, explore and watchlist screens
 * receive an asset (TileInfo, TickerDisplay, AssetInfo). Areas read prices from here; a price
 * change made here (setPrice) is what the price feed and the portfolio values reflect.
 */
package standin.server;

import com.pellator.domain.model.synoRio.ClickAction;
import com.pellator.domain.model.synoRio.feed.TickerDisplay;
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo;
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Market {

    /** One listed asset. The category names the explore tab it belongs to. */
    public static final class Asset {
        public final int assetId;
        public final String symbol;
        public final String name;
        public final String category;
        public final String currency;
        public final String target;
        public double price;
        public double lastClosingPrice;

        Asset(int assetId, String symbol, String name, String category, String currency, String target,
              double price, double lastClosingPrice) {
            this.assetId = assetId;
            this.symbol = symbol;
            this.name = name;
            this.category = category;
            this.currency = currency;
            this.target = target;
            this.price = price;
            this.lastClosingPrice = lastClosingPrice;
        }

        public String id() {
            return String.valueOf(assetId);
        }

        /** The id of the asset's tiles: the app's word for the asset class (which the home's tiles read) and the number. */
        public String tileId() {
            return (category.equals("global_equity") ? "globalStock" : category.equals("index") ? "stock_index" : category) + "-" + assetId;
        }

        /** The price feed's topic for this asset. */
        public String subscriptionId() {
            return category + "." + symbol;
        }

        /** A value in the asset's currency, in rupiah: a USD value at the wallet's mid rate (WalletArea.USD_MID). */
        public double inRupiah(double value) {
            return "USD".equals(currency) ? value * WalletArea.USD_MID : value;
        }

        /** Change since the last close, in percent. */
        public double percentageChange() {
            return lastClosingPrice == 0 ? 0 : (price - lastClosingPrice) / lastClosingPrice * 100;
        }
    }

    public final List<Asset> assets = new ArrayList<>();

    Market() {
        assets.add(new Asset(1, "BTC", "Bitcoin", "cryptocurrency", "IDR", "CRYPTO_HOME_SCREEN", 1_050_000_000, 1_000_000_000));
        assets.add(new Asset(2, "ETH", "Ethereum", "cryptocurrency", "IDR", "CRYPTO_HOME_SCREEN", 52_000_000, 54_000_000));
        assets.add(new Asset(3, "DOGE", "Dogecoin", "cryptocurrency", "IDR", "CRYPTO_HOME_SCREEN", 2_400, 2_300));
        assets.add(new Asset(4, "GOLD", "Gold", "gold", "IDR", "GOLD_SCREEN", 1_200_000, 1_190_000));
        assets.add(new Asset(5, "AAPL", "Apple Inc.", "global_equity", "USD", "GLOBAL_STOCK_HOME_SCREEN", 190.5, 187.0));
        assets.add(new Asset(6, "TSLA", "Tesla Inc.", "global_equity", "USD", "GLOBAL_STOCK_HOME_SCREEN", 240.0, 250.0));
        assets.add(new Asset(7, "SPX", "S&P 500", "index", "USD", "STOCK_INDEX_HOME_SCREEN", 5_200.0, 5_150.0));
        assets.add(new Asset(8, "DNI", "Dana Negeri Indonesia", "fund", "IDR", "MUTUAL_FUND_PRODUCT_SCREEN", 1_500.0, 1_495.0));
        assets.add(new Asset(9, "RPT", "Reksa Pendapatan Tetap", "fund", "IDR", "MUTUAL_FUND_PRODUCT_SCREEN", 2_000.0, 1_990.0));
    }

    public Asset byId(String id) {
        for (Asset asset : assets) {
            // by its id, its tiles' id, its symbol or its watchlist asset code (which the price-alert screens send)
            if (asset.id().equals(id) || asset.tileId().equals(id) || asset.symbol.equalsIgnoreCase(id) || asset.subscriptionId().equalsIgnoreCase(id)) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown asset " + id);
    }

    public List<Asset> inCategory(String category) {
        List<Asset> found = new ArrayList<>();
        for (Asset asset : assets) {
            if (category == null || category.isEmpty() || asset.category.equalsIgnoreCase(category)) {
                found.add(asset);
            }
        }
        return found;
    }

    /** Assets whose symbol or name contains the query, case-insensitively. */
    public List<Asset> search(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Asset> found = new ArrayList<>();
        for (Asset asset : assets) {
            if (asset.symbol.toLowerCase(Locale.ROOT).contains(q) || asset.name.toLowerCase(Locale.ROOT).contains(q)) {
                found.add(asset);
            }
        }
        return found;
    }

    public TileInfo tileInfo(Asset asset) {
        TileInfo info = new TileInfo();
        info.setId(asset.tileId());
        info.setAssetId(asset.assetId);
        info.setName(asset.name);
        info.setSymbol(asset.symbol);
        info.setDisplaySymbol(asset.symbol);
        info.setCategory(asset.category);
        info.setCurrency(asset.currency);
        info.setTradable(true);
        // A coin's, a US stock's or an index's live price comes on the feed's topic that the app reads as its price
        // (CryptoArea's, GlobalStockArea's, StockIndexArea's).
        info.setSubscriptionId(asset.category.equals("cryptocurrency") ? "asset_price:crypto:" + asset.symbol
                : asset.category.equals("global_equity") ? "asset_price:us_stock:" + asset.assetId
                : asset.category.equals("index") ? "asset_quote_price:stock_index:" + asset.symbol : asset.subscriptionId());
        info.setPricePrecision(2);
        info.setWatchlistAssetCode(asset.subscriptionId());
        return info;
    }

    /** A change's colour, as the tickers show it: green up, red down, grey unchanged. */
    static String changeColor(double change) {
        return change > 0 ? "#1FC16B" : change < 0 ? "#FF5C5C" : "#A0A4AB";
    }

    /** A change as a signed percentage ("+5.00%"). */
    static String signedPercent(double change) {
        return String.format(Locale.US, "%+.2f%%", change);
    }

    /**
     * An amount in rupiah as the app writes it (NumberFormatHelper, in the app's language, Indonesian): "." groups the
     * thousands and "," marks the decimals, "Rp1.200.000", or "Rp1.050.000.000,00" with two decimals.
     */
    static String rupiah(double amount, int decimals) {
        return "Rp" + String.format(Locale.GERMANY, "%,." + decimals + "f", amount);
    }

    public TickerDisplay display(Asset asset) {
        double change = asset.percentageChange();
        String color = changeColor(change);
        return new TickerDisplay(asset.price, formatPrice(asset), change,
                String.format(Locale.US, "%.2f%%", Math.abs(change)), color, color,
                change > 0 ? "GREEN" : change < 0 ? "RED" : "GREY", null,
                asset.lastClosingPrice, asset.lastClosingPrice, 0.0);
    }

    public ClickAction clickAction(Asset asset) {
        return new ClickAction(asset.target, "SCREEN", asset.category);
    }

    /** An asset as a home or watchlist tile. */
    public AssetInfo assetInfo(Asset asset, int position) {
        return new AssetInfo("asset", tileInfo(asset), null, clickAction(asset), display(asset), asset.price, position);
    }

    public static String formatPrice(Asset asset) {
        return "USD".equals(asset.currency) ? "$" + String.format(Locale.US, "%,.2f", asset.price) : rupiah(asset.price, 2);
    }
}
