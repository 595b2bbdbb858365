/*
 * Part of the backend stand-in (see BackendServer): the profile's settings. Notification settings (the
 * channels, the push categories and the Telegram link), kept in UserState and changed by what the app sends.
 * Community (influencer) codes and the fee schedule.
 * A code is checked against the communities the server knows (COMMUNITIES) and the user's invested value
 * (holdings at market prices); joining needs that minimum met. The fee schedule comes from the app
 * settings' fees, with the transaction fees of the joined community in place of the standard ones; each fee's
 * sheet links to a plain page of this server ("fees") that lists the same fees.
 */
package standin.server;

import com.pellator.domain.model.influnencer.BrivaBexResponse;
import com.pellator.domain.model.influnencer.CommunityCodeResponse;
import com.pellator.domain.model.influnencer.CommunityDetailsResponse;
import com.pellator.domain.model.influnencer.FeeTypes;
import com.pellator.domain.model.influnencer.Fees;
import com.pellator.domain.model.influnencer.FeesTaxes;
import com.pellator.domain.model.influnencer.Info;
import com.pellator.domain.model.influnencer.Investment;
import com.pellator.domain.model.influnencer.Link;
import com.pellator.domain.model.notifications.AccountPushNotificationRequest;
import com.pellator.domain.model.notifications.NotificationSettingsResponse;
import com.pellator.domain.model.notifications.NotificationSettingsResponseData;
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponse;
import com.pellator.domain.model.notifications.NotificationSettingsUpdateResponseData;
import com.pellator.domain.model.notifications.NotificationsSettingRequest;
import com.pellator.domain.model.notifications.NotificationsTelegramDeeplinkResponse;
import com.pellator.domain.model.pocket.ChipDetails;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.synoRio.ClickAction;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileArea extends BackendServer.Area {

    /** A community: its code, name, the minimum invested value to join, and its share of the standard
     * transaction fees. */
    static final class Community {
        final String code;
        final String name;
        final double minimumInvestment;
        final double feeShare;

        Community(String code, String name, double minimumInvestment, double feeShare) {
            this.code = code;
            this.name = name;
            this.minimumInvestment = minimumInvestment;
            this.feeShare = feeShare;
        }
    }

    static final Map<String, Community> COMMUNITIES = new HashMap<>();

    static {
        COMMUNITIES.put("INVESTCLUB", new Community("INVESTCLUB", "Invest Club", 1_000_000, 0.5));
        COMMUNITIES.put("GOLDSAVERS", new Community("GOLDSAVERS", "Gold Savers", 50_000_000, 0.25));
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/account/notification-setting", request -> {
            state.requireSession(request);
            NotificationSettingsResponse response = new NotificationSettingsResponse();
            response.setData(state.notificationSettings);
            return response;
        });
        server.route("PATCH", "v3/account/notification-setting", request -> {
            state.requireSession(request);
            NotificationsSettingRequest sent = server.gson.fromJson(request.body, NotificationsSettingRequest.class);
            NotificationSettingsResponseData settings = state.notificationSettings;
            settings.setEmailNotification(sent.getEmailNotification());
            settings.setSmsNotification(sent.getSmsNotification());
            settings.setWhatsappNotification(sent.getWhatsappNotification());
            settings.setTransactionAlert(sent.getTransactionAlert());
            settings.setPriceChangeThreshold(sent.getPriceChangeThreshold());
            settings.setDailyPriceAlert(sent.getDailyPriceAlert());
            settings.setDailyPriceTime(sent.getDailyPriceTime());
            // Telegram is turned on only through its link, and off through disableTelegram.
            return new NotificationSettingsUpdateResponse(new NotificationSettingsUpdateResponseData(true));
        });
        server.route("PUT", "v3/account/notification-setting/disableTelegram", request -> {
            state.requireSession(request);
            state.notificationSettings.setTelegramNotification(false);
            state.notificationSettings.setTelegramChatId(null);
            return new NotificationSettingsUpdateResponse(new NotificationSettingsUpdateResponseData(true));
        });
        server.route("GET", "v3/account/notification-setting/telegram/deepLink", request -> {
            state.requireSession(request);
            state.telegramLinkToken = server.keys.randomText(16);
            NotificationsTelegramDeeplinkResponse response = new NotificationsTelegramDeeplinkResponse();
            response.setData("tg://resolve?domain=notifications_bot&start=" + state.telegramLinkToken);
            return response;
        });
        server.route("GET", "v3/account/notification-setting/push", request -> {
            state.requireSession(request);
            return BackendServer.ok(state.pushSettings);
        });
        server.route("PATCH", "v3/account/notification-setting/push", request -> {
            state.requireSession(request);
            AccountPushNotificationRequest sent = server.gson.fromJson(request.body, AccountPushNotificationRequest.class);
            AccountPushNotificationRequest push = state.pushSettings;
            // Only the categories the app sends change; a pause expiry travels with its category.
            if (sent.getAllNotification() != null) {
                push.setAllNotification(sent.getAllNotification());
                push.setAllNotificationPauseExpiry(sent.getAllNotificationPauseExpiry());
            }
            if (sent.getNewsNotification() != null) {
                push.setNewsNotification(sent.getNewsNotification());
                push.setNewsNotificationPauseExpiry(sent.getNewsNotificationPauseExpiry());
            }
            if (sent.getPromotionNotification() != null) {
                push.setPromotionNotification(sent.getPromotionNotification());
                push.setPromotionNotificationPauseExpiry(sent.getPromotionNotificationPauseExpiry());
            }
            if (sent.getCommunityNotification() != null) {
                push.setCommunityNotification(sent.getCommunityNotification());
                push.setCommunityNotificationPauseExpiry(sent.getCommunityNotificationPauseExpiry());
            }
            if (sent.getMarketAlertNotification() != null) {
                push.setMarketAlertNotification(sent.getMarketAlertNotification());
                push.setMarketAlertNotificationPauseExpiry(sent.getMarketAlertNotificationPauseExpiry());
            }
            return BackendServer.ok(push);
        });
        server.route("GET", "v4/account/community", request -> {
            state.requireSession(request);
            Community community = known(request.query.get("communityCode"));
            return BackendServer.ok(offer(state, community));
        });
        server.route("POST", "v4/account/community/join", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            Community community = known(body.has("communityCode") ? body.get("communityCode").getAsString() : null);
            if (invested(state) < community.minimumInvestment) {
                throw new BackendServer.ApiError(400, "80001", "Your investment is below " + Market.rupiah(community.minimumInvestment, 0));
            }
            state.communityCode = community.code;
            return BackendServer.ok(offer(state, community));
        });
        server.route("GET", "v4/account/community/details", request -> {
            state.requireSession(request);
            Community community = state.communityCode == null ? null : COMMUNITIES.get(state.communityCode);
            if (community == null) {
                throw new BackendServer.ApiError(404, "80002", "No active community code");
            }
            return BackendServer.ok(new CommunityDetailsResponse(state.user.getName(), community.name, null,
                    "Transaction fees of the " + community.name + " community", null, fees(state, community),
                    null, null, community.code));
        });
        server.route("DELETE", "v4/account/community", request -> {
            state.requireSession(request);
            if (state.communityCode == null) {
                throw new BackendServer.ApiError(404, "80002", "No active community code");
            }
            state.communityCode = null;
            return BackendServer.ok(Collections.singletonMap("message", "Community code removed"));
        });
        server.route("GET", "v4/account/fees", request -> {
            state.requireSession(request);
            return BackendServer.ok(new BrivaBexResponse(feeGroups(state, server.url(FEES_PAGE))));
        });
        // The page a fee's sheet opens by its "Learn more": the fees charged now, as the list shows them.
        server.route("GET", FEES_PAGE, request -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>Fees and taxes</title></head><body><h1>Fees and taxes</h1>");
            for (FeesTaxes group : feeGroups(state, null)) {
                html.append("<h2>").append(group.getTitle()).append("</h2><ul>");
                for (FeeTypes fee : group.getFeeTypes()) {
                    html.append("<li>").append(fee.getFeeType()).append(": ").append(fee.getFormattedValue()).append("</li>");
                }
                html.append("</ul>");
            }
            return new BackendServer.Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    static final String FEES_PAGE = "fees";

    /** The fees charged: the settings' fees, with the joined community's share of the trading fees. */
    private static List<FeesTaxes> feeGroups(UserState state, String page) {
        AppSettings settings = state.appSettings;
        Community community = state.communityCode == null ? null : COMMUNITIES.get(state.communityCode);
        double share = community == null ? 1 : community.feeShare;
        String rate = community == null ? "Standard rate" : community.name + " rate";
        List<FeeTypes> trading = Arrays.asList(
                feeType("Buy fee", percent(settings.getBuyTransactionFee() * share), rate, page),
                feeType("Sell fee", percent(settings.getSellTransactionFee() * share), rate, page));
        List<FeeTypes> wallet = Arrays.asList(
                feeType("Top-up fee", Market.rupiah(settings.getBankTopupFee(), 0), "Standard rate", page),
                feeType("Cash-out fee", Market.rupiah(settings.getCashOutFee(), 0), "Standard rate", page));
        return Arrays.asList(new FeesTaxes("Trading", trading), new FeesTaxes("Wallet", wallet));
    }

    private static Community known(String code) {
        Community community = code == null ? null : COMMUNITIES.get(code.toUpperCase(Locale.ROOT));
        if (community == null) {
            throw new BackendServer.ApiError(404, "80003", "Community code not found");
        }
        return community;
    }

    /** What a code offers the user: the community, whether their investment meets its minimum, its fees. */
    private static CommunityCodeResponse offer(UserState state, Community community) {
        double invested = invested(state);
        Investment investment = new Investment("Total investment", Market.rupiah(invested, 0),
                "Minimum investment " + Market.rupiah(community.minimumInvestment, 0), invested >= community.minimumInvestment);
        return new CommunityCodeResponse(community.name, "Join the " + community.name + " community", investment,
                null, fees(state, community));
    }

    /** The community's transaction fees, with the standard ones struck through. */
    private static List<Fees> fees(UserState state, Community community) {
        AppSettings settings = state.appSettings;
        return Arrays.asList(
                new Fees("Buy fee", percent(settings.getBuyTransactionFee()),
                        percent(settings.getBuyTransactionFee() * community.feeShare)),
                new Fees("Sell fee", percent(settings.getSellTransactionFee()),
                        percent(settings.getSellTransactionFee() * community.feeShare)));
    }

    /** The user's holdings at market prices, in rupiah (the home's portfolio value). */
    static double invested(UserState state) {
        return HomeArea.portfolio(state).getPortfolioValue();
    }

    /**
     * A fee and its sheet, whose chip names the rate that applies (its text, background and border colours) and
     * whose "Learn more" opens the fees page.
     */
    private static FeeTypes feeType(String name, String value, String rate, String page) {
        return new FeeTypes(name, value, new Info(new Link("Learn more", new ClickAction(page, "WEBVIEW", null)), value, null,
                new ChipDetails(rate, null, "#1FC16B", "#D2F4E1", "#1FC16B", null, null, null), name));
    }

    static String percent(double value) {
        return String.format(Locale.US, "%.2f%%", value);
    }
}
