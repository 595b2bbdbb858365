/*
 * Part of the backend stand-in (see BackendServer): the identity verification (KYC) records. The basic
 * (Bappebti) record is the user, the mutual-fund (OJK) record UserState.userKyc2, and the due diligence
 * the occupation and wealth/trusted-contact records; the server hands them over encrypted under the
 * session's data key (v4/user/encryption/token), as the app reads them. The estimate of when a pending
 * verification completes is two days after the request. Accepting the gold and crypto trading terms
 * sets the user's two flags as the request gives them.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse;
import com.pellator.domain.model.userProfile.VerificationTimeResponse;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;

import java.sql.Timestamp;

final class KycArea extends BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/user/bappebti-kyc", request -> BackendServer.ok(encrypted(server, state.requireSession(request))));
        server.route("GET", "v3/user/ojk-kyc", request -> {
            state.requireSession(request);
            return BackendServer.ok(encrypted(server, state.userKyc2));
        });
        server.route("GET", "v3/user/user-occupation", request -> {
            state.requireSession(request);
            return BackendServer.ok(encrypted(server, state.occupation != null ? state.occupation : new OccupationData()));
        });
        server.route("GET", "v3/user/user-wealth-trusted-contact", request -> {
            state.requireSession(request);
            return BackendServer.ok(encrypted(server,
                    state.wealthAndTrustedContact != null ? state.wealthAndTrustedContact : new WealthAndTrustedContactData()));
        });
        server.route("POST", "v3/user/bappebti-kyc/accept-tnc", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            state.user.setGoldTnc(body.get("goldTnc").getAsBoolean());
            state.user.setCryptoTnc(body.get("cryptoTnc").getAsBoolean());
            return BackendServer.ok(new PostBappebtiKycAccpetTncResponse(state.user.getGoldTnc(), state.user.getCryptoTnc()));
        });
        server.route("GET", "v3/user/kyc-verification-estimation", request -> {
            state.requireSession(request);
            Timestamp inTwoDays = new Timestamp(System.currentTimeMillis() + 2L * 24 * 60 * 60 * 1000);
            return BackendServer.ok(new VerificationTimeResponse(
                    pending(state.user.getBappebtiKycStatus()) ? inTwoDays : null,
                    pending(state.user.getOjkKycStatus()) ? inTwoDays : null,
                    pending(state.user.getEddStatus()) ? inTwoDays : null,
                    pending(state.user.getGssKycStatus()) ? inTwoDays : null));
        });
    }

    private static boolean pending(String status) {
        return "PENDING".equalsIgnoreCase(status);
    }

    /** The record as JSON, AES-encrypted under the session's data key. */
    private static String encrypted(BackendServer server, Object record) {
        if (server.state.dataKey == null) {
            server.state.dataKey = server.keys.randomText(32);
        }
        return server.keys.encryptAes(server.state.dataKey, server.gson.toJson(record));
    }
}
