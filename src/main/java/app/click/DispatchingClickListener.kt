/*
 * Runs one of many fixed click actions chosen by an integer case number, so one listener class
 * serves fund, stock and dialog screens. Each place that builds a listener picks a case and passes
 * two untyped objects, target and payload. onClick casts them to the types that case expects and
 * calls into them: it dismisses dialogs, toggles sections, sends analytics events, starts web view
 * or home screens, or forwards to adapter callbacks. Case 13 builds a new listener for case 14
 * itself. The casts are not tied to the case at construction, so a mismatched pair throws a
 * ClassCastException only when clicked.
 */
package app.click

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockNewsBinding
import com.PellaTor.databinding.LayoutFundUserPositionBinding
import com.PellaTor.databinding.LayoutGoldAssetKeyStatsBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AutoScrollViewPager
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.ui.assets.stock.GlobalStockNewsActivity
import com.pellator.Pluang.ui.assets.stock.StockOverviewFragment
import com.pellator.Pluang.ui.assets.stock.financialsSection.ObnoDexChildAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStockOrderDetailAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.SellOptionsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.domain.model.assets.UserPosition
import com.pellator.domain.model.assets.gold.goldHome.FieldDescItem
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest
import com.pellator.domain.model.assets.mutualFunds.switchMf.SwitchFundReviewRequest
import com.pellator.domain.model.assets.stock.KeyRatioChild
import com.pellator.domain.model.assets.stock.SellOption
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Click listener whose action is selected by [caseId]; [target] and [payload]
 * carry the objects that action works on.
 */
class DispatchingClickListener(
    val caseId: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Takes the payload first and the case id last, then reorders them into the primary
     * constructor with the dialog as target. Callers passing (payload, dialog, caseId) therefore
     * reach cases such as 0, 5, 8 or 25, which cast target to BaseFullScreenDialog.
     */
    constructor(payload: Any?, secondary: BaseFullScreenDialog?, caseId: Int) :
        this(caseId, secondary, payload)

    /**
     * The warnings are silenced because every action lives in one when; the unchecked cast is the
     * function-type cast in case 25.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth", "UNCHECKED_CAST")
    override fun onClick(view: View) {
        // The number alone decides how target and payload are read; any number not listed,
        // including negatives, falls to the else branch.
        when (caseId) {
            0 -> {
                val dialog = target as BaseFullScreenDialog
                val activity = payload as FundsBuyAmountConfirmationActivity
                // Closes the dialog, the activity loader and, only if it is still showing, the
                // payment method dialog, so tokenization starts with none of them left on screen.
                dialog.dismiss()
                activity.hideLoader()
                activity.paymentMethodDialog?.let { if (it.isShowing) it.dismiss() }
                activity.initGoPayTokenization()
            }

            1 -> {
                val activity = target as FundsBuyBankActivity
                val dialog = payload as BaseSingleButtonBottomSheetDialog
                // Target is the activity and payload the sheet here, the reverse of case 0's
                // order.
                activity.finish()
                dialog.dismiss()
            }

            // Expands or collapses the user position section.
            2 -> {
                val fragment = target as FundHomeOverviewFragment
                val binding = payload as LayoutFundUserPositionBinding
                // The flag works as a "collapsed" marker. When it is true, the rows and the up
                // arrow are shown and false is stored. When it is false, they are hidden and true
                // is stored. Each click flips both the view and the flag, so the first click's
                // effect depends on the flag's starting value in the fragment.
                fragment.isRiskLoaded = if (fragment.isRiskLoaded) {
                    binding.llYourPosition.showView()
                    binding.ivArrow.setImageResource(R.drawable.ic_black_arrow_up)
                    binding.tvTransactionHistory.showView()
                    false
                } else {
                    binding.llYourPosition.hideView()
                    binding.tvTransactionHistory.hideView()
                    binding.ivArrow.setImageResource(R.drawable.icon_black_arrow_down)
                    true
                }
            }

            // Expands or collapses the key stats section.
            3 -> {
                val fragment = target as FundHomeOverviewFragment
                val binding = payload as LayoutGoldAssetKeyStatsBinding
                // Same toggle as case 2, on the key stats layout with its own flag, so the two
                // sections open and close independently; there is no history row to toggle here.
                fragment.isDarkModeSet = if (fragment.isDarkModeSet) {
                    binding.llKeyStats.showView()
                    binding.dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                    false
                } else {
                    binding.llKeyStats.hideView()
                    binding.dropdownIcon.setImageResource(R.drawable.icon_black_arrow_down)
                    true
                }
            }

            4 -> {
                val fragment = target as FundHomeOverviewFragment
                val activity = payload as FragmentActivity
                // Returns without navigating when the fragment has no context, for example after
                // it is detached; the intent itself is built from the activity in payload.
                val context = fragment.context ?: return
                // The URL is the remote config string under MUTUAL_FUND_TNC, read on each click
                // rather than when the listener is built.
                context.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        fragment.remoteConfigHelper.remoteConfig.getString("MUTUAL_FUND_TNC"),
                        fragment.getString(R.string.term_and_condition_text)
                    )
                )
            }

            5 -> {
                // Payload is the fragment and target the dialog; linking starts before the dialog
                // is dismissed.
                val fragment = payload as FundHomeOverviewFragment
                val dialog = target as BaseFullScreenDialog
                fragment.startGopayLinking()
                dialog.dismiss()
            }

            6 -> {
                val keyStat = target as FieldDescItem
                val fragment = payload as FundHomeOverviewFragment
                // The analytics event is sent only when the key stat has a title, which goes under
                // the same key in both the property map and the Bundle. The sheet below is shown
                // either way, possibly with a null title.
                keyStat.title?.let { title ->
                    val properties = HashMap<String, Any?>()
                    properties["keystats_help_type"] = title
                    val bundle = Bundle()
                    bundle.putString("keystats_help_type", title)
                    fragment.eventHelper.sendProductEvent(
                        "product_keystats_help_clicked",
                        fragment.fundName,
                        fragment.fundCode,
                        "Mutual Funds",
                        null,
                        properties,
                        bundle
                    )
                }
                val title = keyStat.title
                val body = keyStat.body
                // The help sheet appears only while the fragment is added and has an activity, so
                // a click that arrives after the fragment has left its host shows nothing.
                if (fragment.isAdded && fragment.activity != null) {
                    BaseSingleButtonBottomSheetDialog(fragment.context, title, body, "").show()
                }
            }

            7 -> {
                val fragment = target as FundHomeOverviewFragment
                val positionObj = payload as UserPosition
                // Tracks the click with the position item, then shows that item and its field
                // description in a sheet under the same added-and-attached check as case 6.
                fragment.eventHelper.trackYourPositionClicked(
                    positionObj.item,
                    fragment.fundName,
                    fragment.fundCode,
                    "Mutual Funds"
                )
                val item = positionObj.item
                val desc = positionObj.fieldDescription
                if (fragment.isAdded && fragment.activity != null) {
                    BaseSingleButtonBottomSheetDialog(fragment.context, item, desc, "").show()
                }
            }

            8 -> {
                val dialog = target as BaseFullScreenDialog
                val pager = payload as AutoScrollViewPager
                // After closing the dialog, every pending message with what equal to 0 is removed
                // from the pager's handler.
                dialog.dismiss()
                pager.handler.removeMessages(0)
            }

            // Sells the whole balance.
            9 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val activity = payload as FundsSellAmountActivity
                dialog.dismiss()
                // A missing balance counts as 0.0, so the amount is 0. The units held are valued
                // at the NAV: 1000.0 units at a NAV of 0.5 give 500.0.
                val sellAmount =
                    (activity.fundsAccountBalance?.estimatedBalance ?: 0.0) * activity.currentNav
                val eventHelper = activity.eventHelper
                val properties = HashMap<String, Any>()
                // The amount goes into the properties as a Double. fund_code is added only when
                // fundSymbol is set, and without fundSymbol no event is sent at all.
                properties["amount"] = sellAmount
                activity.fundSymbol?.let { fundCode ->
                    properties["fund_code"] = fundCode.lowercase(Locale.getDefault())
                    // The matches ignore case and are checked in order, so a code containing both
                    // substrings gets the first event name; any other code gets the generic name.
                    if (fundCode.contains("DRH", true)) {
                        eventHelper.trackPriceEventIdr("mf_drh_sell_all_clicked", sellAmount, properties)
                    } else if (fundCode.contains("DNI", true)) {
                        eventHelper.trackPriceEventIdr("mf_dni_sell_all_clicked", sellAmount, properties)
                    } else {
                        eventHelper.trackPriceEventIdr("mf_sell_all_clicked", sellAmount, properties)
                    }
                }
                // Each click replaces any earlier request with a new one. FULL is then written to
                // both the request and the activity, and the request's fund code is null whenever
                // fundSymbol is.
                activity.sellReviewRequest = FundSellReviewRequest().apply {
                    amount = sellAmount
                }
                activity.sellReviewRequest?.sellType = "FULL"
                activity.sellType = "FULL"
                activity.sellReviewRequest?.fundCode = activity.fundSymbol
                // The amount is rounded to two places with HALF_EVEN before locale formatting:
                // 500.125 becomes 500.12 and 500.135 becomes 500.14, because BigDecimal.valueOf
                // starts from the double's shortest decimal string.
                val formattedAmount = NumberFormatHelper.formatAmountForLocale(
                    BigDecimal.valueOf(sellAmount).setScale(2, RoundingMode.HALF_EVEN).toString()
                )
                activity.binding.amountInput.setText(formattedAmount)
                // Places the cursor at the end of the new text, or at 0 when the text is null.
                activity.binding.amountInput.setSelection(
                    activity.binding.amountInput.text?.length ?: 0
                )
            }

            10 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val activity = payload as SwitchMutualFundsHomeActivity
                dialog.dismiss()
                activity.hideLoader()
                // The balance may be null; the switch code is still set to FULL then, but no
                // review is fetched.
                val sellAmount = activity.balance
                activity.hideLoader()
                activity.switchProductCode = "FULL"
                sellAmount?.let { amount ->
                    activity.switchHomeViewModel.fetchSwitchReview(
                        SwitchFundReviewRequest(
                            activity.fundCode,
                            activity.selectedAssetCode,
                            amount.toDouble(),
                            activity.switchProductCode
                        )
                    )
                }
            }

            // Loads the next page of news.
            11 -> {
                val activity = target as GlobalStockNewsActivity
                val binding = payload as FragmentStockNewsBinding
                val properties = HashMap<String, Any?>()
                properties["type"] = "News"
                val bundle = Bundle()
                bundle.putString("type", "News")
                activity.eventHelper.sendProductEvent(
                    "product_show_more",
                    activity.stockName,
                    activity.stockSymbol,
                    "USSS",
                    null,
                    properties,
                    bundle
                )
                // The see more link is swapped for the progress bar before fetching. This branch
                // does not change page, so the request uses whatever page the activity currently
                // holds.
                binding.tvSeeMore.hideView()
                binding.progressBar.showView()
                activity.globalStockHomeViewModel.getGlobalStockNews(
                    activity.page,
                    activity.pageSize,
                    activity.id.toString()
                )
            }

            12 -> {
                val fragment = target as StockOverviewFragment
                // Payload may be null. A sheet appears only when the fragment is added and the
                // position has a non-empty message, and a missing item is replaced with an empty
                // title.
                val positionObj = payload as UserPosition?
                if (fragment.isAdded) {
                    positionObj?.message?.let {
                        if (it.isNotEmpty()) {
                            BaseSingleButtonBottomSheetDialog(
                                fragment.requireActivity(),
                                positionObj.item ?: "", positionObj.message, ""
                            ).show()
                        }
                    }
                }
            }

            // Shows the price target details.
            13 -> {
                // The response and its nested analyst info may both be missing; the sheet opens
                // only when analystsInfo exists and the fragment still has an activity.
                val dataResponse = target as TechnicalSignalsSearchResponse?
                val fragment = payload as StockOverviewFragment
                val analystsInfo = dataResponse?.percentageAnalystsInfo?.analystsInfo
                if (analystsInfo != null) {
                    fragment.activity?.let { activity ->
                        val dialog = BaseBottomSheetDialog(activity, R.layout.bottom_dialog_price_target)
                        dialog.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                            analystsInfo.title ?: ""
                        // Each break tag in the description is doubled, so a single line break
                        // becomes a blank line between paragraphs; a null description is passed
                        // through unchanged.
                        dialog.findViewById<AppCompatTextView>(R.id.tv_desc)?.setHtmlText(
                            analystsInfo.description?.replace("<br/>", "<br/><br/>")
                        )
                        val disclaimerView = dialog.findViewById<AppCompatTextView>(R.id.tv_disclaimer)
                        disclaimerView?.setHtmlText(analystsInfo.disclaimer ?: "")
                        // The disclaimer gets its own listener for case 14 with the same analyst
                        // info, so tapping it opens the link handled there.
                        disclaimerView?.setOnClickListener(
                            DispatchingClickListener(14, analystsInfo, fragment)
                        )
                        dialog.show()
                    }
                }
            }

            // Opens the first disclaimer link.
            14 -> {
                val analystsInfo = target as InfoDetails
                val fragment = payload as StockOverviewFragment
                // The URL is the first of the disclaimer CTA's values in their iteration order. A
                // missing CTA, no values, or an empty first value opens nothing.
                val url = analystsInfo.disclaimerCta?.values?.toList()?.getOrNull(0)
                if (!url.isNullOrEmpty()) {
                    fragment.activity?.let { activity ->
                        fragment.startActivity(
                            WebViewActivity.createIntent(activity, url, analystsInfo.title ?: "")
                        )
                    }
                }
            }

            15 -> {
                val adapter = target as ObnoDexChildAdapter
                // A null child, or a missing key or description, is sent as a dash, so the
                // callback receives two non-null strings.
                val child = payload as KeyRatioChild?
                adapter.onInfoIconClick.onInfoIconClick(
                    child?.key ?: "-",
                    child?.description ?: "-"
                )
            }

            16 -> {
                val adapter = target as GlobalStockBuySellConfirmationAdapter
                val response = payload as ConfirmationDetails
                // Nothing happens when the adapter has no listener. Otherwise the info object's
                // fields are unpacked into separate arguments, each null when info is null.
                adapter.onItemClick?.let { listener ->
                    val identifier = response.identifier
                    val title = response.info?.title
                    val description = response.info?.description
                    val rows = response.info?.rows
                    val details = response.info?.details
                    response.tag
                    listener.onItemClick(
                        identifier,
                        title,
                        description,
                        rows,
                        details,
                        response.info?.url
                    )
                }
            }

            17 -> {
                val adapter = target as GlobalStockOrderDetailAdapter
                val dummy = payload as TransactionDetailListData
                // Forwards only the info message; the tap is ignored when the adapter has no click
                // listener.
                adapter.clickListener?.onInfoClicked(dummy.infoMessage)
            }

            18 -> {
                // Target here is the listener itself, not the adapter as in case 17, and it may be
                // null.
                val listener = target as GlobalStockOrderDetailAdapter.OrderDetailClickListener?
                val dummy = payload as TransactionDetailListData
                listener?.onLinkClicked(dummy.link)
            }

            19 -> {
                val adapter = target as NewGlobalStockBuySellConfirmationAdapter
                val listener = payload as ConfirmationDetails
                // Unlike case 16, the whole ConfirmationDetails is passed to the listener; the
                // local named listener holds that data item.
                adapter.itemClickListener?.onItemClick(listener)
            }

            20 -> {
                val holder = target as NewGlobalStockBuySellConfirmationAdapter.ConfirmationViewHolder
                val data = payload as ConfirmationDetails
                // Opens the left chip's URL, which may be null, with an empty page title, starting
                // the activity from the holder's context.
                holder.context.startActivity(
                    WebViewActivity.createContextIntent(
                        holder.context,
                        data.leftChildChip?.url,
                        ""
                    )
                )
            }

            21 -> {
                val holder = target as NewGlobalStockBuySellConfirmationAdapter.ConfirmationViewHolder
                // Payload is a bare URL string here, opened under the help centre title.
                val url = payload as String
                holder.context.startActivity(
                    WebViewActivity.createContextIntent(
                        holder.context,
                        url,
                        holder.context.getString(R.string.help_centre_text)
                    )
                )
            }

            22 -> {
                val sellOption = target as SellOption?
                val listener = payload as SellOptionsAdapter.ChooseClickListener
                // A null option is ignored; otherwise the listener receives the option unchanged.
                sellOption?.let { listener.onSellOptionClick(it) }
            }

            23 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val fragment = payload as DollarInputFragment
                dialog.dismiss()
                // After the sheet closes, the home screen opens on its wallet tab and the current
                // activity finishes; both steps are skipped when the fragment has no activity.
                fragment.activity?.apply {
                    fragment.startActivity(HomeActivity.createIntent(this, R.id.menu_wallet))
                    fragment.activity?.finish()
                }
            }

            24 -> {
                val bottomDialog = target as BaseTwoButtonBottomSheetDialog
                val activity = payload as GlobalStockBuySellActivity
                bottomDialog.dismiss()
                // The dialog is dismissed before the order type sheet is shown.
                activity.showOrderTypeSheet()
            }

            25 -> {
                // The generic part of this function-type cast is unchecked, hence the suppression
                // above; the callback runs before the dialog closes.
                val countDownTimerCall = payload as () -> Unit
                val dialog = target as BaseFullScreenDialog
                countDownTimerCall.invoke()
                dialog.dismiss()
            }

            26 -> {
                val infoPopup = target as InfoPopup
                val helper = payload as GlobalStockBuySellDialogHelper
                // Opens the popup URL only when it is non-empty, titled with the help centre
                // string from the helper's context.
                if (!infoPopup.url.isNullOrEmpty()) {
                    ContextCompat.startActivity(
                        helper.context!!,
                        WebViewActivity.createContextIntent(
                            helper.context,
                            infoPopup.url,
                            helper.context!!.getString(R.string.help_centre_text)
                        ),
                        null
                    )
                }
            }

            27 -> {
                val globalStockBuySellDialogHelper = target as GlobalStockBuySellDialogHelper
                // Payload is the remote config helper; the terms URL comes from its
                // GLOBAL_STOCK_TNC string at click time, as case 4 does for funds.
                val ctaOption = payload as FirebaseRemoteConfigHelper
                ContextCompat.startActivity(
                    globalStockBuySellDialogHelper.context!!,
                    WebViewActivity.createContextIntent(
                        globalStockBuySellDialogHelper.context,
                        ctaOption.remoteConfig.getString("GLOBAL_STOCK_TNC"),
                        globalStockBuySellDialogHelper.context!!.getString(R.string.term_and_condition_text)
                    ),
                    null
                )
            }

            28 -> {
                val dialog = target as BaseBottomSheetDialog
                val helper = payload as GlobalStockBuySellDialogHelper
                dialog.dismiss()
                // After the dialog is gone, reports the cancel through the helper's dialog
                // listener with a null bundle and the id string; nothing is sent when no listener
                // is set.
                helper.dialogListener?.onActionWithBundle(
                    null,
                    "id_click_cancel_instant_conversion"
                )
            }

            else -> {
                // Fallback for every number not matched above: target is read as a two-button
                // sheet and payload as a confirmation fragment. It opens the home screen on the
                // wallet tab and finishes the host activity, as case 23 does.
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val fragment = payload as GlobalStockConfirmationFragment
                dialog.dismiss()
                fragment.startActivity(HomeActivity.createIntent(fragment.activity, R.id.menu_wallet))
                fragment.activity?.finish()
            }
        }
    }
}
