/*
 * Reacts to values for the investor profile selection fragment, with the constructor's eventType
 * deciding the branch. Type 0 tracks the submitted profile and asks the view model for data again.
 * Type 2 takes a KYC record and either closes the host activity when a default bank is set or asks
 * the view model for the user's bank accounts. Type 1 takes a bank account response, clears the
 * back stack and opens AddBankFragment or SelectBankFragment in the KYC frame, while type 3 only
 * dismisses the activity dialog. Any other type follows the UI state of the investor questions
 * load, toggling content and shimmer and filling the fragment's three answer lists from the first
 * three questions.
 */
package app.bratero

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.model.brateRo.AnswerList
import com.pellator.domain.model.brateRo.BrateRoScoreResponse
import com.pellator.domain.model.brateRo.InvestorSelectionResponse
import com.pellator.domain.model.brateRo.Questions
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.UserKyc2
import app.crypto.overview.ViewUtils.checkAndStopShimmer

/**
 * eventType is fixed per instance; 0 to 3 pick their own branches, and any other number treats the
 * value as a UIState.
 */
class SelectProfileObserver(
    val selectFragment: SelectBrateRoFragment,
    val eventType: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val submitQuestions = value as BrateRoScoreResponse?

                //event tracking
                selectFragment.eventHelper.trackEventWithParamsAndBundle(
                    "investor_profile_submitted",
                    hashMapOf("investor_profile" to selectFragment.selectedRiskProfile),
                    Bundle().apply {
                        // The map and the bundle carry the same key and profile value.
                        putString("investor_profile",selectFragment.selectedRiskProfile)
                    }
                )

                // getData is called after every score value, once tracking has been sent.
                selectFragment.viewModel.getData()
            }

            1 -> {
                // The dialog is dismissed before the lifecycle check, so it closes even when
                // routing is skipped because the view is not RESUMED.
                val userBankAccountResponse = value as UserBankAccountResponse?
                selectFragment.dismissActivityDialog()
                if (
                    selectFragment.isAdded &&
                    selectFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                ) {
                    // The !! throws when the response is null. A null userBanks makes isEmpty()
                    // yield null, and that value goes through toBooleanOrFalse before the fragment
                    // is chosen.
                    val isBankListEmpty = userBankAccountResponse!!.userBanks?.isEmpty().toBooleanOrFalse()
                    selectFragment.activity?.apply {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the bank
                        // step replaces the frame on an empty back stack.
                        supportFragmentManager.popBackStackImmediate(
                            null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        val args = Bundle().apply {
                            putBoolean("isIndonesian", selectFragment.isIndonesian)
                            // Example: step 2 of 4 sends step 3 with totalSteps 4, and the profile
                            // key carries selectedRiskProfile.
                            putInt("step", selectFragment.step + 1)
                            putInt("totalSteps", selectFragment.totalSteps)
                            putString("profile", selectFragment.selectedRiskProfile)
                        }

                        val transaction = supportFragmentManager.beginTransaction()
                        val bankFragment =
                            if (isBankListEmpty) {
                                //user doesn't have a bank account
                                AddBankFragment().also {
                                    bankFragment -> bankFragment.arguments= args
                                }
                            }else {
                                //user has a bank account but default account isn't set.
                                SelectBankFragment().also {
                                    bankFragment -> bankFragment.arguments = args
                                }
                            }


                        transaction.replace(R.id.activity_kyc_flow_frame, bankFragment)
                        // The replace is not put on the back stack; commitAllowingStateLoss allows
                        // the commit after state is saved.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }

            // A null value or a KYC with a null status does nothing here. Unlike branch 1, this
            // branch does not check the lifecycle state.
            2 -> {
                if (
                    selectFragment.isAdded &&
                    value != null &&
                    (value as UserKyc2).status != null
                ) {
                    // After the cast in the condition, value is smart-cast to UserKyc2, so
                    // defaultUserBankId is read without another cast.
                    val isBankAdded =  value.defaultUserBankId
                    if(isBankAdded != null){
                        //bank is also added.
                        selectFragment.activity?.apply {
                            finish()
                        }
                    }
                    else {
                        //kyc is set but no default bank is set
                        selectFragment.viewModel.getUserBankAccounts()
                    }
                }
            }

            3 -> {
                val failureModel: ErrorModel? = value as ErrorModel?
                val activity =
                    if (selectFragment.activity is BaseAppCompatActivity) selectFragment.activity as BaseAppCompatActivity? else null
                // Only BaseAppCompatActivity hosts get the dialog dismissed, and no error text is
                // shown.
                activity?.dismissActivityDialog()
            }

            //This observer listens to ui states for
            //getting investor questions from api
            else -> {
                // Values that are none of the three UIState types are ignored.
                when (value) {
                    is UIState.Loading<*> -> {
                        selectFragment.binding!!.apply {
                            // Loading and Error both hide the same three views; only Success shows
                            // them.
                            setVisibilityOnViews(
                                View.GONE,
                                nationalityDescTv,
                                nestedScrollView,
                                headingTv
                            )
                            // Loading goes through checkAndStopShimmer, while Error and Success
                            // call CommonHelpers.stopShimmerAndHide with the same arguments.
                            checkAndStopShimmer(loadingShimmer, loadingShimmer, "brateRoShimmerLayout", loadingShimmer)
                        }
                    }
                    is UIState.Error<*> -> {
                        selectFragment.binding!!.apply {
                            setVisibilityOnViews(
                                View.GONE,
                                nationalityDescTv,
                                nestedScrollView,
                                headingTv
                            )
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(loadingShimmer, loadingShimmer, "brateRoShimmerLayout", loadingShimmer)
                        }
                    }
                    is UIState.Success<*> -> {
                        // The generic argument is not checked at runtime, so a Success carrying
                        // another type fails only where value is used as
                        // InvestorSelectionResponse.
                        val responseSuccess = value as UIState.Success<InvestorSelectionResponse>
                        selectFragment.binding!!.apply {
                            setVisibilityOnViews(
                                View.VISIBLE,
                                nationalityDescTv,
                                nestedScrollView,
                                headingTv
                            )
                            com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(loadingShimmer, loadingShimmer, "brateRoShimmerLayout", loadingShimmer)
                        }

                        // The whole response is stored even when it has fewer than three questions
                        // and nothing below runs.
                        selectFragment.selectionResponse  = responseSuccess.value
                        val questionsList: List<Questions?>? = responseSuccess.value?.questions
                        val pointsList: List<Int?>? = responseSuccess.value?.optionsScore

                        // At least three questions are needed, and each of the first three must be
                        // non-null because of the !! below; any further questions are not shown.
                        if (questionsList != null && questionsList.isNotEmpty() && questionsList.size >= 3) {
                            //questions
                            selectFragment.binding!!.questionsLayout.apply {
                                tvQuestionOne.text = questionsList[0]!!.question
                                tvQuestionTwo.text = questionsList[1]!!.question
                                tvQuestionThree.text = questionsList[2]!!.question
                            }
                            // Answers are added only when optionsScore has entries. Every question
                            // uses the same score list by position: with scores [1, 3, 5], the
                            // answer at index 1 of each question gets 3. A question may have no
                            // more answers than the score list has entries, and each score used
                            // must be non-null, or the loop throws.
                            if (!pointsList.isNullOrEmpty()){
                                if (questionsList[0]!!.answers.orEmpty().isNotEmpty()){
                                    questionsList[0]!!.answers?.size?.let { count ->
                                        for (i in 0 until count) {
                                            // Each answer is appended with false as the second
                                            // argument and its positional score.
                                            selectFragment.questionOneAnswers
                                                .add(
                                                    AnswerList(
                                                        questionsList[0]!!.answers?.get(i), false, pointsList[i]!!
                                                    )
                                                )
                                        }
                                    }
                                }
                                // Same pairing by position as question one, into
                                // questionTwoAnswers.
                                if (questionsList[1]!!.answers.orEmpty().isNotEmpty()){
                                    questionsList[1]!!.answers?.size?.let { count ->
                                        for (i in 0 until count) {
                                            selectFragment.questionTwoAnswers
                                                .add(
                                                    AnswerList(
                                                        questionsList[1]!!.answers?.get(i), false, pointsList[i]!!
                                                    )
                                                )
                                        }
                                    }
                                }

                                // Same pairing by position again, into questionThreeAnswers.
                                if (questionsList[2]!!.answers.orEmpty().isNotEmpty()){
                                    questionsList[2]!!.answers?.size?.let { count ->
                                        for (i in 0 until count) {
                                            selectFragment.questionThreeAnswers
                                                .add(
                                                    AnswerList(
                                                        questionsList[2]!!.answers?.get(i), false, pointsList[i]!!
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
