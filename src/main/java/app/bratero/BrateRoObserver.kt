/*
 * Turns observed values into screen updates for BrateRoQuestionsFragment, with the integer passed
 * at construction picking which branch runs. An error value hides the loading indicator and shows
 * a toast. A question list fills nine question labels and dropdowns, stores any preselected
 * answers through putAnswer and attaches a QuestionOptionClickListener to each dropdown. A profile
 * result either goes to BrateRoActivity.showResultFragment or is shown by pushing
 * InvestorsProfileResultFragment. Each branch reads state owned by the fragment (binding,
 * answerRequest, step, viewModel), so it acts only while the fragment is attached.
 */
package app.bratero

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.adapter.SpinnerAdapter
import com.pellator.domain.model.brateRo.BrateRo
import com.pellator.domain.model.brateRo.BrateRoQuestionsResponse

// type 0: API error, type 1: list of questions, any other type: the resulting investor profile.
class BrateRoObserver(val fragment: BrateRoQuestionsFragment, val type: Int) :
    Observer<Any?> {
    /**
     * type is fixed per instance, so each observer handles one stream: 0 ignores t, 1 expects the
     * question list and any other value expects an BrateRo. The casts below throw
     * ClassCastException if t does not match.
     */
    override fun onChanged(t: Any?) {
        // Only 0 and 1 are matched exactly. Every other integer, negative ones included, falls
        // through to the profile-result branch.
        when (type) {
            0 -> {
                // isAdded means the fragment is attached to an activity, so fragment.activity and
                // fragment.context are present for the loading call and the toast.
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    // The observed value is not read here, so the same fixed toast text appears
                    // for every error emission.
                    Toast.makeText(fragment.context, "Api Error", Toast.LENGTH_LONG).show()
                }
            }
            // Rebuilds all nine questions on every emission of a list. Labels, adapters and
            // listeners from an earlier emission are replaced, not merged.
            1 -> {
                // If the fragment is detached, the whole list is dropped without any UI change,
                // and the loading indicator is not hidden here.
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    // Because of generic erasure, this cast checks only that t is a List. Elements
                    // of the wrong type fail later, at it[0].question, as a ClassCastException.
                    val questionOptionsList = t as List<BrateRoQuestionsResponse>
                    // Inside this block, it is the question list. Indexes 0 through 8 are read
                    // directly, so a list shorter than nine entries throws
                    // IndexOutOfBoundsException partway through, leaving the earlier questions
                    // already bound.
                    questionOptionsList.let {
                        // Holds the visible labels for question 0, in the same order as
                        // it[0].answers.
                        val answers = arrayListOf<String>()
                        // questionText1 and answerDropdown1 pair with list index 0 and answer slot
                        // 0. Each later block shifts all three by one.
                        fragment.binding!!.questionText1.text = it[0].question
                        for (ans in it[0].answers) {
                            // If more than one answer is flagged, each one overwrites the dropdown
                            // text and calls putAnswer again with the same slot, so the text shows
                            // the last flagged answer.
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown1.setText(
                                    ans.option + ". " + ans.value
                                )
                                // a preselected answer without an option code stops the whole setup
                                val option = ans.option ?: return
                                // For example, a default answer with option "A" and value "Low"
                                // sets the text to "A. Low" and calls putAnswer(0, "A"). Only the
                                // option code is stored, not the label.
                                fragment.putAnswer(0, option)
                            }
                            // Every answer gets a label, the preselected one included. With
                            // answers (A, Low) and (B, High), the list becomes ["A. Low", "B.
                            // High"].
                            answers.add(ans.option + ". " + ans.value)
                        }
                        // Styles only the popup list of the dropdown, not the field itself.
                        fragment.binding!!.answerDropdown1.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        // The adapter is built from the label list just filled, so its positions
                        // follow the order of the answers.
                        val adapter = SpinnerAdapter(fragment.context, answers)
                        fragment.binding!!.answerDropdown1.setAdapter(adapter)
                        // The listener receives the whole question list, the fragment and the
                        // question index 0. The index must match the dropdown it is attached to.
                        fragment.binding!!.answerDropdown1.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 0)

                        // Question 2 repeats the pattern above using list index 1.
                        val answers1 = arrayListOf<String>()
                        fragment.binding!!.questionText2.text = it[1].question
                        for (ans in it[1].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown2.setText(
                                    ans.option + ". " + ans.value
                                )
                                // A return here leaves onChanged, so question 1 stays fully bound.
                                // answerDropdown2 keeps its text but gets no adapter or listener,
                                // and questions 3 to 9 are not touched.
                                val option = ans.option ?: return
                                fragment.putAnswer(1, option)
                            }
                            answers1.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown2.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter1 = SpinnerAdapter(fragment.context, answers1)
                        fragment.binding!!.answerDropdown2.setAdapter(adapter1)
                        fragment.binding!!.answerDropdown2.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 1)

                        // Question 3 uses list index 2 and answer slot 2.
                        val answers2 = arrayListOf<String>()
                        fragment.binding!!.questionText3.text = it[2].question
                        for (ans in it[2].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown3.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(2, option)
                            }
                            answers2.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown3.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter2 = SpinnerAdapter(fragment.context, answers2)
                        fragment.binding!!.answerDropdown3.setAdapter(adapter2)
                        fragment.binding!!.answerDropdown3.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 2)

                        // Question 4 uses list index 3 and answer slot 3.
                        val answers3 = arrayListOf<String>()
                        fragment.binding!!.questionText4.text = it[3].question
                        for (ans in it[3].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown4.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(3, option)
                            }
                            answers3.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown4.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter3 = SpinnerAdapter(fragment.context, answers3)
                        fragment.binding!!.answerDropdown4.setAdapter(adapter3)
                        fragment.binding!!.answerDropdown4.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 3)

                        // Question 5 uses list index 4 and answer slot 4.
                        val answers4 = arrayListOf<String>()
                        fragment.binding!!.questionText5.text = it[4].question
                        for (ans in it[4].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown5.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(4, option)
                            }
                            answers4.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown5.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter4 = SpinnerAdapter(fragment.context, answers4)
                        fragment.binding!!.answerDropdown5.setAdapter(adapter4)
                        fragment.binding!!.answerDropdown5.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 4)

                        // Question 6 uses list index 5 and answer slot 5.
                        val answers5 = arrayListOf<String>()
                        fragment.binding!!.questionText6.text = it[5].question
                        for (ans in it[5].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown6.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(5, option)
                            }
                            answers5.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown6.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter5 = SpinnerAdapter(fragment.context, answers5)
                        fragment.binding!!.answerDropdown6.setAdapter(adapter5)
                        fragment.binding!!.answerDropdown6.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 5)

                        // Question 7 uses list index 6 and answer slot 6.
                        val answers6 = arrayListOf<String>()
                        fragment.binding!!.questionText7.text = it[6].question
                        for (ans in it[6].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown7.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(6, option)
                            }
                            answers6.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown7.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter6 = SpinnerAdapter(fragment.context, answers6)
                        fragment.binding!!.answerDropdown7.setAdapter(adapter6)
                        fragment.binding!!.answerDropdown7.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 6)

                        // Question 8 uses list index 7 and answer slot 7.
                        val answers7 = arrayListOf<String>()
                        fragment.binding!!.questionText8.text = it[7].question
                        for (ans in it[7].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown8.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(7, option)
                            }
                            answers7.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown8.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter7 = SpinnerAdapter(fragment.context, answers7)
                        fragment.binding!!.answerDropdown8.setAdapter(adapter7)
                        fragment.binding!!.answerDropdown8.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 7)

                        // Question 9 uses list index 8, the last index read. Entries past index 8
                        // in the list are ignored.
                        val answers8 = arrayListOf<String>()
                        fragment.binding!!.questionText9.text = it[8].question
                        for (ans in it[8].answers) {
                            if (ans.defaultSelected) {
                                fragment.binding!!.answerDropdown9.setText(
                                    ans.option + ". " + ans.value
                                )
                                val option = ans.option ?: return
                                fragment.putAnswer(8, option)
                            }
                            answers8.add(ans.option + ". " + ans.value)
                        }
                        fragment.binding!!.answerDropdown9.setDropDownBackgroundResource(R.drawable.background_rect_bottom_round_white_corner_16_solid_body)
                        val adapter8 = SpinnerAdapter(fragment.context, answers8)
                        fragment.binding!!.answerDropdown9.setAdapter(adapter8)
                        // Index 8 ties this listener to the ninth answer slot, which matches the
                        // putAnswer(8, …) call above.
                        fragment.binding!!.answerDropdown9.onItemClickListener =
                            QuestionOptionClickListener(it, fragment, 8)
                    }
                }
            }
            else -> {
                // The profile result is acted on once, while the view is at least started and the
                // fragment is attached; it is then cleared, so the view made again on the way back
                // from the result does not show it again.
                if (t != null && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    // t was checked for null just above, so this cast fails only if the value is
                    // some other type.
                    val brateRo = t as BrateRo
                    // If the activity is gone, navigation is skipped, but the result is still
                    // cleared below.
                    fragment.activity?.let {
                        // BrateRoActivity shows the result itself. Any other host gets a
                        // result fragment pushed into activity_kyc_flow_frame.
                        if (it is BrateRoActivity) {
                            // Passes true, the fragment's collected answers and the profile string
                            // taken from the result.
                            it.showResultFragment(
                                true,
                                fragment.answerRequest,
                                brateRo.profile
                            )
                        } else {
                            // The bundle keys must match those read by
                            // InvestorsProfileResultFragment. The step fields carry the fragment's
                            // position in the flow into the result screen.
                            val args = Bundle()
                            args.putBoolean("isIndonesian", fragment.isIndonesian)
                            args.putInt("step", fragment.step)
                            args.putInt("totalSteps", fragment.totalSteps)
                            args.putString("typeOfInvestor", brateRo.profile)
                            // putSerializable requires answerRequest to be Serializable.
                            args.putSerializable("answerRequest", fragment.answerRequest)
                            // toShowButton is always true on this path, just as the first argument
                            // to showBrateRoResult is true above.
                            args.putBoolean("toShowButton", true)
                            // Replaces whatever is currently in activity_kyc_flow_frame with the
                            // result screen.
                            val transaction = it.supportFragmentManager.beginTransaction()
                            val waitingFragment = InvestorsProfileResultFragment()
                            waitingFragment.arguments = args
                            // Sets the enter animation, no exit or pop-enter animation (0), and
                            // exit_to_right as the pop-exit animation, so the result slides out
                            // when back is pressed.
                            transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
                            transaction.replace(R.id.activity_kyc_flow_frame, waitingFragment)
                            // Adds the replace to the back stack, so pressing back pops the result
                            // and restores the questions fragment.
                            transaction.addToBackStack(null)
                            // commitAllowingStateLoss commits even after the activity has saved
                            // its state. This transaction can then be lost if the activity is
                            // recreated.
                            transaction.commitAllowingStateLoss()
                        }
                    }
                    // Runs after either navigation path, and also when the activity is null. A
                    // later null reaching this observer fails the t != null check and is ignored.
                    fragment.viewModel.brateRo.value = null
                }
            }
        }
    }
}
