/*
 * Shows the outcome of a crypto withdrawal. The result arrives as a JSON string extra and is
 * parsed with Gson, and its title, description and status set the texts and the status icon.
 * Leaving by back or by the done button finishes this screen and opens the home screen with the
 * wallet menu id.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoWithdrawalSuccessBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalTransactionResponse
import com.google.gson.Gson
import javax.inject.Inject

class CryptoWalletCompletedActivity : BaseActivity<CryptoWalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CryptoWalletViewModel
    lateinit var binding: ActivityCryptoWithdrawalSuccessBinding
    private var withdrawalResponse: CryptoWithdrawalTransactionResponse? = null

    override fun onBackPressed() {
        // super finishes this screen, and the home screen is then started with R.id.menu_wallet so
        // the flow returns to the wallet.
        super.onBackPressed()
        startActivity(HomeActivity.createIntent(this, R.id.menu_wallet))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CryptoWalletViewModel::class.java)
        binding = ActivityCryptoWithdrawalSuccessBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // A missing extra gives a null string, which Gson parses to null, so withdrawalResponse
        // stays null and the texts keep their layout defaults.
        intent?.let {
            withdrawalResponse =
                Gson().fromJson(
                    it.getStringExtra("cryptoWithdrawalResponse"),
                    CryptoWithdrawalTransactionResponse::class.java
                )
        }

        withdrawalResponse?.title?.let { binding.tvStatus.text = it }
        withdrawalResponse?.description?.let { binding.tvDesc.text = it }

        // The check ignores case, so "failed" also counts as failed, while a null status or null
        // response makes equals return false and shows the check icon.
        val isFailed = withdrawalResponse?.status.equals("FAILED", ignoreCase = true)

        if (isFailed)
        {
            binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_x_circle))
            binding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.green38))
        }
        else
        {
            binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_circle))
        }

        // The done button goes through the back path, so both exits reach the home screen the same
        // way.
        binding.btnDone.setOnClickListener { onBackPressed() }
    }

    companion object
}
