/*
 * Wraps one repository read, the global-stock income statement, in the base class's buildSingle,
 * so callers get a SingleObserveOn.
 */
package com.pellator.domain.usecases.assets.stock.globalStock

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository
import com.pellator.domain.repository.GlobalStockRepository
import com.pellator.domain.repository.OnBoardingRepository
import io.reactivex.internal.operators.single.SingleObserveOn

class GetGlobalStockHomeDataUseCase(
    postExecutionThread: PostExecutionThread?,
    val globalStockRepository: GlobalStockRepository,
    private val onBoardingRepository: OnBoardingRepository,
    private val appRepository: AppRepository
) : MultipleSingleUseCase(postExecutionThread) {

    /**
     * All five arguments go to the repository in the same order. fromDate and toDate may be null,
     * and the repository decides what a missing date means for the range.
     */
    fun getGlobalStockIncomeStatement(
            dataType: String,
            requests: Int,
            timePeriod: String,
            fromDate: String?,
            toDate: String?
    ): SingleObserveOn<*> {
        return buildSingle(
                globalStockRepository.getGlobalStockIncomeStatementResponse(
                        dataType,
                        requests,
                        timePeriod,
                        fromDate,
                        toDate
                )
        )
    }

}
