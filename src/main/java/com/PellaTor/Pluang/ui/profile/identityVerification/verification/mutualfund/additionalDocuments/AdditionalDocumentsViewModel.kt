/*
 * Fetches the user's KYC data and uploads an additional document, publishing the outcomes through
 * LiveData fields. Each public method passes a new nested observer, holding this view model, to a
 * use case together with its params. On success the observer writes the result into user or
 * message. On failure it converts the throwable with ErrorHelper and writes it into errors. Both
 * calls share that errors field, so a failure value does not say which request produced it. The
 * observers set LiveData values directly, so they must be called on the main thread.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userProfile.AdditionalDocumentRequest
import com.pellator.domain.model.userProfile.AdditionalDocumentResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.user.GetUserKyc1UseCase
import com.pellator.domain.usecases.user.UploadAdditionalDocumentUseCase
import io.reactivex.observers.DisposableSingleObserver

class AdditionalDocumentsViewModel(
    private val userKycUseCase: GetUserKyc1UseCase,
    private val uploadAdditionalDocumentUseCase: UploadAdditionalDocumentUseCase
) : BaseViewModel<Any>() {

    val errors: MutableLiveData<ErrorModel> = MutableLiveData()
    val user: MutableLiveData<User> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()

    fun getUserKyc1() {
        userKycUseCase.execute(GetUserKycObserver(this), GetUserKyc1UseCase.Params.create())
    }

    fun uploadAdditionalDocument(request: AdditionalDocumentRequest) {
        uploadAdditionalDocumentUseCase.execute(UploadAdditionalDocumentObserver(this), UploadAdditionalDocumentUseCase.Params(request))
    }

    /**
     * Receives the KYC Single and routes its success or failure into the owning view model's
     * LiveData.
     */
    class GetUserKycObserver(private val viewModel: AdditionalDocumentsViewModel) :
        DisposableSingleObserver<User>() {

        override fun onError(e: Throwable) {
            viewModel.errors.value = ErrorHelper.fromThrowable(e)
        }

        override fun onSuccess(user: User) {
            viewModel.user.value = user
        }
    }

    /**
     * Receives the upload Single and turns its response into a plain text message.
     */
    class UploadAdditionalDocumentObserver(private val viewModel: AdditionalDocumentsViewModel) :
        DisposableSingleObserver<AdditionalDocumentResponse>() {

        override fun onError(e: Throwable) {
            viewModel.errors.value = ErrorHelper.fromThrowable(e)
        }

        override fun onSuccess(additionalDocumentResponce: AdditionalDocumentResponse) {
            // If data or its message is null, observers get an empty string rather than null.
            viewModel.message.value = additionalDocumentResponce.data?.message ?: ""
        }
    }
}
