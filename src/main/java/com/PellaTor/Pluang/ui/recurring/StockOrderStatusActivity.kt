/*
 * Shows the result of one recurring order status change. createIntent packs the request, order id
 * and asset category into extras. onCreate injects the factory, observes the ViewModel's
 * orderChangeState and then, on a fresh start only, asks the ViewModel to change the status. A
 * Success fills the status and message views, an Error fills only the message, and other states
 * leave the views unchanged.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.recurring.viewmodel.RecurringDetailViewModel
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import javax.inject.Inject

/**
 * Written from its one caller, the Pause/Resume button of RecurringOrderDetailActivity: asks for the
 * recurring order's status change (the request is the button's lowercased label, "pause" or "resume")
 * and shows the order's status that came of it, or why it failed; its button goes back.
 */
class StockOrderStatusActivity : BaseActivity<RecurringDetailViewModel>() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        setContentView(R.layout.activity_stock_order_status)
        val status = findViewById<TextView>(R.id.tv_order_status)
        val message = findViewById<TextView>(R.id.tv_order_status_message)
        findViewById<TextView>(R.id.btn_order_status_done).setOnClickListener { finish() }
        val viewModel = ViewModelProvider(this, viewModelFactory)[RecurringDetailViewModel::class.java]
        viewModel.orderChangeState.observe(this) { state ->
            when (state) {
                is UIState.Success -> {
                    // A null data sets null text, so the TextView shows nothing.
                    status.text = state.data?.displayStatus
                    message.text = state.data?.toast
                }
                is UIState.Error -> message.text = ErrorHelper.fromThrowable(state.error).errorMessage
                else -> Unit
            }
        }
        // The request is sent only on the first creation. After a recreation savedInstanceState is
        // non-null, so the change is not asked for again, and the activity-scoped ViewModel's
        // LiveData hands the observer its last state.
        if (savedInstanceState == null) {
            viewModel.changeOrderStatus(
                intent.getStringExtra(ASSET_CATEGORY_KEY),
                RecurringOrderToggleRequest(intent.getStringExtra(ORDER_ID_KEY), intent.getStringExtra(REQUEST_KEY)),
            )
        }
    }

    companion object {
        private const val REQUEST_KEY = "request"
        private const val ORDER_ID_KEY = "orderId"
        private const val ASSET_CATEGORY_KEY = "assetCategory"

        /**
         * Builds the intent for this screen. onCreate reads the three extras back, and a missing
         * one arrives as null.
         */
        fun createIntent(request: String, orderId: String, assetCategory: String, activity: Activity): Intent =
            Intent(activity, StockOrderStatusActivity::class.java)
                .putExtra(REQUEST_KEY, request)
                .putExtra(ORDER_ID_KEY, orderId)
                .putExtra(ASSET_CATEGORY_KEY, assetCategory)
    }
}
