/*
 * Part of the backend stand-in (see BackendServer): the in-app notification centre. The inbox
 * (UserState.notifications, newest first) is served in pages of PAGE_SIZE; marking one item, or
 * all, read changes the state the next page load shows and the count of unread items left.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.notifications.Notification;
import com.pellator.domain.model.notifications.NotificationCenterResponse;
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse;

import java.util.List;

final class NotificationArea extends BackendServer.Area {

    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v4/mobile-app/home/notification", request -> {
            state.requireSession(request);
            int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
            List<Notification> all = state.notifications;
            int from = Math.min((page - 1) * PAGE_SIZE, all.size());
            int to = Math.min(from + PAGE_SIZE, all.size());
            int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            return BackendServer.ok(new NotificationCenterResponse(all.subList(from, to), page, PAGE_SIZE, all.size(), pages));
        });
        server.route("PATCH", "v3/mobile-app/home/notification", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            JsonElement markAll = body.get("markAll");
            JsonElement id = body.get("notificationId");
            boolean found = false;
            for (Notification notification : state.notifications) {
                boolean all = markAll != null && !markAll.isJsonNull() && markAll.getAsBoolean();
                if (all || (id != null && !id.isJsonNull() && id.getAsString().equals(notification.getNotificationId()))) {
                    notification.setReadStatus(true);
                    found = true;
                }
            }
            if (!found) {
                throw new BackendServer.ApiError(404, "404", "Unknown notification");
            }
            int unread = (int) state.notifications.stream().filter(n -> !n.getReadStatus()).count();
            return BackendServer.ok(new NotificationMarkAsReadResponse(true, "notification", unread));
        });
    }
}
