/*
 * Wraps two LocalDatabaseRepository calls with buildSingle from MultipleSingleUseCase, which
 * receives the PostExecutionThread, so portfolio reads and writes reach callers as Singles.
 */
package com.pellator.domain.usecases

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.repository.LocalDatabaseRepository

class LocalDatabaseUseCase(
    val localDatabaseRepository: LocalDatabaseRepository,
    postExecutionThread: PostExecutionThread
): MultipleSingleUseCase(postExecutionThread) {

    /** The portfolio position history stored by insertPortfolioHistory. */
    fun getPortfolioHistoryData() = buildSingle(localDatabaseRepository.getAssetList())

    /**
     * insertPortfolioGraph is called as soon as this method runs, to build the source handed to
     * buildSingle. Callers then subscribe to the returned Single.
     */
    fun insertPortfolioHistory(response: PortfolioGraphResponse) =
        buildSingle(localDatabaseRepository.insertPortfolioGraph(response))
}
