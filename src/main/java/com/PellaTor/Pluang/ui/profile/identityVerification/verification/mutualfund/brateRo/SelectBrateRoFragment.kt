/*
 * Shows four investor risk-profile cards and a three-question scoring panel, and sends the chosen
 * profile through InvestorsProfileViewModel. Tapping a card sets selectedRiskProfile and
 * selectionState. The proceed button then either sends that profile or, for the low card, shrinks
 * the list to one card and opens the questionnaire. Answers picked in a bottom sheet are summed
 * and compared with the response's min and medium bounds to tick one card, and pressing proceed on
 * that card sends a bound taken from the response. Score and KYC results from the view model go to
 * the parent through setFragmentResult, and selectionState, isFirstSelection and the checkbox
 * states together decide what proceed and back do.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogChooseAssetsBinding
import com.PellaTor.databinding.FragmentSelectBrateRoBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.adapter.InvestorsQuestionDialogAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.brateRo.AnswerList
import com.pellator.domain.model.brateRo.InvestorSelectionResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class SelectBrateRoFragment : BaseAndroidFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after the view is
     * destroyed must use binding?. rather than binding!!.
     */
    var binding: FragmentSelectBrateRoBinding? = null
    /**
     * Current step and total steps for the header progress text and bar; both come from the
     * arguments.
     */
    var step = 0
    var totalSteps = 0
    var isIndonesian = false
    private var fromAccountPage = false
    var selectionResponse : InvestorSelectionResponse? = null
    /**
     * Profile string sent with addBrateRo when proceed is pressed in the NONE_RISK state. Each
     * card tap overwrites it, and entering the questionnaire clears it to empty.
     */
    var selectedRiskProfile : String = "LOW_RISK"
    /**
     * Answer options for the first three questions, copied from the loaded response. The bottom
     * sheet marks the picked option in place through isSelected, so these lists also hold the
     * current answers.
     */
    val questionOneAnswers = ArrayList<AnswerList>()
    val questionTwoAnswers = ArrayList<AnswerList>()
    val questionThreeAnswers = ArrayList<AnswerList>()
    /**
     * 0, 1 or 2 for the low, medium or high card picked by the questionnaire score. It stays null
     * until both bounds are present in the response.
     */
    var riskCategory : Int? = null
    /**
     * Recomputed from scratch on every answer pick by summing the selected answers' scores.
     */
    var totalScore = 0
    /**
     * False once the questionnaire has been opened or answered. While false, the back arrow resets
     * the cards instead of leaving the screen.
     */
    var isFirstSelection = true
    /**
     * Starts as a value that matches none of the constants, so pressing proceed before any card
     * tap falls into the please_select_an_option branch.
     */
    var selectionState: String = "UN_SELECTED"

    companion object {
        /**
         * Total step count must be above this before a progress percentage is computed, which
         * keeps the division away from zero.
         */
        const val UNSET_VALUE = 0
        /** selectionState: a profile picked by hand, the questionnaire answered, the profile sent. */
        const val NONE_RISK = "NONE_RISK"
        const val QUESTIONNAIRE_RISK = "QUESTIONNAIRE_RISK"
        const val FINAL_RISK = "FINAL_RISK"
        /** Where the viewed profile came from, for the viewed event. */
        const val FROM_INITIAL_SELECTION = "initial_selection"
        const val FROM_ACCOUNT_SECTION = "account_section"
        const val FROM_KYC_2_RESPONSE = "kyc_2_response"
    }

    /**
     * Sends one investor_profile_viewed event with the profile, which may be null, and the source
     * constant that names which result produced it.
     */
    private fun logViewedBrateRo(profile: String?, from: String) {
        eventTracker.trackEventWithParams("investor_profile_viewed", hashMapOf("investor_profile" to profile, "source" to from))
    }

    /**
     * Filled by component.inject, which must run before the ViewModelProvider call below so the
     * factory is available.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: InvestorsProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.applicationContext as MainApplication).component.inject(this)
        // The provider is scoped to this fragment, so a later get returns this same view model
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InvestorsProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity?.applicationContext as MainApplication).component.inject(this)
        // Because the provider is scoped to the fragment, this returns the instance already
        // created in onCreate rather than a new one.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InvestorsProfileViewModel::class.java)

        binding = FragmentSelectBrateRoBinding.inflate(layoutInflater, container, false)
        val root = binding!!.root

        // Picks the dark or light HTML heading and renders its markup with Html.fromHtml.
        if (isDarkMode())
            binding!!.headingTv.text = Html.fromHtml(getString(R.string.select_your_investor_profile_dark))
        else
            binding!!.headingTv.text = Html.fromHtml(getString(R.string.select_your_investor_profile))

        // Starts loading the questions. The selectionQuestion observer below fills the answer
        // lists once the result arrives.
        viewModel.getSelectionQuestion()

        // Proceed stays disabled until a checkbox is ticked, which riskCheckedListener detects.
        setProceedButtonEnabled(false)

        // Defaults of 6 and 7 apply only when a key is missing. With no arguments at all, step and
        // totalSteps stay 0 and the progress bar is skipped.
        arguments?.let {
            step = it.getInt("step", 6)
            totalSteps = it.getInt("totalSteps", 7)
            isIndonesian = it.getBoolean("isIndonesian")
            fromAccountPage = it.getBoolean("fromAccountPage", false)
        }

        if (!fromAccountPage) {
            binding!!.headerLayout.headerText.text =
                String.format(getString(R.string.step_progress_text), step, totalSteps)

            if (totalSteps > UNSET_VALUE) {
                // Example: step 6 of 7 gives 6/7*100 = 85.7, which toInt truncates to 85.
                val currentProgress = ((step.toFloat() / totalSteps.toFloat()) * 100).toInt()
                binding!!.headerLayout.progressBar.progress = currentProgress
            }
        } else {
            binding!!.headerLayout.headerText.visibility = View.GONE
            binding!!.headerLayout.progressBar.visibility = View.GONE
        }
        // Every tappable view goes to the single clickListener, which dispatches on the tapped
        // view. The checkboxes get riskCheckedListener only to enable proceed.
        binding!!.apply {

            lowRiskLayout.setOnClickListener(clickListener)
            mediumRiskLayout.setOnClickListener(clickListener)
            lowMediumRiskLayout.setOnClickListener(clickListener)
            highRiskLayout.setOnClickListener(clickListener)
            proceedBtn.setOnClickListener(clickListener)
            headerLayout.backIv.setOnClickListener(clickListener)
            lowRiskSelectorCb.setOnCheckedChangeListener(riskCheckedListener)
            lowMediumRiskSelectorCb.setOnCheckedChangeListener(riskCheckedListener)
            mediumRiskInvestoSelectorCb.setOnCheckedChangeListener(riskCheckedListener)
            highRiskSelectorCb.setOnCheckedChangeListener(riskCheckedListener)
            headerLayout.backIv.setOnClickListener(clickListener)
            clQuestion.answerOneLayout.setOnClickListener(clickListener)
            clQuestion.answerTwoLayout.setOnClickListener(clickListener)
            clQuestion.answerThreeLayout.setOnClickListener(clickListener)

        }

        // A score result enables proceed, logs the viewed profile and passes the result to the
        // parent under REQUEST_KEY_SELECT_INVESTOR_PROFILE.
        viewModel.brateRoScore.observe(viewLifecycleOwner) {
            setProceedButtonEnabled(true)
            logViewedBrateRo(it.investorType, FROM_INITIAL_SELECTION)
            val result = Bundle().apply {
                putSerializable(Constants.TAG_RISK_PROFILE_SCORING_RESULT, it)
            }
            setFragmentResult(Constants.REQUEST_KEY_SELECT_INVESTOR_PROFILE, result)
        }
        // Only logs the bank account's risk profile. Any link in the null-safe chain may be null,
        // and then null is logged.
        viewModel.userBankAccount.observe(viewLifecycleOwner){
            logViewedBrateRo(it?.riskProfile?.risk, FROM_ACCOUNT_SECTION)
        }
        // Uses the same request key as the score result but a different bundle tag, so the parent
        // can tell the two results apart.
        viewModel.userKyc2.observe(viewLifecycleOwner) {
            setProceedButtonEnabled(true)
            logViewedBrateRo(it.riskProfileTitle, FROM_KYC_2_RESPONSE)
            val result = Bundle().apply {
                putSerializable(Constants.TAG_KYC_2_RESPONSE, it)
            }
            setFragmentResult(Constants.REQUEST_KEY_SELECT_INVESTOR_PROFILE, result)
        }
        // From the account page the screen is popped first, and the failure message is still
        // passed to viewFailureFlowWithMessage afterwards.
        viewModel.errors.observe(viewLifecycleOwner) {
            if (fromAccountPage)
                activity?.onBackPressed()
            viewFailureFlowWithMessage(getString(R.string.please_try_again))
        }
        // When a response is present it is stored for scoring and the question panel is shown. A
        // null value hides the panel and reports a failure instead.
        viewModel.selectionQuestion.observe(viewLifecycleOwner) { state -> val question = state.value
            binding?.apply {
                if (question != null) {
                    selectionResponse = question
                    nestedScrollView.visibility = View.VISIBLE
                    clQuestion.root.showView()
                    question.questions?.let {
                        // Index 0 goes to the first list, index 1 to the second, and index 2 to
                        // the third through the else branch. Questions after the third are
                        // ignored. Each of the first three must carry an ArrayList answerList: a
                        // null one fails at !!, and any other List type fails the cast.
                        it.forEachIndexed { index, questionItem ->
                            if (question.questions?.isNotEmpty() == true) {
                                if (index < 3) {
                                    val answers = questionItem?.answerList
                                    if (index == 0) {
                                        // Each list is cleared before it is refilled, so a second
                                        // delivery of the response replaces the answers instead of
                                        // adding to them.
                                        questionOneAnswers.clear()
                                        questionOneAnswers.addAll((answers as ArrayList<AnswerList>?)!!)
                                    } else if (index == 1) {
                                        questionTwoAnswers.clear()
                                        questionTwoAnswers.addAll((answers as ArrayList<AnswerList>?)!!)
                                    } else {
                                        questionThreeAnswers.clear()
                                        questionThreeAnswers.addAll((answers as ArrayList<AnswerList>?)!!)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    nestedScrollView.visibility = View.VISIBLE
                    clQuestion.root.hideView()
                    viewFailureFlowWithMessage(getString(R.string.something_went_wrong_please_try_again))
                }
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. setProceedButtonEnabled uses binding!!, so it must
        // not be called after this point.
        binding = null
    }
    /**
     * Opens a bottom sheet listing one question's answers. Picking an answer rescores all three
     * questions, picks a risk card, and closes the sheet.
     */
    private fun showAnswersBottomSheet(
        question: String,
        data: ArrayList<AnswerList>
    ) {
        binding!!.apply {
            clQuestion.apply {
                val chooseAssetsBinding =
                    activity?.let {
                        BottomDialogChooseAssetsBinding.inflate(it.layoutInflater)
                    }
                // The apply button is hidden because tapping an answer already applies the choice
                // and dismisses the dialog.
                chooseAssetsBinding?.btnApply?.hideView()

                val bottomSheetDialog = BaseBottomSheetDialog(activity, chooseAssetsBinding?.root,true)
                // Marks only the picked index as selected in this question's list, so each
                // question holds at most one selected answer.
                val dialogAdapter = InvestorsQuestionDialogAdapter(data) { picked ->
                    data.forEachIndexed { index, answer -> answer.isSelected = index == picked }
                    // The total is reset and rebuilt from all three lists, so changing an earlier
                    // answer replaces its old score instead of adding to it.
                    totalScore = 0
                    if (selectionResponse?.questions?.isNotEmpty() == true) {

                        // Scoring runs only when the response has at least three questions.
                        // Otherwise totalScore stays 0 and is still compared with the bounds
                        // below.
                        if (selectionResponse?.questions!!.size>=3) {

                            if(questionOneAnswers.isNotEmpty()) {
                                questionOneAnswers.forEach { item ->
                                    if(item.isSelected) {
                                        totalScore += item.score
                                        // The answer row of each question shows the text of its
                                        // selected option.
                                        answerOneTv.text = item.answers
                                    }

                                }
                            }

                            if(questionTwoAnswers.isNotEmpty()) {
                                questionTwoAnswers.forEach { item ->
                                    if(item.isSelected) {
                                        totalScore += item.score
                                        answerTwoTv.text = item.answers
                                    }
                                }
                            }
                            if(questionThreeAnswers.isNotEmpty()) {
                                questionThreeAnswers.forEach { item ->
                                    if(item.isSelected) {
                                        totalScore += item.score
                                        answerThreeTv.text = item.answers
                                    }
                                }
                            }

                        }

                    }

                    val medScore = selectionResponse?.totalScore?.medium
                    val minScore = selectionResponse?.totalScore?.min

                    // Example: min 5, medium 10 and picked scores 2+3+4 = 9 give category 1,
                    // because 9 is above 5 and at most 10. A total of exactly 5 gives 0, and 11
                    // gives 2. If either bound is missing, the previous category is kept.
                    if (medScore != null && minScore != null) {
                        riskCategory =
                            if (totalScore <= minScore) 0 else if (totalScore <= medScore) 1 else 2
                    }

                    bottomSheetDialog.dismiss()

                    val params = binding!!.clQuestion.root.layoutParams as ConstraintLayout.LayoutParams

                    // Set before the card switch, so the back arrow now resets the cards even when
                    // no category has been chosen yet.
                    isFirstSelection = false
                    // Shows only the matching card, anchors the question panel below it, and ticks
                    // only its checkbox, which enables proceed through riskCheckedListener. A null
                    // category changes nothing.
                    when (riskCategory) {
                        0 -> {
                            params.topToBottom = binding!!.lowRiskLayout.id
                            setVisibilityOnViews(
                                View.GONE,
                                binding!!.mediumRiskLayout,
                                binding!!.highRiskLayout
                            )
                            binding!!.lowRiskLayout.showView()
                            binding!!.highRiskSelectorCb.isChecked = false
                            binding!!.mediumRiskInvestoSelectorCb.isChecked = false
                            binding!!.lowRiskSelectorCb.isChecked = true

                        }
                        1 -> {
                            params.topToBottom = binding!!.mediumRiskLayout.id
                            setVisibilityOnViews(
                                View.GONE,
                                binding!!.highRiskLayout,
                                binding!!.lowRiskLayout
                            )
                            binding!!.mediumRiskLayout.showView()
                            binding!!.highRiskSelectorCb.isChecked = false
                            binding!!.lowRiskSelectorCb.isChecked = false
                            binding!!.mediumRiskInvestoSelectorCb.isChecked = true
                        }

                        2 -> {
                            params.topToBottom = binding!!.highRiskLayout.id
                            setVisibilityOnViews(
                                View.GONE,
                                binding!!.mediumRiskLayout,
                                binding!!.lowRiskLayout
                            )
                            binding!!.highRiskLayout.showView()
                            binding!!.mediumRiskInvestoSelectorCb.isChecked = false
                            binding!!.lowRiskSelectorCb.isChecked = false
                            binding!!.highRiskSelectorCb.isChecked = true
                        }
                    }
                }
                chooseAssetsBinding?.itemsList?.apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    itemAnimator = DefaultItemAnimator()
                    adapter = dialogAdapter
                }
                // The sheet opens fully expanded rather than at its peek height.
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED


                // The sheet title is the current text of the tapped question's TextView.
                chooseAssetsBinding?.titleText?.text = question

                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Slides view and view1 out to the left while incomingViewLayout slides in from the right. The
     * incoming layout is made visible first so that it is drawn while entering.
     */
    fun slideAnimation(
        view: ConstraintLayout?,
        view1: ConstraintLayout?,
        incomingViewLayout: ConstraintLayout?
    ){
        val outAnimation =
            AnimationUtils.loadAnimation(context, R.anim.exit_to_left)
        val inAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.enter_from_right
        )
        incomingViewLayout?.visibility = View.VISIBLE
        view?.startAnimation(outAnimation)
        view1?.startAnimation(outAnimation)
        incomingViewLayout?.startAnimation(inAnimation)

        inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {}
            // The outgoing views are set to GONE only when the exit animation ends, so they stay
            // visible while they slide out.
            override fun onAnimationEnd(arg0: Animation) {
                view1?.visibility = View.GONE
                view?.visibility = View.GONE
            }

            override fun onAnimationRepeat(arg0: Animation) {}
        })
    }

    /**
     * Only a check enables proceed. Unchecking never disables it, so every code path that must
     * disable proceed calls setProceedButtonEnabled(false) itself.
     */
    private val riskCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            setProceedButtonEnabled(true)
        }
    }

    /**
     * Builds a map from view to action on every tap and runs the action for the tapped view. A
     * view that is not in the map does nothing.
     */
    private val clickListener = View.OnClickListener { target ->
        binding?.apply {
            mapOf(
                clQuestion.answerOneLayout to {
                    showAnswersBottomSheet(
                        (clQuestion.tvQuestionOne.text.toString()),
                        questionOneAnswers
                    )
                },
                clQuestion.answerTwoLayout to {
                    showAnswersBottomSheet(
                        (clQuestion.tvQuestionTwo.text.toString()),
                        questionTwoAnswers
                    )
                },
                clQuestion.answerThreeLayout to {
                    showAnswersBottomSheet(
                        (clQuestion.tvQuestionThree.text.toString()),
                        questionThreeAnswers
                    )
                },
                headerLayout.backIv to {
                    // Outside the account page, a back tap after the questionnaire has been used
                    // first restores all four unticked cards with proceed disabled, and only a
                    // second back tap leaves. selectionState and the panel anchor are not reset.
                    if (fromAccountPage)
                        activity?.onBackPressed()
                    else {
                        if (!isFirstSelection) {
                            highRiskSelectorCb.isChecked = false
                            lowMediumRiskSelectorCb.isChecked = false
                            lowRiskSelectorCb.isChecked = false
                            mediumRiskInvestoSelectorCb.isChecked = false

                            proceedBtn.isActivated = false
                            setProceedButtonEnabled(false)
                            lowMediumRiskLayout.showView()
                            lowRiskLayout.showView()
                            mediumRiskLayout.showView()
                            highRiskLayout.showView()
                            isFirstSelection = true
                        } else
                            activity?.onBackPressed()
                    }
                },
                lowRiskLayout to {
                    // Each card tap sets NONE_RISK, ticks only that card's checkbox and stores its
                    // profile string, so pressing proceed next sends that string.
                    selectionState = NONE_RISK
                    lowRiskSelectorCb.isChecked = true
                    highRiskSelectorCb.isChecked = false
                    mediumRiskInvestoSelectorCb.isChecked = false
                    selectedRiskProfile = "LOW_RISK"
                    lowMediumRiskSelectorCb.isChecked = false
                },
                highRiskLayout to {
                    selectionState = NONE_RISK
                    highRiskSelectorCb.isChecked = true
                    lowRiskSelectorCb.isChecked = false
                    mediumRiskInvestoSelectorCb.isChecked = false
                    selectedRiskProfile = "HIGH_RISK"
                    lowMediumRiskSelectorCb.isChecked = false
                },
                mediumRiskLayout to {
                    selectionState = NONE_RISK
                    highRiskSelectorCb.isChecked = false
                    lowRiskSelectorCb.isChecked = false
                    mediumRiskInvestoSelectorCb.isChecked = true
                    selectedRiskProfile = "MEDIUM_RISK"
                    lowMediumRiskSelectorCb.isChecked = false
                },
                lowMediumRiskLayout to {
                    selectionState = NONE_RISK
                    highRiskSelectorCb.isChecked = false
                    lowRiskSelectorCb.isChecked = false
                    mediumRiskInvestoSelectorCb.isChecked = false
                    selectedRiskProfile = "LOW_MEDIUM_RISK"
                    lowMediumRiskSelectorCb.isChecked = true
                },
                proceedBtn to {
                    // Only the action for the first ticked checkbox runs, scanning high, low,
                    // low-medium and then medium. If no checkbox is ticked, nothing happens.
                    mapOf(
                        highRiskSelectorCb to {
                            val params =
                                clQuestion.root.layoutParams as ConstraintLayout.LayoutParams

                            isFirstSelection = false
                            lowRiskLayout.showView()
                            mediumRiskLayout.showView()
                            lowMediumRiskLayout.showView()
                            highRiskLayout.visibility = View.GONE
                            proceedBtn.isActivated = false
                            setProceedButtonEnabled(false)

                            params.topToBottom = highRiskLayout.id
                            selectionState = QUESTIONNAIRE_RISK
                            highRiskSelectorCb.isChecked = false
                            lowMediumRiskSelectorCb.isChecked = false
                            lowRiskSelectorCb.isChecked = false
                            mediumRiskInvestoSelectorCb.isChecked = false
                            selectedRiskProfile = ""

                            setVisibilityOnViews(
                                View.GONE,
                                mediumRiskLayout,
                                lowRiskLayout,
                                lowMediumRiskLayout
                            )
                            highRiskLayout.showView()
                            nestedScrollView.scrollTo(
                                0,
                                clQuestion.root.top
                            )
                        },
                        lowRiskSelectorCb to {
                            // With the questions open, a low score is the one to save.
                            if (selectionState == QUESTIONNAIRE_RISK) {
                                selectionState = FINAL_RISK
                                viewModel.addBrateRo(selectionResponse?.totalScore?.min)
                                return@to
                            }

                            // When not already in the questionnaire, including after FINAL_RISK,
                            // this opens it: it unticks every card, clears the profile, disables
                            // proceed, leaves only the low card visible and anchors the question
                            // panel below it.
                            selectionState = QUESTIONNAIRE_RISK
                            highRiskSelectorCb.isChecked = false
                            lowMediumRiskSelectorCb.isChecked = false
                            mediumRiskInvestoSelectorCb.isChecked = false
                            selectedRiskProfile = ""

                            val params =
                                clQuestion.root.layoutParams as ConstraintLayout.LayoutParams

                            isFirstSelection = false
                            lowRiskLayout.showView()
                            mediumRiskLayout.showView()
                            lowMediumRiskLayout.showView()
                            highRiskLayout.visibility = View.GONE
                            // Scrolls to the top of the question panel so the first question is in
                            // view.
                            nestedScrollView.scrollTo(
                                0,
                                clQuestion.root.top
                            )
                            proceedBtn.isActivated = false
                            setProceedButtonEnabled(false)

                            params.topToBottom = lowRiskLayout.id
                            lowRiskSelectorCb.isChecked = false
                            setVisibilityOnViews(
                                View.GONE,
                                mediumRiskLayout,
                                lowMediumRiskLayout,
                                highRiskLayout
                            )
                            lowRiskLayout.showView()
                        },
                        lowMediumRiskSelectorCb to {
                            // Pressing proceed in the questionnaire state sends the response's max
                            // bound, and in the card-tap state it sends selectedRiskProfile; both
                            // move to FINAL_RISK. A press in FINAL_RISK drops back to NONE_RISK
                            // with check_again, so the next press sends again. The initial state
                            // gets please_select_an_option.
                            proceedBtn.isActivated = true

                            when (selectionState) {
                                QUESTIONNAIRE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectionResponse?.totalScore?.max
                                    )
                                }
                                NONE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectedRiskProfile
                                    )
                                }
                                FINAL_RISK -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.check_again))
                                }
                                else -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.please_select_an_option))
                                }
                            }

                        },
                        mediumRiskInvestoSelectorCb to {
                            // The same state handling as the low-medium card, except that in the
                            // questionnaire state it sends the response's medium bound.
                            proceedBtn.isActivated = true

                            when (selectionState) {
                                QUESTIONNAIRE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectionResponse?.totalScore?.medium
                                    )
                                }
                                NONE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectedRiskProfile
                                    )
                                }
                                FINAL_RISK -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.check_again))
                                }
                                else -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.please_select_an_option))
                                }
                            }

                        },
                        highRiskSelectorCb to {
                            // The same state handling as the low-medium card, and in the
                            // questionnaire state it also sends the response's max bound.
                            proceedBtn.isActivated = true

                            when (selectionState) {
                                QUESTIONNAIRE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectionResponse?.totalScore?.max
                                    )
                                }
                                NONE_RISK -> {
                                    selectionState = FINAL_RISK
                                    viewModel.addBrateRo(
                                        selectedRiskProfile
                                    )
                                }
                                FINAL_RISK -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.check_again))
                                }
                                else -> {
                                    selectionState = NONE_RISK
                                    viewFailureFlowWithMessage(getString(R.string.please_select_an_option))
                                }
                            }
                        }
                    ).entries.firstOrNull { it.key.isChecked }?.value?.invoke()
                }
            )[target]?.invoke()
        }


    }
    /**
     * Keeps the activated state, the enabled state and the text colour in step: white when
     * enabled, secondary text colour when disabled. It uses binding!!, so it must only run while
     * the view exists.
     */
    fun setProceedButtonEnabled(isEnabledEnabled: Boolean) {
        binding!!.proceedBtn.let {
            it.isActivated = isEnabledEnabled
            it.isEnabled = isEnabledEnabled

            if (isEnabledEnabled)
                it.setTextColor(resources.getColor(R.color.white))
            else
                it.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }
}
