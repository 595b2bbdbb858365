/*
 * Shows one gold loan's details and lets the user pay an unpaid installment. onCreate injects the
 * factory, builds the view model, reads the loan id from the intent, requests the details, and
 * wires numbered observers and click listeners. Those observers and listeners call back into the
 * public methods here, such as showLoadingState, showErrorState, updateMonthlyInstallment and
 * onPayNowClicked. Fields such as eldaVelDetailResponse and availableBalance are public and set
 * from outside. onPayNowClicked reads them, together with the view model's loanId, to choose
 * between the confirmation screen, a top-up prompt and a cannot-pay-in-advance notice.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityEldaVelDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay.EldaVelInstallmentConfirmationActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailActivityResponse
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse
import com.google.gson.Gson

import javax.inject.Inject

import eldavel.details.listeners.EldaVelCancelClickListener
import eldavel.details.listeners.EldaVelDetailsClickListener
import eldavel.details.listeners.EldaVelDetailsObserver


class EldaVelDetailsActivity : BaseActivity<EldaVelDetailsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var eldaVelDetailVieModel: EldaVelDetailsViewModel
    lateinit var binding: ActivityEldaVelDetailsBinding

    /**
     * Set once in onCreate; a missing extra gives 0, not null, so loadData still requests id 0.
     */
    var eldaVelId: Long? = null

    /**
     * Compared against installmentAmount in onPayNowClicked; it stays 0 until assigned from
     * outside, so any positive installment then leads to the top-up prompt.
     */
    var availableBalance: Long = 0
    /**
     * Not cleared between calls to onPayNowClicked, so an id found on an earlier call stays set
     * even if the current list has no unpaid entry.
     */
    var unpaidInstallmentPaymentId: Long? = null
    var installmentIndex: Long = 0
    private var installmentAmount: Long = 0


    var eldaVelDetailResponse: EldaVelDetailResponse? = null

    val eldaVelScheduleDialog by lazy {
        BaseFullScreenDialog(
            this@EldaVelDetailsActivity,
            R.layout.fragment_gold_loan_schedule,
        )
    }

    companion object {
        /**
         * The extra key must match the one read with getLongExtra in onCreate.
         */
        fun createIntent(activity: Activity, eldaVelId: Long) =
            Intent(activity, EldaVelDetailsActivity::class.java).apply {
                putExtra("eldaVelId", eldaVelId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_loan_details)
        (applicationContext as MainApplication).component.inject(this)
        // viewModelFactory is usable only after the inject call above; reading the lateinit field
        // before it throws.
        eldaVelDetailVieModel = ViewModelProvider(
            this, viewModelFactory
        )[EldaVelDetailsViewModel::class.java]

        binding = ActivityEldaVelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eldaVelId = intent?.getLongExtra("eldaVelId", 0L) ?: 0L
        loadData()
        initViews()
        // the second argument selects which state the observer handles
        eldaVelDetailVieModel.eldaVelDetailsState.observe(this, EldaVelDetailsObserver(this, 0))
        eldaVelDetailVieModel.cancelFeeState.observe(this, EldaVelDetailsObserver(this, 1))
        eldaVelDetailVieModel.cancelEldaVelState.observe(this, EldaVelDetailsObserver(this, 2))
        // As with the observers, each listener's second argument picks the action for the view it
        // is set on: 0 back, 1 banner, 2 schedule, 3 cancel.
        binding.headerLayout.backButton.setOnClickListener( EldaVelDetailsClickListener(this, 0))
        binding.tvBannerClick.setOnClickListener( EldaVelDetailsClickListener(this, 1))
        binding.clViewLoanSchedule.setOnClickListener(EldaVelDetailsClickListener(this, 2))
        binding.btnCancel.setOnClickListener( EldaVelDetailsClickListener(this, 3))
    }

    override fun loadData() {
        super.loadData()
        eldaVelId?.let { loanId ->
            eldaVelDetailVieModel.loadEldaVelDetails(loanId)
        }
    }


    fun showLoadingState() {
        binding.shimmer.apply {
            stopShimmer()
            showView()
        }
        binding.clMainLayout.hideView()
        binding.groupBtnCancel.hideView()
    }


    /**
     * Does nothing when eldaVelDetailResponse or its installmentData is null.
     */
    fun onPayNowClicked() {
        eldaVelDetailResponse?.installmentData?.let { list ->
            for (i in list) {
                // Later UNPAID entries with a payment id overwrite earlier ones, so the last one
                // wins; for example, UNPAID(id 7, index 2) then UNPAID(id 8, index 3) leaves id 8
                // and index 3.
                if (i?.status.equals("UNPAID", ignoreCase = true)) {
                    if (i?.installmentPaymentId != null) {
                        unpaidInstallmentPaymentId = i.installmentPaymentId
                        installmentAmount = i.installmentAmount
                        installmentIndex = i.installmentIndex
                    }
                }
            }
            if (unpaidInstallmentPaymentId != null) {
                // Equal amounts count as enough; for example, a balance of 300000 against an
                // installment of 250000 opens the confirmation, while 200000 shows the top-up
                // prompt.
                if (availableBalance >= installmentAmount) {
                    // Without a loanId in the view model, nothing opens and no event is tracked.
                    eldaVelDetailVieModel.loanId.value?.let { loanId ->
                        eventHelper.trackEvent("gold_loan_installment_pay_now_clicked")
                        val dataObj = eldaVelDetailResponse
                        val gson = Gson()
                        // The whole response goes as JSON in the "data" extra; the loan id and
                        // index go as strings, so the receiver must parse them back.
                        val data = gson.toJson(dataObj)
                        val eldaVelId: String = loanId.toString()
                        val installmentIndex: String = installmentIndex.toString()
                        startActivity(
                            Intent(this@EldaVelDetailsActivity, EldaVelInstallmentConfirmationActivity::class.java).apply {
                                val bundle = Bundle()
                                bundle.putString("data", data)
                                bundle.putString("loanId", eldaVelId)
                                bundle.putString("installmentIndex", installmentIndex)
                                putExtras(bundle)
                            })
                    }
                } else {
                    BaseTwoButtonBottomSheetDialog(
                        this,
                        resources.getString(R.string.topup_insufficient),
                        resources.getString(R.string.topup_insufficient_desc),
                        getString(R.string.cancel),
                        getString(R.string.top_up_text)
                    ).apply {
                        // Inside apply, this is the dialog, so the top-up listener receives both
                        // the dialog and the activity; the first button only dismisses.
                        findViewById<View>(R.id.second_btn)?.setOnClickListener(
                            EldaVelCancelClickListener(this, this@EldaVelDetailsActivity)
                        )
                        findViewById<View>(R.id.first_btn)?.setOnClickListener {
                            dismiss()
                        }
                    }.show()
                }
            } else {
                // Reached when no UNPAID entry with a payment id was found in this call or an
                // earlier one.
                BaseSingleButtonBottomSheetDialog(
                    this@EldaVelDetailsActivity,
                    resources.getString(R.string.can_not_pay_in_advance),
                    resources.getString(R.string.can_not_pay_in_advance_desc),
                    "")
                .show()
            }
        }
    }

    /** The header names the screen; the details load in onCreate. */
    override fun initViews() {
        binding.headerLayout.headerText.text = getString(R.string.gold_loans)
    }

    /** The details could not be loaded: the shimmer, the content and the cancel button hide. */
    fun showErrorState() {
        binding.shimmer.stopShimmer()
        binding.shimmer.hideView()
        binding.clMainLayout.hideView()
        binding.groupBtnCancel.hideView()
    }

    fun updateMonthlyInstallment(detailAndProductData: EldaVelDetailActivityResponse) {
        // The list must be longer than installmentIndex (a null index counts as 0) so that get
        // stays in range; for example, 3 entries and index 1 shows entry 1's amount, while index 3
        // leaves the text unchanged.
        if (detailAndProductData.eldaVelDetailResponse?.installmentData != null &&
            (detailAndProductData.eldaVelDetailResponse?.installmentData?.size
                ?: 0).toLong() > detailAndProductData.eldaVelDetailResponse?.installmentIndex.toLongOrZero()
        ) {
            val monthlyAmount = detailAndProductData.eldaVelDetailResponse
                ?.installmentData?.get(detailAndProductData.eldaVelDetailResponse?.installmentIndex?.toInt().toIntOrZero())?.installmentAmount
            // The amount is formatted as rupiah and inserted into the per_month string.
            binding.tvNextPaymentAmount.text = String.format(getString(R.string.per_month), NumberFormatHelper.formatRupiah(monthlyAmount.toString()))
        }
    }
}
