/*
 * Lists one coin's crypto deposit or withdrawal transactions and opens a detail screen when a row
 * is tapped. newInstance packs the mode and coin symbol into the Intent. onCreate injects
 * dependencies, obtains the WalletViewModel, reads those extras, sets the header title by mode and
 * calls loadTransactionHistory, which sends the request to the view model. The results arrive
 * through cryptoTransactionsState, which is observed after the request is sent. onItemClick, the
 * adapter's callback, sends deposit and withdrawal rows to one detail screen and every other row
 * to another.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.callbacks.ScreenStateObserver
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoSendReceiveHistoryBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.utils.DateHelper
import javax.inject.Inject

class CryptoSendReceiveHistoryActivity : BaseActivity<WalletViewModel>(),
    TransactionHistoryAdapter.onTransactionItemClick {

    /**
     * Filled by the application component in onCreate and read by the ViewModelProvider call right
     * after, so injection must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /** The deposit ("DEPOSIT") or withdrawal history of one coin, with the extras onCreate reads. */
        fun newInstance(activity: Activity, mode: String?, cryptoCurrencySymbol: String?): Intent =
            Intent(activity, CryptoSendReceiveHistoryActivity::class.java).apply {
                putExtra("mode", mode)
                putExtra("cryptoCurrencySymbol", cryptoCurrencySymbol)
            }
    }

    /**
     * Stays null unless the Intent carried a "mode" extra; loadTransactionHistory then falls back
     * to withdrawals.
     */
    private var mode: String? = null
    private var cryptoCurrencySymbol: String? = null

    private lateinit var cryptoViewModel: WalletViewModel

    lateinit var binding: ActivityCryptoSendReceiveHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)

        cryptoViewModel =
            ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]

        binding = ActivityCryptoSendReceiveHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only non-null extras overwrite the fields, so a missing extra leaves its field null.
        intent?.run {
            getStringExtra("mode")?.let { mode = it }
            getStringExtra("cryptoCurrencySymbol")?.let { cryptoCurrencySymbol = it }
        }

        binding.run {
            // The prefix check is case-sensitive: "DEPOSIT_X" gives the receive title, while
            // "deposit" or null gives the send title.
            layoutHeader.headerText.text =
                if (mode?.startsWith("DEPOSIT") == true) {
                    getString(R.string.receive_history)
                } else {
                    getString(R.string.send_history)
                }
            val layoutManager = LinearLayoutManager(
                this@CryptoSendReceiveHistoryActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            rvHistory.layoutManager = layoutManager
            layoutHeader.backButton.setOnClickListener { finish() }
            // The request goes out before the observer below is attached.
            loadTransactionHistory()
        }

        // shows the loaded history, or the empty state when there is none
        // The history's states (loading, the rows, an error) are drawn by ScreenStateObserver.
        cryptoViewModel.cryptoTransactionsState.observe(this, ScreenStateObserver(this, 1))
    }

    /**
     * Matches the prefixes ignoring case, so "withdrawal_fee" opens
     * CryptoWalletOrderDetailsActivity with only the id. Any other mode, including null or empty,
     * opens CryptoOrderDetailActivity with the type, the id and the CRYPTO_ADP source.
     */
    override fun onItemClick(data: TransactionsListData) {
        if (data.mode.isNullOrEmpty().not() && (
                    data.mode?.startsWith(
                        "DEPOSIT",
                        true
                    ) == true || data.mode?.startsWith("WITHDRAWAL", true) == true
                )
        ) {
            // go to deposit/ withdrawal details
            startActivity(
                CryptoWalletOrderDetailsActivity.createIntent(
                    this,
                    data.id
                )
            )
        } else {
            startActivity(
                CryptoOrderDetailActivity.createIntent(
                    this,
                    data.type,
                    data.id,
                    CryptoTransactionRedirectScreenName.CRYPTO_ADP
                )
            )
        }
    }

    /**
     * Requests 10 transactions for the coin with any status, between DateHelper.getOldDate(2000)
     * and getFutureDate(1). The type filter is a one-item list: ["DEPOSIT"] when the mode field
     * starts with DEPOSIT, otherwise ["WITHDRAWAL"].
     */
    fun loadTransactionHistory() {
        val mode =
            if (mode?.startsWith("DEPOSIT") == true) {
                listOf("DEPOSIT")
            } else {
                listOf("WITHDRAWAL")
            }
        cryptoViewModel.getTransactions(
            coinSymbol = cryptoCurrencySymbol,
            limit = 10,
            startDate = DateHelper.getOldDate(2000),
            endDate = DateHelper.getFutureDate(1),
            status = listOf("ALL"),
            transactionTypes = mode
        )
    }

}
