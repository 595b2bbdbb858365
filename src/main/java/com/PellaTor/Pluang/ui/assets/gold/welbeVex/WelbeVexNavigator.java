/*
 * Callbacks through which the view model reports loaded screen data, a buy or sell success, or an
 * error back to the screen.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex;

import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexResponse;

public interface WelbeVexNavigator {
    void onDataLoaded(WelbeVexActivityDataResponse response);
    void onBuySuccess(WelbeVexResponse response);
    void onSellSuccess(WelbeVexResponse response);
    void onError(ErrorModel errorModel);

}
