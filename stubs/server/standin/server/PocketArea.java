/*
 * Part of the backend stand-in (see BackendServer): pockets, a basket of assets bought together. A custom pocket
 * is made by its first one-time buy (a name no other pocket has, an icon, an allocation in whole percents that
 * adds up to 100); each buy splits the amount over the allocation into units at the market's prices and takes it
 * from the IDR cash, a partial sell sells units of one asset of the pocket, a full sell sells them all and closes
 * the pocket. The pocket page shows the pocket, its allocation and its position from these holdings. A recurring
 * plan buys into a pocket on a schedule (one live plan a pocket, starting today or later; its input page offers the
 * amounts a run may be for, the frequencies, the durations and the start dates); it can be paused, resumed,
 * amended and cancelled. A plan may also be of one coin (the app's CRYPTO plans, set up from the coin's holdings):
 * a plan of that one asset, at the coin's market price, one live plan a coin; the auto-invest list shows these
 * under Crypto. The stand-in keeps no clock, so a plan's buys are not run (a plan has invested nothing yet). A
 * market pocket (explore's, asked for with pocketType PREDEFINED and its id) is one of ExploreArea's pockets: its
 * assets in equal shares, until its first buy makes it one of the user's pockets, which the same id and type then
 * name.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.explore.AssetCategoriesData;
import com.pellator.domain.model.explore.PocketCategoryItem;
import com.pellator.domain.model.explore.PocketInfo;
import com.pellator.domain.model.explore.PocketItem;
import com.pellator.domain.model.pocket.ChipInfo;
import com.pellator.domain.model.pocket.PocketAllocationResponse;
import com.pellator.domain.model.pocket.PocketAssetSearchResponse;
import com.pellator.domain.model.pocket.PocketCategories;
import com.pellator.domain.model.pocket.PocketInfoPopUp;
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse;
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse;
import com.pellator.domain.model.pocket.PocketPriceChangeData;
import com.pellator.domain.model.pocket.PocketTradingStatusResponse;
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse;
import com.pellator.domain.model.pocket.PocketDetailPositionResponse;
import com.pellator.domain.model.pocket.PocketDetailResponse;
import com.pellator.domain.model.pocket.PocketSellValidateResponse;
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse;
import com.pellator.domain.model.pocket.PocketFullSellResponse;
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse;
import com.pellator.domain.model.pocket.PocketNameExistResponse;
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse;
import com.pellator.domain.model.pocket.PocketOneTimeResponse;
import com.pellator.domain.model.pocket.PocketPartialSellResponse;
import com.pellator.domain.model.pocket.PocketReviewResponse;
import com.pellator.domain.model.pocket.PocketSellInputResponse;
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse;
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse;
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse;
import com.pellator.domain.model.recurring.RecurringAssetResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PocketArea extends BackendServer.Area {

    /** The least a pocket buy may be, the least each asset's share of it may be, and the most assets a pocket holds. */
    static final long MIN_BUY = 10_000;
    static final long MIN_PER_ASSET = 5_000;
    /** Most rupiah one run of a recurring plan may be for. */
    static final long MAX_RECURRING_BUY = 100_000_000;
    static final int MAX_ASSETS = 10;
    /** The chip of US stocks in the pocket asset search (the app reads the pocket's currency as USD from it). */
    static final String US_STOCKS = "US_SINGLE_STOCK";
    /** The pocketType of the market's pockets, which explore lists (ExploreArea.pockets). */
    static final String PREDEFINED = "PREDEFINED";

    /** One of the user's pockets: its allocation (asset id -> percent) and the units it holds of each asset. */
    static final class Pocket {
        final long id;
        final String name;
        final String icon;
        final Map<String, Integer> allocation = new LinkedHashMap<>();
        final Map<String, Double> units = new LinkedHashMap<>();
        /** What the user paid into the pocket, less what partial sells took out. */
        BigDecimal invested = BigDecimal.ZERO;
        /** The market pocket it is, or was bought from; null for the user's own. */
        PocketItem market;

        Pocket(long id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
    }

    /** A pocket buy or sell as its transaction details show it: the units of each asset it moved and what it came to. */
    static final class PocketOrder {
        final String title;
        final Pocket pocket;
        final BigDecimal amount;
        final Map<Market.Asset, Double> units = new LinkedHashMap<>();

        PocketOrder(String title, Pocket pocket, BigDecimal amount) {
            this.title = title;
            this.pocket = pocket;
            this.amount = amount;
        }
    }

    private BackendServer server;
    private UserState state;
    final Map<Long, Pocket> pockets = new LinkedHashMap<>();
    /** The pocket orders, by the id of the wallet movement each made (the id its history row carries). */
    private final Map<Long, PocketOrder> orders = new LinkedHashMap<>();

    @Override
    public void register(BackendServer server) {
        this.server = server;
        this.state = server.state;
        // Whether the user may trade the asset (pocket, gold): a verified KYC.
        server.route("POST", "v3/user/kyc-check", request -> {
            state.requireSession(request);
            boolean verified = "VERIFIED".equals(state.user.getBappebtiKycStatus());
            return BackendServer.ok(new com.pellator.domain.model.pocket.PocketKycResponse(verified,
                    verified ? null : "Verify your identity to continue", verified ? "VERIFIED" : "UNVERIFIED", null, null));
        });
        create();
        search();
        transaction();
        buy();
        detail();
        sell();
        recurring();
    }

    /** The pocket the user holds under this id; 404 when there is none. */
    Pocket pocket(Long id) {
        Pocket pocket = id == null ? null : pockets.get(id);
        if (pocket == null) {
            throw new BackendServer.ApiError(404, "4701", "Pocket not found");
        }
        return pocket;
    }

    /**
     * The pocket of this id and pocketType: a market pocket as the user holds it or, before its first buy, as the
     * market offers it (its assets in equal shares); else the user's own pocket.
     */
    Pocket pocket(Long id, String type) {
        if (!PREDEFINED.equalsIgnoreCase(type)) {
            return pocket(id);
        }
        for (Pocket held : pockets.values()) {
            if (held.market != null && id != null && held.market.getTileInfo().getAssetId() == id) {
                return held;
            }
        }
        for (PocketCategoryItem category : ExploreArea.pockets(state.market)) {
            for (PocketItem item : category.getAssetCategoryData()) {
                if (id != null && item.getTileInfo().getAssetId() == id) {
                    return offered(item);
                }
            }
        }
        throw new BackendServer.ApiError(404, "4701", "Pocket not found");
    }

    private Pocket pocket(BackendServer.Request request) {
        return pocket(Long.valueOf(request.query.getOrDefault("pocketId", "0")), request.query.get("pocketType"));
    }

    private static Pocket offered(PocketItem item) {
        PocketInfo info = item.getTileInfo();
        Pocket pocket = new Pocket(info.getAssetId(), info.getName(), info.getIcon());
        pocket.market = item;
        List<PocketInfo> assets = item.getPocketAssets();
        for (int i = 0; i < assets.size(); i++) {
            pocket.allocation.put(String.valueOf(assets.get(i).getAssetId()), 100 / assets.size() + (i < 100 % assets.size() ? 1 : 0));
        }
        return pocket;
    }

    // ---------------------------------------------------------------------------------------- create

    private void create() {
        server.route("GET", "v3/asset/pocket/check-pocket-availibility-by-name", request -> {
            state.requireSession(request);
            return BackendServer.ok(new PocketNameExistResponse(nameTaken(request.query.get("name"))));
        });
        server.route("GET", "v3/asset/pocket/maximum-allowed-assets", request -> {
            state.requireSession(request);
            return BackendServer.ok(new PocketMaxAssetCountResponse(MAX_ASSETS));
        });
        // Equal weighting splits 100 percent over the assets (the first ones take the remainder); any other
        // weighting keeps the percentages the user set.
        server.route("POST", "v3/asset/pocket/asset-allocation-percent", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            JsonArray allocation = array(body, "allocation");
            if ("EQUAL".equalsIgnoreCase(text(body, "weighingType")) && allocation.size() > 0) {
                int share = 100 / allocation.size();
                int rest = 100 - share * allocation.size();
                for (int i = 0; i < allocation.size(); i++) {
                    allocation.get(i).getAsJsonObject().addProperty("percentage", share + (i < rest ? 1 : 0));
                }
            }
            for (JsonElement item : allocation) {
                describe(item.getAsJsonObject());
            }
            JsonObject json = new JsonObject();
            json.add("allocation", allocation);
            json.addProperty("isPocketAdviced", false);
            return BackendServer.ok(server.gson.fromJson(json, PocketAllocationResponse.class));
        });
        // The least buy of an allocation: MIN_BUY, or more where the smallest share would come under MIN_PER_ASSET.
        server.route("POST", "v3/asset/pocket/minimum-buy", request -> {
            state.requireSession(request);
            long minimum = MIN_BUY;
            for (JsonElement item : array(request.json().getAsJsonObject(), "allocation")) {
                String percent = text(item.getAsJsonObject(), "percentage");
                if (percent != null && Integer.parseInt(percent) > 0) {
                    minimum = Math.max(minimum, (MIN_PER_ASSET * 100 + Integer.parseInt(percent) - 1) / Integer.parseInt(percent));
                }
            }
            return BackendServer.ok(new PocketMinBuyPriceResponse(minimum, Market.rupiah(minimum, 0)));
        });
        // Each asset's change since the last close (the stand-in keeps no longer price history).
        server.route("POST", "v3/asset/pocket/historical-returns", request -> {
            state.requireSession(request);
            List<PocketPriceChangeData> changes = new ArrayList<>();
            for (JsonElement item : array(request.json().getAsJsonObject(), "allocation")) {
                Market.Asset asset = state.market.byId(String.valueOf(text(item.getAsJsonObject(), "assetId")));
                if (asset != null) {
                    changes.add(new PocketPriceChangeData(asset.assetId, asset.percentageChange()));
                }
            }
            return BackendServer.ok(new PocketHistoricalPriceChangeResponse("Return since the last close",
                    new PocketInfoPopUp("Return", "The pocket's return at its weights since the last close", null), changes));
        });
    }

    /**
     * The assets a pocket may hold, under two chips: rupiah assets and US stocks (a pocket holds one currency). The
     * chips come with the first page when no chip is asked for; a chip's assets come grouped by category, those
     * whose symbol or name holds the search text, ten a page.
     */
    private void search() {
        server.route("GET", "v4/mobile-app/explore/pockets/search/assets", request -> {
            state.requireSession(request);
            String chip = request.query.get("searchCategory");
            boolean us = US_STOCKS.equalsIgnoreCase(chip);
            int page = request.query.get("page") == null ? 1 : Integer.parseInt(request.query.get("page"));
            List<Market.Asset> found = new ArrayList<>();
            for (Market.Asset asset : state.market.search(request.query.get("searchText"))) {
                if ("global_equity".equals(asset.category) == us) {
                    found.add(asset);
                }
            }
            Map<String, PocketCategories> groups = new LinkedHashMap<>();
            for (Market.Asset asset : found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10))) {
                groups.computeIfAbsent(asset.category, category -> new PocketCategories(category, category,
                        new ArrayList<>(), category, us ? US_STOCKS : "IDR")).getAssetCategoryData()
                        .add(new AssetCategoriesData(state.market.tileInfo(asset), state.market.clickAction(asset), null, false));
            }
            List<ChipInfo> chips = chip == null || chip.isEmpty()
                    ? List.of(new ChipInfo("Rupiah", "IDR", true, "IDR"), new ChipInfo("US stocks", US_STOCKS, false, US_STOCKS))
                    : null;
            return BackendServer.ok(new PocketAssetSearchResponse(new ArrayList<>(groups.values()), page, 10, found.size(),
                    found.size() + " assets", (found.size() + 9) / 10, chips));
        });
        // Trading is open for a pocket whose assets are all listed; an unknown asset closes it, with the reason.
        server.route("POST", "v3/asset/pocket/check-trading-halt", request -> {
            state.requireSession(request);
            for (JsonElement item : array(request.json().getAsJsonObject(), "allocation")) {
                String id = text(item.getAsJsonObject(), "assetId");
                if (state.market.assets.stream().noneMatch(asset -> asset.id().equals(id))) {
                    return BackendServer.ok(new PocketTradingStatusResponse(false,
                            new PocketInfoPopUp("Trading is closed", "Asset " + id + " can't be traded now", null)));
                }
            }
            return BackendServer.ok(new PocketTradingStatusResponse(true, null));
        });
    }

    /** A pocket order's details: the pocket, the amount, its status and the units of each asset it moved. */
    private void transaction() {
        server.route("GET", "v3/asset/pocket/transaction/{}", request -> {
            state.requireSession(request);
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            PocketOrder order = id.matches("\\d+") ? orders.get(Long.parseLong(id)) : null;
            if (order == null) {
                throw new BackendServer.ApiError(404, "4711", "Transaction not found");
            }
            JsonObject json = new JsonObject();
            json.addProperty("title", order.title);
            headings(json, order.pocket.icon, order.pocket.name, order.amount);
            JsonArray invoice = new JsonArray();
            invoice.add(row("Status", "Success"));
            invoice.add(row("Pocket", order.pocket.name));
            invoice.add(row("Amount", Market.rupiah(order.amount.doubleValue(), 0)));
            json.add("invoiceDetails", invoice);
            json.addProperty("assetsTransactionTitle", "Assets");
            JsonArray assets = new JsonArray();
            for (Map.Entry<Market.Asset, Double> moved : order.units.entrySet()) {
                JsonObject asset = new JsonObject();
                asset.addProperty("title", moved.getKey().symbol);
                asset.addProperty("topRightPlaceHolder", BigDecimal.valueOf(moved.getValue()).setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
                asset.addProperty("bottomRightPlaceHolder", Market.rupiah(BigDecimal.valueOf(moved.getValue() * moved.getKey().price).setScale(0, RoundingMode.DOWN).doubleValue(), 0));
                assets.add(asset);
            }
            json.add("assetsTransactionDetails", assets);
            return BackendServer.ok(server.gson.fromJson(json, PocketTransactionDetailResponse.class));
        });
    }

    private boolean nameTaken(String name) {
        for (Pocket pocket : pockets.values()) {
            if (name != null && pocket.name.equalsIgnoreCase(name.trim())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------- buy

    private void buy() {
        server.route("POST", "v3/asset/pocket/transaction/buy/one-time/input-page", request -> {
            state.requireSession(request);
            BigDecimal idr = state.idrCash.get();
            JsonObject json = new JsonObject();
            json.addProperty("title", "Buy pocket");
            json.addProperty("idrBalance", idr.longValue());
            json.addProperty("totalIdrBalance", idr.longValue());
            json.addProperty("idrBalanceFormatted", Market.rupiah(idr.doubleValue(), 0));
            json.addProperty("minimumBuyAmount", MIN_BUY);
            json.addProperty("minimumBuyAmountFormatted", Market.rupiah(MIN_BUY, 0));
            json.addProperty("maximumBuyAmount", idr.longValue());
            json.addProperty("maximumBuyAmountFormatted", Market.rupiah(idr.doubleValue(), 0));
            json.addProperty("buyingPower", idr.longValue());
            json.addProperty("buyingPowerFormatted", Market.rupiah(idr.doubleValue(), 0));
            JsonArray chips = new JsonArray();
            for (long chip : new long[]{50_000, 100_000, 500_000}) {
                JsonObject row = new JsonObject();
                row.addProperty("value", String.valueOf(chip));
                row.addProperty("formattedValue", Market.rupiah(chip, 0));
                chips.add(row);
            }
            json.add("chipDetails", chips);
            return BackendServer.ok(server.gson.fromJson(json, PocketOneTimeResponse.class));
        });
        server.route("POST", "v3/asset/pocket/transaction/buy/one-time/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Order order = order(body);
            JsonObject json = new JsonObject();
            json.addProperty("amount", order.amount);
            json.addProperty("title", order.pocket == null ? text(body, "pocketName") : order.pocket.name);
            json.addProperty("hideTnc", true);
            headings(json, order.pocket == null ? text(body, "pocketIcon") : order.pocket.icon,
                    order.pocket == null ? text(body, "pocketName") : order.pocket.name, order.amount);
            JsonArray invoice = new JsonArray();
            for (Map.Entry<String, Integer> share : order.allocation.entrySet()) {
                Market.Asset asset = state.market.byId(share.getKey());
                invoice.add(row(asset.name + " (" + share.getValue() + "%)",
                        Market.rupiah(order.amount.multiply(BigDecimal.valueOf(share.getValue())).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).doubleValue(), 0)));
            }
            invoice.add(row("Total", Market.rupiah(order.amount.doubleValue(), 0)));
            json.add("invoiceDetails", invoice);
            return BackendServer.ok(server.gson.fromJson(json, PocketReviewResponse.class));
        });
        server.route("POST", "v3/asset/pocket/transaction/buy/one-time", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Order order = order(body);
            state.idrCash.debit(order.amount);
            Pocket pocket = order.pocket;
            if (pocket == null) {
                pocket = new Pocket(pockets.isEmpty() ? 1 : pockets.keySet().stream().mapToLong(Long::longValue).max().getAsLong() + 1,
                        order.offered == null ? text(body, "pocketName").trim() : order.offered.name,
                        order.offered == null ? text(body, "pocketIcon") : order.offered.icon);
                pocket.market = order.offered == null ? null : order.offered.market;
                pocket.allocation.putAll(order.allocation);
                pockets.put(pocket.id, pocket);
            }
            PocketOrder bought = new PocketOrder("Pocket buy", pocket, order.amount);
            for (Map.Entry<String, Integer> share : order.allocation.entrySet()) {
                Market.Asset asset = state.market.byId(share.getKey());
                double value = order.amount.doubleValue() * share.getValue() / 100;
                pocket.units.merge(asset.id(), value / asset.price, Double::sum);
                bought.units.put(asset, value / asset.price);
            }
            pocket.invested = pocket.invested.add(order.amount);
            orders.put(state.record("IDR", "POCKET_BUY", "Bought pocket " + pocket.name, order.amount.negate(), "SUCCESS").id, bought);
            return BackendServer.ok(new PocketOneTimeBuyResponse(Market.rupiah(order.amount.doubleValue(), 0), pocket.id, pocket.icon, pocket.name));
        });
    }

    /** A buy as asked: the amount, the pocket bought into (null for a new one) and its allocation. */
    private static final class Order {
        BigDecimal amount;
        Pocket pocket;
        /** The market pocket a first buy is of. */
        Pocket offered;
        final Map<String, Integer> allocation = new LinkedHashMap<>();
    }

    /**
     * Checks a buy: an existing pocket keeps its allocation; a new one needs a free name and an allocation of
     * listed IDR assets, at most MAX_ASSETS, in whole positive percents adding up to 100. The amount is at least
     * MIN_BUY, each asset's share at least MIN_PER_ASSET, and no more than the IDR cash.
     */
    private Order order(JsonObject body) {
        Order order = new Order();
        BigDecimal amount = WalletArea.number(body, "amount");
        if (amount == null || amount.compareTo(BigDecimal.valueOf(MIN_BUY)) < 0) {
            throw new BackendServer.ApiError(400, "4702", "The minimum buy is " + Market.rupiah(MIN_BUY, 0));
        }
        order.amount = amount.setScale(0, RoundingMode.DOWN);
        BigDecimal pocketId = WalletArea.number(body, "pocketId");
        Pocket named = pocketId == null ? null : pocket(pocketId.longValue(), text(body, "pocketType"));
        if (named != null && pockets.containsValue(named)) {
            order.pocket = named;
            order.allocation.putAll(order.pocket.allocation);
        } else {
            order.offered = named;
            String name = named != null ? named.name : text(body, "pocketName");
            if (name == null || name.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "4703", "Give the pocket a name");
            }
            if (named == null && nameTaken(name)) {
                throw new BackendServer.ApiError(400, "4704", "A pocket with this name already exists");
            }
            JsonArray allocation = array(body, "allocation");
            if (allocation.size() == 0 || allocation.size() > MAX_ASSETS) {
                throw new BackendServer.ApiError(400, "4705", "A pocket holds 1 to " + MAX_ASSETS + " assets");
            }
            int total = 0;
            for (JsonElement element : allocation) {
                JsonObject item = element.getAsJsonObject();
                Market.Asset asset = state.market.byId(text(item, "assetId") == null ? "" : text(item, "assetId"));
                BigDecimal percent = WalletArea.number(item, "percentage");
                if (asset == null || !"IDR".equals(asset.currency)) {
                    throw new BackendServer.ApiError(400, "4706", "This asset cannot be put in a pocket");
                }
                if (percent == null || percent.signum() <= 0) {
                    throw new BackendServer.ApiError(400, "4707", "Each asset needs a share above 0%");
                }
                order.allocation.merge(asset.id(), percent.intValue(), Integer::sum);
                total += percent.intValue();
            }
            if (total != 100) {
                throw new BackendServer.ApiError(400, "4708", "The allocation must add up to 100%");
            }
        }
        for (int percent : order.allocation.values()) {
            if (order.amount.multiply(BigDecimal.valueOf(percent)).compareTo(BigDecimal.valueOf(MIN_PER_ASSET * 100)) < 0) {
                throw new BackendServer.ApiError(400, "4709", "Each asset needs at least " + Market.rupiah(MIN_PER_ASSET, 0));
            }
        }
        if (order.amount.compareTo(state.idrCash.get()) > 0) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "Insufficient IDR balance");
        }
        return order;
    }

    // ---------------------------------------------------------------------------------------- detail

    private void detail() {
        server.route("GET", "v3/asset/pocket", request -> {
            state.requireSession(request);
            Pocket pocket = pocket(request);
            boolean held = pockets.containsValue(pocket);
            PocketInfo market = pocket.market == null ? null : pocket.market.getTileInfo();
            JsonObject json = new JsonObject();
            json.addProperty("pocketName", pocket.name);
            json.addProperty("pocketId", market == null ? pocket.id : market.getAssetId());
            json.addProperty("userPocketId", held ? pocket.id : null);
            json.addProperty("icon", pocket.icon);
            json.addProperty("pocketDescription", market == null ? null : market.getDescription());
            json.addProperty("isUserPocketCreated", held);
            json.addProperty("tradingAllowed", true);
            json.addProperty("currency", state.market.byId(pocket.allocation.keySet().iterator().next()).currency);
            json.addProperty("defaultAllocationType", market == null ? "CUSTOM" : "EQUAL");
            json.addProperty("pocketCategory", market == null ? "CUSTOM" : PREDEFINED);
            // A pocket's rows in the user's watchlists are "POCKET-<id>" (a market pocket's, its own code).
            json.addProperty("watchlistAssetCode", market == null ? "POCKET-" + pocket.id : market.getWatchlistAssetCode());
            JsonObject allocation = new JsonObject();
            allocation.add("customAllocation", allocationItems(pocket));
            if (market != null) {
                allocation.add("equalAllocation", allocationItems(offered(pocket.market)));
            }
            json.add("allocation", allocation);
            return BackendServer.ok(server.gson.fromJson(json, PocketDetailResponse.class));
        });
        // The returns: what was paid in, what it is worth now, and the difference.
        server.route("GET", "v3/asset/pocket/pocket-returns", request -> {
            state.requireSession(request);
            Pocket pocket = pocket(request);
            BigDecimal value = value(pocket);
            JsonArray rows = new JsonArray();
            rows.add(row("Invested", Market.rupiah(pocket.invested.doubleValue(), 0)));
            rows.add(row("Current value", Market.rupiah(value.doubleValue(), 0)));
            rows.add(row("Return", Market.rupiah(value.subtract(pocket.invested).doubleValue(), 0)));
            JsonObject json = new JsonObject();
            json.add("returnDetails", rows);
            return BackendServer.ok(server.gson.fromJson(json, PocketDetailReturnsResponse.class));
        });
        // The position: what each asset of the pocket is worth now, and the total.
        server.route("GET", "v3/asset/pocket/position", request -> {
            state.requireSession(request);
            Pocket pocket = pocket(request);
            JsonObject json = new JsonObject();
            json.addProperty("hasPortfolio", pockets.containsValue(pocket));
            json.addProperty("hasHoldings", !pocket.units.isEmpty());
            JsonObject assets = new JsonObject();
            assets.addProperty("title", "Assets");
            JsonArray details = new JsonArray();
            for (Map.Entry<String, Double> held : pocket.units.entrySet()) {
                Market.Asset asset = state.market.byId(held.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("assetId", asset.assetId);
                item.addProperty("assetCode", asset.symbol);
                item.addProperty("assetName", asset.name);
                item.addProperty("assetCategory", asset.category);
                item.addProperty("percentAllocation", pocket.allocation.getOrDefault(held.getKey(), 0) + "%");
                item.addProperty("displayInfo", Market.rupiah(Math.floor(held.getValue() * asset.price), 0));
                details.add(item);
            }
            assets.add("assetDetails", details);
            json.add("assets", assets);
            JsonObject position = new JsonObject();
            position.addProperty("title", "Position");
            JsonArray rows = new JsonArray();
            JsonObject total = new JsonObject();
            total.addProperty("key", "Current value");
            total.addProperty("value", Market.rupiah(value(pocket).doubleValue(), 0));
            rows.add(total);
            position.add("positionDetails", rows);
            json.add("position", position);
            return BackendServer.ok(server.gson.fromJson(json, PocketDetailPositionResponse.class));
        });
    }

    /** A pocket's allocation as the app reads it: each asset's id, share, code, name and category. */
    private JsonArray allocationItems(Pocket pocket) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> share : pocket.allocation.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("assetId", Long.parseLong(share.getKey()));
            item.addProperty("percentage", share.getValue());
            describe(item);
            items.add(item);
        }
        return items;
    }

    // ------------------------------------------------------------------------------------- recurring

    /** A recurring plan into a pocket: how much, how often, from when, for how long, and whether it runs. */
    static final class Plan {
        final String orderId;
        final long pocketId;
        /** The coin a plan of one coin buys (its asset id is pocketId), else null. */
        final Market.Asset coin;
        BigDecimal amount;
        final String frequency;
        final String startDate;
        String duration;
        String status = "ONGOING";

        Plan(String orderId, long pocketId, Market.Asset coin, BigDecimal amount, String frequency, String startDate, String duration) {
            this.orderId = orderId;
            this.pocketId = pocketId;
            this.coin = coin;
            this.amount = amount;
            this.frequency = frequency;
            this.startDate = startDate;
            this.duration = duration;
        }

        /** Its status in words, as the pages show it ("Ongoing"). */
        String displayStatus() {
            return RecurringArea.statusInWords(status);
        }
    }

    private final Map<String, Plan> plans = new LinkedHashMap<>();

    /** The pocket plans (or the coin plans) the auto-invest list shows: all but the cancelled ones. */
    private List<Plan> listedPlans(boolean coins) {
        List<Plan> listed = new ArrayList<>();
        for (Plan plan : plans.values()) {
            if ((plan.coin != null) == coins && !"CANCELLED".equals(plan.status)) {
                listed.add(plan);
            }
        }
        return listed;
    }

    private void recurring() {
        // The input page of a new plan into a pocket or of a coin (its id as the asset id), and of the amend of a plan.
        server.route("POST", "v3/recurring-order/buy/input-page", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Market.Asset coin = coinOf(body);
            return BackendServer.ok(recurringInput(coin == null ? pocket(longOf(body, "assetId")) : null, coin, null));
        });
        server.route("POST", "v3/recurring-order/edit/input-page", request -> {
            state.requireSession(request);
            Plan plan = plan(text(request.json().getAsJsonObject(), "orderId"));
            return BackendServer.ok(recurringInput(plan.coin == null ? pocket(plan.pocketId) : null, plan.coin, plan));
        });
        server.route("POST", "v3/recurring-order/buy/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = newPlan(body);
            return BackendServer.ok(planReview(plan, "Recurring buy " + name(plan)));
        });
        server.route("POST", "v3/recurring-order/buy", request -> {
            state.requireSession(request);
            Plan plan = newPlan(request.json().getAsJsonObject());
            plans.put(plan.orderId, plan);
            return BackendServer.ok(bought(plan));
        });
        server.route("GET", "v3/asset/pocket/recurring-details", request -> {
            state.requireSession(request);
            Pocket pocket = pocket(request);
            Plan plan = pockets.containsValue(pocket) ? livePlan(pocket.id, null) : null;
            JsonArray rows = plan == null ? new JsonArray() : rows(plan);
            return BackendServer.ok(new PocketDetailRecurringResponse(plan != null, plan == null ? null : plan.orderId,
                    server.gson.fromJson(rows, new com.google.gson.reflect.TypeToken<List<com.pellator.domain.model.pocket.ReturnItem>>() { }.getType())));
        });
        server.route("GET", "v3/recurring-order/details", request -> {
            state.requireSession(request);
            return BackendServer.ok(planDetail(plan(request.query.get("orderId")), null));
        });
        // Pause and resume (the app asks for "PAUSE" or "RESUME"): only a live plan, and only into the other state.
        server.route("POST", "v3/recurring-order/toggleOrderStatus", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = plan(text(body, "orderId"));
            String asked = text(body, "status") == null ? "" : text(body, "status").toUpperCase(java.util.Locale.ROOT);
            String status = "PAUSE".equals(asked) ? "PAUSED" : "RESUME".equals(asked) ? "ONGOING" : asked;
            if ("CANCELLED".equals(plan.status) || !("PAUSED".equals(status) || "ONGOING".equals(status)) || status.equals(plan.status)) {
                throw new BackendServer.ApiError(400, "4720", "This plan cannot be changed to " + status);
            }
            plan.status = status;
            return BackendServer.ok(planDetail(plan, "PAUSED".equals(status) ? "Plan paused" : "Plan resumed"));
        });
        // The auto-invest list: the categories that hold running or paused plans, and a page
        // of ten plans of a category. The pocket plans are the category "pocket".
        server.route("GET", "v3/asset/recurring-order/assetCategoryChips", request -> {
            state.requireSession(request);
            List<com.pellator.domain.model.recurring.RecurringOrderChipsData> chips = new ArrayList<>();
            // The setup's asset list (not the orders' screen) asks for every category a plan can buy, and so
            // does the orders' screen of a user with no plan (each category's page then shows its onboarding).
            boolean pocketPlans = !listedPlans(false).isEmpty();
            boolean coinPlans = !listedPlans(true).isEmpty();
            boolean every = "false".equals(request.query.get("isRecurringOrdersViewScreen")) || !pocketPlans && !coinPlans
                    && state.recurringPlans.values().stream().allMatch(plan -> "CANCELLED".equals(plan.status));
            if (!every && pocketPlans) {
                chips.add(new com.pellator.domain.model.recurring.RecurringOrderChipsData("Pockets", "pocket"));
            }
            // The coin plans (set up from a coin's holdings or page) under the coins' category.
            if (!every && coinPlans) {
                chips.add(new com.pellator.domain.model.recurring.RecurringOrderChipsData("Crypto", "cryptocurrency"));
            }
            // The single-asset plans (RecurringArea) under their categories.
            for (String category : RecurringArea.CATEGORIES.keySet()) {
                if (every || !RecurringArea.orders(state, category).isEmpty()) {
                    chips.add(new com.pellator.domain.model.recurring.RecurringOrderChipsData(
                            RecurringArea.CATEGORIES.get(category), category));
                }
            }
            return BackendServer.ok(new com.pellator.domain.model.recurring.RecurringOrderChipsResponse(chips));
        });
        server.route("GET", "v3/asset/recurring-order/recurringOrders", request -> {
            state.requireSession(request);
            List<com.pellator.domain.model.recurring.RecurringOrder> orders = new ArrayList<>();
            boolean coins = "cryptocurrency".equalsIgnoreCase(request.query.get("assetCategory"));
            if (coins || "pocket".equalsIgnoreCase(request.query.get("assetCategory"))) {
                for (Plan plan : listedPlans(coins)) {
                    Pocket pocket = coins ? null : pocket(plan.pocketId);
                    orders.add(new com.pellator.domain.model.recurring.RecurringOrder(coins ? "Crypto" : "Pockets", coins ? null : pocket.icon,
                            coins ? plan.coin.symbol : pocket.name, plan.displayStatus(), RecurringArea.FREQUENCIES.get(plan.frequency),
                            Market.rupiah(plan.amount.doubleValue(), 0), plan.orderId, coins ? plan.coin.category : "pocket",
                            (int) plan.pocketId, coins ? "CRYPTO" : "POCKET", "IDR"));
                }
            } else {
                orders.addAll(RecurringArea.orders(state, request.query.get("assetCategory")));
            }
            int page = Math.max(GoldArea.intQuery(request, "page", 0), 0);
            List<com.pellator.domain.model.recurring.RecurringOrder> shown =
                    orders.subList(Math.min(page * 10, orders.size()), Math.min(page * 10 + 10, orders.size()));
            return BackendServer.ok(new com.pellator.domain.model.recurring.RecurringOrderResponse(
                    new com.pellator.domain.model.recurring.RecurringOrderTab(new ArrayList<>(shown)),
                    new com.pellator.domain.model.recurring.RecurringOrderResponse.NoDataInfo(orders.isEmpty(),
                            "No recurring buys yet", "Set up a recurring buy to invest regularly", null, null)));
        });
        server.route("PUT", "v3/recurring-order/cancel", request -> {
            state.requireSession(request);
            Plan plan = plan(text(request.json().getAsJsonObject(), "orderId"));
            if ("CANCELLED".equals(plan.status)) {
                throw new BackendServer.ApiError(400, "4721", "This plan is already cancelled");
            }
            plan.status = "CANCELLED";
            return BackendServer.ok(planDetail(plan, "Plan cancelled"));
        });
        server.route("POST", "v3/recurring-order/edit/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = livePlanById(text(body, "orderId"));
            return BackendServer.ok(planReview(amended(plan, body), "Change recurring buy " + name(plan)));
        });
        server.route("POST", "v3/recurring-order/edit", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Plan plan = livePlanById(text(body, "orderId"));
            Plan changed = amended(plan, body);
            plan.amount = changed.amount;
            plan.duration = changed.duration;
            return BackendServer.ok(bought(plan));
        });
    }

    /** What a plan's set-up or change answers: the plan and what it buys (the pocket, or the coin). */
    private PocketRecurringBuyResponse bought(Plan plan) {
        if (plan.coin != null) {
            return new PocketRecurringBuyResponse(plan.status, plan.pocketId, plan.coin.name, plan.orderId, null, plan.coin.symbol);
        }
        Pocket pocket = pocket(plan.pocketId);
        return new PocketRecurringBuyResponse(plan.status, pocket.id, pocket.name, plan.orderId, pocket.icon, pocket.name);
    }

    /** The name of what a plan buys: its pocket's, or its coin's. */
    private String name(Plan plan) {
        return plan.coin == null ? pocket(plan.pocketId).name : plan.coin.name;
    }

    /** The coin a request asks a plan of (assetType CRYPTO, the coin's id as the asset id), else null. */
    private Market.Asset coinOf(JsonObject body) {
        if (!"CRYPTO".equalsIgnoreCase(text(body, "assetType"))) {
            return null;
        }
        Long id = longOf(body, "assetId");
        for (Market.Asset asset : state.market.inCategory("cryptocurrency")) {
            if (id != null && asset.assetId == id && state.crypto.coins.containsKey(asset.symbol)) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "4701", "Coin not found");
    }

    /** The order id of the user's live plan of this coin (its holdings carry it), or null. */
    String coinPlan(Market.Asset coin) {
        Plan plan = livePlan(coin.assetId, coin);
        return plan == null ? null : plan.orderId;
    }

    /** The server's pocket area, whose plans of one coin CryptoArea's holdings read. */
    static PocketArea area() {
        return (PocketArea) java.util.Arrays.stream(BackendServer.AREAS).filter(area -> area instanceof PocketArea).findFirst().get();
    }

    /**
     * A new plan as asked: into one of the user's pockets, or of a coin, without a live plan, at least MIN_BUY, a
     * known frequency, from today on.
     */
    private Plan newPlan(JsonObject body) {
        Market.Asset coin = coinOf(body);
        long id = coin == null ? pocket(longOf(body, "assetId")).id : coin.assetId;
        if (livePlan(id, coin) != null) {
            throw new BackendServer.ApiError(400, "4722", "This " + (coin == null ? "pocket" : "coin") + " already has a recurring plan");
        }
        String frequency = text(body, "frequency") == null ? "" : text(body, "frequency").toUpperCase(java.util.Locale.ROOT);
        if (!java.util.Arrays.asList("DAILY", "WEEKLY", "MONTHLY").contains(frequency)) {
            throw new BackendServer.ApiError(400, "4723", "Choose daily, weekly or monthly");
        }
        String start = text(body, "startDate");
        try {
            if (start == null || LocalDate.parse(start.length() > 10 ? start.substring(0, 10) : start).isBefore(LocalDate.now())) {
                throw new BackendServer.ApiError(400, "4724", "The plan cannot start in the past");
            }
        } catch (DateTimeParseException e) {
            throw new BackendServer.ApiError(400, "4725", "The start date is not a date");
        }
        return new Plan("RO-" + (plans.size() + 1), id, coin, minimum(WalletArea.number(body, "amount")), frequency, start, text(body, "duration"));
    }

    /**
     * A plan's input page: the pocket (its value) or the coin (its market price), the amounts a run may be for, the
     * options (a plan's own selected) and the start dates.
     */
    private RecurringAssetResponse recurringInput(Pocket pocket, Market.Asset coin, Plan plan) {
        JsonObject json = new JsonObject();
        json.add("priceRange", options(null, "NO_LIMIT", "No limit"));
        json.add("frequencyRange", options(plan == null ? "MONTHLY" : plan.frequency, "DAILY", "Daily", "WEEKLY", "Weekly", "MONTHLY", "Monthly"));
        json.add("durationRange", options(plan == null ? "UNLIMITED" : plan.duration, "ONE_MONTH", "1 month", "THREE_MONTHS", "3 months",
                "SIX_MONTHS", "6 months", "UNLIMITED", "Until I stop it"));
        json.addProperty("currentPrice", coin == null ? value(pocket).doubleValue() : coin.price);
        json.addProperty("title", coin == null ? pocket.name : coin.name);
        json.addProperty("symbol", coin == null ? pocket.name : coin.symbol);
        json.addProperty("icon", coin == null ? pocket.icon : null);
        JsonObject amounts = new JsonObject();
        amounts.addProperty("minimum", MIN_BUY);
        amounts.addProperty("maximum", MAX_RECURRING_BUY);
        json.add("amountRange", amounts);
        if (plan != null) {
            json.addProperty("investmentAmount", plan.amount);
        }
        LocalDate first = LocalDate.now().plusDays(1);
        json.addProperty("startDate", plan == null ? first.toString() : plan.startDate);
        JsonObject dates = new JsonObject();
        dates.addProperty("begin", first.toString());
        dates.addProperty("end", first.plusDays(30).toString());
        json.add("startDateRange", dates);
        json.addProperty("orderFillType", "FILL_BY_AMOUNT");
        return server.gson.fromJson(json, RecurringAssetResponse.class);
    }

    /** Spinner options from keys and what they show, the one of the selected key (else the first) selected. */
    private static JsonArray options(String selected, String... keysAndValues) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("key", keysAndValues[i]);
            item.addProperty("value", keysAndValues[i + 1]);
            item.addProperty("isSelected", keysAndValues[i].equals(selected) || (selected == null && i == 0));
            items.add(item);
        }
        return items;
    }

    private Plan amended(Plan plan, JsonObject body) {
        Plan changed = new Plan(plan.orderId, plan.pocketId, plan.coin, minimum(WalletArea.number(body, "amount")), plan.frequency, plan.startDate,
                text(body, "duration") == null ? plan.duration : text(body, "duration"));
        changed.status = plan.status;
        return changed;
    }

    private static BigDecimal minimum(BigDecimal amount) {
        if (amount == null || amount.compareTo(BigDecimal.valueOf(MIN_BUY)) < 0) {
            throw new BackendServer.ApiError(400, "4702", "The minimum buy is " + Market.rupiah(MIN_BUY, 0));
        }
        return amount.setScale(0, RoundingMode.DOWN);
    }

    private Plan plan(String orderId) {
        Plan plan = orderId == null ? null : plans.get(orderId);
        if (plan == null) {
            throw new BackendServer.ApiError(404, "4726", "Recurring plan not found");
        }
        return plan;
    }

    private Plan livePlanById(String orderId) {
        Plan plan = plan(orderId);
        if ("CANCELLED".equals(plan.status)) {
            throw new BackendServer.ApiError(400, "4721", "This plan is already cancelled");
        }
        return plan;
    }

    /** The live plan of a pocket (coin null) or of a coin. */
    Plan livePlan(long pocketId, Market.Asset coin) {
        for (Plan plan : plans.values()) {
            if (plan.pocketId == pocketId && plan.coin == coin && !"CANCELLED".equals(plan.status)) {
                return plan;
            }
        }
        return null;
    }

    /** A plan's rows as the pocket's page and the coin's page show them: its amount, frequency and status. */
    static JsonArray rows(Plan plan) {
        JsonArray rows = new JsonArray();
        rows.add(row("Amount", Market.rupiah(plan.amount.doubleValue(), 0)));
        rows.add(row("Frequency", RecurringArea.FREQUENCIES.get(plan.frequency)));
        rows.add(row("Status", plan.displayStatus()));
        return rows;
    }

    private PocketReviewResponse planReview(Plan plan, String title) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", plan.amount);
        json.addProperty("title", title);
        json.addProperty("hideTnc", true);
        Pocket pocket = plan.coin == null ? pockets.get(plan.pocketId) : null;
        headings(json, pocket == null ? null : pocket.icon, plan.coin != null ? plan.coin.name : pocket == null ? title : pocket.name, plan.amount);
        JsonArray invoice = new JsonArray();
        invoice.add(row("Amount", Market.rupiah(plan.amount.doubleValue(), 0)));
        if (plan.coin != null) {
            // What one run buys at the coin's price now (what a buy pays for a unit).
            invoice.add(row("At today's price", BigDecimal.valueOf(plan.amount.doubleValue() / CryptoState.askPrice(plan.coin.price))
                    .setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + " " + plan.coin.symbol));
        }
        invoice.add(row("Frequency", RecurringArea.FREQUENCIES.get(plan.frequency)));
        invoice.add(row("Starts", plan.startDate));
        json.add("invoiceDetails", invoice);
        return server.gson.fromJson(json, PocketReviewResponse.class);
    }

    private RecurringOrderDetailResponse planDetail(Plan plan, String toast) {
        Pocket pocket = plan.coin == null ? pockets.get(plan.pocketId) : null;
        boolean live = !"CANCELLED".equals(plan.status);
        JsonObject json = new JsonObject();
        json.addProperty("symbol", plan.coin != null ? plan.coin.symbol : pocket == null ? null : pocket.name);
        json.addProperty("icon", pocket == null ? null : pocket.icon);
        json.addProperty("status", plan.status);
        json.addProperty("displayStatus", plan.displayStatus());
        json.addProperty("statusColor", "ONGOING".equals(plan.status) ? "#1FC16B" : "PAUSED".equals(plan.status) ? "#F5A524" : "#7E8A97");
        json.addProperty("amountAndFrequency", Market.rupiah(plan.amount.doubleValue(), 0) + " " + plan.frequency.toLowerCase(java.util.Locale.ROOT));
        json.addProperty("investedAmount", Market.rupiah(0, 0)); // what its runs bought: none runs (no clock)
        json.addProperty("allowPause", "ONGOING".equals(plan.status));
        json.addProperty("allowResume", "PAUSED".equals(plan.status));
        json.addProperty("allowCancel", live);
        json.addProperty("allowEdit", live);
        json.addProperty("toast", toast);
        json.addProperty("assetId", plan.pocketId);
        json.addProperty("assetCategory", plan.coin == null ? "pocket" : plan.coin.category);
        json.addProperty("assetType", plan.coin == null ? "POCKET" : "CRYPTO");
        return server.gson.fromJson(json, RecurringOrderDetailResponse.class);
    }

    BigDecimal value(Pocket pocket) {
        double total = 0;
        for (Map.Entry<String, Double> held : pocket.units.entrySet()) {
            total += held.getValue() * state.market.byId(held.getKey()).price;
        }
        return BigDecimal.valueOf(total).setScale(0, RoundingMode.DOWN);
    }

    // ------------------------------------------------------------------------------------------ sell

    private void sell() {
        // Before a sell: the whole pocket may be sold while it holds anything; each held asset may be sold on its own.
        server.route("POST", "v3/asset/pocket/transaction/sell-validate", request -> {
            state.requireSession(request);
            Pocket pocket = pocket(longOf(request.json().getAsJsonObject(), "pocketId"), text(request.json().getAsJsonObject(), "pocketType"));
            BigDecimal total = value(pocket);
            JsonArray assets = new JsonArray();
            for (Map.Entry<String, Double> held : pocket.units.entrySet()) {
                Market.Asset asset = state.market.byId(held.getKey());
                BigDecimal worth = BigDecimal.valueOf(held.getValue() * asset.price).setScale(0, RoundingMode.DOWN);
                JsonObject item = new JsonObject();
                item.addProperty("assetCode", asset.symbol);
                item.addProperty("assetId", asset.assetId);
                item.addProperty("assetCategory", asset.category);
                item.addProperty("currency", "IDR");
                item.addProperty("currentPrice", Market.rupiah(worth.doubleValue(), 0));
                item.addProperty("quantity", held.getValue());
                item.addProperty("enabledSell", held.getValue() > 0);
                // The day's change: the price against the last close the market keeps, coloured as the tiles colour it.
                item.addProperty("oneDayPriceChange", Market.signedPercent(asset.percentageChange()));
                item.addProperty("oneDayPriceChangeColor", Market.changeColor(asset.percentageChange()));
                item.addProperty("percentage", total.signum() == 0 ? "0%"
                        : worth.multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP) + "%");
                assets.add(item);
            }
            JsonObject json = new JsonObject();
            json.add("assetWiseSellDetails", assets);
            json.addProperty("enableSellAll", total.signum() > 0);
            if (total.signum() == 0) {
                JsonObject reason = new JsonObject();
                reason.addProperty("title", "Nothing to sell");
                reason.addProperty("information", "The pocket holds no assets yet.");
                json.add("sellAllDisabledReason", reason);
            }
            return BackendServer.ok(server.gson.fromJson(json, PocketSellValidateResponse.class));
        });
        // A partial sell is of one asset of the pocket: the units held, their price and the limits.
        server.route("POST", "v3/asset/pocket/transaction/sell/partial/input-page", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Pocket pocket = pocket(longOf(body, "pocketId"), text(body, "pocketType"));
            Market.Asset asset = heldAsset(pocket, text(body, "assetId"));
            double units = pocket.units.get(asset.id());
            JsonObject json = new JsonObject();
            json.addProperty("title", "Sell " + asset.name);
            json.addProperty("assetCode", asset.symbol);
            json.addProperty("assetBalance", units);
            json.addProperty("assetBalanceFormatted", units + " " + asset.symbol);
            json.addProperty("unitPrice", asset.price);
            json.addProperty("unitPriceFormatted", Market.rupiah(asset.price, 0));
            // The least sell is worth MIN_PER_ASSET (in rupiah, as the input checks an IDR asset's value); the most is all units held.
            json.addProperty("minimumSell", MIN_PER_ASSET);
            json.addProperty("minimumSellFormatted", Market.rupiah(MIN_PER_ASSET, 0));
            json.addProperty("maximumSell", units);
            json.addProperty("maximumSellFormatted", units + " " + asset.symbol);
            json.addProperty("quantityPrecision", 8);
            return BackendServer.ok(server.gson.fromJson(json, PocketSellInputResponse.class));
        });
        server.route("POST", "v3/asset/pocket/transaction/sell/{}/review", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Pocket pocket = pocket(longOf(body, "pocketId"), text(body, "pocketType"));
            BigDecimal amount = request.path.contains("/all/") ? value(pocket) : partial(pocket, body).amount;
            JsonObject json = new JsonObject();
            json.addProperty("amount", amount);
            json.addProperty("title", "Sell " + pocket.name);
            json.addProperty("hideTnc", true);
            headings(json, pocket.icon, pocket.name, amount);
            JsonArray invoice = new JsonArray();
            invoice.add(row("You receive", Market.rupiah(amount.doubleValue(), 0)));
            json.add("invoiceDetails", invoice);
            return BackendServer.ok(server.gson.fromJson(json, PocketReviewResponse.class));
        });
        server.route("POST", "v3/asset/pocket/transaction/sell/{}", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Pocket pocket = pocket(longOf(body, "pocketId"), text(body, "pocketType"));
            if (request.path.endsWith("/all")) {
                BigDecimal amount = value(pocket);
                pockets.remove(pocket.id);
                state.idrCash.credit(amount);
                state.record("IDR", "POCKET_SELL", "Sold pocket " + pocket.name, amount, "SUCCESS");
                JsonObject json = new JsonObject();
                json.addProperty("amount", Market.rupiah(amount.doubleValue(), 0));
                json.addProperty("pocketId", String.valueOf(pocket.id));
                json.addProperty("pocketName", pocket.name);
                json.addProperty("pocketLogoUrl", pocket.icon);
                return BackendServer.ok(server.gson.fromJson(json, PocketFullSellResponse.class));
            }
            if (!request.path.endsWith("/partial")) {
                throw new BackendServer.ApiError(404, "404", "No stand-in endpoint for " + request.path);
            }
            Sale sale = partial(pocket, body);
            pocket.units.merge(sale.asset.id(), -sale.units, Double::sum);
            pocket.invested = pocket.invested.subtract(sale.amount).max(BigDecimal.ZERO);
            state.idrCash.credit(sale.amount);
            state.record("IDR", "POCKET_SELL", "Sold " + sale.asset.name + " from pocket " + pocket.name, sale.amount, "SUCCESS");
            JsonObject json = new JsonObject();
            json.addProperty("title", "Sold " + sale.asset.name);
            json.addProperty("assetId", sale.asset.assetId);
            json.addProperty("code", sale.asset.symbol);
            json.addProperty("estimatedCurrentPrice", Market.rupiah(sale.amount.doubleValue(), 0));
            json.addProperty("id", pocket.id);
            json.addProperty("pocketName", pocket.name);
            return BackendServer.ok(server.gson.fromJson(json, PocketPartialSellResponse.class));
        });
    }

    private static final class Sale {
        Market.Asset asset;
        double units;
        BigDecimal amount;
    }

    /** A partial sell: some units of one asset of the pocket, at least the minimum and no more than it holds. */
    private Sale partial(Pocket pocket, JsonObject body) {
        Sale sale = new Sale();
        sale.asset = heldAsset(pocket, text(body, "assetId"));
        BigDecimal units = WalletArea.number(body, "quantity");
        double held = pocket.units.get(sale.asset.id());
        if (units == null || units.doubleValue() < minimumUnits(sale.asset) - 1e-12) {
            throw new BackendServer.ApiError(400, "4710", "Enter at least the minimum sell");
        }
        if (units.doubleValue() > held + 1e-12) {
            throw new BackendServer.ApiError(422, "INSUFFICIENT_BALANCE", "The pocket does not hold that much");
        }
        sale.units = Math.min(units.doubleValue(), held);
        sale.amount = BigDecimal.valueOf(sale.units * sale.asset.price).setScale(0, RoundingMode.DOWN);
        return sale;
    }

    /** The fewest units worth MIN_PER_ASSET at the asset's price. */
    private static double minimumUnits(Market.Asset asset) {
        return MIN_PER_ASSET / asset.price;
    }

    private Market.Asset heldAsset(Pocket pocket, String assetId) {
        if (assetId == null || !pocket.units.containsKey(assetId)) {
            throw new BackendServer.ApiError(400, "4711", "The pocket does not hold this asset");
        }
        return state.market.byId(assetId);
    }

    // --------------------------------------------------------------------------------------- helpers

    /** Fills an allocation item's code, name, icon and category from the market. */
    private void describe(JsonObject item) {
        Market.Asset asset = state.market.byId(text(item, "assetId") == null ? "" : text(item, "assetId"));
        if (asset != null) {
            item.addProperty("assetCode", asset.symbol);
            item.addProperty("assetName", asset.name);
            item.addProperty("assetCategory", asset.category);
        }
    }

    /** A review's headings: the pocket (icon and name), then the amount in IDR. */
    private static void headings(JsonObject json, String icon, String name, BigDecimal amount) {
        JsonObject pocket = new JsonObject();
        pocket.addProperty("icon", icon);
        pocket.addProperty("text", name);
        json.add("heading1", pocket);
        JsonObject total = new JsonObject();
        total.addProperty("currency", "IDR");
        total.addProperty("text", Market.rupiah(amount.doubleValue(), 0));
        json.add("heading2", total);
    }

    private static JsonObject row(String key, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("viewType", "KEY_VALUE");
        return row;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object != null && object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    private static Long longOf(JsonObject object, String name) {
        BigDecimal number = WalletArea.number(object, name);
        return number == null ? null : number.longValue();
    }
}
