/*
 * Callbacks a personal-data screen implements to receive loaded KYC data, messages to show, and
 * errors.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.userProfile.UserKyc1And2;

public interface PersonalDataNavigator {
    void onKycLoaded(UserKyc1And2 kycData);
    void showMessage(String message);
    void onError(ErrorModel error);
}
