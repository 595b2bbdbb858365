/*
 * Part of the backend stand-in (see BackendServer): app ratings and the priority membership pages.
 * A rating (1 to 5 stars, feedback text) is kept in UserState.appRatings; the priority home's content
 * sections, its news pages (headlines, inspiration) and the account's fee-tier details (AccountArea.account) are answered
 * in the app's models, the news from UserState.priorityNews.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.pellator.domain.model.Content;
import com.pellator.domain.model.Data;
import com.pellator.domain.model.Link;
import com.pellator.domain.model.OblaLixResponse;
import com.pellator.domain.model.Response;
import com.pellator.domain.model.Values;
import com.pellator.domain.model.oblaLix.OblaLixHeadlinesResponse;
import com.pellator.domain.model.oblaLix.OblaLixInspireResponse;
import com.pellator.domain.model.rating.AppRatingResponse;
import com.pellator.domain.model.synoRio.ClickAction;

import java.util.ArrayList;
import java.util.List;

final class EngagementArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        if (state.priorityNews.isEmpty()) {
            for (int i = 1; i <= 12; i++) {
                state.priorityNews.add(news("news-" + i, "Market note " + i));
            }
        }
        server.route("POST", "v3/user/appRating", request -> {
            state.requireSession(request);
            String rating = text(request.json(), "rating");
            double stars;
            try {
                stars = Double.parseDouble(rating);
            } catch (RuntimeException e) {
                throw new BackendServer.ApiError(400, "1501", "Rating is invalid");
            }
            if (stars < 1 || stars > 5) {
                throw new BackendServer.ApiError(400, "1501", "Rating is invalid");
            }
            String feedback = text(request.json(), "feedback");
            state.appRatings.add(new String[]{rating, feedback == null ? "" : feedback, text(request.json(), "dialogOriginModule")});
            return BackendServer.ok(new AppRatingResponse(true));
        });
        server.route("GET", "v3/financial-content/priority/content", request -> {
            state.requireSession(request);
            List<Content> sections = new ArrayList<>();
            sections.add(new Content("headlines", "headlines_list", new Response("Headlines", "Today's market news",
                    new Link("See all", new ClickAction("HEADLINES_SCREEN", "SCREEN", null)),
                    new ArrayList<>(state.priorityNews.subList(0, Math.min(3, state.priorityNews.size()))))));
            List<Values> faq = new ArrayList<>();
            // A question row reads its question from the key and its answer from the value.
            Values question = news("faq-1", null);
            question.setKey("What is priority membership?");
            question.setValue("Priority members get a relationship manager and lower fees.");
            faq.add(question);
            sections.add(new Content("faq", "faq", new Response("Questions", null, null, faq)));
            return new OblaLixResponse(new Data(sections));
        });
        server.route("GET", "v3/financial-content/priority/news/headlines", request -> {
            state.requireSession(request);
            List<Values> page = page(state, request);
            return BackendServer.ok(new OblaLixHeadlinesResponse(page, pages(state, request)));
        });
        server.route("GET", "v3/financial-content/priority/news/inspire", request -> {
            state.requireSession(request);
            List<Values> page = page(state, request);
            return BackendServer.ok(new OblaLixInspireResponse(page, pages(state, request)));
        });
        server.route("GET", "v4/account/investment", request -> {
            state.requireSession(request);
            return BackendServer.ok(AccountArea.account(server, true));
        });
    }

    private static Values news(String id, String title) {
        return new Values(null, "http://127.0.0.1/" + id, null, false, null, "Pluang", null, null, null, title, null, null,
                null, null, null, null, false, null, id, null, null);
    }

    private static List<Values> page(UserState state, BackendServer.Request request) {
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
        int from = Math.min((page - 1) * size, state.priorityNews.size());
        return new ArrayList<>(state.priorityNews.subList(from, Math.min(from + size, state.priorityNews.size())));
    }

    private static int pages(UserState state, BackendServer.Request request) {
        int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
        return (state.priorityNews.size() + size - 1) / size;
    }

    private static String text(JsonElement body, String name) {
        JsonElement value = body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
