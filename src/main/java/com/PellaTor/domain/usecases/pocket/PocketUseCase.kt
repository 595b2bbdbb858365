/*
 * Pocket use case that wraps two PocketRepository calls in the base class's buildSingle and
 * returns the result for the caller to subscribe to: a KYC check and a recurring-order status
 * change. The requests pass through unchanged.
 */
package com.pellator.domain.usecases.pocket

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.repository.PocketRepository

class PocketUseCase(
    postExecutionThread: PostExecutionThread, val pocketRepository: PocketRepository,
) : MultipleSingleUseCase(postExecutionThread) {

    fun checkUserKyc(pocketKycRequest: PocketKycRequest) =
        buildSingle(pocketRepository.checkUserKyc(pocketKycRequest))

    fun getRecurringStatusChange(request: RecurringOrderToggleRequest) =
        buildSingle(pocketRepository.getRecurringStatusChange(request))
}
