/*
 * Part of the backend stand-in (see BackendServer): the home screen. The portfolio card is the
 * user's holdings valued at the market's prices (in rupiah, a USD price at the wallet's rate; a leveraged
 * holding less what its margin lent), with the
 * day's movement against the last closing prices; the inbox cards, quick buttons and predefined
 * watchlists are the server's content; the news tells each asset's move; the new-user onboarding steps
 * end once the user claims the reward; the priority header asks a priority member to confirm once.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.pellator.domain.model.oblaLix.CoachmarkBannerData;
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse;
import com.pellator.domain.model.oblaLix.PriorityUserDialog;
import com.pellator.domain.model.synoRio.ClickAction;
import com.pellator.domain.model.synoRio.QuickButtonResponse;
import com.pellator.domain.model.synoRio.QuickButtons;
import com.pellator.domain.model.synoRio.SynoRioInbox;
import com.pellator.domain.model.synoRio.SynoRioInboxButton;
import com.pellator.domain.model.synoRio.SynoRioInboxResponse;
import com.pellator.domain.model.synoRio.SynoRioPortfolio;
import com.pellator.domain.model.synoRio.SynoRioPortfolioMovements;
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse;
import com.pellator.domain.model.synoRio.SynoRioUserOnBoardingButton;
import com.pellator.domain.model.synoRio.feed.Filters;
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem;
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsResponse;
import com.pellator.domain.model.synoRio.feed.TickerPriceItem;
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse;
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventResponse;
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo;
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistFilterResponse;
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse;
import com.pellator.domain.model.userProfile.SuccessResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeArea extends BackendServer.Area {

    /** The predefined watchlists: id -> name; each lists the assets of one category, "top" all by change. */
    static final String[][] PREDEFINED = {
            {"top_movers", "Top movers", ""},
            {"crypto", "Crypto", "cryptocurrency"},
            {"us_stocks", "US stocks", "global_equity"},
    };

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/mobile-app/home/portfolio", request -> {
            state.requireSession(request);
            return BackendServer.ok(portfolio(state));
        });
        server.route("GET", "v4/mobile-app/home/inbox-card", request -> {
            SynoRioInboxResponse response = new SynoRioInboxResponse();
            response.setData(inbox());
            response.setStatusCode(200);
            return response;
        });
        server.route("GET", "v4/mobile-app/home/homepage-buttons", request -> new QuickButtonResponse(quickButtons()));
        server.route("GET", "v4/mobile-app/home/onboarding", request -> {
            state.requireSession(request);
            if (state.onboarded) {
                return BackendServer.ok(null);
            }
            return BackendServer.ok(new SynoRioUserBoardingResponse(
                    new SynoRioUserOnBoardingButton(new ClickAction("CLAIM_SCREEN", "SCREEN", null), "Claim reward"),
                    "Finish your first steps to get a welcome reward", "claim", "Welcome to Pluang", 1, null, null));
        });
        server.route("PUT", "v3/mobile-app/home/onboarding-events", request -> {
            state.requireSession(request);
            state.nuxEvents.add(text(request.json(), "event"));
            return BackendServer.ok(new SynoRioNuxEventResponse("Event recorded"));
        });
        server.route("POST", "v3/mobile-app/home/claim-onboarding-reward", request -> {
            state.requireSession(request);
            JsonElement missionId = request.json().getAsJsonObject().get("missionId");
            int mission = missionId == null || missionId.isJsonNull() ? 0 : missionId.getAsInt();
            if (state.claimedMissions.contains(mission)) {
                throw new BackendServer.ApiError(400, "1301", "Reward already claimed");
            }
            state.claimedMissions.add(mission);
            state.onboarded = true;
            return BackendServer.ok(new ClaimRewardResponse("Reward claimed", "Your welcome reward is in your wallet",
                    null, "Rp25.000", true));
        });
        server.route("GET", "v4/watchlists/predefined", request -> {
            List<Filters> filters = new ArrayList<>();
            for (String[] watchlist : PREDEFINED) {
                filters.add(new Filters(watchlist[0], null, watchlist[1], false, null, false, false));
            }
            return BackendServer.ok(new PredefinedWatchlistFilterResponse(filters));
        });
        server.route("GET", "v4/watchlists/predefined/tiles/{}", request -> {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            for (int i = 0; i < PREDEFINED.length; i++) {
                if (PREDEFINED[i][0].equals(id)) {
                    ArrayList<AssetInfo> tiles = tiles(state.market, PREDEFINED[i][2]);
                    return BackendServer.ok(new PredefinedWatchlistResponse(tiles, tiles.size(), PREDEFINED[i][1], i + 1, null, 50));
                }
            }
            throw new BackendServer.ApiError(404, "404", "Unknown watchlist " + id);
        });
        server.route("POST", "v4/mobile-app/home/assets-quantity-price-change", request -> {
            Map<String, TickerPriceItem> prices = new LinkedHashMap<>();
            for (JsonElement id : request.json().getAsJsonObject().getAsJsonArray("assets")) {
                Market.Asset asset = state.market.byId(id.getAsString());
                prices.put(asset.tileId(), new TickerPriceItem(state.market.display(asset), state.market.tileInfo(asset),
                        state.market.clickAction(asset)));
            }
            return BackendServer.ok(prices);
        });
        // The explore page's news (the home's news route): one item on each listed asset, the biggest movers first.
        server.route("GET", "v3/financial-content/news/mobile-app/home", request -> BackendServer.ok(news(state.market)));
        server.route("GET", "v3/financial-content/priority/header", request -> {
            state.requireSession(request);
            // A priority member is asked once to confirm the membership (AccountArea's user-confirmation).
            CoachmarkBannerData coachmark = state.user.isPriority() && !state.priorityConfirmed ? new CoachmarkBannerData(
                    new PriorityUserDialog("You are a priority member", "Your investments unlock the priority benefits.", "OK"), null) : null;
            return BackendServer.ok(new OblaLixHeaderResponse(null, null, false, state.user.getName(), coachmark, false));
        });
        server.route("PUT", "v3/user/edd-cooldown", request -> {
            state.requireSession(request);
            return new SuccessResponse();
        });
        server.route("PATCH", "v3/user/promotional-tnc", request -> {
            state.requireSession(request);
            return new SuccessResponse();
        });
    }

    /** The holdings at today's prices, and how much they moved since the last close. */
    static SynoRioPortfolio portfolio(UserState state) {
        double value = 0;
        double movement = 0;
        for (Map.Entry<String, Double> holding : state.holdings.entrySet()) {
            Market.Asset asset = GlobalStockArea.holdingStock(state, holding.getKey());
            value += PortfolioArea.value(state, holding, asset);
            movement += asset.inRupiah(holding.getValue() * (asset.price - asset.lastClosingPrice));
        }
        SynoRioPortfolio portfolio = new SynoRioPortfolio();
        portfolio.setPortfolioText("Portfolio value");
        portfolio.setPortfolioValue(value);
        portfolio.setPortfolioFormattedValue(Market.rupiah(value, 0));
        portfolio.setHasHolding(!state.holdings.isEmpty());
        SynoRioPortfolioMovements movements = new SynoRioPortfolioMovements();
        movements.setValue((movement >= 0 ? "+" : "-") + Market.rupiah(Math.abs(movement), 0));
        movements.setHasIncreased(movement >= 0);
        portfolio.setMovements(movements);
        return portfolio;
    }

    /** The assets of a category as tiles, in their order; no category: all, the biggest movers first. */
    static ArrayList<AssetInfo> tiles(Market market, String category) {
        List<Market.Asset> assets = market.inCategory(category);
        if (category.isEmpty()) {
            assets.sort(Comparator.comparingDouble((Market.Asset a) -> Math.abs(a.percentageChange())).reversed());
        }
        ArrayList<AssetInfo> tiles = new ArrayList<>();
        for (Market.Asset asset : assets) {
            tiles.add(market.assetInfo(asset, tiles.size()));
        }
        return tiles;
    }

    /** A news item on each asset's move since the last close, the biggest first. */
    static SynoRioFeedNewsResponse news(Market market) {
        List<Market.Asset> assets = market.inCategory("");
        assets.sort(Comparator.comparingDouble((Market.Asset a) -> Math.abs(a.percentageChange())).reversed());
        String now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
        List<SynoRioFeedNewsItem> feeds = new ArrayList<>();
        for (Market.Asset asset : assets) {
            String slug = asset.symbol.toLowerCase(Locale.ROOT);
            String title = String.format(Locale.US, "%s %s %.2f%% to %s", asset.name,
                    asset.percentageChange() >= 0 ? "rises" : "falls", Math.abs(asset.percentageChange()), Market.formatPrice(asset));
            feeds.add(new SynoRioFeedNewsItem(slug, title, now, true, "en", null, "news", "http://127.0.0.1/news/" + slug,
                    "market", null, null, "Market desk", slug, slug, now, false, 0, null, null, null, null));
        }
        return new SynoRioFeedNewsResponse(feeds.size(), 1, 1, feeds.size(), feeds, new ArrayList<>(), null);
    }

    static List<SynoRioInbox> inbox() {
        List<SynoRioInbox> cards = new ArrayList<>();
        cards.add(card("topup", "Top up your wallet", "Add money to start investing", "Top up",
                new ClickAction("TOP_UP_HOME_SCREEN", "SCREEN", null)));
        cards.add(card("explore_crypto", "Explore crypto", "See today's crypto prices", "Explore",
                new ClickAction("EXPLORE_ASSET_SCREEN", "SCREEN", "cryptocurrency")));
        cards.get(1).getButton().setTextColor(null); // a button may come without its colour
        return cards;
    }

    private static SynoRioInbox card(String id, String title, String description, String buttonText, ClickAction action) {
        SynoRioInbox card = new SynoRioInbox();
        card.setCardId(id);
        card.setTitle(title);
        card.setDescription(description);
        SynoRioInboxButton button = new SynoRioInboxButton();
        button.setText(buttonText);
        button.setTextColor("#1D4ED8");
        button.setClickAction(action);
        card.setButton(button);
        return card;
    }

    static List<QuickButtons> quickButtons() {
        List<QuickButtons> buttons = new ArrayList<>();
        buttons.add(new QuickButtons("1", "top_up", null, "Top up", false, false, false, false,
                new ClickAction("TOP_UP_HOME_SCREEN", "SCREEN", null)));
        buttons.add(new QuickButtons("2", "wallet", null, "Wallet", false, false, false, false,
                new ClickAction("wallet_screen", "SCREEN", null)));
        buttons.add(new QuickButtons("3", "signals", null, "Signals", true, false, false, false,
                new ClickAction("SIGNAL_LISTING_SCREEN", "SCREEN", null)));
        buttons.add(new QuickButtons("4", "more", null, "More", false, false, true, true,
                new ClickAction("BOTTOM_DIALOG", "SCREEN", null)));
        buttons.add(new QuickButtons("5", "missions", null, "Missions", false, false, false, false,
                new ClickAction("MISSION_HOME_SCREEN", "SCREEN", null)));
        return buttons;
    }

    private static String text(JsonElement body, String name) {
        JsonElement value = body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
