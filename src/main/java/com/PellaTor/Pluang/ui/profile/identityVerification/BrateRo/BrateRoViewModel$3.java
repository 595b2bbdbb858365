/*
 * Takes the single BrateRo result from the use case and passes it on, or passes the error
 * converted by ErrorHelper into an ErrorModel, to the navigator the view model currently
 * references.
 */
package com.pellator.Pluang.ui.profile.identityVerification.BrateRo;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.brateRo.BrateRo;

import io.reactivex.observers.DisposableSingleObserver;

class BrateRoViewModel$3 extends DisposableSingleObserver<BrateRo> {
public final BrateRoViewModel model;

    public BrateRoViewModel$3(BrateRoViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BrateRo brateRo) {
        // The reference is checked first, so a result that arrives while no navigator is set is
        // dropped instead of failing.
        if(model.getReference() != null)
            model.getReference()
                    .onProfileLoaded(brateRo);
    }

    @Override
    public void onError(Throwable e) {
        if(model.getReference() != null)
            model.getReference()
                    .onError(ErrorHelper.fromThrowable(e));
    }
        }
