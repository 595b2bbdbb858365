/*
 * Part of the backend stand-in (see BackendServer): the user's custom watchlists. A user has at most
 * MAX_WATCHLISTS of them, each named uniquely (1 to 24 characters) and holding at most MAX_ASSETS
 * assets; rows are asset codes (TileInfo.watchlistAssetCode) and sections ("###name"). The tiles of
 * a watchlist carry the market's current prices.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo;
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll;
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData;
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse;
import com.pellator.domain.model.synoRio.watchlistHome.SectionInfo;
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse;
import com.pellator.domain.model.userProfile.SuccessResponse;
import com.pellator.domain.model.watchlist.WatchlistSuccessResponse;

import java.util.ArrayList;
import java.util.List;

public final class WatchlistArea extends BackendServer.Area {

    static final int MAX_WATCHLISTS = 10;
    static final int MAX_ASSETS = 50;
    static final int MAX_NAME_LENGTH = 24;

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/watchlists/custom/all", request -> {
            state.requireSession(request);
            String code = request.query.get("watchlistAssetCode");
            List<CustomWatchlistData> all = new ArrayList<>();
            for (UserState.Watchlist watchlist : state.watchlists) {
                all.add(data(watchlist, code));
            }
            return BackendServer.ok(new CustomWatchlistAll(all, MAX_WATCHLISTS));
        });
        server.route("GET", "v4/watchlists/custom/tiles/{}", request -> {
            state.requireSession(request);
            UserState.Watchlist watchlist = find(state, lastSegment(request));
            ArrayList<AssetInfo> tiles = new ArrayList<>();
            int assets = 0;
            for (String row : watchlist.rows) {
                if (row.startsWith("###")) {
                    tiles.add(new AssetInfo("section", null, new SectionInfo(row.substring(3)), null, null, 0.0, tiles.size()));
                } else {
                    tiles.add(state.market.assetInfo(byCode(state.market, row), tiles.size()));
                    assets++;
                }
            }
            return BackendServer.ok(new PredefinedWatchlistResponse(tiles, assets, watchlist.name, watchlist.id, watchlist.icon, MAX_ASSETS));
        });
        server.route("POST", "v4/watchlists/custom", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            UserState.Watchlist watchlist = create(state, text(body, "name"), text(body, "icon"));
            setRows(state, watchlist, body);
            return BackendServer.ok(data(watchlist, null));
        });
        server.route("PUT", "v4/watchlists/custom/{}", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            int id = Integer.parseInt(lastSegment(request));
            UserState.Watchlist watchlist;
            if (id == 0) {
                watchlist = create(state, text(body, "name"), text(body, "icon"));
            } else {
                watchlist = find(state, String.valueOf(id));
                String name = text(body, "name");
                if (name != null && !name.equalsIgnoreCase(watchlist.name)) {
                    checkName(state, name);
                    watchlist.name = name;
                }
                if (text(body, "icon") != null) {
                    watchlist.icon = text(body, "icon");
                }
            }
            setRows(state, watchlist, body);
            return BackendServer.ok(data(watchlist, null));
        });
        server.route("DELETE", "v4/watchlists/custom/{}", request -> {
            state.requireSession(request);
            state.watchlists.remove(find(state, lastSegment(request)));
            return BackendServer.ok(new WatchlistSuccessResponse(true));
        });
        server.route("PUT", "v4/watchlists/custom/order", request -> {
            state.requireSession(request);
            List<UserState.Watchlist> ordered = new ArrayList<>();
            for (JsonElement id : request.json().getAsJsonObject().getAsJsonArray("watchlistIds")) {
                ordered.add(find(state, id.getAsString()));
            }
            // A watchlist the order leaves out was deleted in the edit list.
            state.watchlists.clear();
            state.watchlists.addAll(ordered);
            return new SuccessResponse();
        });
        server.route("POST", "v4/watchlists/custom/latest", request -> {
            state.requireSession(request);
            String code = text(request.json().getAsJsonObject(), "watchlistAssetCode");
            byCode(state.market, code);
            if (state.watchlists.isEmpty()) {
                create(state, "Watchlist", null);
            }
            UserState.Watchlist latest = state.watchlists.get(state.watchlists.size() - 1);
            if (latest.holds(code)) {
                latest.rows.remove(code);
            } else {
                addAsset(latest, code);
            }
            return BackendServer.ok(new SuccessResponse());
        });
        server.route("POST", "v4/watchlists/custom/multiple", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            String code = text(body, "watchlistAssetCode");
            byCode(state.market, code);
            List<Integer> ids = new ArrayList<>();
            if (body.has("watchlistIds") && !body.get("watchlistIds").isJsonNull()) {
                for (JsonElement id : body.getAsJsonArray("watchlistIds")) {
                    ids.add(id.getAsInt());
                }
            }
            for (UserState.Watchlist watchlist : state.watchlists) {
                if (ids.contains(watchlist.id) && !watchlist.holds(code)) {
                    addAsset(watchlist, code);
                } else if (!ids.contains(watchlist.id)) {
                    watchlist.rows.remove(code);
                }
            }
            return new SuccessResponse();
        });
        server.route("GET", "v4/watchlists/custom/favorite", request -> {
            state.requireSession(request);
            String code = request.query.get("watchlistAssetCode");
            boolean favorite = false;
            for (UserState.Watchlist watchlist : state.watchlists) {
                favorite |= watchlist.holds(code);
            }
            return BackendServer.ok(new WatchlistFavoriteResponse(favorite));
        });
    }

    public static UserState.Watchlist create(UserState state, String name, String icon) {
        if (state.watchlists.size() >= MAX_WATCHLISTS) {
            throw new BackendServer.ApiError(400, "1400", "You can have at most " + MAX_WATCHLISTS + " watchlists");
        }
        checkName(state, name);
        UserState.Watchlist watchlist = new UserState.Watchlist(state.nextWatchlistId++, name.trim(), icon);
        state.watchlists.add(watchlist);
        return watchlist;
    }

    static void checkName(UserState state, String name) {
        if (name == null || name.trim().isEmpty() || name.trim().length() > MAX_NAME_LENGTH) {
            throw new BackendServer.ApiError(400, "1403", "A watchlist name has 1 to " + MAX_NAME_LENGTH + " characters");
        }
        for (UserState.Watchlist watchlist : state.watchlists) {
            if (watchlist.name.equalsIgnoreCase(name.trim())) {
                throw new BackendServer.ApiError(400, "1401", "A watchlist named " + name.trim() + " already exists");
            }
        }
    }

    /** Replaces the rows with the request's "assets", when it has them. */
    private static void setRows(UserState state, UserState.Watchlist watchlist, JsonObject body) {
        if (!body.has("assets") || body.get("assets").isJsonNull()) {
            return;
        }
        List<String> rows = new ArrayList<>();
        int assets = 0;
        for (JsonElement row : body.getAsJsonArray("assets")) {
            String code = row.getAsString();
            if (!code.startsWith("###")) {
                byCode(state.market, code);
                assets++;
            }
            rows.add(code);
        }
        if (assets > MAX_ASSETS) {
            throw new BackendServer.ApiError(400, "1404", "A watchlist holds at most " + MAX_ASSETS + " assets");
        }
        watchlist.rows.clear();
        watchlist.rows.addAll(rows);
    }

    private static void addAsset(UserState.Watchlist watchlist, String code) {
        long assets = watchlist.rows.stream().filter(row -> !row.startsWith("###")).count();
        if (assets >= MAX_ASSETS) {
            throw new BackendServer.ApiError(400, "1404", "A watchlist holds at most " + MAX_ASSETS + " assets");
        }
        watchlist.rows.add(code);
    }

    static CustomWatchlistData data(UserState.Watchlist watchlist, String code) {
        int assets = (int) watchlist.rows.stream().filter(row -> !row.startsWith("###")).count();
        boolean present = code != null && watchlist.holds(code);
        return new CustomWatchlistData(watchlist.name, watchlist.id, false, null, present, watchlist.icon, assets,
                present, 0, MAX_ASSETS);
    }

    static Market.Asset byCode(Market market, String code) {
        for (Market.Asset asset : market.assets) {
            if (asset.subscriptionId().equals(code)) {
                return asset;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown asset " + code);
    }

    private static UserState.Watchlist find(UserState state, String id) {
        for (UserState.Watchlist watchlist : state.watchlists) {
            if (String.valueOf(watchlist.id).equals(id)) {
                return watchlist;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown watchlist " + id);
    }

    private static String lastSegment(BackendServer.Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
