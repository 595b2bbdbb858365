/*
 * Part of the backend stand-in (see BackendServer): missions. The user's missions (UserState.missions)
 * are listed by their state (available, ongoing, completed: ready to claim or claimed), in pages; a
 * mission code moves its mission to ready-to-claim, a claim pays the reward once and adds it to the
 * reward history (UserState.missionRewards, newest first) with its amount. An ongoing mission counts the days
 * its purchases have been held of the days they must be.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.pellator.domain.model.missions.MissionsDetailsItemResponse;
import com.pellator.domain.model.synoRio.ClickAction;
import com.pellator.domain.model.missions.MissionsDetailsResponse;
import com.pellator.domain.model.missions.MissionsItemResponse;
import com.pellator.domain.model.missions.MissionsListResponse;
import com.pellator.domain.model.missions.MissionsMetaResponse;
import com.pellator.domain.model.missions.MissionsRewardHistoryItemResponse;
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse;
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest;
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class MissionsArea extends BackendServer.Area {

    static final String AVAILABLE = "AVAILABLE";
    static final String ONGOING = "ONGOING";
    static final String READY_TO_CLAIM = "READY_TO_CLAIM";
    static final String CLAIMED = "CLAIMED";

    /**
     * One mission: its code (null when it has none), its reward in rupiah, its tasks done of total, and the days
     * its purchases are held before the reward is paid, counted from when the mission started.
     */
    static final class Mission {
        final int id;
        final String title;
        final String code;
        final double reward;
        final int totalTasks;
        int tasksDone;
        String status;
        final int holdingDays = 30;
        final long startedAt = System.currentTimeMillis();

        Mission(int id, String title, String code, double reward, int totalTasks, int tasksDone, String status) {
            this.id = id;
            this.title = title;
            this.code = code;
            this.reward = reward;
            this.totalTasks = totalTasks;
            this.tasksDone = tasksDone;
            this.status = status;
        }

        MissionsItemResponse item() {
            return new MissionsItemResponse("mission", title, Market.rupiah(reward, 0), "#1E88E5", null, null, null,
                    status, null, id, tasksDone, totalTasks, null, null, holdingDaysCompleted(), holdingDays, null, "mission", null, null, null);
        }

        int holdingDaysCompleted() {
            return (int) Math.min(holdingDays, (System.currentTimeMillis() - startedAt) / (24L * 60 * 60 * 1000));
        }
    }

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        if (state.missions.isEmpty()) {
            state.missions.add(new Mission(1, "Enter the code of the week", "PLUANG50", 50000, 1, 0, AVAILABLE));
            state.missions.add(new Mission(2, "Buy gold three times", null, 25000, 3, 1, ONGOING));
            state.missions.add(new Mission(3, "Invite a friend", null, 20000, 1, 1, READY_TO_CLAIM));
        }
        server.route("GET", "v3/missions/available", request -> page(state, request, m -> AVAILABLE.equals(m.status)));
        server.route("GET", "v3/missions/ongoing", request -> page(state, request, m -> ONGOING.equals(m.status)));
        server.route("GET", "v3/missions/completed", request -> {
            String status = request.query.get("status");
            return page(state, request, m -> status == null || status.isEmpty()
                    ? READY_TO_CLAIM.equals(m.status) || CLAIMED.equals(m.status) : status.equals(m.status));
        });
        server.route("GET", "v3/missions/detail/{}", request -> {
            state.requireSession(request);
            Mission mission = find(state, Integer.parseInt(request.path.substring(request.path.lastIndexOf('/') + 1)));
            List<MissionsDetailsItemResponse> tasks = new ArrayList<>();
            tasks.add(new MissionsDetailsItemResponse(mission.title, null, null, mission.tasksDone, mission.totalTasks,
                    true, false, null));
            return BackendServer.ok(new MissionsDetailsResponse(mission.id, mission.title, "Reward: " + Market.rupiah(mission.reward, 0),
                    "#1E88E5", null, tasks, mission.status,
                    READY_TO_CLAIM.equals(mission.status) ? new ClickAction("MISSION_CLAIM_SCREEN", "SCREEN", null) : null,
                    READY_TO_CLAIM.equals(mission.status) ? "Claim reward" : "OK", null));
        });
        server.route("POST", "v3/missions/mission-code/submit", request -> {
            state.requireSession(request);
            String code = text(request.json(), "code");
            for (Mission mission : state.missions) {
                if (mission.code != null && mission.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
                    if (!AVAILABLE.equals(mission.status) && !ONGOING.equals(mission.status)) {
                        throw new BackendServer.ApiError(400, "1302", "Mission code has already been used");
                    }
                    mission.tasksDone = mission.totalTasks;
                    mission.status = READY_TO_CLAIM;
                    return BackendServer.ok(new ClaimRewardRequest(mission.id));
                }
            }
            throw new BackendServer.ApiError(400, "1303", "Mission code is invalid");
        });
        server.route("POST", "v3/missions/claim-reward", request -> {
            state.requireSession(request);
            JsonElement missionId = request.json().getAsJsonObject().get("missionId");
            Mission mission = find(state, missionId == null || missionId.isJsonNull() ? 0 : missionId.getAsInt());
            if (CLAIMED.equals(mission.status)) {
                throw new BackendServer.ApiError(400, "1301", "Reward already claimed");
            }
            if (!READY_TO_CLAIM.equals(mission.status)) {
                throw new BackendServer.ApiError(400, "1304", "Mission is not completed yet");
            }
            mission.status = CLAIMED;
            state.missionRewards.add(0, new MissionsRewardHistoryItemResponse(mission.reward, java.time.Instant.now().toString(),
                    "reward-" + mission.id, null, null, null, "SUCCESS", "Received", mission.title, "SUCCESS", "CASH",
                    null, "REWARD", null, null, "IDR", null,
                    new MissionsMetaResponse(null, null, "SUCCESS", Market.rupiah(mission.reward, 0), null, null)));
            return BackendServer.ok(new ClaimRewardResponse("Reward claimed", mission.title, null, Market.rupiah(mission.reward, 0), true));
        });
        server.route("GET", "v3/missions/reward-history", request -> {
            state.requireSession(request);
            int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
            int size = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
            List<MissionsRewardHistoryItemResponse> all = state.missionRewards;
            int from = Math.min((page - 1) * size, all.size());
            int to = Math.min(from + size, all.size());
            return BackendServer.ok(new MissionsRewardHistoryListResponse(page, (all.size() + size - 1) / size, size,
                    new ArrayList<>(all.subList(from, to))));
        });
    }

    private static Object page(UserState state, BackendServer.Request request, Predicate<Mission> filter) {
        state.requireSession(request);
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        List<MissionsItemResponse> all = new ArrayList<>();
        for (Mission mission : state.missions) {
            if (filter.test(mission)) {
                all.add(mission.item());
            }
        }
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return BackendServer.ok(new MissionsListResponse(page, all.size(), (all.size() + size - 1) / size,
                new ArrayList<>(all.subList(from, to))));
    }

    private static Mission find(UserState state, int id) {
        for (Mission mission : state.missions) {
            if (mission.id == id) {
                return mission;
            }
        }
        throw new BackendServer.ApiError(404, "404", "Unknown mission");
    }

    private static String text(JsonElement body, String name) {
        JsonElement value = body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
