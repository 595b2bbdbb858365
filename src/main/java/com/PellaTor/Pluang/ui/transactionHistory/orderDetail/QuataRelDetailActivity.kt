/*
 * Shows the detail of one transaction, looked up by the "transactionId" extra. onCreate injects
 * dependencies, builds LocalProductTransactionViewModel and inflates the layout, then reads the
 * extras and requests the details. After that it styles the header and wires the back and help
 * taps. Its observer on quataRelDetailsLiveData shows a shimmer while the state is Loading and the
 * main layout for any other state. On Success it places a fragment that lists the transaction's
 * state transitions into the ll_state_transition container.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityQuataRelDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.pxToSp
import javax.inject.Inject

class QuataRelDetailActivity : BaseActivity<LocalProductTransactionViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var transactionViewModel: LocalProductTransactionViewModel
    lateinit var binding: ActivityQuataRelDetailsBinding
    var transactionId: String? = null
    var isNativeId: Boolean = false

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        transactionViewModel =
            ViewModelProvider(this, viewModelFactory).get(LocalProductTransactionViewModel::class.java)
        binding = ActivityQuataRelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            transactionId = it.getStringExtra("transactionId")
            isNativeId = it.getBooleanExtra("isNativeId", false)
        }
        // Without a transaction id the screen is left without header setup, listeners or observers
        transactionViewModel.getQuataRelDetails(transactionId ?: return)
        val header = binding.header
        // getDimension returns pixels, while setTextSize with a single float reads its argument as
        // sp, so the value is converted first.
        header.headerText.setTextSize(pxToSp(resources.getDimension(R.dimen.text_16)))
        header.headerText.setTextColor(ContextCompat.getColor(this, R.color.green06))
        header.backButton.setOnClickListener { finish() }
        // Help hides both the state transition container and the switching status text.
        binding.tvHelp.setOnClickListener {
            binding.llStateTransition.visibility = View.GONE
            binding.tvSwitchingStatusText.visibility = View.GONE
        }
        transactionViewModel.quataRelDetailsLiveData.observe(this) { state ->
            val isLoading = state is UIState.Loading<*>
            binding.shimmer.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.clMainLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
            // The steps the withdrawal went through are listed under its status.
            (state as? UIState.Success<*>)?.let {
                // If the value or its stateTransition list is null, no fragment is placed.
                val steps = (it.value as LocalProductsTransactionDetailResponse?)?.stateTransition ?: return@let
                // replace swaps out any fragment from an earlier Success in the same container, so
                // repeated updates do not stack lists.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.ll_state_transition, LocalProductTransactionStateTransitionFragment.newInstance(steps))
                    .commit()
            }
        }
    }
}
