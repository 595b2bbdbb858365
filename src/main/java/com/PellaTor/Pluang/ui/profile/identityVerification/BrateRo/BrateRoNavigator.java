package com.pellator.Pluang.ui.profile.identityVerification.BrateRo;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.brateRo.BrateRo;

/**
 * Callbacks the BrateRo observer invokes on the activity: one for a fetched BrateRo, one for a
 * failure.
 */
public interface BrateRoNavigator {
    void onProfileLoaded(BrateRo brateRo);
    void onError(ErrorModel errorModel);
}
