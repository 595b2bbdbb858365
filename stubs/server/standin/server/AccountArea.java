/*
 * Part of the backend stand-in (see BackendServer): the account page. Log-out ends the session the
 * server holds (the token no longer opens anything); the public (social) profile kept in UserState;
 * the Pluang Plus (priority membership) card: the user's investments (the holdings at today's prices, in
 * rupiah) against the priority minimum, its button opening the membership's page (SiteArea.PRIORITY) for a regular
 * user and a member alike (here and with the fee tiers of v4/account/investment), and the
 * user-confirmation a priority member gives once.
 */
package standin.server;

import com.pellator.domain.model.oblaLix.CardData;
import com.pellator.domain.model.oblaLix.Info;
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.oblaLix.ProgressBar;
import com.pellator.domain.model.synoRio.ClickAction;
import com.pellator.domain.model.userProfile.SuccessResponse;
import com.pellator.domain.model.userProfile.UserLogoutResponse;

import java.util.List;

final class AccountArea extends BackendServer.Area {

    /** The least a priority member invests, in rupiah. */
    static final double PRIORITY_MINIMUM = 500_000_000;

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("POST", "v3/user/logout", request -> {
            state.requireSession(request);
            state.accessToken = null;
            UserLogoutResponse response = new UserLogoutResponse();
            response.setSuccess(true);
            return BackendServer.ok(response);
        });
        server.route("GET", "v3/user/social-profile", request -> {
            state.requireSession(request);
            return BackendServer.ok(state.socialProfile);
        });
        server.route("GET", "v4/pluang-plus/account", request -> {
            state.requireSession(request);
            return BackendServer.ok(account(server, false));
        });
        server.route("POST", "v4/pluang-plus/user-confirmation", request -> {
            state.requireSession(request);
            state.priorityConfirmed = true;
            return BackendServer.ok(new SuccessResponse());
        });
    }

    /**
     * The user's investments against the priority minimum: the progress towards it and what is left; with
     * cards, the regular and the priority tier, the user's own current (v4/account/investment).
     */
    static OblaLixAccountResponse account(BackendServer server, boolean cards) {
        UserState state = server.state;
        double value = HomeArea.portfolio(state).getPortfolioValue();
        boolean priority = state.user.isPriority();
        double progress = priority ? 100 : Math.min(100, value * 100 / PRIORITY_MINIMUM);
        String description = priority ? "You are a priority member"
                : "Invest " + Market.rupiah(Math.max(0, PRIORITY_MINIMUM - value), 0) + " more to become a priority member";
        Info info = new Info("Your investments", description, Market.rupiah(value, 0), (int) progress);
        List<CardData> tiers = !cards ? null : List.of(
                new CardData("REGULAR", "Regular", !priority, null, null, "Regular", value, Market.rupiah(value, 0), description,
                        new ProgressBar(progress), null, null, priority ? "completed" : "selected", info),
                new CardData("PRIORITY", "Priority", priority, null, null, "Priority", value, Market.rupiah(value, 0), description,
                        new ProgressBar(progress), null, null, priority ? "selected" : "locked", info));
        // the card's button (Upgrade, or a member's See benefits) opens the membership's page on the website
        ClickAction page = new ClickAction(server.url(SiteArea.PRIORITY), "WEB", null);
        return new OblaLixAccountResponse(tiers, info, new ProgressBar(progress), page, priority ? "See benefits" : "Upgrade", null);
    }
}
