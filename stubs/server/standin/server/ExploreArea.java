/*
 * Part of the backend stand-in (see BackendServer): explore and search. The explore tabs are the
 * market's asset categories; a category lists its assets in pages, in the order asked for (market
 * cap, price, change, name); search matches symbol or name; the assets a user opens from search
 * are kept as recent searches; top movers are the biggest gainers and losers since the last close. The explore
 * screen (and only it) has a pockets tab: its pockets are the market's, one a category of more than one asset,
 * which holds that category's assets in equal shares, under a banner to create one's own. Its Discover tab shows the
 * top movers of a category, the category's buckets (its assets that rose, that fell, that the user holds; the
 * category details page lists a bucket's assets), each category's assets under a sentiment read from how many
 * rose, and the home's news.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.explore.AllAssetSearchResponse;
import com.pellator.domain.model.explore.AssetCategories;
import com.pellator.domain.model.explore.AssetCategoriesData;
import com.pellator.domain.model.explore.AssetCategoryItem;
import com.pellator.domain.model.explore.BucketDetails;
import com.pellator.domain.model.explore.BucketItem;
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse;
import com.pellator.domain.model.explore.ExploreDiscoverItem;
import com.pellator.domain.model.explore.ExploreDiscoverResponse;
import com.pellator.domain.model.explore.Sentiment;
import com.pellator.domain.model.explore.Structure;
import com.pellator.domain.model.explore.ExploreAssetWiseResponse;
import com.pellator.domain.model.explore.SubCategoryItem;
import com.pellator.domain.model.explore.AssetResponse;
import com.pellator.domain.model.explore.Display;
import com.pellator.domain.model.explore.ExploreTilesResponse;
import com.pellator.domain.model.explore.ExplorePocketResponse;
import com.pellator.domain.model.explore.PocketBanner;
import com.pellator.domain.model.explore.PocketCategoryItem;
import com.pellator.domain.model.explore.PocketInfo;
import com.pellator.domain.model.explore.PocketItem;
import com.pellator.domain.model.synoRio.ClickAction;
import com.pellator.domain.model.explore.SearchHistoryResponse;
import com.pellator.domain.model.explore.SubAssetItem;
import com.pellator.domain.model.explore.TileItem;
import com.pellator.domain.model.synoRio.feed.Filters;
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse;
import com.pellator.domain.model.synoRio.feed.TopMoverInfo;
import com.pellator.domain.model.synoRio.feed.PercentageChange;
import com.pellator.domain.model.synoRio.feed.TopMoverItem;
import com.pellator.domain.model.synoRio.synoRioTiles.LastPriceAndPercentageChange;
import com.pellator.domain.model.synoRio.feed.TickerDisplay;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ExploreArea extends BackendServer.Area {

    /** The explore tabs: category -> title. */
    static final String[][] CATEGORIES = {
            {"cryptocurrency", "Crypto"},
            {"gold", "Gold"},
            {"global_equity", "US stocks"},
            {"index", "Indices"},
            {"fund", "Mutual funds"},
    };
    /** The pockets tab: the category the app's explore screen shows its pockets for. */
    static final String[] POCKETS = {"pocket", "Pockets"};
    /** The discover tab: the category the app's explore screen shows its discover page for. */
    static final String[] DISCOVER = {"discover", "Discover"};
    /** A category's buckets: code, name, what its assets share. */
    static final String[][] BUCKETS = {
            {"gainers", "Gainers", "rose since the last close"},
            {"losers", "Losers", "fell since the last close"},
            {"holdings", "In your portfolio", "you hold"},
    };
    static final int PAGE_SIZE = 10;
    static final int HISTORY_SIZE = 5;

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        Market market = state.market;
        // The search field's hint, which the app reads from the remote config.
        BackendServer.remoteConfig("EXPLORE_SEARCH_BAR_HINT", "Search for an asset");
        server.route("GET", "v4/mobile-app/explore/tiles-config", request -> {
            List<TileItem> tiles = new ArrayList<>();
            for (String[] category : CATEGORIES) {
                tiles.add(new TileItem(category[1], null, null, category[0], market.inCategory(category[0]).size(),
                        null, null, null, false, false, priceAlertCategory(category[0]), null));
            }
            if ("EXPLORE".equals(request.query.get("screen"))) {
                tiles.add(new TileItem(POCKETS[1], null, null, POCKETS[0], pockets(market).size(),
                        null, null, null, false, false, null, null));
                tiles.add(new TileItem(DISCOVER[1], null, null, DISCOVER[0], market.assets.size(),
                        null, null, null, false, false, null, null));
            }
            // The tiles come as they are, with no envelope: the app reads them as ExploreTilesResponse.
            return new ExploreTilesResponse(new ArrayList<>(tiles));
        });
        server.route("GET", "v4/mobile-app/explore/asset-tiles-by-category", request -> {
            String category = request.query.get("category");
            String code = request.query.get("bucketCode");
            String[] bucket = code == null || code.isEmpty() ? null : bucket(code);
            List<Market.Asset> assets = bucket == null ? market.inCategory(category) : inBucket(state, category, bucket);
            assets.sort(order(request.query.get("sortBy")));
            ExploreAssetWiseResponse response = categoryPage(market, assets, page(request), category);
            if (bucket == null) {
                return BackendServer.ok(response);
            }
            double average = average(assets);
            List<String> symbols = new ArrayList<>();
            assets.forEach(asset -> symbols.add(asset.symbol));
            return BackendServer.ok(new ExploreAssetWiseResponse(response.getPage(), response.getTotalCountLabel(), response.getTotalCount(),
                    PAGE_SIZE, response.getTotalPageCount(), new BucketDetails(bucket[1], "The " + title(category) + " assets that "
                            + bucket[2] + (symbols.isEmpty() ? "." : ": " + String.join(", ", symbols) + "."), null, Market.signedPercent(average),
                            Market.changeColor(average), Market.changeColor(average), true),
                    true, false, "Price", false, response.getAssetCategories()));
        });
        server.route("GET", "v4/mobile-app/explore/discover/buckets", request -> {
            String wanted = request.query.getOrDefault("category", CATEGORIES[0][0]);
            List<Structure> tabs = categoryTabs(wanted);
            List<BucketItem> buckets = new ArrayList<>();
            for (String[] bucket : BUCKETS) {
                List<Market.Asset> assets = inBucket(state, wanted, bucket);
                if (!assets.isEmpty()) {
                    double average = average(assets);
                    buckets.add(new BucketItem(bucket[1], bucket[0], null, bucket[0], Market.signedPercent(average), false, null, null, Market.changeColor(average)));
                }
            }
            return BackendServer.ok(new ExploreBucketCategoryResponse(buckets, tabs));
        });
        server.route("GET", "v4/mobile-app/explore/discover/asset-tiles", request -> {
            List<ExploreDiscoverItem> sections = new ArrayList<>();
            for (String[] category : CATEGORIES) {
                List<com.pellator.domain.model.explore.Asset> tiles = new ArrayList<>();
                int rose = 0;
                int fell = 0;
                for (Market.Asset asset : market.inCategory(category[0])) {
                    double change = asset.percentageChange();
                    rose += change > 0 ? 1 : 0;
                    fell += change < 0 ? 1 : 0;
                    tiles.add(new com.pellator.domain.model.explore.Asset(asset.id(), Market.changeColor(change), Market.changeColor(change), null, null, null,
                            asset.name, Market.formatPrice(asset), Market.signedPercent(change)));
                }
                if (tiles.isEmpty()) {
                    continue;
                }
                String mood = rose > fell ? "Bullish" : rose < fell ? "Bearish" : "Neutral";
                Sentiment sentiment = new Sentiment(null, rose + " of " + tiles.size() + " " + category[1] + " assets rose since the last close and "
                        + fell + " fell.", mood.toLowerCase(Locale.ROOT) + ".png", mood, rose > fell ? "UI_GREEN" : rose < fell ? "UI_RED" : "WHITE",
                        category[1] + " is " + mood.toLowerCase(Locale.ROOT));
                sections.add(new ExploreDiscoverItem(tiles, category[0], category[1], sentiment, null));
            }
            return BackendServer.ok(new ExploreDiscoverResponse(sections));
        });
        server.route("GET", "v4/mobile-app/explore/pockets", request -> {
            String wanted = request.query.get("pocketCategory");
            boolean all = wanted == null || wanted.isEmpty() || "all".equals(wanted);
            List<PocketCategoryItem> tabs = new ArrayList<>(List.of(new PocketCategoryItem("All", null, "all", all, null)));
            List<PocketCategoryItem> categories = new ArrayList<>();
            for (PocketCategoryItem category : pockets(market)) {
                tabs.add(new PocketCategoryItem(category.getTitle(), category.getAssetCategory(), category.getPocketCategory(),
                        category.getPocketCategory().equals(wanted), null));
                if ((all || category.getPocketCategory().equals(wanted)) && page(request) == 1) {
                    categories.add(category);
                }
            }
            PocketBanner create = new PocketBanner("Create pocket", "Pick the assets and the share of each",
                    new ClickAction("CREATE_POCKET", "SCREEN", POCKETS[0]));
            PocketBanner disclaimer = new PocketBanner(null, "A pocket's past returns do not promise its future returns.", null);
            return BackendServer.ok(new ExplorePocketResponse(page(request), categories.size(), PAGE_SIZE, 1, create, false,
                    new ArrayList<>(categories), new ArrayList<>(tabs), disclaimer));
        });
        server.route("GET", "v4/mobile-app/explore/search/assets", request -> {
            String text = request.query.get("searchText");
            if (text == null || text.trim().isEmpty()) {
                throw new BackendServer.ApiError(400, "1500", "Type what to search for");
            }
            return BackendServer.ok(searchPage(market, market.search(text), page(request)));
        });
        server.route("GET", "v4/mobile-app/explore/search/history", request -> {
            state.requireSession(request);
            List<AssetCategoriesData> recent = new ArrayList<>();
            for (String id : state.searchHistory) {
                Market.Asset asset = market.byId(id);
                recent.add(new AssetCategoriesData(market.tileInfo(asset), market.clickAction(asset), null, false));
            }
            return BackendServer.ok(new SearchHistoryResponse(recent));
        });
        server.route("POST", "v4/mobile-app/explore/search/history", request -> {
            state.requireSession(request);
            JsonElement assetId = request.json().getAsJsonObject().get("assetId");
            String id = market.byId(assetId.getAsString()).id();
            state.searchHistory.remove(id);
            state.searchHistory.add(0, id);
            while (state.searchHistory.size() > HISTORY_SIZE) {
                state.searchHistory.remove(state.searchHistory.size() - 1);
            }
            return BackendServer.ok(message("Search saved"));
        });
        server.route("POST", "v3/mobile-app/explore/suggestion-submit", request -> {
            JsonObject body = request.json().getAsJsonObject();
            state.searchSuggestions.add(body.toString());
            return BackendServer.ok(message("Thank you for your suggestion"));
        });
        server.route("GET", "v4/mobile-app/explore/discover/top-movers", request -> {
            String wanted = request.query.get("category");
            List<Market.Asset> assets = market.inCategory(wanted);
            List<TopMoverItem> gainers = new ArrayList<>();
            List<TopMoverItem> losers = new ArrayList<>();
            assets.sort(Comparator.comparingDouble(Market.Asset::percentageChange).reversed());
            for (Market.Asset asset : assets) {
                TopMoverItem item = new TopMoverItem(market.tileInfo(asset), change(market, asset), market.clickAction(asset));
                if (asset.percentageChange() >= 0) {
                    gainers.add(item);
                } else {
                    losers.add(0, item);
                }
            }
            Map<String, List<TopMoverItem>> stats = new LinkedHashMap<>();
            stats.put("gainers", gainers);
            stats.put("losers", losers);
            List<Structure> tabs = new ArrayList<>(List.of(new Structure("All", wanted == null || wanted.isEmpty(), null)));
            tabs.addAll(categoryTabs(wanted));
            List<Filters> filters = List.of(new Filters("gainers", null, "Top gainers", false, null, false, false),
                    new Filters("losers", null, "Top losers", false, null, false, false));
            List<TopMoverInfo> info = List.of(new TopMoverInfo("Top gainers", "The assets that rose most since the last close", null),
                    new TopMoverInfo("Top losers", "The assets that fell most since the last close", null));
            return BackendServer.ok(new MasterExploreTopMoversResponse(stats, info, filters, tabs, null, null, false));
        });
    }

    /**
     * The market's pockets, a category each for the categories of more than one asset: one pocket of the category's
     * assets in equal shares.
     */
    static List<PocketCategoryItem> pockets(Market market) {
        List<PocketCategoryItem> categories = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            List<Market.Asset> assets = market.inCategory(CATEGORIES[i][0]);
            if (assets.size() < 2) {
                continue;
            }
            List<PocketInfo> held = new ArrayList<>();
            List<String> symbols = new ArrayList<>();
            for (Market.Asset asset : assets) {
                held.add(new PocketInfo(0, asset.assetId, asset.name, null, null, asset.symbol, CATEGORIES[i][1], asset.category,
                        null, asset.subscriptionId(), false));
                symbols.add(asset.symbol);
            }
            PocketInfo pocket = new PocketInfo(i + 1, i + 1, CATEGORIES[i][1] + " pocket", null,
                    String.join(", ", symbols) + " in equal shares", null, CATEGORIES[i][1], POCKETS[0], "PREDEFINED",
                    "POCKET-P" + (i + 1), false);
            categories.add(new PocketCategoryItem(CATEGORIES[i][1], CATEGORIES[i][0], CATEGORIES[i][0], false,
                    List.of(new PocketItem(pocket, new ClickAction("POCKET_HOME_SCREEN", "SCREEN", POCKETS[0]), held, CATEGORIES[i][1], false))));
        }
        return categories;
    }

    /** A bucket by its code or its name (the discover page's tile sends the name). */
    static String[] bucket(String code) {
        for (String[] bucket : BUCKETS) {
            if (bucket[0].equalsIgnoreCase(code) || bucket[1].equalsIgnoreCase(code)) {
                return bucket;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown bucket " + code);
    }

    /** The category's assets in the bucket: those whose price rose or fell since the last close, or that the user holds. */
    static List<Market.Asset> inBucket(UserState state, String category, String[] bucket) {
        List<Market.Asset> found = new ArrayList<>();
        for (Market.Asset asset : state.market.inCategory(category)) {
            double change = asset.percentageChange();
            if ("gainers".equals(bucket[0]) ? change > 0 : "losers".equals(bucket[0]) ? change < 0
                    : state.holdings.getOrDefault(asset.id(), 0.0) > 0) {
                found.add(asset);
            }
        }
        return found;
    }

    /** A tab for each category, the wanted one selected. */
    private static List<Structure> categoryTabs(String wanted) {
        List<Structure> tabs = new ArrayList<>();
        for (String[] category : CATEGORIES) {
            tabs.add(new Structure(category[1], category[0].equals(wanted), category[0]));
        }
        return tabs;
    }

    static double average(List<Market.Asset> assets) {
        return assets.stream().mapToDouble(Market.Asset::percentageChange).average().orElse(0);
    }

    private static int page(BackendServer.Request request) {
        return Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
    }

    /** market_cap(_desc) and price sorts go by price, percentage ones by the change, name ones by name. */
    static Comparator<Market.Asset> order(String sortBy) {
        String sort = sortBy == null ? "market_cap_desc" : sortBy.toLowerCase(Locale.ROOT);
        Comparator<Market.Asset> comparator;
        if (sort.contains("percent") || sort.contains("change")) {
            comparator = Comparator.comparingDouble(Market.Asset::percentageChange);
        } else if (sort.contains("name") || sort.contains("alphabet")) {
            comparator = Comparator.comparing(asset -> asset.name.toLowerCase(Locale.ROOT));
        } else {
            comparator = Comparator.comparingDouble(asset -> asset.price);
        }
        return sort.endsWith("asc") ? comparator : comparator.reversed();
    }

    static AssetResponse page(Market market, List<Market.Asset> assets, int page, String category) {
        int from = Math.min((page - 1) * PAGE_SIZE, assets.size());
        int to = Math.min(from + PAGE_SIZE, assets.size());
        List<SubAssetItem> items = new ArrayList<>();
        for (Market.Asset asset : assets.subList(from, to)) {
            items.add(subAsset(market, asset, from + items.size()));
        }
        int pages = (assets.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return new AssetResponse(page, assets.size(), assets.size() + " assets", PAGE_SIZE, pages, null, category != null,
                false, "Price", items);
    }

    /** A category's page as the app receives it: its assets under the category and one sub category. */
    static ExploreAssetWiseResponse categoryPage(Market market, List<Market.Asset> assets, int page, String category) {
        AssetResponse flat = page(market, assets, page, category);
        SubCategoryItem sub = new SubCategoryItem(null, category, false, flat.getAssets());
        List<AssetCategoryItem> categories = new ArrayList<>();
        categories.add(new AssetCategoryItem(title(category), category, category == null ? null : priceAlertCategory(category), null,
                List.of(sub)));
        return new ExploreAssetWiseResponse(page, flat.getTotalCountLabel(), flat.getTotalCount(), PAGE_SIZE,
                flat.getTotalPageCount(), null, true, false, "Price", false, categories);
    }

    /** A page of search results as the app receives it: the matches grouped by their category. */
    static AllAssetSearchResponse searchPage(Market market, List<Market.Asset> assets, int page) {
        AssetResponse flat = page(market, assets, page, null);
        Map<String, List<AssetCategoriesData>> byCategory = new LinkedHashMap<>();
        for (SubAssetItem item : flat.getAssets()) {
            byCategory.computeIfAbsent(item.getAssetCategory(), key -> new ArrayList<>())
                    .add(new AssetCategoriesData(item.getInfo(), item.getClickAction(), null, false));
        }
        List<AssetCategories> categories = new ArrayList<>();
        byCategory.forEach((category, found) -> categories.add(new AssetCategories(category, priceAlertCategory(category), found, title(category))));
        return new AllAssetSearchResponse(categories, page, PAGE_SIZE, flat.getTotalCount(), flat.getTotalCountLabel(),
                flat.getTotalPageCount());
    }

    static String title(String category) {
        for (String[] known : CATEGORIES) {
            if (known[0].equals(category)) {
                return known[1];
            }
        }
        return category;
    }

    static SubAssetItem subAsset(Market market, Market.Asset asset, int position) {
        TickerDisplay ticker = market.display(asset);
        LastPriceAndPercentageChange last = new LastPriceAndPercentageChange(null, ticker.getArrowIcon(),
                ticker.getPercentageDisplay(), ticker.getPercentageColor(), ticker.getPercentageChange(),
                ticker.getCurrentPriceDisplay(), ticker.getValueColor(), ticker.getPercentageDisplay(), null,
                asset.price, ticker.getCurrentPriceDisplay(), asset.price, ticker.getPercentageChange(),
                ticker.getPercentageDisplay(), asset.lastClosingPrice, asset.lastClosingPrice, asset.price, 0.0);
        Display display = new Display(false, null, last, null, null, null, null, null);
        return new SubAssetItem(market.tileInfo(asset), display, market.clickAction(asset), priceAlertCategory(asset.category), asset.category, null,
                position, null, false, false, "Price", false, null);
    }

    /** The kind of asset a price alert names (the price-alert screens read it in capitals). */
    static String priceAlertCategory(String category) {
        switch (category) {
            case "global_equity": return "GLOBAL_STOCK";
            case "index": return "STOCK_INDEX";
            default: return category.toUpperCase(java.util.Locale.ROOT);
        }
    }

    private static PercentageChange change(Market market, Market.Asset asset) {
        TickerDisplay ticker = market.display(asset);
        return new PercentageChange(ticker.getPercentageChange(), ticker.getPercentageDisplay(), ticker.getArrowIcon(),
                null, ticker.getPercentageColor());
    }

    private static StringDataResponse message(String text) {
        StringDataResponse response = new StringDataResponse();
        response.setMessage(text);
        return response;
    }
}
