/*
 * Handles three kinds of click on the email verification screen, chosen by the caseId given at
 * construction: 0 refreshes the fragment's data, 1 submits the typed email, and any other value
 * calls the activity's onBackPressed. A submit is checked against the email pattern and then
 * compared with the stored user email. A different email is sent as a profile update through the
 * view model's userProfileUpdateUseCase, and an equal one only asks
 * requestEmailVerificationEmailUseCase to send a new verification mail. The observers for both use
 * cases wrap the same view model. The listener reads fragment.binding with !!, so it must only
 * fire while that binding exists.
 */
package app.emailverification

import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.RequestEmailVerificationEmailObserver
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.UpdateUserProfileObserver
import com.pellator.domain.usecases.user.RequestEmailVerificationEmailUseCase
import com.pellator.domain.usecases.user.UserProfileUpdateUseCase
import android.util.Patterns
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest

class EmailVerificationClickListener(
    private val fragment: EmailVerificationFragment,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (caseId) {
            0 -> fragment.onDataRefresh()
            1 -> {
                val inputValue = com.pellator.Pluang.utils.CommonHelpers.trimmedText(fragment.binding!!.codeInput)
                // The empty check comes first, so a blank field gets the invalid email error
                // without running the pattern.
                if (inputValue.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(inputValue).matches()) {
                    fragment.binding!!.codeInput.setError(fragment.getString(R.string.invalid_email_text))
                } else if (fragment.user?.email != inputValue) {
                    val request = UserProfileUpdateRequest().apply {
                        email = if (fragment.user?.email != null) {
                            if (fragment.user?.email.equals(inputValue, true)) {
                                null
                            } else {
                                inputValue
                            }
                        } else {
                            inputValue
                        }
                    }
                    (fragment.activity as? BaseAppCompatActivity)?.showLoading()
                    val viewModel = fragment.viewModel
                    viewModel.userProfileUpdateUseCase.execute(UpdateUserProfileObserver(viewModel), UserProfileUpdateUseCase.Params(request))
                } else {
                    (fragment.activity as? BaseAppCompatActivity)?.showLoading()
                    val viewModel = fragment.viewModel
                    // Reached only when the typed email equals the stored one exactly, so no
                    // profile update is sent and only the verification mail is requested.
                    viewModel.requestEmailVerificationEmailUseCase.execute(RequestEmailVerificationEmailObserver(viewModel), RequestEmailVerificationEmailUseCase.Params.create())
                }
            }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
