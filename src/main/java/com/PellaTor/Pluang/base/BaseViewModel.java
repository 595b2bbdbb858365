package com.pellator.Pluang.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the ViewModels. The screen hands itself over as the reference (of its navigator type N)
 * that results are reported to; subscriptions added to compositeDisposable end with the ViewModel.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private N reference;

    public N getReference() {
        return reference;
    }

    public void setReference(N reference) {
        this.reference = reference;
    }

    /** The reference under the name the profile and KYC screens use for it. */
    public N getNavigator() {
        return reference;
    }

    public void setNavigator(N navigator) {
        this.reference = navigator;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }
}
