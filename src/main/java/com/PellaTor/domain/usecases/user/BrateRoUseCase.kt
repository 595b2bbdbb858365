/*
 * Turns the fund repository's selection-question request into something callers can subscribe to.
 * The repository method runs each time getSelectionQuestions is called, and its returned value is
 * handed to the inherited buildSingle.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.FundRepository

class BrateRoUseCase(
    private val postExecutionThread: PostExecutionThread,
    private val fundRepository: FundRepository) :
    MultipleSingleUseCase(postExecutionThread) {

    /** The questions of the investor-profile selection, with their answers' scores. */
    fun getSelectionQuestions() = buildSingle(fundRepository.getBrateRoSelectionQuestions())
}
