/*
 * Shows the result screen after a mutual fund switch is placed. onCreate reads the transaction id,
 * fund code and caller class name from the intent, hides the content and starts the detail load.
 * OrderProcessingDetailObserver writes the answer into transactionDetailState, which this screen
 * watches to swap the shimmer for the content and to toast errors. Both the system back and the
 * header back go through exitScreen.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivitySwitchCompletedBinding
import com.PellaTor.databinding.HeaderLayoutWithBackButtonBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.CreateSwitchFundTransactionResponse
import javax.inject.Inject

class SwitchMutualFundsCompletedActivity :
    BaseActivity<SwitchMutualFundsCompletedViewModel>(){
    /**
     * This is null only until onCreate reads the extra; after that it holds a Long, which is 0
     * when the extra is missing.
     */
    private var fundSwitchTransactionId: Long? = null
    private var fundCode: String? = null
    /**
     * Holds the simple class name of the activity that built the intent, as stored by
     * createIntent.
     */
    private var fromActivity: String? = null
    lateinit var binding: ActivitySwitchCompletedBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var switchCompletedViewModel: SwitchMutualFundsCompletedViewModel

    /**
     * Does nothing while fundSwitchTransactionId is null. The lateinit switchCompletedViewModel is
     * read here, so it must already be set.
     */
    override fun fetchOrderProcessingDetail() {
        super.fetchOrderProcessingDetail()
        if (fundSwitchTransactionId != null) {
            // Loads the switch transaction detail into the view model's state
            val getFundSwitchUseCase = switchCompletedViewModel.getFundSwitchUseCase
            // The use case builds the Single from its own repository's detail call and then runs
            // it with the observer. With no id passed, transaction 0 is requested.
            getFundSwitchUseCase.execute(
                getFundSwitchUseCase.buildSingle(
                    getFundSwitchUseCase.fundRepository.getFundSwitchTransactionDetail(
                        fundSwitchTransactionId!!
                    )
                ),
                OrderProcessingDetailObserver(switchCompletedViewModel)
            )
        }
    }

    private fun exitScreen() {
        // For example, a caller whose class name ends in ConfirmationActivity matches, because
        // case is ignored. Any other caller, or none, just finishes.
        if (fromActivity != null && fromActivity!!.contains("Confirmation", ignoreCase = true)) {
            // The fund name is the text currently in tvSwitchFromProductText, and the currency is
            // fixed to IDR.
            val intent = FundsHomeActivity.createIntent(
                this, fundCode, binding.tvSwitchFromProductText.text
                    .toString(), "IDR"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    public override fun onBackPressed() {
        // super runs first, and exitScreen may then still open the fund home page.
        super.onBackPressed()
        exitScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component
            .inject(this)
        switchCompletedViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SwitchMutualFundsCompletedViewModel::class.java]
        binding = ActivitySwitchCompletedBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // A missing extra yields 0, not null, so the fetch below always runs.
        fundSwitchTransactionId =
            intent.getLongExtra("fund_switch_transaction_id", 0)
        intent.getStringExtra("fund_code")?.let { fundCode = it }
        intent.getStringExtra("from_activity")?.let { fromActivity = it }
        // The content stays hidden behind the shimmer until the load ends, in a Success or an
        // Error state.
        hideView(binding.mainLayoutGroup)
        val headerLayoutWithBackButtonBinding: HeaderLayoutWithBackButtonBinding =
            binding.header
        hideView(headerLayoutWithBackButtonBinding.backButton)
        hideView(headerLayoutWithBackButtonBinding.headerText)
        headerLayoutWithBackButtonBinding.backButton.setOnClickListener { exitScreen() }
        fetchOrderProcessingDetail()
        // LiveData hands a new observer the latest value once the activity starts, so a result set
        // before this line still arrives.
        switchCompletedViewModel.transactionDetailState.observe(this) { state ->
            if (state is UIState.Success<*> || state is UIState.Error<*>) {
                // Any other state leaves the shimmer in place.
                binding.fundOrderDetailShimmerLayout.visibility = View.GONE
                binding.mainLayoutGroup.visibility = View.VISIBLE
            }
            // A failed load also says why, unless its status code is 0.
            if (state is UIState.Error<*>) {
                val errorModel = ErrorHelper.fromThrowable(state.error)
                if (errorModel.statusCode != 0)
                    Toast.makeText(application, errorModel.getMessage(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The extra keys here match the ones onCreate reads. A null response or a null SWITCH_OUT
     * gives an id of 0L, the same fallback that onCreate uses.
     */
    companion object {
        /**
         * The placed switch's processing screen, opened by its confirmation: the switch-out
         * transaction's id, the code of the fund switched out of, and the confirmation as the
         * screen it comes from, so that leaving goes back to that fund's page.
         */
        fun createIntent(
            activity: Activity,
            fundSwitchResponse: CreateSwitchFundTransactionResponse?,
            fundCode: String?,
            sourceFundName: String?,
            sourceFundType: String?,
            targetFundName: String?,
            targetFundType: String?,
            managerIcon: String?,
            managerName: String?,
            fundFactSheet: String?,
            prospectus: String?,
            isFromSchemeDetails: Boolean,
        ): Intent = Intent(activity, SwitchMutualFundsCompletedActivity::class.java)
            .putExtra("fund_switch_transaction_id", fundSwitchResponse?.SWITCH_OUT?.id ?: 0L)
            .putExtra("fund_code", fundCode)
            .putExtra("from_activity", activity.javaClass.simpleName)
    }
}
