/*
 * Part of the backend stand-in (see BackendServer): the website's pages that the app opens in its web view, as
 * plain pages: the terms and conditions, the privacy policy and the priority membership's benefits. The terms
 * page that the app opens after sign-up (the website's address and the remote config APP_TNC_ENDPOINT) is
 * accepted on the page, as the site does: its button posts to the page, which records the acceptance for the
 * signed-in user, then calls the app's script
 * bridge (Android.onSubmit()). And the remote config values that the jobs' screens read with no in-app default
 * (set at the start, unless a test has set its own): these pages' addresses, the emoji of the pocket's emoji
 * sheet, customer care's contacts, the rating that goes on to the store, the time left for a bank receipt, the
 * most a fund buy takes through GoPay.
 */
package standin.server;

import java.nio.charset.StandardCharsets;

final class SiteArea extends BackendServer.Area {

    static final String TERMS = "legal/terms";
    static final String PRIVACY = "legal/privacy";
    /** The terms as the app opens them after sign-up, with their accept button. */
    static final String APP_TERMS = "app/terms";
    /** The priority membership's benefits, which the account page's investment card opens. */
    static final String PRIORITY = "membership/priority";

    /** Sets the remote config values on this server's address (base ends with "/"). */
    static void publishSettings(String base) {
        BackendServer.remoteConfig("TNC_URL", base + TERMS);
        BackendServer.remoteConfig("PRIVACY_URL", base + PRIVACY);
        // read under the website's address
        BackendServer.remoteConfig("APP_TNC_ENDPOINT", APP_TERMS);
        BackendServer.remoteConfig("EMOJI_LIST_DATA", "[{\"unicode\":\"U+1F680\"},{\"unicode\":\"U+1F4B0\"},{\"unicode\":\"U+1F3E0\"},"
                + "{\"unicode\":\"U+1F393\"},{\"unicode\":\"U+2708\"},{\"unicode\":\"U+1F697\"},{\"unicode\":\"U+1F48D\"},"
                + "{\"unicode\":\"U+1F381\"},{\"unicode\":\"U+1F331\"},{\"unicode\":\"U+1F3D6\"}]");
        BackendServer.remoteConfig("CUSTOMER_CARE_DETAILS", "{\"email\":\"care@example.com\",\"phone\":\"+622100000000\","
                + "\"description_eng\":\"Write or call us, every day from 8 am to 8 pm\","
                + "\"description_indo\":\"Kirim e-mail atau telepon kami, setiap hari pukul 08.00-20.00\"}");
        BackendServer.remoteConfig("STARS_AFTER_PLAYSTORE_RATING_TO_BE_SHOWN", "4");
        BackendServer.remoteConfig("TIME_IN_MILIS_TO_UPLOAD_BCA_PAYMENT_BANK_RECEIPT", "86400000");
        BackendServer.remoteConfig("MAX_INVESTMENT_THROUGH_GOPAY_MF", "10000000");
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", TERMS, request -> page("Terms and conditions", false));
        server.route("GET", APP_TERMS, request -> page("Terms and conditions", true));
        server.route("GET", PRIVACY, request -> page("Privacy policy", false));
        server.route("GET", PRIORITY, request -> page("Priority membership benefits", false));
        // The site knows its user by the session cookie the app sets on the site's own hosts; on this
        // machine's address the app sets none, and the stand-in's one signed-in user accepts.
        server.route("POST", APP_TERMS, request -> {
            if (state.accessToken == null) {
                throw new BackendServer.ApiError(401, "401", "Session expired");
            }
            state.user.getAccount().setBappebtiTnc(true);
            return BackendServer.ok(null);
        });
    }

    private static BackendServer.Raw page(String title, boolean accept) {
        return new BackendServer.Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>These are the " + title.toLowerCase() + " of the investment accounts, trading and payments in this app.</p>"
                + (accept ? "<button onclick=\"fetch(location.href,{method:'POST'}).then(function(r){if(r.ok)Android.onSubmit()})\">"
                + "Accept</button>" : "") + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
