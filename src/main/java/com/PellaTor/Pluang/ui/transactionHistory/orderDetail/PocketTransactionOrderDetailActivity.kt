/*
 * Shows the details of one pocket transaction whose id arrives as the "transactionId" intent
 * extra. The order in onCreate matters: the injected factory is needed to build the
 * PocketViewModel, the binding must be set as content before header views are touched, and the
 * detail request is sent before the result LiveData is observed. If no id arrives, the method
 * returns right after inflating, so the header styling and the observer are never attached.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketTransactionDetailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.pocket.PocketViewModel
import com.pellator.Pluang.utils.pxToSp
import javax.inject.Inject
import app.ui.observers.UiStateObserver

class PocketTransactionOrderDetailActivity : BaseActivity<PocketViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityPocketTransactionDetailBinding

    lateinit var pocketViewModel: PocketViewModel

    /**
     * Stays null when the intent carries no "transactionId" extra, which triggers the early return
     * below.
     */
    var transactionId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        pocketViewModel =
            ViewModelProvider(this, viewModelFactory).get(PocketViewModel::class.java)

        val rootView = layoutInflater.inflate(R.layout.activity_pocket_transaction_detail, null, false)
        binding = ActivityPocketTransactionDetailBinding.bind(rootView)
        setContentView(binding.root)

        if (intent != null) {
            transactionId = intent.getStringExtra("transactionId")
        }
        // Without a transaction id the rest of the screen is not set up
        pocketViewModel.getPocketTransactionDetail(transactionId ?: return)


        //HEADER
        binding.headerBinding.apply {
            // getDimension returns pixels while setTextSize(Float) expects sp, so the value goes
            // through pxToSp first.
            headerText.setTextSize(resources.getDimension(R.dimen.text_16).pxToSp())
            headerText.setTextColor(ContextCompat.getColor(this@PocketTransactionOrderDetailActivity, R.color.green06))
            backButton.setOnClickListener { onBackPressed() }
        }

        // The observer is tied to this activity's lifecycle, so updates stop when the screen is
        // destroyed.
        pocketViewModel.transactionDetailState.observe(
            this,
            UiStateObserver(this, 21)
        )

    }

    companion object
}
