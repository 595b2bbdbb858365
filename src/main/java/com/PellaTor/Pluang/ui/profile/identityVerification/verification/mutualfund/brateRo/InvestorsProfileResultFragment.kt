/*
 * Shows the outcome of the investor risk questionnaire. It reads its setup from the fragment
 * arguments, picks a result text and a layout for the view stub by investor type, and sends three
 * clickable views to one listener. onViewCreated registers its view model observers before it
 * calls getData and getUserBankAccounts, so those results come back through the observers. A user
 * KYC result triggers getBrateRo, and a brateRoScore result overwrites riskProfile and, in the
 * fund-buy flow, opens the explainer screen.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.PellaTor.R
import com.PellaTor.databinding.FragmentInvestorsProfileResultBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.brateRo.BrateRoRequest
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.UserKyc2

class InvestorsProfileResultFragment : BaseAndroidFragment() {

    companion object {
        /**
         * Default for step and totalSteps when the arguments carry none; a totalSteps of zero
         * leaves the progress bar untouched.
         */
        const val NO_VALUE = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: InvestorsProfileViewModel
    private var binding: FragmentInvestorsProfileResultBinding? = null

    /**
     * Used only to fill the header text and progress bar when the screen is not opened from the
     * account page.
     */
    var totalSteps: Int = NO_VALUE
    var step: Int = NO_VALUE
    var isIndonesian: Boolean = false
    private var fromAccountPage:Boolean = false
    var userKyc: UserKyc2? = null
    private var investorType: String? = null
    /**
     * Starts as LOW_MEDIUM_RISK, but any arguments bundle replaces it, and the investor-type
     * branch and a brateRoScore result may replace it again. The last value written is what the
     * repeat-question link passes on.
     */
    var riskProfile = RISK_PROFILE.LOW_MEDIUM_RISK.name
    private var answerRequest : BrateRoRequest?=null
    /**
     * Any non-null arguments bundle overwrites this, and getBoolean returns false when the key is
     * missing, so a bundle without "toShowButton" turns it off.
     */
    private var showButton = true
    var userBanks = mutableListOf<UserBank>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(InvestorsProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.fragment_investors_profile_result,
            container, false
        )
        // The binding is kept nullable and read with !! later, so the view methods below assume
        // onCreateView has already run.
        return view.apply { binding = FragmentInvestorsProfileResultBinding.bind(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // When the bundle lacks "profile", the default here is LOW_RISK, not the field's
            // LOW_MEDIUM_RISK.
            riskProfile = it.getString(
                "profile",
                RISK_PROFILE.LOW_RISK.name
            )
            step = it.getInt("step", NO_VALUE)
            totalSteps = it.getInt("totalSteps", NO_VALUE)
            isIndonesian = it.getBoolean("isIndonesian")
            fromAccountPage = it.getBoolean("fromAccountPage")
            showButton = it.getBoolean("toShowButton")
            // investorType stays null unless the argument is present, and then none of the
            // branches below match.
            if (it.getString("typeOfInvestor") != null) {
                investorType = it.getString("typeOfInvestor")
            }
            if(it.getSerializable("answerRequest")!=null)
                answerRequest = it.getSerializable("answerRequest") as BrateRoRequest
        }
        if (!fromAccountPage) {
            binding!!.header.headerText.text = String.format(
                getString(R.string.step_progress_text),
                *arrayOf(step, totalSteps)
            )
            if (totalSteps > 0) {
                // The float division keeps the fraction. For example, step 2 of 5 gives 2f / 5 *
                // 100 = 40, so the bar shows 40. The totalSteps > 0 check above keeps a zero
                // divisor out.
                val percentage = (step.toFloat() / totalSteps * 100).toInt()
                binding!!.header.progressBar.progress = percentage
            }
        } else {
            binding!!.header.headerText.visibility = View.GONE
            binding!!.header.progressBar.visibility = View.GONE
        }


        viewModel.errors.observe(viewLifecycleOwner, ObserverHelper<ErrorMessageWithTitle>(
            onFailed = { showError(it) },
            onSuccess = { viewModel.showHideLoading(false) }
        ))

        viewModel.userKyc2.observe(viewLifecycleOwner, ObserverHelper<UserKyc2>(
            onFailed = { showError(it) },
            onProgress = { viewModel.getBrateRo(userKyc?.isCompleted) },
            onSuccess = { userKyc = it.data!!; viewModel.getBrateRo(userKyc?.isCompleted) },
        ))
        viewModel.brateRoScore.observe(viewLifecycleOwner, ObserverHelper<BrateRoScore>(
            onFailed = { showError(it) },
            onSuccess = {
                showHideLoading(false)
                riskProfile = it.data!!.riskProfile
                if (isBuyFund(fromAccountPage)) {
                    findNavController().navigate(
                        InvestorsProfileResultFragmentDirections.actionResultToExplainer(
                            MutualFundAction.RISK_PROFILE, it.data, answerRequest
                        ).apply {
                            // The repeat-test flag is set on the directions object after it is
                            // built, so the explainer only offers a retake when this screen shows
                            // its button.
                            this.enableRepeatTest = showButton
                        }
                    )
                }
            }
        ))
        viewModel.userBankAccount.observe(
            viewLifecycleOwner,
            ObserverHelper<Boolean>(
                onFailed = { showError(it) },
                onSuccess = {
                    userBanks = viewModel.userBanks
                })
        )
        (activity as? BaseAppCompatActivity)?.hideLoading()
        // Matching ignores case, so "growth" selects the GROWTH branch. Each branch fixes
        // riskProfile, the title text (dark or light variant) and the layout the stub will
        // inflate.
        when {
            investorType.equals(TYPE_OF_INVESTOR.RISK_AVERSE.name, true) -> {
                with(binding!!) {
                    riskProfile = RISK_PROFILE.LOW_RISK.name
                    riskTitleTv.visibility = View.VISIBLE
                    if (isDarkMode())
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.low_risk_investor_result_text_dark)))
                    else
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.low_risk_investor_result_text)))
                    layoutStub.layoutResource = R.layout.item_view_pager_investor_profile_1
                }
            }
            investorType.equals(TYPE_OF_INVESTOR.INCOME.name, true) -> {
                with(binding!!) {
                    riskProfile = RISK_PROFILE.LOW_MEDIUM_RISK.name
                    riskTitleTv.visibility = View.VISIBLE
                    if (isDarkMode())
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.low_med_risk_investor_result_text_dark)))
                    else
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.low_med_risk_investor_result_text)))
                    layoutStub.layoutResource = R.layout.item_view_pager_investor_profile_2
                }
            }
            investorType.equals(TYPE_OF_INVESTOR.BALANCE.name, true) -> {
                with(binding!!) {
                    riskProfile = RISK_PROFILE.MEDIUM_RISK.name
                    riskTitleTv.visibility = View.VISIBLE
                    if (isDarkMode()) {
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.med_risk_investor_result_text_dark)))
                    }else {
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.med_risk_investor_result_text)))
                    }
                    layoutStub.layoutResource = R.layout.item_view_pager_investor_profile_3
                }
            }
            investorType.equals(TYPE_OF_INVESTOR.GROWTH.name, true) -> {
                with(binding!!) {
                    riskProfile = RISK_PROFILE.HIGH_RISK.name
                    riskTitleTv.visibility = View.VISIBLE
                    if (isDarkMode())
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.high_risk_investor_result_text_dark)))
                    else
                        riskTitleTv.setText(Html.fromHtml(getString(R.string.high_risk_investor_result_text)))
                    layoutStub.layoutResource = R.layout.item_view_pager_investor_profile_4
                }
            }
        }

        // Must run after the branch above, because the stub inflates whichever layoutResource was
        // set last.
        binding!!.layoutStub.inflate()

        if(showButton){
            // Only shows the button. Nothing here hides it when showButton is false, so its hidden
            // state must come from elsewhere.
            binding!!.saveAndContinue.visibility = View.VISIBLE
        }

        binding!!.saveAndContinue.setOnClickListener(clickListener)
        binding!!.repeatQuestionTv.setOnClickListener(clickListener)
        binding!!.header.backIv.setOnClickListener(clickListener)
        (activity as? BaseAppCompatActivity)?.hideLoading()

        // Both requests start after the observers above are registered, and their results arrive
        // through those observers.
        viewModel.getData()
        viewModel.getUserBankAccounts()
    }

    private fun showError(error: ErrorModel) {
        // The loader is hidden first so the failure view is not left under a spinner. It uses the
        // fragment's loader, while the errors observer's success path goes through the view model.
        showHideLoading(false)
        viewFailureFlowWithMessage(error.message)
    }

    private fun showHideLoading(show: Boolean) {
        if (show) showLoader() else hideLoader()
    }

    /** The explainer follows the saved result in the fund-buy flow, which the navigation graph hosts. */
    private fun isBuyFund(fromAccountPage: Boolean) = !fromAccountPage && parentFragment is NavHostFragment

    // Shared handler for the continue button, the repeat-question text and the header back button
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.repeat_question_tv -> {
                // Passes the current riskProfile and true to the explainer. That value may come
                // from the arguments, the investor-type branch or the latest score.
                findNavController().navigate(
                    InvestorsProfileResultFragmentDirections.actionInvestorsProfileResultFragmentToRiskProfileExplainerFragment(
                        riskProfile,true
                    ).apply { this.enableRepeatTest = showButton }
                )
            }
            R.id.save_and_continue -> {
                // Needs answerRequest from the arguments, or this throws. The result comes back
                // through the brateRoScore observer, not here.
                viewModel.getInvestorStats(answerRequest!!)
            }
            R.id.back_iv -> {
                // Pops back through the navigation controller instead of finishing the activity.
                findNavController().navigateUp()
            }
        }
    }


}
