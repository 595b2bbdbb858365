/*
 * Part of the backend stand-in (see BackendServer): the identity verification (KYC) records. The basic
 * (Bappebti) record is the user, the mutual-fund (OJK) record UserState.userKyc2, and the due diligence
 * the occupation and wealth/trusted-contact records; the server hands them over encrypted under the
 * session's data key (v4/user/encryption/token), as the app reads them. The estimate of when a pending
 * verification completes is two days after the request. Accepting the gold and crypto trading terms
 * sets the user's two flags as the request gives them. An identity document upload (the ID card or the
 * selfie, a multipart form) is kept by the server under a media link of its own and reported as
 * detected when its picture part was sent; the server reads no text off the picture (no OCR: the app's
 * form is filled by the user) and judges no blur. The level-one submission stores the identity data on
 * the user's KYC document and puts the basic verification in PENDING; a user blocked for KYC is told so.
 * The occupation step lists the positions of the user's occupation (each with its natures of business) and
 * which occupations must name their company; its submission (a multipart form) is kept as the occupation
 * record, UPLOADED, and puts the due diligence in PENDING; so does the wealth and trusted-contact form (its net
 * worth, home ownership, mother's maiden name and the contact's name, phone and relationship are needed).
 * The mutual-fund personal data (v4/user/upload-ojk-kyc, AES-encrypted under the data key) is kept on the OJK record with its signature, PENDING.
 * The address forms search the sub-districts (SUB_DISTRICTS) whose name holds the query.
 * A user whose basic verification has a status has an identity document in that status, and one whose
 * mutual-fund or US-stock verification has a status has personal data in that status, as the records answer.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.userProfile.BasicPersonalDataRequest;
import com.pellator.domain.model.userProfile.KycDocument;
import com.pellator.domain.model.userProfile.PostKyc1Request;
import com.pellator.domain.model.userProfile.PostKyc2Request;
import com.pellator.domain.model.userProfile.UserKyc2;
import com.pellator.domain.model.userProfile.PostKycDocumentResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse;
import com.pellator.domain.model.userProfile.VerificationTimeResponse;
import com.pellator.domain.model.userProfile.idss.NatureOfBusiness;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.OccupationsForCompanyInfoRequired;
import com.pellator.domain.model.userProfile.idss.PositionData;
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse;
import com.pellator.domain.model.userProfile.idss.SubDistrictData;
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class KycArea extends BackendServer.Area {

    /** The occupations (of the personal data) whose holders give their company: always, by default not, by default yes. */
    static final OccupationsForCompanyInfoRequired COMPANY_INFO = new OccupationsForCompanyInfoRequired(
            new ArrayList<>(Arrays.asList("Entrepreneur", "Civil Servant", "Private Employee", "Lecturer/Teacher",
                    "Indonesian National Armed Force/Indonesian National Police")),
            new ArrayList<>(Arrays.asList("Student/Graduate Student/Post Graduate", "Housewife", "Retirement")),
            new ArrayList<>(Arrays.asList("Others")));

    /** The positions of each occupation, each with its natures of business (English and Indonesian names). */
    static final Map<String, List<PositionData>> POSITIONS = Map.of(
            "Student/Graduate Student/Post Graduate", List.of(
                    new PositionData("Student", "Pelajar", List.of(new NatureOfBusiness("Education", "Pendidikan"))),
                    new PositionData("Graduate Student", "Mahasiswa", List.of(
                            new NatureOfBusiness("Education", "Pendidikan"), new NatureOfBusiness("Research", "Penelitian")))),
            "Private Employee", List.of(
                    new PositionData("Staff", "Staf", List.of(
                            new NatureOfBusiness("Finance", "Keuangan"), new NatureOfBusiness("Retail", "Ritel"))),
                    new PositionData("Manager", "Manajer", List.of(new NatureOfBusiness("Finance", "Keuangan")))),
            "Others", List.of(
                    new PositionData("Other", "Lainnya", List.of(new NatureOfBusiness("Other", "Lainnya")))));

    /** The sub-districts the address forms pick from: sub-district, district, city and province, with the postal code. */
    static final List<SubDistrictData> SUB_DISTRICTS = List.of(
            new SubDistrictData("40132", "Dago, Coblong, Kota Bandung, Jawa Barat"),
            new SubDistrictData("40135", "Lebak Siliwangi, Coblong, Kota Bandung, Jawa Barat"),
            new SubDistrictData("12190", "Senayan, Kebayoran Baru, Kota Jakarta Selatan, DKI Jakarta"),
            new SubDistrictData("10110", "Gambir, Gambir, Kota Jakarta Pusat, DKI Jakarta"),
            new SubDistrictData("60272", "Genteng, Genteng, Kota Surabaya, Jawa Timur"));

    @Override
    public void register(BackendServer server) {
        UserState state = server.state;
        server.route("GET", "v3/user/bappebti-kyc", request -> BackendServer.ok(encrypted(server, basicRecord(server, state.requireSession(request)))));
        server.route("GET", "v3/user/ojk-kyc", request -> {
            state.requireSession(request);
            return BackendServer.ok(encrypted(server, personalRecord(server, state)));
        });
        server.route("GET", "v3/user/user-occupation", request -> {
            state.requireSession(request);
            OccupationData occupation = state.occupation != null ? state.occupation : new OccupationData();
            occupation.setOccupationsForCompanyInfoRequired(COMPANY_INFO);
            return BackendServer.ok(encrypted(server, occupation));
        });
        server.route("GET", "v3/user/positions", request -> {
            state.requireSession(request);
            return BackendServer.ok(POSITIONS.getOrDefault(request.query.get("occupation"), POSITIONS.get("Others")));
        });
        server.route("POST", "v3/user/user-occupation", request -> {
            state.requireSession(request);
            String position = formPart(request.body, "occupation");
            String businessNature = formPart(request.body, "businessNature");
            if (position == null || businessNature == null) {
                throw new BackendServer.ApiError(422, "422", "The position and the nature of business are needed");
            }
            boolean companyAdded = "true".equals(formPart(request.body, "companyAdded"));
            if (companyAdded && (formPart(request.body, "companyName") == null || formPart(request.body, "companyCity") == null)) {
                throw new BackendServer.ApiError(422, "422", "The company's name and city are needed");
            }
            JsonObject record = new JsonObject();
            record.addProperty("position", position);
            record.addProperty("businessNature", businessNature);
            for (String part : new String[]{"companyName", "companyAddress", "companyProvince", "companyCity", "companyDistrict",
                    "companySubDistrict", "companyPostalCode", "companyLatitude", "companyLongitude", "npwpNumber"}) {
                record.addProperty(part, formPart(request.body, part));
            }
            record.addProperty("nikAsNpwp", "true".equals(formPart(request.body, "nikAsNpwp")));
            record.addProperty("status", "UPLOADED");
            state.occupation = server.gson.fromJson(record, OccupationData.class);
            state.user.setEddStatus("PENDING");
            return BackendServer.ok(new PostOccupationalModuleResponse("Your occupation data was received"));
        });
        server.route("GET", "v3/user/sub-districts", request -> {
            state.requireSession(request);
            String query = request.query.getOrDefault("subDistrict", "").toLowerCase(Locale.ROOT);
            return BackendServer.ok(SUB_DISTRICTS.stream()
                    .filter(place -> place.getSubDistrictFullDetail().toLowerCase(Locale.ROOT).contains(query))
                    .collect(Collectors.toList()));
        });
        // The map's look-up: the sub-districts of the postal code, narrowed to the place's sub-district when one of them is named so.
        server.route("GET", "v3/user/sub-districts-by-postal-code", request -> {
            state.requireSession(request);
            String subDistrict = request.query.getOrDefault("subDistrict", "").toLowerCase(Locale.ROOT);
            List<SubDistrictData> found = SUB_DISTRICTS.stream()
                    .filter(place -> place.getPostalCode().equals(request.query.get("postalCode"))).collect(Collectors.toList());
            List<SubDistrictData> named = found.stream()
                    .filter(place -> !subDistrict.isEmpty() && place.getSubDistrictFullDetail().toLowerCase(Locale.ROOT).startsWith(subDistrict))
                    .collect(Collectors.toList());
            return BackendServer.ok(named.isEmpty() ? found : named);
        });
        server.route("GET", "v3/user/user-wealth-trusted-contact", request -> {
            state.requireSession(request);
            return BackendServer.ok(encrypted(server,
                    state.wealthAndTrustedContact != null ? state.wealthAndTrustedContact : new WealthAndTrustedContactData()));
        });
        server.route("POST", "v3/user/user-wealth-trusted-contact", request -> {
            state.requireSession(request);
            JsonObject record = request.json().getAsJsonObject();
            for (String part : new String[]{"mothersMaidenName", "estimatedNetWorth", "homeOwnership", "relationship", "contactName", "contactPhone"}) {
                if (!record.has(part) || record.get(part).isJsonNull() || record.get(part).getAsString().isEmpty()) {
                    throw new BackendServer.ApiError(422, "422", "The wealth and the trusted contact are needed");
                }
            }
            record.addProperty("status", "UPLOADED");
            state.wealthAndTrustedContact = server.gson.fromJson(record, WealthAndTrustedContactData.class);
            state.user.setEddStatus("PENDING");
            return new PostWealthAndTrustedContactResponse(true);
        });
        server.route("POST", "v3/user/bappebti-kyc/accept-tnc", request -> {
            state.requireSession(request);
            JsonObject body = request.json().getAsJsonObject();
            state.user.setGoldTnc(body.get("goldTnc").getAsBoolean());
            state.user.setCryptoTnc(body.get("cryptoTnc").getAsBoolean());
            return BackendServer.ok(new PostBappebtiKycAccpetTncResponse(state.user.getGoldTnc(), state.user.getCryptoTnc()));
        });
        String base = server.url("");
        server.route("POST", "v3/user/bappebti-kyc-doc-upload", request -> {
            state.requireSession(request);
            boolean idCard = request.body.contains("name=\"idCardPicture\"");
            boolean selfie = request.body.contains("name=\"selfPortraitPicture\"");
            if (!idCard && !selfie) {
                throw new BackendServer.ApiError(400, "400", "No picture was sent");
            }
            state.uploadedMedia++;
            String link = base + "media/kyc/" + state.uploadedMedia + ".jpg";
            JsonObject answer = new JsonObject();
            answer.addProperty("location", link);
            answer.addProperty("isBlur", false);
            answer.addProperty("isUserBlockedForKyc", state.user.isUserBlockedForKyc());
            answer.addProperty("idCardDetection", idCard);
            answer.addProperty("facial_detection", selfie);
            answer.addProperty("nationality", formPart(request.body, "nationality"));
            return BackendServer.ok(server.gson.fromJson(answer, PostKycDocumentResponse.class));
        });
        server.route("POST", "v4/user/upload-bappebti-kyc", request -> {
            state.requireSession(request);
            PostKyc1Request sent = server.gson.fromJson(request.body, PostKyc1Request.class);
            if (sent.getIdentityCardNumber() == null || sent.getIdentityCardNumber().isEmpty()
                    || sent.getNameOnIdentityCard() == null || sent.getNameOnIdentityCard().isEmpty()) {
                throw new BackendServer.ApiError(422, "422", "The name and the identity number are needed");
            }
            KycDocument document = state.user.getKycDocument() != null ? state.user.getKycDocument() : new KycDocument();
            document.setNameOnIdentityCard(sent.getNameOnIdentityCard());
            document.setIdentityCardNumber(sent.getIdentityCardNumber());
            document.setNationality(sent.getNationality() != null ? sent.getNationality() : "Indonesia");
            document.setPlaceOfBirth(sent.getPlaceOfBirth());
            document.setResidentialAddress(sent.getResidentialAddress());
            document.setResidentialCountry(sent.getResidentialCountry());
            document.setResidentialPostalCode(sent.getResidentialPostalCode());
            if (sent.getIdCardPicture() != null) document.setIdCardPicture(sent.getIdCardPicture());
            if (sent.getSelfPortraitPicture() != null) document.setSelfPortraitPicture(sent.getSelfPortraitPicture());
            document.setStatus("PENDING");
            state.user.setKycDocument(document);
            if (sent.getDateOfBirth() != null) state.user.setDateOfBirth(sent.getDateOfBirth());
            state.user.setBappebtiKycStatus("PENDING");
            StringDataResponse answer = new StringDataResponse();
            answer.setMessage("Your identity data was received and is being verified");
            return BackendServer.ok(answer);
        });
        server.route("POST", "v4/user/upload-ojk-kyc", request -> {
            state.requireSession(request);
            String content = server.gson.fromJson(request.body, JsonObject.class).get("content").getAsString();
            PostKyc2Request sent = server.gson.fromJson(server.keys.decryptAes(state.dataKey, content), PostKyc2Request.class);
            UserKyc2 kyc = state.userKyc2;
            kyc.setEducationBackground(sent.getEducationBackground());
            kyc.setIncomeLevel(sent.getIncomeLevel());
            kyc.setReasonAndPurposeOfInvestment(sent.getReasonAndPurposeOfInvestment());
            kyc.setSourceOfFund(sent.getSourceOfFund());
            kyc.setOccupation(sent.getOccupation());
            kyc.setGender(sent.getGender());
            kyc.setMaritalStatus(sent.getMaritalStatus());
            kyc.setReligion(sent.getReligion());
            if (sent.getSignature() != null) kyc.setSignature(sent.getSignature().getValue());
            kyc.setPersonalDataStatus("PENDING");
            StringDataResponse answer = new StringDataResponse();
            answer.setMessage("Your personal data was received and is being verified");
            return BackendServer.ok(answer);
        });
        server.route("POST", "v4/user/basic-personal-info", request -> {
            state.requireSession(request);
            BasicPersonalDataRequest sent = server.gson.fromJson(request.body, BasicPersonalDataRequest.class);
            state.userKyc2.setOccupation(sent.getOccupation());
            state.userKyc2.setReasonAndPurposeOfInvestment(sent.getReasonAndPurposeOfInvestment());
            state.userKyc2.setSourceOfFund(sent.getSourceOfFund());
            state.userKyc2.setIncomeLevel(sent.getIncomeLevel());
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Your personal data was saved");
            return BackendServer.ok(answer);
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

    /** The text of a form part of a multipart body (its name's value), or null when it was not sent. */
    private static String formPart(String body, String name) {
        String marker = "name=\"" + name + "\"";
        int at = body.indexOf(marker);
        if (at < 0) return null;
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) return null;
        start += 4;
        int end = body.indexOf("\r\n--", start);
        return end < 0 ? body.substring(start) : body.substring(start, end);
    }

    /** The basic record: the user; one whose basic verification has a status gave an identity document, in that status. */
    private static Object basicRecord(BackendServer server, User user) {
        if (user.getKycDocument() != null || user.getBappebtiKycStatus() == null) {
            return user;
        }
        KycDocument document = new KycDocument();
        document.setNameOnIdentityCard(user.getName());
        document.setNationality("Indonesia");
        document.setStatus(user.getBappebtiKycStatus());
        JsonObject record = server.gson.toJsonTree(user).getAsJsonObject();
        record.add("kycDocument", server.gson.toJsonTree(document));
        return record;
    }

    /** The mutual-fund record; a user whose mutual-fund or US-stock verification has a status gave its personal data, in that status. */
    private static Object personalRecord(BackendServer server, UserState state) {
        String status = state.user.getOjkKycStatus() != null ? state.user.getOjkKycStatus() : state.user.getGssKycStatus();
        if (state.userKyc2.getPersonalDataStatus() != null || status == null) {
            return state.userKyc2;
        }
        JsonObject record = server.gson.toJsonTree(state.userKyc2).getAsJsonObject();
        record.addProperty("personalDataStatus", status);
        return record;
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
