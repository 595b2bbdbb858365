/*
 * Uploads one KYC document through the use case and reports the outcome as LiveData. A successful
 * response is put in kycResponse, and any failure is turned into an ErrorModel and put in error,
 * so the screen observes both fields and not a return value.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.KycDocumentUploadRequest
import com.pellator.domain.model.userProfile.PostKycDocumentResponse
import com.pellator.domain.usecases.user.KycFlowUseCase
import io.reactivex.observers.DisposableSingleObserver

class ImageCheckingViewModel (val uploadKycUseCase: KycFlowUseCase) : BaseViewModel<Any>() {

    val kycResponse = MutableLiveData<PostKycDocumentResponse>()

    val error = MutableLiveData<ErrorModel>()

    /**
     * Passes an anonymous observer to the use case. Only one of the two fields changes for each
     * call, whichever callback the use case fires.
     */
    fun uploadKycDocument(kycDocumentUploadRequest: KycDocumentUploadRequest) {
        uploadKycUseCase.uploadKycDocument(object :
            DisposableSingleObserver<PostKycDocumentResponse>() {
            override fun onSuccess(postKycDocumentResponse: PostKycDocumentResponse) {
                kycResponse.value = postKycDocumentResponse
            }

            override fun onError(e: Throwable) {
                // Writes the failure as an ErrorModel made by ErrorHelper, so observers never
                // handle the raw Throwable.
                error.value = ErrorHelper.fromThrowable(e)
            }
        }, kycDocumentUploadRequest)
    }
}
