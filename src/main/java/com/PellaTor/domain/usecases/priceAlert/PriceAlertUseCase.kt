/*
 * Price-alert use case in which each method builds a Single from one AlertRepository call through
 * buildSingle and hands it, with the caller's observer, to the base class's execute. Nothing is
 * returned, so results and errors reach callers only through the DisposableSingleObserver they
 * supply.
 */
package com.pellator.domain.usecases.priceAlert

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.priceAlert.CreatePriceAlertRequest
import com.pellator.domain.model.priceAlert.UpdatePriceAlertRequest
import com.pellator.domain.repository.AlertRepository
import io.reactivex.observers.DisposableSingleObserver

class PriceAlertUseCase(
    postExecutionThread: PostExecutionThread,
    private val alertRepository: AlertRepository
) : MultipleSingleUseCase(postExecutionThread) {

    fun createPriceAlert(request: CreatePriceAlertRequest, observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.createPriceAlert(request)), observer)
    }

    fun getPriceAlertList(category: String, observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.getPriceAlertList(category)), observer)
    }

    fun updatePriceAlertLanguage(observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.updatePriceAlertLanguage()), observer)
    }

    /**
     * Requests the repository's price-alert settings; no other data source is involved.
     */
    fun getPriceAlertLearnMore(observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.getPriceAlertSettings()), observer)
    }

    /**
     * The id selects the alert to change; update and delete both pass it to the repository
     * unchanged.
     */
    fun updatePriceAlert(id: Long, request: UpdatePriceAlertRequest, observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.updatePriceAlert(id, request)), observer)
    }

    fun deletePriceAlert(id: Long, observer: DisposableSingleObserver<*>) {
        execute(buildSingle(alertRepository.deletePriceAlert(id)), observer)
    }
}
