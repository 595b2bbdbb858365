/*
 * Holds a public FundRepository on a MultipleSingleUseCase base. It declares no methods beyond
 * those the base provides.
 */
package com.pellator.domain.usecases.assets.mutualFunds.switchMf

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.FundRepository

class GetSwitchFaqUseCase(
    postExecutionThread: PostExecutionThread,
    val fundRepository: FundRepository
) : MultipleSingleUseCase(postExecutionThread)
