package com.pellator.data.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseRemoteConfigHelper {
    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfigHelper(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Each getter reads one key through FirebaseRemoteConfig. The library falls back to in-app
     * defaults and then to its static default when a key is unset. Nothing here caches a value.
     */
    /** A value by its key, for the keys no getter names. */
    public final String getString(String key) {
        return remoteConfig.getString(key);
    }

    public final String getSignalsDisclaimer() {
        return remoteConfig.getString("SIGNALS_DISCLAIMER");
    }

    /** Whether the KYC steps hide their header's back button (remote flag HIDE_KYC_BACK_BUTTON). */
    public final boolean isBackButtonHidden() {
        return remoteConfig.getBoolean("HIDE_KYC_BACK_BUTTON");
    }

    public final boolean isKycAfterRegistration() {
        return remoteConfig.getBoolean("KYC_AFTER_REGISTRATION");
    }

    public final String getTncUrl() {
        return remoteConfig.getString("TNC_URL");
    }

    /** The terms of US stock trading, linked from the order confirmation. */
    public final String getGlobalStockTnc() {
        return remoteConfig.getString("GLOBAL_STOCK_TNC_URL");
    }

    /** Null while the key is unset, so no link is offered. */
    public final String getRDNTermsAndConditionsUrl() {
        String url = remoteConfig.getString("RDN_TERMS_AND_CONDITIONS_URL");
        return url.isEmpty() ? null : url;
    }

    public final String getPrivacyUrl() {
        return remoteConfig.getString("PRIVACY_URL");
    }

    /** Whether the account page offers the community code row. */
    public final boolean showCommunityCode() {
        return remoteConfig.getBoolean("SHOW_COMMUNITY_CODE");
    }

    /** What the coin page's "balance in review" info adds to its description. */
    public final String balanceInReviewDetails() {
        return remoteConfig.getString("BALANCE_IN_REVIEW_DETAILS");
    }

    public final String getWebPageUrl() {
        return remoteConfig.getString("WEB_PAGE_URL");
    }

    public final String getLegalTextId() {
        return remoteConfig.getString("LEGAL_TEXT_ID");
    }

    public final String getLegalTextEn() {
        return remoteConfig.getString("LEGAL_TEXT_EN");
    }

    public final String getBetaFeedbackUrl() {
        return remoteConfig.getString("BETA_FEEDBACK_URL");
    }

    public final String getAdditionalDocumentForm() {
        return remoteConfig.getString("ADDITIONAL_DOCUMENT_FORM");
    }

    public final String getAddBankFaq() {
        return remoteConfig.getString("ADDBANK_FAQ");
    }

    // Looks the value up in the activated configs first, then in the defaults; 0.0 if neither has it.
    public final Double getImageScaledFactor() {
        return remoteConfig.getDouble("IMAGE_SCALED_FACTOR");
    }
}
