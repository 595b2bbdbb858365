/*
 * Shows the detail of one balance movement, identified by the "id" and "currency" extras that
 * newIntent puts on the intent. onCreate injects dependencies, builds OrderDetailViewModel from
 * the injected factory and inflates the layout. It then reads both extras and calls loadData,
 * which asks the view model to fetch the movement. An observer on balanceMovementLiveData swaps a
 * shimmer placeholder for the main layout while the state is Loading.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivityBalanceMovementDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import javax.inject.Inject

class BalanceMovementDetailActivity : BaseActivity<OrderDetailViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var orderDetailViewModel: OrderDetailViewModel
    lateinit var binding: ActivityBalanceMovementDetailBinding
    var id: String? = null
    var currency: String? = null

    companion object {
        /** A balance movement's detail: the extras onCreate reads. */
        fun newIntent(activity: Activity?, id: String?, currency: String?): Intent =
            Intent(activity, BalanceMovementDetailActivity::class.java).putExtra("id", id).putExtra("currency", currency)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)

        orderDetailViewModel = ViewModelProvider(this, viewModelFactory).get(OrderDetailViewModel::class.java)

        binding = ActivityBalanceMovementDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            id = it.getStringExtra("id")
            currency = it.getStringExtra("currency")
        }

        // This runs after the extras are read, because loadData fetches only with both id and
        // currency set.
        loadData()

        // Any state other than Loading shows mainLayout and hides the shimmer, and that includes
        // failures.
        orderDetailViewModel.balanceMovementLiveData.observe(this) { state ->
            val isLoading = state is UIState.Loading<*>
            binding.balanceMovementShimmerLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.mainLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
        }

        binding.header.backButton.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun loadData() {
        super.loadData()
        // If either extra is missing, no fetch is requested.
        id?.let { id ->
            currency?.let { currency ->
                orderDetailViewModel.fetchBalanceMovement(id, currency)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
