/*
 * Callbacks through which profile data loading reports back to a screen: two error paths and one
 * method per loaded or updated result. The results are the user, app settings, logout,
 * verification time, occupation, wealth and trusted-contact data, OblaLix account load and update,
 * bank account, fund verification and mission settings.
 */
package com.pellator.Pluang.ui.profile;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse;
import com.pellator.domain.model.missions.MissionGeneralSettingResponse;
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserLogoutResponse;
import com.pellator.domain.model.userProfile.VerificationTimeResponse;
import com.pellator.domain.model.userProfile.idss.OccupationData;
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData;

/**
 * Each result arrives as its own call; nothing here fixes an order among them or says that all of
 * them will come.
 */
public interface ProfileNavigator {

    /**
     * Both error callbacks take the same ErrorModel; which one is used is decided by the caller,
     * not by this type.
     */
    void showError(ErrorModel error);

    void showErrorMessage(ErrorModel errorModel);

    void onUserLoaded(User userData);

    void onSettingsLoaded(AppSettings appSettings);

    void onLogoutLoaded(UserLogoutResponse userLogoutResponse);

    void onVerificationTimeLoaded(VerificationTimeResponse verificationTimeResponse);

    void onOccupationDataLoaded(OccupationData occupationData);

    void onWealthDataLoaded(WealthAndTrustedContactData wealthAndTrustedContactData);

    void onOblaLixAccountLoaded(OblaLixAccountResponse oblaLixAccountResponse);

    /**
     * Kept apart from onOblaLixAccountLoaded so an implementer can react differently to a fetched
     * account and to an updated one.
     */
    void onOblaLixAccountUpdated(OblaLixAccountResponse oblaLixAccount);

    void onBankAccountLoaded(UserBankAccountResponse bankAccountResponse);

    void onFundVerificationLoaded(FundVerificationResponse fundVerificationResponse);

    void onMissionSettingLoaded(MissionGeneralSettingResponse response);

}
