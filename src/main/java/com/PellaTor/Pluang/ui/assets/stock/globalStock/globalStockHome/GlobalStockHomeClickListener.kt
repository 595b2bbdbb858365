/*
 * Handles every tap on the global stock home screen through one click listener class whose integer
 * action code picks the behaviour. Each code reads state held by GlobalStockHomeActivity, such as
 * the description response, the login state, the held stock types and the current price. It then
 * starts another activity, shows a bottom sheet, logs an analytics event or calls back into the
 * activity or its view model. Each branch returns as soon as it has run, so only one behaviour
 * runs per tap. Any code with no branch of its own falls through to the notifications and price
 * alert sheet at the end.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.LayoutSellOptionsBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.SellOptionsAdapter
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.RdnBalanceInformationAdapter
import com.pellator.Pluang.utils.helpers.DeeplinkGenerator
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.stock.SellOption
import com.pellator.domain.utils.GssStockType
import com.pellator.domain.utils.KycFlowType
import kotlinx.coroutines.launch
import app.weldafen.observers.CheckedChangeDispatcher

/**
 * Click listener for the global stock home screen. The activity is both the source of state and
 * the target of navigation, and action is a fixed code chosen when the listener is made: 0 to 16
 * each have a branch, and any other value opens the notifications sheet. One instance is meant per
 * view, and the same instance can be shared by views that need the same behaviour.
 */
class GlobalStockHomeClickListener(
    val activity: GlobalStockHomeActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, so the result depends only on action and on the activity's
     * state at the moment of the tap; the chain of ifs acts as a switch in which each matched
     * branch returns.
     */
    override fun onClick(view: View?) {

        // Opens the beta feedback page from remote config in the authenticated web view, with an
        // empty title argument.
        if (action == 0) {
            activity.startActivity(
                WebViewActivity.createAuthIntent(
                    activity,
                    activity.remoteConfigHelper.betaFeedbackUrl,
                    "",
                    true
                )
            )
            return
        }

        // Starts level one KYC in the GSS flow only when the user banner asks for an arrow button;
        // a null user or banner counts as false, so the tap does nothing.
        if (action == 1) {
            val isArrowClickable = activity.user?.banner?.showArrowButton == true
            if (isArrowClickable) {
                activity.startActivity(KycLevelOneActivity.newIntent(activity, KycFlowType.GSS))
            }
            return
        }

        // Watchlist star. A logged-out user is sent to login instead.
        if (action == 2) {
            val viewBinding = activity.binding
            if (activity.isLoggedIn()) {
                // When isLoaded is false, the add-to-watchlist call runs only if a stock symbol is
                // known, but the static star is swapped for the animated one either way. When
                // isLoaded is true, WatchlistIconClickTask handles the tap inside the activity's
                // lifecycle scope, so it is cancelled if the activity is destroyed.
                if (!activity.isLoaded) {
                    if (activity.stockSymbol != null) {
                        activity.lifecycleScope.launch { activity.callAddAssetToWatchlistApi() }
                    }
                    viewBinding.layoutHeaderIcon.ivStar.hideView()
                    viewBinding.layoutHeaderIcon.animStar.showView()
                } else {
                    activity.lifecycleScope.launch { WatchlistIconClickTask(activity).invoke(this) }
                }
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }

            return
        }

        // Top asset banner. The equals calls are case sensitive, and a null clickAction compares
        // as false, so a banner without an action does nothing.
        if (action == 3) {
            if (activity.descriptionResponse?.assetBannerMessage?.clickAction.equals(
                    "CorporateAction",
                    false
                )
            ) {
                // CFD stocks take the id from the cfd block, and every other type takes it from
                // cfdLeverage. The value goes through toLongOrZero and is then narrowed with
                // toInt, which keeps only the low 32 bits of the Long.
                val stockId = when (activity.getStockType()) {
                    GssStockType.CFD -> activity.descriptionResponse?.cfd?.stockId
                    else -> activity.descriptionResponse?.cfdLeverage?.stockId
                }.toLongOrZero().toInt()

                activity.startActivity(
                    StockSplitDetailsActivity.createIntent(
                        stockId,
                        activity,
                        "asset page"
                    )
                )
            } else {
                // A CustomUrl banner opens its url in the web view with the banner title, or an
                // empty title when there is none; a null or empty url leaves the tap without
                // effect.
                if (activity.descriptionResponse?.assetBannerMessage?.clickAction.equals(
                        "CustomUrl",
                        false
                    )
                ) {
                    val url = activity.descriptionResponse?.assetBannerMessage?.url

                    if (url != null) {
                        if (url.isNotEmpty()) {
                            val input =
                                activity.descriptionResponse?.assetBannerMessage?.title ?: ""
                            activity.startActivity(WebViewActivity.createIntent(activity, url, input))
                        }
                    }
                }
            }

            return
        }

        // Advanced chart. The event is logged whenever chart details exist, even if they carry no
        // url, but the chart activity opens only when advancedChartUrl is non-null.
        if (action == 4) {
            activity.descriptionResponse?.advancedChartDetails?.let {
                activity.eventHelper.trackTimeFrameEvent(
                    "product_advanced_chart",
                    activity.globalIndexName,
                    activity.globalIndexSymbol,
                    activity.viewModel.assetTag,
                    null
                )
                it.advancedChartUrl?.let { chartUrl ->
                    activity.startActivity(
                        TradingViewActivity.createIntent(
                            activity,
                            chartUrl,
                            activity.globalIndexName,
                            it.showTradingViewBetaLabel
                        )
                    )
                }
            }

            return
        }

        // Share deeplink. Both symbol and name must be known, or nothing is generated; the params
        // map carries the asset class, symbol, name and stock id as strings.
        if (action == 5) {
            val symbol = activity.globalIndexSymbol
            val assetName = activity.globalIndexName
            if (symbol == null || assetName == null) return

            DeeplinkGenerator.generateDeeplink(
                activity,
                "global_stocks_home",
                activity.eventHelper,
                activity.remoteConfigHelper,
                HashMap<String, String>().apply {
                    put("assetClass", "global_equity")
                    put("symbol", symbol)
                    put("name", assetName)
                    put("stockId", activity.stockId.toString())
                }
            )

            return
        }

        // Extended hours info. A missing paln block or flag counts as not disabled, so the
        // extended trading onboarding is the default; the pre-market onboarding shows only when
        // isPostMarketDisabled is true.
        if (action == 6) {
            val isPostMarketDisabled =
                activity.descriptionResponse?.paln?.isPostMarketDisabled ?: false

            if (isPostMarketDisabled) {
                activity.onboardingPagesHelper.showPreMarketOnboarding(
                    activity.descriptionResponse, PreMarketOnboardingAction(activity)
                )
            } else {
                activity.onboardingPagesHelper.showExtendedTradingOnboarding(
                    activity.descriptionResponse,
                    null,
                    ExtendedHoursOnboardingAction(activity)
                )
            }

            return
        }

        if (action == 7) {
            activity.openTransaction()
            return
        }

        if (action == 8) {
            activity.onBackPressed()
            return
        }

        // The price information sheet opens only when the current price status is exactly DELAYED
        // and rdn balances are loaded. Otherwise the dialog is built but never shown.
        if (action == 9) {
            if (activity.currentPrice?.priceStatus == "DELAYED") {
                val title = activity.getString(R.string.price_information_text)
                val rdnProviders = activity.rdnBalances
                val rdnSelectionDialog =
                    BaseBottomSheetDialog(activity, R.layout.layout_bottom_dialog_information_gss, true)

                // The views are looked up with nullable results, so a layout without rv_info or
                // tv_title skips those steps instead of crashing. The adapter gets a mutable copy
                // made by toMutableList, so it never holds the activity's list itself.
                if (rdnProviders != null) {
                    val rvProviders: RecyclerView? = rdnSelectionDialog.findViewById(R.id.rv_info)
                    val titleProvider: AppCompatTextView? =
                        rdnSelectionDialog.findViewById(R.id.tv_title)

                    titleProvider?.text = title
                    rvProviders?.visibility = View.VISIBLE

                    val layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    rvProviders?.layoutManager = layoutManager
                    val adapter = RdnBalanceInformationAdapter(activity, rdnProviders.toMutableList())
                    rvProviders?.adapter = adapter
                    rdnSelectionDialog.show()
                }
            }
            return
        }

        // Both code 10 and code 11 open login.
        if (action == 10) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }

        if (action == 11) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }

        // Asks the view model for the leverage onboarding pages; the result comes back through the
        // view model, not through this call.
        if (action == 12) {
            activity.viewModel.getLeverageOnboardingPages()
            return
        }

        // Market closed popup, shown only when a close message exists. desc_tv is set again with
        // setHtmlText after the dialog is built, so any HTML in the message is rendered rather
        // than shown as plain text.
        if (action == 13) {
            if (activity.descriptionResponse?.marketCloseMessage != null) {
                val dialog = BaseSingleButtonBottomSheetDialog(
                    activity,
                    activity.getString(R.string.market_closed_popup_title),
                    activity.descriptionResponse?.marketCloseMessage,
                    ""
                )

                val descTvDialog: AppCompatTextView? = dialog.findViewById(R.id.desc_tv)
                descTvDialog?.setHtmlText(activity.descriptionResponse?.marketCloseMessage)
                dialog.show()
            }

            return
        }

        // Buy button. The order click is logged with true as its first argument, where the sell
        // branch passes false, and then the activity handles the buy with false.
        if (action == 14) {

            activity.eventHelper.trackOrderClicked(
                true,
                null,
                false,
                activity.globalIndexName,
                activity.globalIndexSymbol,
                "USSS",
                activity.viewModel.assetTag,
                activity.influencerCode
            )

            activity.onBuyClicked(false)
            return
        }

        // Sell button. The order click is logged first, so a tap is counted even when selling is
        // then blocked.
        if (action == 15) {

            activity.eventHelper.trackOrderClicked(
                false,
                null,
                false,
                activity.globalIndexName,
                activity.globalIndexSymbol,
                "USSS",
                activity.viewModel.assetTag,
                activity.influencerCode
            )

            activity.descriptionResponse?.apply {
                // Checks run in this order: a sell not enabled shows the maintenance toast, stock
                // split info shows the split dialog, and only then is a sell type chosen. The
                // apply block does nothing if descriptionResponse is null.
                if (enableSell == true) {
                    if (stockSplitInfoPage != null) {
                        activity.showStockSplitDialog("SELL")
                    } else {
                        // In pro mode the types are tried as paln, then cfdLeverage, then
                        // intraday. Each option is built only when its own sell flag is true, so a
                        // built option always has isActive true. Example: paln held but its sell
                        // disabled, and cfdLeverage held with sell enabled, gives the leveraged
                        // option at position 1.
                        if (activity.isGssProMode) {
                            // Take the first held type that can be sold.
                            var sellOption: SellOption? = null

                            if (activity.isPalnHeld()) {
                                if (activity.descriptionResponse?.paln?.enableSell == true) {
                                    sellOption = SellOption(
                                        name = activity.getString(R.string.unleveraged_shares),
                                        position = 0,
                                        type = GssStockType.PALN,
                                        isIntraday = false,
                                        isActive = activity.descriptionResponse?.paln?.enableSell == true,
                                        tradingHaltText = activity.descriptionResponse?.paln?.disabledSellTag.orEmpty()
                                    )
                                }
                            }

                            if (sellOption == null && activity.isCfdLeverageHeld()) {
                                if (activity.descriptionResponse?.cfdLeverage?.enableSell == true) {
                                    sellOption = SellOption(
                                        name = activity.getString(R.string.leveraged_shares),
                                        position = 1,
                                        type = GssStockType.CFD_LEVERAGE,
                                        isIntraday = false,
                                        isActive = activity.descriptionResponse?.cfdLeverage?.enableSell == true,
                                        tradingHaltText = activity.descriptionResponse?.cfdLeverage?.disabledSellTag.orEmpty()
                                    )
                                }
                            }

                            if (sellOption == null && activity.isCfdIntradayHeld()) {
                                if (activity.descriptionResponse?.cfdLeverage?.enableIntradaySell == true) {
                                    sellOption = SellOption(
                                        name = activity.getString(R.string.intraday_shares),
                                        position = 2,
                                        type = GssStockType.CFD_LEVERAGE,
                                        isIntraday = true,
                                        isActive = activity.descriptionResponse?.cfdLeverage?.enableIntradaySell == true,
                                        tradingHaltText = activity.descriptionResponse?.cfdLeverage?.disabledIntradaySellTag.orEmpty()
                                    )
                                }
                            }

                            // If no held type can be sold, nothing opens and no message is shown.
                            // Intraday shares also take their stock id from cfdLeverage, because
                            // only the PALN type maps to the paln id.
                            if (sellOption != null && sellOption.isActive) {
                                activity.sellStockType = sellOption.type
                                activity.selectedStockId = if (sellOption.type == GssStockType.PALN)
                                    activity.descriptionResponse?.paln?.stockId
                                else
                                    activity.descriptionResponse?.cfdLeverage?.stockId

                                activity.openBuySell("SELL", sellOption.isIntraday)
                            }
                        } else {
                            // Outside pro mode, the held types are counted. Any count other than
                            // exactly one, including zero, shows the chooser sheet. With zero held
                            // types the sheet opens with an empty list.
                            val sellOptionsCount =
                                (if (activity.isPalnHeld()) 1 else 0) +
                                        (if (activity.isCfdLeverageHeld()) 1 else 0) +
                                        (if (activity.isCfdIntradayHeld()) 1 else 0)

                            if (sellOptionsCount != 1) {
                                val viewBinding = LayoutSellOptionsBinding.inflate(
                                    activity.layoutInflater, null, false
                                )

                                val sellOptionsDialog =
                                    BaseBottomSheetDialog(activity, viewBinding.root, true)

                                viewBinding.apply {
                                    rvItems.layoutManager =
                                        LinearLayoutManager(
                                            activity,
                                            RecyclerView.VERTICAL,
                                            false
                                        )
                                    rvItems.itemAnimator = DefaultItemAnimator()
                                    tvTitle.text = activity.resources.getString(R.string.sell_text)
                                }

                                // Every held type gets a row whatever its sell flag; the flag only
                                // sets isActive and the halt text. Example: paln and intraday held
                                // gives two rows, at positions 0 and 2.
                                val alternativesList = arrayListOf<SellOption>()

                                if (activity.isPalnHeld()) {
                                    alternativesList.add(
                                        SellOption(
                                            name = activity.getString(R.string.unleveraged_shares),
                                            position = 0,
                                            type = GssStockType.PALN,
                                            isIntraday = false,
                                            isActive = activity.descriptionResponse?.paln?.enableSell == true,
                                            tradingHaltText = activity.descriptionResponse?.paln?.disabledSellTag.orEmpty()
                                        )
                                    )
                                }

                                if (activity.isCfdLeverageHeld()) {
                                    alternativesList.add(
                                        SellOption(
                                            name = activity.getString(R.string.leveraged_shares),
                                            position = 1,
                                            type = GssStockType.CFD_LEVERAGE,
                                            isIntraday = false,
                                            isActive = activity.descriptionResponse?.cfdLeverage?.enableSell == true,
                                            tradingHaltText = activity.descriptionResponse?.cfdLeverage?.disabledSellTag.orEmpty()
                                        )
                                    )
                                }

                                if (activity.isCfdIntradayHeld()) {
                                    alternativesList.add(
                                        SellOption(
                                            name = activity.getString(R.string.intraday_shares),
                                            position = 2,
                                            type = GssStockType.CFD_LEVERAGE,
                                            isIntraday = true,
                                            isActive = activity.descriptionResponse?.cfdLeverage?.enableIntradaySell == true,
                                            tradingHaltText = activity.descriptionResponse?.cfdLeverage?.disabledIntradaySellTag.orEmpty()
                                        )
                                    )
                                }

                                // TopMoversSellOptionListener gets the dialog, so a row tap can
                                // act on the sheet that showed it.
                                val adapter = SellOptionsAdapter(
                                    alternativesList,
                                    TopMoversSellOptionListener(activity, sellOptionsDialog)
                                )
                                viewBinding.rvItems.adapter = adapter

                                sellOptionsDialog.show()
                            } else {
                                if (activity.isCfdIntradayHeld()) {
                                    activity.openBuySell("SELL", true)
                                } else {
                                    activity.openBuySell("SELL", false)
                                }
                            }
                        }
                    }
                } else {
                    val message = activity.getString(R.string.maintenance_text)
                    showCustomToast(100, activity, message)
                }
            }

            return
        }

        // Bottom banner. run is inline, so each return inside it leaves onClick.
        // LeverageIneligible loads the leverage onboarding only when assetType is CFD_LEVERAGE in
        // any letter case, and returns in every case. MarginCall opens the margin call popup.
        if (action == 16) {
            activity.descriptionResponse?.bottomBannerMessage?.run {
                if (clickAction == "LeverageIneligible") {
                    if (activity.assetType.equals("CFD_LEVERAGE", true)) {
                        activity.viewModel.getLeverageOnboardingPages()
                    }

                    return
                }
                if (clickAction == "MarginCall") {
                    activity.showMarginCallPopup(true)
                    return
                }
            }

            // Only an explicit false hides the arrow. A null flag or a missing banner counts as
            // shown, but with no banner the run block below does nothing.
            val isArrowHidden =
                activity.descriptionResponse?.bottomBannerMessage?.showArrowButton == false

            if (!isArrowHidden) {
                val response = activity.descriptionResponse

                if (response != null) {
                    response.bottomBannerMessage?.run {
                        // The info sheet needs both title and description; if either is null the
                        // tap has no visible effect.
                        if (title != null && description != null) {
                            BaseSingleButtonBottomSheetDialog(
                                activity,
                                title,
                                description,
                                ""
                            ).show()
                        }
                    }
                }
            }
            return
        }

        // Default branch for any code with no branch of its own: the notifications sheet for
        // logged-in users, and login otherwise.
        if (activity.isLoggedIn()) {
            // Extract symbol name.
            val symbolName = if (activity.globalIndexSymbol?.contains("F_US") == true) {
                activity.globalIndexSymbol?.replace(
                    "F_US",
                    ""
                )
            } else {
                activity.globalIndexSymbol
            }

            // Log price alert entry analytics.
            PriceAlertHelper.trackPriceAlertEntry(
                activity.eventHelper,
                symbolName,
                activity.globalIndexName,
                "USSS",
                activity.viewModel.assetTag
            )

            // Computed the same way as symbolName. orEmpty below turns a missing symbol into an
            // empty string for the price alert row.
            val assetName =
                if (activity.globalIndexSymbol?.contains("F_US") == true) {
                    activity.globalIndexSymbol?.replace("F_US", "")
                } else {
                    activity.globalIndexSymbol
                }

            val priceAlertViewHandler = BottomSheetNotificationsAction(activity, assetName.orEmpty())
            val negativeClickHandler = SignalsAlertAction(activity)
            val positiveClickHandler = SignalsAlertDialogAction(activity)

            // ProModeSwitchCallback is invoked on the switch before the listener is attached. Any
            // checked state it sets there therefore does not reach the dispatcher, which only sees
            // the user's own toggles.
            val viewsHandler = ProModeSwitchCallback(activity)

            // The layout is set on the dialog as it is built, so the findViewById calls below work
            // before show. Each lookup may return null, and a missing view just skips its wiring.
            val signalsAlertDialog = BaseBottomSheetDialog(
                activity,
                R.layout.bottom_dialog_notifications,
                true
            )
            val priceAlertLayout = signalsAlertDialog.findViewById<ConstraintLayout>(R.id.cl_price_alert)
            val signalsAlertLayout = signalsAlertDialog.findViewById<ConstraintLayout>(R.id.cl_signals_alert)
            val signalsAlertSwitch = signalsAlertDialog.findViewById<SwitchCompat>(R.id.switch_signals)
            viewsHandler(signalsAlertSwitch)

            // CheckedChangeDispatcher gets a numeric code plus the positive and negative handlers.
            // The handler is picked by the new checked state.
            signalsAlertSwitch?.setOnCheckedChangeListener(
                CheckedChangeDispatcher(
                    7,
                    positiveClickHandler,
                    negativeClickHandler
                )
            )
            // The price alert row gets the dialog too, so its click can act on the sheet it
            // belongs to.
            priceAlertLayout?.setOnClickListener(
                PriceAlertRowClickListener(
                    22,
                    priceAlertViewHandler,
                    signalsAlertDialog
                )
            )
            signalsAlertDialog.show()
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
