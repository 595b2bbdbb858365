/*
 * Part of the backend stand-in (see BackendServer): referral. The friends the user referred
 * (UserState.referrals) are PENDING until they qualify, then READY_TO_CLAIM with a reward the user
 * scratches once (CLAIMED); a pending friend can be reminded once a day. The home, the reward summary
 * (each figure with the words the list shows beside it) and the list by status (any of the statuses asked for) are computed from them. A reward is PENDING
 * until it is scratched, and the scratch answers SUCCESS.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellator.domain.model.referral.ReferralCodeUsedDataResponse;
import com.pellator.domain.model.referral.ReferralHomeResponse;
import com.pellator.domain.model.referral.ReferralItemDataResponse;
import com.pellator.domain.model.referral.ReferralRemindResponse;
import com.pellator.domain.model.referral.ReferralRewardResponse;
import com.pellator.domain.model.referral.RewardCriteria;
import com.pellator.domain.model.referral.RewardSummaryData;
import com.pellator.domain.model.referral.RewardSummaryResponse;

import java.util.ArrayList;
import java.util.List;

final class ReferralArea extends BackendServer.Area {

    static final String PENDING = "PENDING";
    static final String READY_TO_CLAIM = "READY_TO_CLAIM";
    static final String CLAIMED = "CLAIMED";
    /** The reward's asset image: a one-pixel PNG, inline so that no image host is needed. */
    static final String REWARD_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** A referred friend: its reward in rupiah and when it was last reminded (0 = never). */
    static final class Referral {
        final int id;
        final String name;
        final long reward;
        String status;
        long remindedAt;

        Referral(int id, String name, long reward, String status) {
            this.id = id;
            this.name = name;
            this.reward = reward;
            this.status = status;
        }
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        if (state.referrals.isEmpty()) {
            state.referrals.add(new Referral(1, "Ani", 25000, PENDING));
            state.referrals.add(new Referral(2, "Dedi", 25000, READY_TO_CLAIM));
        }
        server.route("GET", "v3/user/reward/home", request -> {
            state.requireSession(request);
            String code = state.user.getReferralCode() == null
                    ? "PLUANG" + state.user.getPhone().substring(state.user.getPhone().length() - 4) : state.user.getReferralCode();
            return BackendServer.ok(new ReferralHomeResponse(1L, null, "Invite friends, get rewards", null, null, null, code,
                    status(state), null, null, state.referralUsed != null, null, false, false, null, null, null));
        });
        server.route("GET", "v3/user/reward/summary", request -> {
            state.requireSession(request);
            long incomplete = 0, potential = 0, claimed = 0;
            for (Referral referral : state.referrals) {
                if (PENDING.equals(referral.status)) {
                    incomplete++;
                } else if (READY_TO_CLAIM.equals(referral.status)) {
                    potential += referral.reward;
                } else {
                    claimed += referral.reward;
                }
            }
            return BackendServer.ok(new RewardSummaryResponse(
                    new RewardSummaryData(String.valueOf(incomplete), "Incomplete referrals", "Friends who have not qualified yet"),
                    new RewardSummaryData(Market.rupiah(potential, 0), "Potential rewards", "Rewards waiting to be scratched"),
                    new RewardSummaryData(Market.rupiah(claimed, 0), "Claimed rewards", "Rewards received"), status(state)));
        });
        server.route("GET", "v3/user/reward/list", request -> {
            state.requireSession(request);
            List<String> wanted = request.queryAll("status");
            int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
            int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
            List<ReferralItemDataResponse> all = new ArrayList<>();
            for (Referral referral : state.referrals) {
                if (wanted.isEmpty() || wanted.contains(referral.status)) {
                    all.add(new ReferralItemDataResponse(referral.id, referral.name, referral.status, Market.rupiah(referral.reward, 0),
                            new RewardCriteria(true, !PENDING.equals(referral.status), null), null));
                }
            }
            int from = Math.min((page - 1) * size, all.size());
            int to = Math.min(from + size, all.size());
            Gson gson = new Gson();
            JsonArray items = new JsonArray();
            for (ReferralItemDataResponse item : all.subList(from, to)) {
                items.add(gson.toJsonTree(item));
            }
            JsonObject list = new JsonObject();
            list.addProperty("page", page);
            list.addProperty("totalElements", all.size());
            list.addProperty("totalPageCount", (all.size() + size - 1) / size);
            list.addProperty("userReferralStatus", status(state));
            list.add("referrals", items);
            return BackendServer.ok(list);
        });
        server.route("PUT", "v3/user/reward/remind/{}", request -> {
            state.requireSession(request);
            Referral referral = find(state, request);
            if (!PENDING.equals(referral.status)) {
                throw new BackendServer.ApiError(400, "1401", "This friend has already qualified");
            }
            long now = System.currentTimeMillis();
            if (now - referral.remindedAt < DAY_MS) {
                throw new BackendServer.ApiError(400, "1402", "A reminder was already sent today");
            }
            referral.remindedAt = now;
            return BackendServer.ok(new ReferralRemindResponse(true));
        });
        server.route("PUT", "v3/user/reward/scratch/{}", request -> {
            state.requireSession(request);
            Referral referral = find(state, request);
            if (CLAIMED.equals(referral.status)) {
                throw new BackendServer.ApiError(400, "1301", "Reward already claimed");
            }
            if (!READY_TO_CLAIM.equals(referral.status)) {
                throw new BackendServer.ApiError(400, "1403", "This reward is not ready yet");
            }
            referral.status = CLAIMED;
            ReferralRewardResponse scratched = reward(state, referral);
            scratched.setStatus("SUCCESS");
            return BackendServer.ok(scratched);
        });
        server.route("GET", "v3/user/reward/details/{}", request -> {
            state.requireSession(request);
            Referral referral = find(state, request);
            if (PENDING.equals(referral.status)) {
                throw new BackendServer.ApiError(400, "1403", "This reward is not ready yet");
            }
            return BackendServer.ok(reward(state, referral));
        });
        server.route("GET", "v3/user/referral-info", request -> {
            state.requireSession(request);
            return BackendServer.ok(new ReferralCodeUsedDataResponse(state.referralUsed, null, null));
        });
    }

    private static String status(UserState state) {
        return state.referrals.isEmpty() ? "NO_REFERRAL" : "ACTIVE";
    }

    private static ReferralRewardResponse reward(UserState state, Referral referral) {
        return new ReferralRewardResponse(null, Market.rupiah(referral.reward, 0), "Reward for inviting " + referral.name,
                READY_TO_CLAIM.equals(referral.status) ? PENDING : referral.status, "REFERRAL", "CASH", referral.reward, "Cash reward", REWARD_IMAGE, state.user.getReferralCode(), "GREEN", status(state));
    }

    private static Referral find(UserState state, BackendServer.Request request) {
        int id = Integer.parseInt(request.path.substring(request.path.lastIndexOf('/') + 1));
        for (Referral referral : state.referrals) {
            if (referral.id == id) {
                return referral;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown referral");
    }
}
