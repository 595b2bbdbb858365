/*
 * Callback contract for a level-one KYC screen: each method delivers one kind of loaded domain
 * data, a message, a logout response or an error. Errors arrive through two methods, onKycError
 * and onError, both carrying an ErrorModel, so an implementer can handle them separately.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse;
import com.pellator.domain.model.onBoarding.login.CountryCodeData;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserLogoutResponse;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;

import java.util.List;

public interface KycLevelOneNavigator {

    void onUserUpdated(User user);

    void onUserLoaded(User user);

    void onFundVerificationLoaded(FundVerificationResponse fundVerificationResponse);

    void onWealthAndTrustedContactLoaded(WealthAndTrustedContactData wealthAndTrustedContactData);

    void onOccupationLoaded(OccupationData occupationData);

    void onMessage(String message);

    void onKycError(ErrorModel errorModel);

    void onError(ErrorModel errorModel);

    void onLogout(UserLogoutResponse response);

    void onCountryCodesLoaded(List<CountryCodeData> countryCodeData);
}
