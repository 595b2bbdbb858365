/*
 * Observes a Single and prints a fixed success or error line to standard output, ignoring the
 * emitted value and the throwable.
 */
package com.pellator.domain.usecases

import io.reactivex.observers.DisposableSingleObserver

class DeleteGoldKeyStatsObserver : DisposableSingleObserver<Any>() {
    override fun onSuccess(i: Any) {
        System.out.print("AppCache, delete gold success")
    }

    override fun onError(e: Throwable) {
        System.out.print("AppCache, delete gold error")
    }
}
