/*
 * Part of the backend stand-in (see BackendServer): the investor (risk) profile of the mutual-fund KYC.
 * The server asks nine questions of four options (A to D, worth 1 to 4 points), and for the quick
 * selection three questions whose answers carry the same points, with the selection's thresholds. A score
 * places the user among four investor types (RISK_AVERSE, INCOME, BALANCE, GROWTH), each the type of one
 * risk profile (LOW_RISK, LOW_MEDIUM_RISK, MEDIUM_RISK, HIGH_RISK). The preview scores the answers without
 * saving; the save keeps the profile in UserState.investorProfile: the one the user picked by name, or the
 * one the answers (or the selection's score) give.
 */
package standin.server;

import com.pellator.domain.model.brateRo.AnswerList;
import com.pellator.domain.model.brateRo.BrateRo;
import com.pellator.domain.model.brateRo.BrateRoQuestionOptions;
import com.pellator.domain.model.brateRo.BrateRoQuestionOptionsResponse;
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse;
import com.pellator.domain.model.brateRo.BrateRoRequest;
import com.pellator.domain.model.brateRo.BrateRoScoreResponse;
import com.pellator.domain.model.brateRo.InvestorSelectionResponse;
import com.pellator.domain.model.brateRo.Questions;
import com.pellator.domain.model.brateRo.TotalScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class InvestorProfileArea extends BackendServer.Area {

    static final String[] TYPES = {"RISK_AVERSE", "INCOME", "BALANCE", "GROWTH"};
    static final String[] PROFILES = {"LOW_RISK", "LOW_MEDIUM_RISK", "MEDIUM_RISK", "HIGH_RISK"};
    static final String[] OPTIONS = {"A", "B", "C", "D"};
    /** The highest score of each type but the last, for the nine questions (9 to 36 points). */
    static final int[] QUESTIONNAIRE_LIMITS = {15, 22, 29};
    /** The selection's thresholds (three questions, 3 to 12 points): min, medium, max. */
    static final TotalScore SELECTION_SCORE = new TotalScore(5, 8, 12);

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/user/investor-profile", request -> {
            state.requireSession(request);
            return BackendServer.ok(state.investorProfile != null ? state.investorProfile : new BrateRo());
        });
        server.route("GET", "v4/user/investor-profile/questions/", request -> {
            state.requireSession(request);
            List<Questions> questions = new ArrayList<>();
            for (int q = 0; q < 3; q++) {
                List<AnswerList> answers = new ArrayList<>();
                for (int o = 0; o < OPTIONS.length; o++) {
                    answers.add(new AnswerList("Answer " + OPTIONS[o] + " of question " + (q + 1), false, o + 1));
                }
                questions.add(new Questions(q, "Selection question " + (q + 1), null, answers));
            }
            return BackendServer.ok(new InvestorSelectionResponse(new ArrayList<>(questions), Arrays.asList(1, 2, 3, 4), SELECTION_SCORE));
        });
        server.route("GET", "v3/user/brateRo/questions/{}", request -> {
            state.requireSession(request);
            String profile = request.path.substring(request.path.lastIndexOf('/') + 1);
            List<BrateRoQuestionsResponse> questions = new ArrayList<>();
            for (int q = 0; q < 9; q++) {
                List<BrateRoQuestionOptionsResponse> options = new ArrayList<>();
                for (String option : OPTIONS) {
                    BrateRoQuestionOptionsResponse answer = new BrateRoQuestionOptionsResponse();
                    answer.setOption(option);
                    answer.setValue("Answer " + option);
                    options.add(answer);
                }
                questions.add(new BrateRoQuestionsResponse(q, "Question " + (q + 1) + " for " + profile, options));
            }
            return BackendServer.ok(questions);
        });
        server.route("POST", "v3/user/investorProfile/preview", request -> {
            state.requireSession(request);
            return BackendServer.ok(score(server.gson.fromJson(request.body, BrateRoRequest.class)));
        });
        server.route("POST", "v4/user/investor-profile", request -> {
            state.requireSession(request);
            BrateRo profile = score(server.gson.fromJson(request.body, BrateRoRequest.class));
            state.investorProfile = profile;
            BrateRoScoreResponse saved = new BrateRoScoreResponse();
            saved.setId(1);
            saved.setInvestorScore(profile.getScore());
            saved.setInvestorType(profile.getProfile());
            saved.setRiskProfile(PROFILES[Arrays.asList(TYPES).indexOf(profile.getProfile())]);
            return BackendServer.ok(saved);
        });
    }

    /** The investor type the request gives: a profile picked by name, the answers' points, or a selection's score. */
    static BrateRo score(BrateRoRequest request) {
        BrateRo result = new BrateRo();
        List<BrateRoQuestionOptions> answers = request.getAnswers();
        int type;
        if (request.getProfile() != null && !request.getProfile().isEmpty()) {
            type = Arrays.asList(PROFILES).indexOf(request.getProfile());
            if (type < 0) {
                throw new BackendServer.ApiError(400, "400", "Unknown risk profile " + request.getProfile());
            }
            result.setScore(request.getScore());
        } else if (answers != null && !answers.isEmpty()) {
            if (answers.size() < 9) {
                throw new BackendServer.ApiError(400, "400", "Answer all the questions");
            }
            int points = 0;
            for (BrateRoQuestionOptions answer : answers) {
                points += Arrays.asList(OPTIONS).indexOf(answer.getAnswerId()) + 1;
            }
            type = 0;
            while (type < QUESTIONNAIRE_LIMITS.length && points > QUESTIONNAIRE_LIMITS[type]) {
                type++;
            }
            result.setScore(points);
        } else {
            int points = request.getScore();
            type = points <= SELECTION_SCORE.getMin() ? 0 : points <= SELECTION_SCORE.getMedium() ? 2 : 3;
            result.setScore(points);
        }
        result.setProfile(TYPES[type]);
        return result;
    }
}
