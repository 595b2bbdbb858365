/*
 * Use case that forwards technical-indicator requests to AppRepository through buildSingle.
 */
package com.pellator.domain.usecases.technicalIndicators

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository

class TechnicalIndicatorsUseCase(
    postExecutionThread: PostExecutionThread,
    val appRepository: AppRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /**
     * Arguments go to the repository in the same order; the nullable indicator and assetSymbol are
     * not checked here.
     */
    fun getTechnicalIndicators(indicator: String?, period: Int,
                               assetSymbol: String?, timeFrame: String) =
        buildSingle(appRepository.getTechnicalIndicators(indicator, period, assetSymbol,
            timeFrame))
}
