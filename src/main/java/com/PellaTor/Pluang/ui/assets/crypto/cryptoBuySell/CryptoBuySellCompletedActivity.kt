/*
 * Shows the result of a crypto buy or sell order and decides where the user goes next.
 * `createIntent` packs the order result and context into extras, and `onCreate` reads them back
 * under the same keys, so a key changed in one place must change in the other. `onCreate` shows a
 * failed or successful state from the response status. Pressing back or Done finishes this screen
 * and opens transaction history, signals or crypto home, chosen by the redirect value.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoBuySellCompletedBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse

class CryptoBuySellCompletedActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityCryptoBuySellCompletedBinding

    private var buySellResponse: CryptoBuySellResponse? = null
    private var assetId: String? = null
    private var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    /**
     * The "BTC" default only lasts if there is no intent, because `onCreate` overwrites it with
     * the extra, which is null when the extra is missing.
     */
    var cryptoCurrency: String? = "BTC"
    private var cryptoCurrencyName: String? = ""

    /**
     * `super` runs first and finishes this screen, then one destination is started. `NEW_TASK`
     * together with `CLEAR_TOP` brings an existing instance of that screen forward and removes
     * what sits above it. A redirect value of null, or any value besides the two checked, falls
     * through to crypto home.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (redirectScreenName == CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN) {
            val intent =
                NewTransactionActivity.createIntent(this, "asset")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else if (redirectScreenName == CryptoTransactionRedirectScreenName.SIGNALS_SCREEN) {
            // The signals tab flag is read from preferences at the moment of the press, not
            // captured in `onCreate`.
            val isNewSignalsTABEnabled =
                sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus
            val intent = SignalsActivity.createIntent(
                this,
                isNewSignalsTABEnabled, null
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            // Crypto home gets the currency code, name and asset id that arrived in the extras, so
            // any of them may be null here.
            val intent = CryptoHomeActivity.createIntent(
                this,
                cryptoCurrency,
                cryptoCurrencyName,
                assetId,
                null
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        binding = ActivityCryptoBuySellCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent
        if (bundle != null) {
            // The nullable cast turns a missing "data" extra into null, and then the whole status
            // block below is skipped, leaving the layout's default views.
            buySellResponse = bundle.getSerializableExtra("data") as CryptoBuySellResponse?
            bundle.getStringExtra("mode")
            bundle.getIntExtra("precision", 8)
            bundle.getIntExtra("pricePrecision", 0)
            assetId = bundle.getStringExtra("assetId")
            bundle.getStringExtra("mode")
            cryptoCurrency = bundle.getStringExtra("cryptoCurrency")
            cryptoCurrencyName = bundle.getStringExtra("cryptoCurrencyName")
            bundle.getStringExtra("icon")
            bundle.getStringExtra("cryptoOrderType")
            redirectScreenName =
                bundle.getSerializableExtra("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }

        buySellResponse?.let { response ->
            val isFailed = response.status.equals("FAILED", ignoreCase = true)
            val titleText = binding.tvQuantity
            val imageView = binding.ivStatus
            val amountText = binding.tvStatus
            if (isFailed) {
                // On failure the quantity title is hidden and the retry message is shown in its
                // place.
                setVisibilityOnViews(View.GONE, *arrayOf(titleText))
                binding.tvSomethingWrong.visibility = View.VISIBLE
                amountText.text = getString(R.string.failed_status)
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_x_circle))
                binding.tvSomethingWrong.text = getString(R.string.please_try_again_later_text)
            } else {
                amountText.text = getString(R.string.successful_text)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
                )
                amountText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.primaryColor
                    )
                )
                // On success the title shows the response description, and the status text takes
                // the primary colour.
                titleText.text = response.description
            }
        }
        // Done reuses `onBackPressed`, so the button and the system back action take the same
        // route.
        binding.btnDone.setOnClickListener { onBackPressed() }
    }

    companion object {

        /**
         * The response and the redirect enum travel as `Serializable` extras, which is why
         * `onCreate` reads them with `getSerializableExtra` and casts them. Precision values are
         * stored as ints, and `onCreate` falls back to 8 and 0 if they are absent.
         */
        fun createIntent(
            activity: Activity,
            mode: String?,
            cryptoBuySellResponse: CryptoBuySellResponse?,
            cryptoCurrency: String?,
            cryptoCurrencyName: String?,
            precision: Int,
            icon: String?,
            cryptoOrderType: String?,
            pricePrecision: Int,
            assetId: String?,
            redirectScreenName: CryptoTransactionRedirectScreenName?,
        ): Intent {
            return Intent(activity, CryptoBuySellCompletedActivity::class.java)
                .putExtra("mode", mode)
                .apply {
                    putExtra("cryptoCurrency", cryptoCurrency)
                    putExtra("cryptoCurrencyName", cryptoCurrencyName)
                    putExtra("data", cryptoBuySellResponse)
                    putExtra("precision", precision)
                    putExtra("pricePrecision", pricePrecision)
                    putExtra("icon", icon)
                    putExtra("cryptoOrderType", cryptoOrderType)
                    putExtra("assetId", assetId)
                    putExtra("redirectToScreenName", redirectScreenName)
                }
        }
    }
}
