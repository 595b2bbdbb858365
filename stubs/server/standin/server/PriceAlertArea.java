/*
 * Part of the backend stand-in (see BackendServer): price alerts. An alert watches one asset of
 * the market for a target price, which must be above 0 and differ from the current price; an alert
 * of the same asset, type and target exists only once (asked with updateExisting, the existing
 * alert of that asset and type takes the new target). The list groups the alerts by their price-alert
 * category (ExploreArea.priceAlertCategory; all of them for "ALL", the screen's first tab), each group
 * under the category's name (ExploreArea.title). The learn-more page's questions are the stand-in's own content.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellator.domain.model.assets.AssetQuestions;
import com.pellator.domain.model.assets.KeyValueModel;
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest;
import com.pellator.domain.model.priceAlert.DeletePriceAlertResponse;
import com.pellator.domain.model.priceAlert.Meta;
import com.pellator.domain.model.priceAlert.PriceAlertLearnMoreResponse;
import com.pellator.domain.model.priceAlert.PriceAlertListResponse;
import com.pellator.domain.model.priceAlert.PriceAlertsItemResponse;
import com.pellator.domain.model.priceAlert.priceAlertsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class PriceAlertArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        Gson gson = new Gson();
        server.route("GET", "v3/price-alerts/list", request -> {
            state.requireSession(request);
            String category = request.query.get("assetCategory");
            Map<String, List<PriceAlertsItemResponse>> byCategory = new LinkedHashMap<>();
            for (PriceAlertsItemResponse alert : state.priceAlerts) {
                if (category == null || category.isEmpty() || category.equalsIgnoreCase("ALL")
                        || category.equalsIgnoreCase(alert.getAssetCategory())) {
                    byCategory.computeIfAbsent(ExploreArea.title(state.market.byId(alert.getAssetSymbol()).category), key -> new ArrayList<>()).add(alert);
                }
            }
            List<priceAlertsResponse> groups = new ArrayList<>();
            byCategory.forEach((title, alerts) -> groups.add(new priceAlertsResponse(title, alerts)));
            return BackendServer.ok(new PriceAlertListResponse(groups));
        });
        server.route("POST", "v3/price-alerts/create", request -> {
            state.requireSession(request);
            CreatePriceAlertRequest create = gson.fromJson(request.body, CreatePriceAlertRequest.class);
            Market.Asset asset = state.market.byId(create.getAssetSymbol());
            checkTarget(asset, create.getTargetPrice());
            PriceAlertsItemResponse existing = null;
            for (PriceAlertsItemResponse alert : state.priceAlerts) {
                if (asset.symbol.equals(alert.getAssetSymbol()) && Objects.equals(create.getPriceAlertType(), alert.getPriceAlertType())) {
                    if (Objects.equals(alert.getTargetPrice(), create.getTargetPrice())) {
                        throw new BackendServer.ApiError(400, "1182", "This price alert already exists");
                    }
                    existing = alert;
                }
            }
            long id = state.nextPriceAlertId++;
            if (existing != null && Boolean.TRUE.equals(create.getUpdateExisting())) {
                state.priceAlerts.remove(existing);
                id = existing.getId();
            }
            PriceAlertsItemResponse alert = alert(state, id, asset, create.getTargetPrice(), create.getPriceAlertType(),
                    create.getPriceAlertNotificationFrequency(), create.getIcon());
            state.priceAlerts.add(alert);
            return BackendServer.ok(alert);
        });
        server.route("PUT", "v3/price-alerts/update/{}", request -> {
            state.requireSession(request);
            PriceAlertsItemResponse alert = find(state, request);
            JsonObject body = request.json().getAsJsonObject();
            Double target = body.has("targetPrice") && !body.get("targetPrice").isJsonNull()
                    ? body.get("targetPrice").getAsDouble() : alert.getTargetPrice();
            String type = body.has("priceAlertType") && !body.get("priceAlertType").isJsonNull()
                    ? body.get("priceAlertType").getAsString() : alert.getPriceAlertType();
            String frequency = body.has("priceAlertNotificationFrequency") && !body.get("priceAlertNotificationFrequency").isJsonNull()
                    ? body.get("priceAlertNotificationFrequency").getAsString() : alert.getPriceAlertNotificationFrequency();
            Market.Asset asset = state.market.byId(alert.getAssetSymbol());
            checkTarget(asset, target);
            PriceAlertsItemResponse updated = alert(state, alert.getId(), asset, target, type, frequency,
                    alert.getMeta() == null ? null : alert.getMeta().getIcon());
            state.priceAlerts.set(state.priceAlerts.indexOf(alert), updated);
            return BackendServer.ok(updated);
        });
        server.route("DELETE", "v3/price-alerts/delete/{}", request -> {
            state.requireSession(request);
            state.priceAlerts.remove(find(state, request));
            return BackendServer.ok(new DeletePriceAlertResponse(true, "Price alert deleted"));
        });
        server.route("GET", "v3/price-alerts/learn-more", request -> BackendServer.ok(new PriceAlertLearnMoreResponse(learnMore())));
        server.route("PUT", "v3/price-alerts/language", request -> {
            state.requireSession(request);
            return BackendServer.ok(new PriceAlertLearnMoreResponse(null));
        });
    }

    /** The learn-more page's questions and answers: what the alert types and frequencies do, and the targets it takes. */
    static AssetQuestions learnMore() {
        List<KeyValueModel> values = new ArrayList<>();
        values.add(question("What is a price alert?",
                "A notification that tells you when an asset's price reaches the target you set."));
        values.add(question("Which alerts can I set?",
                "Price rises to or drops to a price you choose, or the price moves over or below a percentage in 24 hours."));
        values.add(question("How often am I notified?",
                "Only once, once a day, or every time the price reaches your target."));
        values.add(question("Which targets can I set?",
                "Any price above 0 other than the current price. An alert of the same asset and type at the same target exists once."));
        AssetQuestions questions = new AssetQuestions();
        questions.setTitle("Price alerts");
        questions.setValues(values);
        return questions;
    }

    private static KeyValueModel question(String key, String value) {
        KeyValueModel question = new KeyValueModel();
        question.setKey(key);
        question.setValue(value);
        return question;
    }

    /** A target must be a price above 0 other than the current one. */
    static void checkTarget(Market.Asset asset, Double target) {
        if (target == null || target <= 0) {
            throw new BackendServer.ApiError(400, "1602", "Enter a target price above 0");
        }
        if (target == asset.price) {
            throw new BackendServer.ApiError(400, "1603", "The target price must differ from the current price");
        }
    }

    private static PriceAlertsItemResponse alert(UserState state, long id, Market.Asset asset, Double target, String type,
                                                 String frequency, String icon) {
        String direction = target > asset.price ? "rises to" : "falls to";
        String message = String.format(Locale.US, "%s %s %s", asset.symbol, direction, Market.formatPrice(
                new Market.Asset(asset.assetId, asset.symbol, asset.name, asset.category, asset.currency, asset.target, target, target)));
        return new PriceAlertsItemResponse(id, "ACTIVE", asset.symbol, asset.name, ExploreArea.priceAlertCategory(asset.category), null, message,
                asset.currency, target, ((Number) (Object) state.user.getId()).longValue(),
                null, null, null, target > asset.price ? "Above" : "Below", type, frequency,
                new Meta(icon, asset.id(), asset.currency), asset.symbol);
    }

    private static PriceAlertsItemResponse find(UserState state, BackendServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        for (PriceAlertsItemResponse alert : state.priceAlerts) {
            if (String.valueOf(alert.getId()).equals(id)) {
                return alert;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown price alert " + id);
    }
}
