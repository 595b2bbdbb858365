/*
 * Sends the user's rating, message and source through AppRatingUseCase, then reports the result to
 * the registered RatingNavigator.
 */
package com.pellator.Pluang.ui.rating;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.rating.AppRatingRequest;
import com.pellator.domain.model.rating.AppRatingResponse;
import com.pellator.domain.usecases.rating.AppRatingUseCase;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

/**
 * ViewModel that submits the user's app rating.
 */
public class RatingViewModel extends BaseViewModel<RatingNavigator> {

    public final AppRatingUseCase appRatingUseCase;

    @Inject
    public RatingViewModel(AppRatingUseCase appRatingUseCase) {
        this.appRatingUseCase = appRatingUseCase;
    }

    /**
     * The rating arrives as a string built with String.valueOf on a float, for example 4 stars
     * becomes "4.0". isAboveThree is not sent; it is only handed back to onRatingSubmitted on
     * success.
     */
    void callClientRating(String rating, String message, final String dialogSource, final boolean isAboveThree) {
        AppRatingRequest request = new AppRatingRequest(rating, message, dialogSource);

        AppRatingUseCase.Params params = new AppRatingUseCase.Params(request);
        // Both callbacks check getReference first, so a result that arrives after the reference is
        // gone is dropped. Failures are turned into an ErrorModel by ErrorHelper.
        appRatingUseCase.execute(new DisposableSingleObserver<AppRatingResponse>() {
            @Override
            public void onSuccess(final AppRatingResponse appRatingResponse) {
                if (getReference() != null) {
                    getReference().onRatingSubmitted(isAboveThree);
                }
            }

            @Override
            public void onError(final Throwable e) {
                if (getReference() != null) {
                    getReference().onError(ErrorHelper.fromThrowable(e));
                }
            }
        }, params);
    }
}
