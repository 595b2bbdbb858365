/*
 * Routes clicks on the crypto asset home screen to actions chosen by an integer code fixed when
 * each listener is built, so one class serves many views and onClick only switches on that code.
 * Every branch works through the owning CryptoHomeActivity: it reads the activity's fields
 * (assetConstData, symbol, name, channels, login and KYC state) and calls its methods to start
 * activities, show bottom sheets or toggle views. The more-options sheet built for code 0 creates
 * further instances of this class with codes 16 and 17 for its rows, so clicks inside that sheet
 * come back through the same switch. The listener keeps no state of its own; any flag it flips,
 * such as isBidAskExpanded, lives on the activity.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import app.crypto.overview.CryptoHomeDialogClickListener
import listeners.LabelDescriptionClickListener

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.PellaTor.R
import com.PellaTor.databinding.DialogCryptoMoreOptionsBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator

import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * action selects the branch in onClick; any value outside 0 to 16, including the 17 used by the
 * share row, reaches the final share-deeplink branch.
 */
class CryptoHomeClickListener(val activity: CryptoHomeActivity, val action: Int) :
    View.OnClickListener {
    /**
     * The clicked view is never read; the outcome depends only on action and on the activity's
     * state at the moment of the click.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // More options bottom sheet: price alert, transaction history, share
                activity.apply {
                    // Inflating with a null parent and attachToRoot false gives a detached view
                    // tree, which bind then wraps so the rows below can be reached as typed
                    // fields.
                    val binding = DialogCryptoMoreOptionsBinding.bind(
                        LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_crypto_more_options, null, false)
                    )
                    // The dialog is created before the rows are configured so that it can be
                    // handed to the price-alert row's listener.
                    val dialog = BaseBottomSheetDialog(this, binding)
                    binding.clPriceAlert.apply {
                        itemLayout.background = ContextCompat.getDrawable(
                            activity,
                            R.drawable.background_rect_gray9ba2_corner12_empty_body
                        )
                        iconTick.setImageResource(R.drawable.ic_chevron_right)
                        iconItem.showView()
                        iconTick.showView()
                        tvAsset.text = getString(R.string.price_alert)
                        // isPriceAlertOn is read only here, when the sheet is built, so the bell
                        // icon shows the state as it was at opening time.
                        if (activity.isPriceAlertOn)
                            iconItem.setImageResource(R.drawable.ic_notification_active)
                        else
                            iconItem.setImageResource(R.drawable.ic_notification_add)

                        rootLayout.setOnClickListener(
                            CryptoHomeDialogClickListener(
                                dialog,
                                activity,
                                0
                            )
                        )
                    }
                    binding.clTransactionHistory.apply {
                        itemLayout.background = ContextCompat.getDrawable(
                            activity,
                            R.drawable.background_rect_gray9ba2_corner12_empty_body
                        )
                        iconItem.setImageResource(R.drawable.ic_transaction_history_24)
                        iconTick.setImageResource(R.drawable.ic_chevron_right)
                        iconItem.showView()
                        iconTick.showView()
                        tvAsset.text = getString(R.string.transaction_history)

                        // Only the row's visibility depends on login; its click listener is still
                        // attached below even when the row is hidden.
                        if (activity.isLoggedIn())
                            binding.clTransactionHistory.rootLayout.showView()
                        else
                            binding.clTransactionHistory.rootLayout.hideView()

                        // Code 16 routes this row back into this class, to the branch that calls
                        // openTransactionHistory; the sheet itself is not passed to that listener.
                        rootLayout.setOnClickListener(
                            CryptoHomeClickListener(
                                activity,
                                16
                            )
                        )
                    }
                    binding.clShare.apply {
                        itemLayout.background = ContextCompat.getDrawable(
                            activity,
                            R.drawable.background_rect_gray9ba2_corner12_empty_body
                        )
                        iconItem.setImageResource(R.drawable.ic_share)
                        iconTick.setImageResource(R.drawable.ic_chevron_right)
                        iconItem.showView()
                        iconTick.showView()
                        tvAsset.text = getString(R.string.share_asset_text)
                        // Code 17 has no branch of its own, so tapping Share runs the else branch
                        // that builds the asset deeplink.
                        rootLayout.setOnClickListener(
                            CryptoHomeClickListener(
                                activity,
                                17
                            )
                        )
                    }
                    dialog.show()
                }
            }
            // Codes 1 and 2 both call startBuyFlow with a null argument, so they have the same
            // effect.
            1 -> {
                activity.startBuyFlow(null)
            }
            2 -> {
                activity.startBuyFlow(null)
            }
            // Sell is gated in order: enableSell must be true (a null assetConstData counts as
            // false and shows the busy toast), then the user must be logged in (otherwise the
            // login-required dialog), then checkKycVerified must return true; if it returns false
            // this branch does nothing further.
            3 -> {
                // Sell
                activity.apply {
                    if (assetConstData?.enableSell == true) {
                        if (isLoggedIn()) {
                            if (checkKycVerified()) {
                                // The order-clicked event is tracked only once all three checks
                                // have passed, just before the buy/sell screen is started.
                                eventHelper.trackOrderClicked(
                                    false,
                                    "Market",
                                    true,
                                    cryptoName,
                                    cryptoSymbol,
                                    "Crypto",
                                    null,
                                    influencerCode
                                )
                                // The activity's isProModeEnabled picks the screen; the newer
                                // screen also receives the order book channel, its granularity and
                                // the two pro-mode flags.
                                if (isProModeEnabled) {
                                    startActivity(
                                        Intent(this, CryptoBuySellNewActivity::class.java).apply {
                                            putExtra("mode", "sell")
                                            putExtra("cryptoCurrency", cryptoSymbol)
                                            putExtra("cryptoCurrencyName", cryptoName)
                                            // These non-null assertions rest on the enableSell
                                            // check above, which only passes when assetConstData
                                            // was present.
                                            putExtra("icon", assetConstData!!.icon)
                                            putExtra(
                                                "minimumSellAmountIdr",
                                                assetConstData!!.minimumSellAmountIdr
                                            )
                                            putExtra(
                                                "maximumSellAmountIdr",
                                                assetConstData!!.maximumSellAmountIdr
                                            )
                                            putExtra("precision", assetConstData!!.precision)
                                            putExtra("pricePrecision", pricePrecision)
                                            putExtra("assetId", assetId)
                                            putExtra("transactionSocketEvent", transactionChannel)
                                            putExtra("transactionBidAskEvent", topOfOrderBookChannel)
                                            putExtra("orderbookEvent", orderbookEventChannel)
                                            putExtra(
                                                "orderbookGranularity",
                                                assetConstData!!.orderbookGranularity
                                            )
                                            putExtra(
                                                "redirectToScreenName",
                                                CryptoTransactionRedirectScreenName.CRYPTO_ADP
                                            )
                                            putExtra("influencerCode", influencerCode)
                                            putExtra(
                                                "isProModeEnabled",
                                                assetConstData!!.isProModeEnabled
                                            )
                                            // The stored default preference is used only when the
                                            // asset's own config enables pro mode; for example
                                            // enabled true with the preference true gives true,
                                            // while enabled false gives false whatever the
                                            // preference holds.
                                            putExtra(
                                                "isProModeSelected",
                                                if (assetConstData!!.isProModeEnabled) {
                                                    sharedPreferenceHelper.samplePreference.getBooleanFlag(
                                                        "is_crypto_pro_mode_default"
                                                    )
                                                } else false
                                            )
                                        }
                                    )
                                } else {
                                    // The older screen gets the same sell extras except the order
                                    // book event, granularity and pro-mode flags.
                                    startActivity(
                                        Intent(this, CryptoBuySellActivity::class.java).apply {
                                            putExtra("mode", "sell")
                                            putExtra("cryptoCurrency", cryptoSymbol)
                                            putExtra("cryptoCurrencyName", cryptoName)
                                            putExtra("icon", assetConstData!!.icon)
                                            putExtra(
                                                "minimumSellAmountIdr",
                                                assetConstData!!.minimumSellAmountIdr
                                            )
                                            putExtra(
                                                "maximumSellAmountIdr",
                                                assetConstData!!.maximumSellAmountIdr
                                            )
                                            putExtra("precision", assetConstData!!.precision)
                                            putExtra("pricePrecision", pricePrecision)
                                            putExtra("assetId", assetId)
                                            putExtra("transactionSocketEvent", transactionChannel)
                                            putExtra("transactionBidAskEvent", topOfOrderBookChannel)
                                            putExtra(
                                                "redirectToScreenName",
                                                CryptoTransactionRedirectScreenName.CRYPTO_ADP
                                            )
                                            putExtra("influencerCode", influencerCode)
                                        }
                                    )
                                }
                            }
                        } else
                            activity.showLoginRequiredDialog()
                    } else {
                        // Reached whenever enableSell is not exactly true, including when
                        // assetConstData itself is null.
                        Toast.makeText(
                            this,
                            getString(R.string.server_is_busy_for_sell_transaction),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            4 -> {
                // Advanced chart
                activity.apply {
                    // Both analytics events fire before the URL check, so they are recorded even
                    // when no advanced chart URL is configured and nothing opens.
                    eventHelper.trackProductEventWithTimeFrame(
                        "product_advanced_chart",
                        cryptoName,
                        cryptoSymbol,
                        "Crypto",
                        null,
                        null,
                        null
                    )
                    eventHelper.trackEvent("crypto_assetpage_tradingview")
                    // The beta label flag falls back to false when the chart details or the flag
                    // are missing.
                    assetConstData?.advancedChartDetails?.advancedChartUrl?.let { advancedChartUrl ->
                        startActivity(
                            TradingViewActivity.createIntent(
                                this,
                                advancedChartUrl,
                                cryptoName,
                                assetConstData?.advancedChartDetails?.showTradingViewBetaLabel ?: false
                            )
                        )
                    }
                }
            }
            5 -> {
                // Label popup
                activity.apply {
                    // The popup is shown only when a description exists; the title may still be
                    // null, and the button text is passed as an empty string.
                    assetConstData?.labelData?.popup?.description?.let { desc ->
                        val dialog = BaseSingleButtonBottomSheetDialog(
                            this,
                            assetConstData?.labelData?.popup?.title,
                            desc,
                            ""
                        )
                        // The description is set again as HTML so its markup renders, and the same
                        // view then gets a click listener that receives the dialog.
                        dialog.findViewById<TextView>(R.id.desc_tv)?.setHtmlText(desc)
                        dialog.findViewById<View>(R.id.desc_tv)
                            ?.setOnClickListener(LabelDescriptionClickListener(this, dialog))
                        dialog.show()
                    }
                }
            }
            6 -> {
                activity.apply {
                    // Code 6 behaves like the system back action.
                    onBackPressed()
                }
            }
            7 -> {
                activity.apply {
                    // Code 7 opens the beta feedback URL from remote config through the
                    // authenticated web view intent, with an empty string and true as the
                    // remaining arguments.
                    startActivity(
                        WebViewActivity.createAuthIntent(
                            this,
                            remoteConfigHelper.betaFeedbackUrl,
                            "",
                            true
                        )
                    )
                }
            }
            8 -> {
                // Notify-me teaser dialog
                activity.apply {
                    // The teaser click is tracked before the dialog is built, so it is logged even
                    // if a view lookup below finds nothing.
                    trackProductOptionEvent(
                        "product_teaser_cta_clicked",
                        null
                    )
                    // Each findViewById result is nullable, and the ?. calls below skip any view
                    // the layout lacks instead of throwing.
                    val dialog = BaseBottomSheetDialog(this, R.layout.layout_stock_interested_dialog,true)
                    val titleTv = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                    val descTv = dialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                    val btnTvNotifyMe =
                        dialog.findViewById<AppCompatButton>(R.id.btn_notify)
                    val btnTvNotNow =
                        dialog.findViewById<AppCompatButton>(R.id.btn_not_now)
                    descTv?.text = getString(R.string.crypto_notification_is_on_desc)
                    // The symbol fills the format string; for "BTC" the title becomes
                    // interested_in_format with "BTC" inserted.
                    titleTv?.text = getString(R.string.interested_in_format,cryptoSymbol)
                    // Notify-me and not-now use codes 1 and 2 of CryptoHomeDialogClickListener,
                    // each of which receives the dialog.
                    btnTvNotifyMe?.setOnClickListener(CryptoHomeDialogClickListener(this, dialog, 1))
                    btnTvNotNow?.setOnClickListener(CryptoHomeDialogClickListener(dialog, this, 2))
                    dialog.show()
                }
            }
            9 -> {
                activity.apply {
                    // Code 9 opens the trading-buttons announcement only when its URL is
                    // configured; otherwise the click does nothing.
                    assetConstData?.tradingButtonsAnnouncement?.url?.let {
                        startActivity(WebViewActivity.createIntent(this, it, ""))
                    }
                }
            }
            10 -> {
                // Code 10 hands off to the activity's full-page announcement check.
                activity.checkFullPageAnnouncement()
            }
            11 -> {
                // Toggle bid/ask section
                activity.apply {
                    val graphBinding = binding.graphBinding
                    // The icon, the flag and the section's visibility change together so the flag
                    // always matches what is shown; for example, when expanded is true the arrow
                    // turns down, the flag becomes false and llBidAsk is hidden.
                    if (isBidAskExpanded) {
                        graphBinding.ivDropDown.setImageResource(R.drawable.ic_arrow_black_down)
                        isBidAskExpanded = false
                        graphBinding.llBidAsk.hideView()
                    } else {
                        graphBinding.ivDropDown.setImageResource(R.drawable.ic_black_arrow_up)
                        isBidAskExpanded = true
                        graphBinding.llBidAsk.showView()
                    }
                }
            }
            12 -> {
                // Holdings dialog
                activity.apply {
                    // A null user or status gives false; the comparison ignores case, so
                    // "verified" also counts.
                    val isKycVerified =
                        user?.bappebtiKycStatus?.equals("VERIFIED", ignoreCase = true) == true

                    // EDD counts as requested when the status is REQUESTED or PENDING in any case,
                    // so "pending" gives true and "APPROVED" gives false.
                    val isEddRequested = user?.eddStatus?.equals("REQUESTED", ignoreCase = true) == true || user?.eddStatus?.equals("PENDING", ignoreCase = true) == true

                    // No holdings dialog is shown when cryptoSymbol is null.
                    cryptoSymbol?.let {
                        val dialog = ElnoLixDialog.newInstance(
                            it,
                            cryptoName,
                            isKycVerified,
                            isEddRequested
                        )
                        // showDialogSafely attaches the dialog to the activity's fragment manager
                        // under the tag "Holdings".
                        dialog.showDialogSafely(supportFragmentManager, "Holdings")
                    }
                }
            }

            13 -> {
                // Watchlist star: add with animation, or handle the already-added state
                activity.binding.apply {
                    // Logged-out users get the login-required dialog; logged-in users take one of
                    // two paths, depending on isChartTouched.
                    if (activity.isLoggedIn()) {
                        if (!activity.isChartTouched) {
                            // The add-to-watchlist API call starts only when pendingNavigation is
                            // set, and it runs in lifecycleScope, so it is cancelled if the
                            // activity is destroyed first.
                            if (activity.pendingNavigation != null) {
                                activity.lifecycleScope.launch {
                                    activity.callAddAssetToWatchlistApi()
                                }
                            }
                            // The static star is swapped for the animation at once, without
                            // waiting for the coroutine above to finish.
                            ivStar.hideView()
                            animStar.showView()
                        } else {
                            // When the chart has been touched, onWatchlistIconClick runs in place
                            // of the animation path.
                            activity.lifecycleScope.launch {
                                activity.onWatchlistIconClick(activity)
                            }
                        }
                    } else {
                        activity.showLoginRequiredDialog()
                    }
                }
            }
            // Codes 14 and 15 both open the login screen with a plain intent that carries no
            // extras.
            14 -> {

                    activity.apply {
                        val i = Intent(this, LoginActivity::class.java)
                        startActivity(i)
                    }
            }
            15 -> {

                    activity.apply {
                        val i = Intent(this, LoginActivity::class.java)
                        startActivity(i)
                    }
            }
            // Code 16 is the transaction-history row of the more-options sheet.
            16 -> {

                    activity.apply {
                        activity.openTransactionHistory()
                    }
            }
            else -> {
                // Share asset deeplink
                activity.apply {
                    // assetClass is always set, while symbol, name and assetId are added only when
                    // non-null; a null assetId, for example, leaves a map with three entries.
                    val map = HashMap<String, String>()
                    map["assetClass"] = "cryptocurrency"
                    cryptoSymbol?.let {
                        map["symbol"] = it
                    }
                    cryptoName?.let {
                        map["name"] = it
                    }
                    assetId?.let {
                        map["assetId"] = it
                    }
                    // The screen key "crypto_home" and the activity's event and remote-config
                    // helpers go to the generator together with the parameter map.
                    DeeplinkGenerator.generateDeeplink(
                        this,
                        "crypto_home",
                        eventHelper,
                        remoteConfigHelper,
                        map
                    )

                }
            }
        }
    }
}
