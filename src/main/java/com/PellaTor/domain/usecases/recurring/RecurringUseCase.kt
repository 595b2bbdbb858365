package com.pellator.domain.usecases.recurring

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.RecurringRepository
import com.pellator.domain.model.recurring.RecurringOrderResponse
import io.reactivex.Single

/**
 * Holds recurringRepository, which the auto-invest ViewModels call; the post-execution thread goes
 * straight to MultipleSingleUseCase.
 */
class RecurringUseCase(
    postExecutionThread: PostExecutionThread,
    val recurringRepository: RecurringRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /** One page of the user's recurring orders of an asset category. */
    fun getRecurringOrders(page: Int, assetCategory: String): Single<RecurringOrderResponse?> =
        recurringRepository.getRecurringOrders(page, assetCategory)
}
