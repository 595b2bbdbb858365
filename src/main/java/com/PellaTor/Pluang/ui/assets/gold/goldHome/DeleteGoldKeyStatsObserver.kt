/*
 * Refetches key stats after the local cache delete, on success or failure alike; the deleted count
 * is ignored.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import io.reactivex.observers.DisposableSingleObserver

class DeleteGoldKeyStatsObserver(private val viewModel: GoldHomeViewModel) : DisposableSingleObserver<Int?>() {
    override fun onSuccess(t: Int) {
        viewModel.getGoldKeyStats()
    }

    override fun onError(e: Throwable) {
        viewModel.getGoldKeyStats()
    }
}
