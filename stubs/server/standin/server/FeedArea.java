/*
 * Part of the backend stand-in (see BackendServer): the news feed's reactions and feedback. A
 * reaction is the user's one reaction on a news item (sending another replaces it); the liked
 * count is the number of likes the item holds. Feedback questions come from a fixed set, and the
 * answers sent are kept in the state.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse;
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse;
import com.pellator.domain.model.synoRio.feed.FeedbackOptions;
import com.pellator.domain.model.synoRio.feed.FeedbackQuestions;
import com.pellator.domain.model.synoRio.feed.SubmitFeedbackResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class FeedArea extends BackendServer.Area {

    static final List<String> REACTIONS = Arrays.asList("like", "dislike");

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("POST", "v3/financial-content/reaction", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            String reaction = text(body, "reaction");
            String slug = text(body, "slug");
            if (reaction == null || slug == null || !REACTIONS.contains(reaction.toLowerCase())) {
                throw new BackendServer.ApiError(400, "400", "Unknown reaction");
            }
            state.feedReactions.put(slug, reaction.toLowerCase());
            return BackendServer.ok(reaction(state, slug, text(body, "type")));
        });
        server.route("GET", "v3/financial-content/news/3p-news/user-reaction/{}", request -> {
            state.requireSession(request);
            return BackendServer.ok(reaction(state, request.path.substring(request.path.lastIndexOf('/') + 1), "news"));
        });
        server.route("GET", "v3/financial-content/get-feedback-questions", request -> {
            state.requireSession(request);
            String type = request.query.getOrDefault("type", "news");
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "1"));
            int skip = Integer.parseInt(request.query.getOrDefault("skip", "0"));
            List<FeedbackQuestions> all = new ArrayList<>();
            all.add(question("q1", "Why did you react this way?", type, "Useful", "Not useful"));
            all.add(question("q2", "What would you like to read more of?", type, "Markets", "Assets"));
            List<FeedbackQuestions> page = new ArrayList<>(all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size())));
            return BackendServer.ok(new FeedUserReactionFeedbackResponse(new ArrayList<>(page)));
        });
        server.route("POST", "v3/financial-content/submit-feedback", request -> {
            state.requireSession(request);
            ArrayList<SubmitFeedbackResponse> saved = new ArrayList<>();
            for (JsonElement element : request.json().getAsJsonArray()) {
                JsonObject answer = element.getAsJsonObject();
                saved.add(new SubmitFeedbackResponse(text(answer, "question"), text(answer, "type"),
                        text(answer, "optionSelected"), text(answer, "assetSlug"), text(answer, "assetType"), text(answer, "lang")));
            }
            state.feedback.addAll(saved);
            return BackendServer.ok(saved);
        });
    }

    static FeedUserReactionResponse reaction(UserState state, String slug, String type) {
        String reaction = state.feedReactions.get(slug);
        int likes = "like".equals(reaction) ? 1 : 0;
        return new FeedUserReactionResponse("reaction-" + slug, ((Number) (Object) state.user.getId()).intValue(), slug,
                type, reaction, likes);
    }

    static FeedbackQuestions question(String id, String text, String type, String... options) {
        ArrayList<FeedbackOptions> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            list.add(new FeedbackOptions(options[i], id + "-" + i));
        }
        return new FeedbackQuestions(id, text, list, type, true, true);
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
