/*
 * Shows the confirmation step for switching a mutual fund holding from one fund to another. It
 * reads a Gson-serialized SwitchConfirmationData from the intent, lets the separate prospectus and
 * fact-sheet extras override its document links, and fills the review fields. The swipe control
 * stays disabled until the declaration checkbox is ticked; updateCheckboxState applies that gating
 * and runs again on every resume. A completed swipe sends a SwitchFundReviewRequest to the view
 * model, and its switchTransactionState LiveData drives handleSwitchTransactionResponse, which
 * opens the completed screen on success or an error sheet on failure.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivitySwitchConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.PdfViewActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchReviewResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchConfirmationData
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.google.gson.Gson
import javax.inject.Inject

class SwitchMutualFundsConfirmationActivity : BaseActivity<SwitchMutualFundsHomeViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var switchAmountViewModel: SwitchMutualFundsHomeViewModel
    lateinit var binding: ActivitySwitchConfirmationBinding
    private var fundFactSheet: String? = null
    private var prospectus: String? = null
    /**
     * This and the following string fields are filled once in onCreate from
     * switchConfirmationData, and stay null when that extra is absent.
     */
    private var fundSwitchReviewResponse: FundSwitchReviewResponse? = null
    private var managerIcon: String? = null
    private var managerName: String? = null
    private var sourceFundName: String? = null
    private var sourceFundType: String? = null
    private var targetFundName: String? = null
    private var targetFundType: String? = null
    private var fundCode: String? = null
    private var fundToCode: String? = null
    private var switchType: String? = null
    private var switchConfirmationData: SwitchConfirmationData? = null
    /**
     * True from a completed swipe until the swipe layout reports onClose.
     */
    private var swipeCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        switchAmountViewModel = ViewModelProvider(this, viewModelFactory).get(SwitchMutualFundsHomeViewModel::class.java)

        binding = ActivitySwitchConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is missing, switchConfirmationData stays null, so every field copied
        // below is null and the bound text views receive null.
        if (intent?.getStringExtra("switch_confirmation_data") != null) {
            switchConfirmationData = Gson().fromJson(
                intent.getStringExtra("switch_confirmation_data"), SwitchConfirmationData::class.java
            )

        }
        fundSwitchReviewResponse = switchConfirmationData?.fundSwitchReviewResponse
        fundFactSheet = switchConfirmationData?.fundFactSheet
        prospectus = switchConfirmationData?.procpectus
        managerIcon = switchConfirmationData?.managerIcon
        managerName = switchConfirmationData?.managerName
        sourceFundName = switchConfirmationData?.sourceFundName
        sourceFundType = switchConfirmationData?.sourceFundType
        targetFundName = switchConfirmationData?.targetFundName
        targetFundType = switchConfirmationData?.targetFundType
        fundCode = switchConfirmationData?.fundCode
        fundToCode = switchConfirmationData?.fundToCode
        switchType = switchConfirmationData?.switchType

        // This runs after the copy from the JSON, so the standalone "procpectus" and "fund_sheet"
        // extras win whenever they are present.
        intent?.let {
            if (it.getStringExtra("procpectus") != null) {
                prospectus = it.getStringExtra("procpectus")
            }
            if (it.getStringExtra("fund_sheet") != null) {
                fundFactSheet = it.getStringExtra("fund_sheet")
            }
        }

        binding.apply {
            setSwipeUpArrowAnimation(binding.swipeToComplete)
            setLoadingLogoAnimation(orderProcessing)
            header.headerText.text = getString(R.string.switch_text) + " " + sourceFundName
            termsAndConditionGroup.visibility = View.VISIBLE
            // This starting state matches the unticked branch of updateCheckboxState, so nothing
            // can be swiped before the checkbox is ticked.
            swipeLayout.setSwipeEnabled(false)
            val swipeToCompleteText = getString(R.string.please_tick_the_checkbox)
            tvSwipeToCompleteText.text = swipeToCompleteText
            binding.swipeToComplete.visibility = View.INVISIBLE

            ImageHelper.loadImage(this@SwitchMutualFundsConfirmationActivity, managerIcon, ivIcon, R.color.graycc)
            binding.tvFundManagerText.text = managerName
            binding.tvSwitchFromProductText.text = sourceFundName
            binding.tvSwitchFromProductType.text = sourceFundType
            binding.tvSwitchToProductText.text = targetFundName
            binding.tvSwitchToProductType.text = targetFundType
            // The amount is converted to a whole number before it is grouped and put into the
            // balance_display_format pattern.
            var amount: String? = fundSwitchReviewResponse?.amount?.toLong()?.let { getString(R.string.balance_display_format).format(NumberFormatHelper.formatGroupedText(it.toString())) }
            binding.tvSwitchAmountValue.text = amount
            // Going through BigDecimal makes toPlainString avoid scientific notation; for example,
            // a Double that prints as 1.0E-4 is shown as 0.00010.
            amount = fundSwitchReviewResponse?.estimatedSwitchOutQuantity?.toString()?.toBigDecimal()?.toPlainString()
            binding.tvUnitSwitchValue.text = amount
            // takeIf keeps the response only when fee equals 0. A null response or a null fee
            // falls to the else branch, where a null fee leaves the text null.
            val fee = fundSwitchReviewResponse.takeIf { it?.fee == 0 }
            if (fee != null) {
                binding.switchingFeeValueTv.text = getString(R.string.free)
            } else {
                // The fee is rounded to no decimals with "%.0f" before grouping, so 2500.6 becomes
                // "2501".
                binding.switchingFeeValueTv.text = fundSwitchReviewResponse?.fee?.let { getString(R.string.balance_display_format).format(NumberFormatHelper.formatGroupedText(String.format("%.0f", it.toDouble()))) }
            }

            // Every toggle reapplies the swipe gating, in both directions.
            checkBox.setOnCheckedChangeListener { _, _ -> updateCheckboxState() }
            header.backButton.setOnClickListener {
                finish()
            }

            // Each setSpan below covers from the current length minus the just-appended label's
            // length to the end. It must therefore follow that label's append directly, before the
            // next comma is added.
            val text = getString(R.string.i_have_reviewed)
            val spannableString = SpannableStringBuilder(text)
            spannableString.append(" " + getString(R.string.prospectus_text))
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // A null or empty link shows a "not available yet" sheet with
                    // Helper.tomorrowDateText appended instead of opening the PDF viewer.
                    if (prospectus.isNullOrEmpty()) {
                        BaseSingleButtonBottomSheetDialog(this@SwitchMutualFundsConfirmationActivity, "Prospectus", getString(R.string.prospectust_not_available_yet) + " " + Helper.tomorrowDateText(), getString(R.string.ok_text)).show()
                    } else startActivity(PdfViewActivity.createIntent(this@SwitchMutualFundsConfirmationActivity, prospectus, "Prospectus"))
                }
            }, spannableString.length - getString(R.string.prospectus_text).length, spannableString.length, 0)

            spannableString.append(",")
            spannableString.append(" ${getString(R.string.fund_fact_sheet)}")
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    if (fundFactSheet.isNullOrEmpty()) {
                        BaseSingleButtonBottomSheetDialog(this@SwitchMutualFundsConfirmationActivity, "Fund Fact Sheet", getString(R.string.fund_fact_not_available_yet) + " " + Helper.tomorrowDateText(), getString(R.string.ok_text)).show()
                    } else startActivity(PdfViewActivity.createIntent(this@SwitchMutualFundsConfirmationActivity, fundFactSheet, "Fund Fact Sheet"))
                }
            }, spannableString.length - getString(R.string.fund_fact_sheet).length, spannableString.length, 0)

            spannableString.append(",")
            spannableString.append(" ${getString(R.string.and_text)} ")
            spannableString.append(getString(R.string.terms_and_condition))
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // The terms URL is read from the MUTUAL_FUND_TNC remote config key at click
                    // time, not when the screen is created.
                    startActivity(
                        (WebViewActivity.createIntent(
                            this@SwitchMutualFundsConfirmationActivity,
                            remoteConfigHelper.getString("MUTUAL_FUND_TNC"),
                            getString(R.string.term_and_condition_text)
                        ))
                    )
                }
            }, spannableString.length - getString(R.string.terms_and_condition).length, spannableString.length, 0)

            spannableString.append(",")
            spannableString.append(" ${getString(R.string.and_understand_risk_related_to_purchase)}")
            val mystring = spannableString.toString()
            // Covers the whole declaration so the text is not underlined
            spannableString.setSpan(MyClickableSpan(mystring), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what makes the ClickableSpan clicks fire; setLinkTextColor
            // colours the linked labels.
            declarationTextTv.setLinkTextColor(resources.getColor(R.color.primaryColor))
            declarationTextTv.movementMethod = LinkMovementMethod.getInstance()
            declarationTextTv.text = spannableString

            binding.swipeLayout.setSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onSwipeComplete() {
                    // A request is sent only when the layout reports completion and the review
                    // amount is non-null. A null amount sends nothing and tracks no event.
                    if (binding.swipeLayout.isComplete) {
                        swipeCompleted = true
                        fundSwitchReviewResponse?.amount?.let {
                            // The request pairs fundCode as the source with fundToCode as the
                            // target, along with the reviewed amount and switchType.
                            val fundSwitchRequest = SwitchFundReviewRequest(fundCode, fundToCode, it, switchType)
                            switchAmountViewModel.getSwitchTransactionDetail(fundSwitchRequest)
                            eventTracker.trackEvent("switch_initiated")
                        }
                    }
                }

                override fun onSwipeStart() {}

                override fun onSwipeMove() {}

                override fun onSwipeCancel() {}

                override fun onClose() {
                    swipeCompleted = false
                }

                override fun onUpdate() {}
            })


        }

        // The activity is the lifecycle owner, so results are delivered only while it is at least
        // started.
        switchAmountViewModel.switchTransactionState.observe(this) {
            handleSwitchTransactionResponse(it)
        }



    }

    /**
     * Only Success and Error react; Loading and any other state are ignored.
     */
    private fun handleSwitchTransactionResponse(it: UIState<CreateSwitchFundTransactionResponse>) {
        when (it) {
            is UIState.Success -> {
                val fundSwitchResponse = it.data
                eventTracker.trackEvent("switch_successful")
                startActivity(
                    SwitchMutualFundsCompletedActivity.createIntent(
                        this,
                        fundSwitchResponse,
                        fundCode,
                        sourceFundName,
                        sourceFundType,
                        targetFundName,
                        targetFundType,
                        managerIcon,
                        managerName,
                        fundFactSheet,
                        prospectus,
                        isFromSchemeDetails = intent.getBooleanExtra("isFromSchemeDetails", false)
                    )
                )
            }

            is UIState.Error -> {
                eventTracker.trackEvent("switch_failed")
                // The message is always the generic retry text; the details carried by the error
                // state are not shown.
                showErrorDialog(getString(R.string.oh_something_went_wrong_please_try_again))
            }
            else -> {}
        }
    }

    /**
     * Switches between the two bottom states. When ticked, swiping is enabled, the arrow is shown
     * and the bar uses the primary background with white text. When unticked, swiping is disabled,
     * the arrow is hidden and the bar uses the grey background with grey text.
     */
    fun updateCheckboxState() {
        binding.apply {
            if (checkBox.isChecked) {
                swipeLayout.setSwipeEnabled(true)
                tvSwipeToCompleteText.text = getString(R.string.swipe_to_complete_text)
                swipeToComplete.visibility = View.VISIBLE
                clBottomLayout.background = ContextCompat.getDrawable(this@SwitchMutualFundsConfirmationActivity, R.drawable.background_primary_color_top_corner_24)
                tvSwipeToCompleteText.setTextColor(ContextCompat.getColor(this@SwitchMutualFundsConfirmationActivity, R.color.white))
            } else {
                val swipeToCompleteText = getString(R.string.please_tick_the_checkbox)
                tvSwipeToCompleteText.text = swipeToCompleteText
                binding.swipeToComplete.visibility = View.INVISIBLE
                swipeLayout.setSwipeEnabled(false)
                clBottomLayout.background = ContextCompat.getDrawable(this@SwitchMutualFundsConfirmationActivity, R.drawable.background_grey_top_corner_24)
                tvSwipeToCompleteText.setTextColor(ContextCompat.getColor(this@SwitchMutualFundsConfirmationActivity, R.color.gray9BA))
            }
        }
    }

    /**
     * A span whose click does nothing; its only effect is removing the underline across the whole
     * declaration.
     */
    class MyClickableSpan(clicked: String) : ClickableSpan() {
        override fun onClick(tv: View) {

        }

        /**
         * Clearing underlineText here is what removes the default ClickableSpan underline from the
         * declaration text.
         */
        override fun updateDrawState(ds: TextPaint) {

            ds.isUnderlineText = false
        }
    }

    /**
     * Reapplying the checkbox state on resume restores the gating after returning from the PDF or
     * web viewer.
     */
    override fun onResume() {
        super.onResume()
        if (!binding.checkBox.isChecked) {
            binding.swipeLayout.setSwipeEnabled(false)
        }
        updateCheckboxState()
    }

    /** The switch's failure, in the sheet the screens show errors in. */
    fun showErrorDialog(message: String) {
        // The sheet always uses the unable_to_switch title and a single OK button.
        BaseSingleButtonBottomSheetDialog(this, getString(R.string.unable_to_switch), message, getString(R.string.ok_text)).show()
    }

    companion object

}
