/*
 * Callbacks that RatingViewModel uses to tell its screen how a submission ended.
 */
package com.pellator.Pluang.ui.rating;

import com.pellator.Pluang.utils.error.ErrorModel;

public interface RatingNavigator {
    void onError(ErrorModel errorModel);

    void onRatingSubmitted(boolean isAboveThree);
}
