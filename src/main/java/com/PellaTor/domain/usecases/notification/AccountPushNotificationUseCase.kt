/*
 * Declares no members of its own and requires a non-null PostExecutionThread. Callers reach
 * AlertRepository through the property pushNotificationRepository.
 */
package com.pellator.domain.usecases.notification

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AlertRepository

class AccountPushNotificationUseCase(postExecutionThread: PostExecutionThread, val pushNotificationRepository: AlertRepository) :
        MultipleSingleUseCase(postExecutionThread)
