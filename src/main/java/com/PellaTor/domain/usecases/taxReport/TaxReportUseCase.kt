package com.pellator.domain.usecases.taxReport

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.TaxReportRepository

/**
 * Holds taxReportRepository; the post-execution thread goes straight to MultipleSingleUseCase.
 */
class TaxReportUseCase(
    postExecutionThread: PostExecutionThread,
    private val taxReportRepository: TaxReportRepository
) : MultipleSingleUseCase(postExecutionThread) {


}
