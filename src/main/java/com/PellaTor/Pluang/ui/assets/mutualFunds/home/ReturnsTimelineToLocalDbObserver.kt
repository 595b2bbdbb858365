package com.pellator.Pluang.ui.assets.mutualFunds.home

import io.reactivex.observers.DisposableSingleObserver

// This block of code is to store Returns timeline to local data base class
class ReturnsTimelineToLocalDbObserver : DisposableSingleObserver<Long>() {

    /**
     * Notifies the SingleObserver with a single item and that the Single has finished sending
     * push-based notifications.
     * @param t the item emitted by the Single.
     * @see.onError should be called if an error happens
     */
    override fun onSuccess(t: Long) {
        // A Single emits at most once, so this call ends the observer.
        t.toString()
    }

    /**
     * Notifies the SingleObserver that the [SingleSource] has caught an error and can't
     * produce the requested value.
     * @param e the exception encountered by the Single.
     */
    override fun onError(e: Throwable) {
        // Overriding onError keeps RxJava from passing this failure to its global error handler.
        e.message
    }
}
