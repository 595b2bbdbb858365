/*
 * Shows the in-process screen after a cash-out request. onCreate reads a RequestCashoutResponse
 * from the "data" extra and works out a bank name from it: the JSON display name for a bank
 * channel, or the gopay string otherwise. It then sets the status texts and the done button.
 * Without that extra, the texts and the button are left as the layout has them. Both the done
 * button and back return to HomeActivity on the wallet menu item and finish this screen.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import android.content.Intent
import android.os.Bundle
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCashOutOrderCompletedBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse
import org.json.JSONObject

class CashOutOrderCompletedActivity : BaseAppCompatActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = HomeActivity.createIntent(this, R.id.menu_wallet)
        // CLEAR_TASK together with NEW_TASK empties the task, so home is left as its only
        // activity, while the done button uses CLEAR_TOP instead.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private lateinit var binding: ActivityCashOutOrderCompletedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the slide-from-bottom pair is set for this activity's
        // opening transition.
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        super.onCreate(savedInstanceState)
        binding = ActivityCashOutOrderCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            val requestCashoutResponse: RequestCashoutResponse? = it.getSerializableExtra("data") as RequestCashoutResponse?
            requestCashoutResponse?.let { data ->
                val bankName: String
                // The match ignores case, so "Bank" or "BANK" also take this branch.
                if (data.paymentChannel.equals("bank", ignoreCase = true)) {
                    try {
                        // Every backslash is stripped before parsing, so an escaped meta like
                        // {\"displayName\":\"X\"} parses, while a null meta gives "" and
                        // JSONObject throws into the catch.
                        bankName = JSONObject(data.userBank?.bank?.meta?.replace("""\\""".toRegex(), "") ?: "").getString("displayName")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.getInstance().logException(e)
                    }
                } else {
                    bankName = getString(R.string.gopay)
                }
                val statusText = getString(R.string.cash_out_in_process_description)
                binding.tvQuantity.text = statusText

                val statusMessageText = getString(R.string.cash_out_in_process)
                binding.tvStatus.text = statusMessageText

                binding.btnDone.setOnClickListener {
                    val intent = HomeActivity.createIntent(this, R.id.menu_wallet)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    companion object
}
