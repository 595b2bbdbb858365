package app.emailverification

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
                val inputValue = androidx.paging.a.m(fragment.binding!!.codeInput)
                // An empty or malformed address only shows an error; no request is sent.
                if (inputValue.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(inputValue).matches()) {
                    fragment.binding!!.codeInput.setError(fragment.getString(R.string.invalid_email_text))
                } else if (fragment.userProfile?.email != inputValue) {
                    val request = UserProfileUpdateRequest().apply {
                        email = if (fragment.userProfile?.email != null) {
                            if (fragment.userProfile?.email.equals(inputValue, true)) {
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
                    viewModel.updateUserProfile(request)
                } else {
                    (fragment.activity as? BaseAppCompatActivity)?.showLoading()
                    val viewModel = fragment.viewModel
                    viewModel.requestEmailVerificationEmail()
                }
            }
            else -> fragment.activity?.onBackPressed()
        }
    }
}
