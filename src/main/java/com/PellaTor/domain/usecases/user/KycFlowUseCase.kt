/*
 * Uploads a KYC document through the onboarding repository. Unlike use cases that hand back the
 * built value, it passes the value straight to the inherited executeSingle together with the
 * caller's observer. The observer's type ties the expected response to PostKycDocumentResponse, so
 * an observer of another type fails to compile.
 */
package com.pellator.domain.usecases.user

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest
import com.pellator.domain.model.userProfile.PostKycDocumentResponse
import com.pellator.domain.repository.OnBoardingRepository
import io.reactivex.observers.DisposableSingleObserver

class KycFlowUseCase(
    private val postExecutionThread: PostExecutionThread,
    val onBoardingRepository: OnBoardingRepository
) :
    MultipleSingleUseCase(postExecutionThread) {
    /** Uploads one KYC image for its checks (blur, OCR); the result goes to the observer. */
    fun uploadKycDocument(observer: DisposableSingleObserver<PostKycDocumentResponse>, request: KycDocumentUploadRequest) =
        executeSingle(buildSingle(onBoardingRepository.uploadKycDocument(request)), observer)
}
