/*
 * Dispatches clicks from many screens and list adapters through one View.OnClickListener: the
 * constructor stores an action code, an index and two untyped objects, and onClick picks a branch
 * by the code. Each branch casts target and payload to the types it expects and then calls back
 * into that screen or adapter. These include view models, adapter callbacks, selection state, text
 * fields and new activities. A wrong pairing of code and objects fails with a ClassCastException
 * only when the view is clicked, not when the listener is built.
 */
package app.crypto.overview

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.PellaTor.databinding.LayoutItemPortfolioPositionBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldMiniWalletActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelDataAdapter
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity
import com.pellator.Pluang.ui.assets.stock.adapter.StockNewsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixOnGoingProgramAdapter
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.portfolio.adapter.AvatarAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPnlAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPositionAdapter
import com.pellator.Pluang.ui.priceAlert.adapter.AddPriceAlertAdapter
import com.pellator.Pluang.ui.priceAlert.adapter.PriceAlertAssetsSearchAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.adapter.InvestorsQuestionDialogAdapter
import com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.utils.events.LogViewHolder
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.pocket.ChipDetail
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import java.math.BigDecimal

/**
 * Shared click listener that runs one of several actions chosen by [type].
 * [position] is the clicked item index; [target] and [payload] are the objects the action works on.
 */
class MultiActionClickListener(
    val position: Int,
    val target: Any?,
    val payload: Any?,
    val type: Int,
) : View.OnClickListener {

    /**
     * Takes the same four values in a different order and forwards them to the primary
     * constructor, so every instance ends up with the same fields whatever order the caller used.
     */
    constructor(target: Any?, position: Int, payload: Any?, type: Int) : this(position, target, payload, type)

    /**
     * A third argument order, with both objects before the index, that also forwards unchanged to
     * the primary constructor.
     */
    constructor(target: Any?, payload: Any?, position: Int, type: Int) : this(position, target, payload, type)

    /**
     * The branches read position as given at construction; most never re-check it against the live
     * adapter, so a listener bound to a stale index acts on whatever item now sits there.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> { // CryptoHomeActivity
                val activity = target as CryptoHomeActivity
                val dialog = payload as BaseSingleButtonBottomSheetDialog
                // Tracking comes first, before the status request, the dialog dismissal and
                // reopening the socket flag.
                activity.trackProductEvent("signal_alert_understood_clicked", null, false)
                // position is passed as the first request field, so for this action the caller
                // must supply that value in place of a list index.
                activity.cryptoViewModel.updateSignalsStatus(SignalsStatusRequest(position, "cryptocurrency", true, activity.cryptoSymbol, activity.cryptoName))
                dialog.dismiss()
                // Set only after the dialog is gone, so socket handling resumes once the alert has
                // been acknowledged.
                activity.isSocketReady = true
            }
            1 -> { // GoldMiniWalletActivity
                val activity = target as GoldMiniWalletActivity
                val response = payload as TransactionsResponseData
                // The transaction list is rebuilt from the response on every click, and position
                // indexes into this rebuilt list, so it must match the order
                // buildTransactionModels produces.
                val finalList = activity.buildTransactionModels(response)
                when {
                    // Type checks ignore case and are tried in order; loans are opened by tableId,
                    // while every other type is opened by id.
                    finalList[position].transactionType.equals("gold_loans", true) -> {
                        activity.startActivity(EldaVelDetailsActivity.createIntent(activity, finalList[position].tableId))
                    }
                    finalList[position].transactionType.equals("gold_withdrawal", true) -> {
                        // Withdrawals open their own detail screen with the id flagged as not
                        // native.
                        val intent = Intent(activity, QuataRelDetailActivity::class.java)
                        intent.putExtra("transactionId", finalList[position].id)
                        intent.putExtra("isNativeId", false)
                        activity.startActivity(intent)
                    }
                    // Gift and plain gold transactions share one detail screen, which receives the
                    // type so it can tell them apart.
                    finalList[position].transactionType.equals("gold_gift_transaction", true) || finalList[position].transactionType.equals("gold_transaction", true) -> {
                        activity.startActivity(LocalProductOrderDetailActivity.newIntent(activity, finalList[position].transactionType, finalList[position].id))
                    }
                    else -> {
                        // Any unmatched type, including an unexpected or empty one, falls back to
                        // the generic order detail screen.
                        activity.startActivity(OrderDetailActivity.createIntent(activity,
                            finalList[position].transactionType, finalList[position].id))
                    }
                }
            }
            2 -> { // EldaVelDataAdapter
        val adapter = target as EldaVelDataAdapter
        val holder = payload as EldaVelDataAdapter.MyViewHolder
        // With no listener set, no callback runs, but the selection below is still updated.
        adapter.listener?.let { l ->
            if (holder.binding.valueText.text.toString().contains("gram"))
                l.onItemSelected(position)
            else
                l.onItemAction(position)
        }
        adapter.selectedPosition = position
        // A full rebind is needed because the row that was selected before must also redraw
        // without its highlight.
        adapter.notifyDataSetChanged()
    }
            3 -> { // StockNewsAdapter
                val adapter = target as StockNewsAdapter
                // A null news item passes an empty link to the callback instead of skipping the
                // click.
                val newsItem = payload as StockNews?
                adapter.onItemClick.onNewsClick(position, newsItem?.targetUrl.orEmpty())
            }
            4 -> { // GlobalStocksOrderTypeAdapter
        val item = target as OrderTypesModel
        val adapter = payload as GlobalStocksOrderTypeAdapter
        // Clicks with no position (-1) or on inactive order types are ignored.
        if (position != -1 && item.isActive) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener!!.onInfoClick(position)
            } else {
                // When no explicit listener is set, the adapter's context is used if it implements
                // OnItemClick; otherwise the click is dropped silently.
                val onItemClick = if (adapter.context is GlobalStocksOrderTypeAdapter.OnItemClick)
                    adapter.context as GlobalStocksOrderTypeAdapter.OnItemClick else null
                onItemClick?.onInfoClick(position)
            }
        }
    }
            5 -> { // GlobalStockNewLimitOrderFragment
                val fragment = target as GlobalStockNewLimitOrderFragment
                val percentage = ((payload as List<*>)[position] as Number).toDouble()
                // Buy mode bases the chip on the market price and sell mode on the limit price.
                val selectedPrice = if (fragment.isBuy()) fragment.marketPrice else fragment.limitPrice
                // The delta comes from the ratio safeDivide returns for 100 and the chosen chip
                // percentage, times the base price.
                var priceChange = safeDivide(100.0, percentage) * selectedPrice
                val cryptoViewModel = fragment.viewModel
                val pricePrecisionData = cryptoViewModel?.pricePrecision
                // Without precision data, the bounds default to 2 and 4 digits, and a missing
                // limit goes through toIntOrZero.
                val lowerBound = pricePrecisionData?.lowerBound ?: 2
                val upperBound = pricePrecisionData?.upperBound ?: 4
                val pricePrecision = pricePrecisionData?.limit
                val digits = GlobalStockHelper.pickValue(lowerBound, upperBound, pricePrecision.toIntOrZero(), selectedPrice)
                // The base price is added back so the field shows the adjusted price, not the
                // delta: a delta of 10 on a base of 200 writes 210.
                priceChange += selectedPrice
                // The sum is rounded to the picked digit count and then formatted for the locale
                // before it is written to the input.
                fragment.binding!!.etUsdValue.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(priceChange, digits)))
            }
            6 -> { // GlobalStockStopOrderFragment
                val fragment = target as GlobalStockStopOrderFragment
                val percentage = ((payload as List<*>)[position] as Number).toDouble()
                // Same calculation as the limit order chip, except buy mode uses minPrice and sell
                // mode uses maxPrice as the base.
                val selectedPrice = if (fragment.isBuyMode()) fragment.minPrice else fragment.maxPrice
                var priceChange = safeDivide(100.0, percentage) * selectedPrice
                val cryptoViewModel = fragment.viewModel
                val pricePrecisionData = cryptoViewModel?.pricePrecision
                val lowerBound = pricePrecisionData?.lowerBound ?: 2
                val upperBound = pricePrecisionData?.upperBound ?: 4
                val pricePrecision = pricePrecisionData?.limit
                val digits = GlobalStockHelper.pickValue(lowerBound, upperBound, pricePrecision.toIntOrZero(), selectedPrice)
                // As above, the field receives base plus delta, e.g. 200 + 10 = 210, rounded to
                // the picked precision.
                priceChange += selectedPrice
                fragment.binding!!.etUsdValue.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(priceChange, digits)))
            }
            7 -> { // MissionsFragment
                val dialog = target as BaseBottomSheetDialog
                val fragment = payload as MissionsFragment
                // The sheet is dismissed before the details screen starts; position is reused as
                // the mission id, converted to Long.
                dialog.dismiss()
                fragment.startActivity(MissionsDetailsActivity.createIntent(fragment.requireActivity(), position.toLong()))
            }
            8 -> { // OblaLixOnGoingProgramAdapter
                val adapter = target as OblaLixOnGoingProgramAdapter
                val holder = payload as OblaLixOnGoingProgramAdapter.OnGoingProgramViewHolder
                // A null banner list or a null item leaves both values null, and the guard below
                // then skips the click.
                val link = adapter.banners?.get(position)?.link
                val title = adapter.banners?.get(position)?.title
                if (!link.isNullOrEmpty() && !title.isNullOrEmpty())
                    // Both link and title must be non-empty; the callback gets the holder's
                    // current binding position rather than the stored index.
                    adapter.onProgramClick.invoke(link, title, holder.bindingAdapterPosition)
            }
            9 -> { // PocketOneTimeInputFragment
                val fragment = target as PocketOneTimeInputFragment
                val chipDetails = payload as List<ChipDetail>
                // Writing only while the fragment is attached to an activity keeps a late click
                // from touching the binding after detachment.
                if (fragment.isAdded && fragment.activity != null)
                    fragment.binding!!.amountInput.setText(chipDetails[position].value)
            }
            10 -> { // PocketSellInputFragment
                val fragment = target as PocketSellInputFragment
                val chipDetails = payload as List<ChipDetail?>
                val binding = fragment.binding!!
                val sellValue = chipDetails[position]?.value
                // A null chip or a value that does not parse as a decimal leaves the field
                // unchanged; toPlainString avoids exponent form, so 1E+3 is written as 1000.
                sellValue?.toBigDecimalOrNull()?.let { binding.etPocketAmount.setText(it.toPlainString()) }
            }
            11 -> { // AvatarAdapter
                val adapter = target as AvatarAdapter
                val holder = payload as AvatarAdapter.MyViewHolder
                // A -1 index means no valid row and is ignored.
                if (position != -1) {
                    adapter.selectedPosition = position
                    adapter.hasSelection = true
                    // The image passed to the callback is looked up by the holder's current
                    // adapter position, while the highlight uses the stored index.
                    val adapterPos = holder.adapterPosition
                    val image = adapter.dataList[adapterPos]
                    adapter.onAvatarItemClickListener.onItemClick(image)
                    // Every row is rebound so that only the newly selected avatar shows as
                    // selected.
                    adapter.notifyDataSetChanged()
                }
            }
            12 -> { // PortfolioPnlAdapter
                val adapter = target as PortfolioPnlAdapter
                val holder = payload as LayoutItemPortfolioPositionBinding
                // Flips the expanded flag of the clicked spread item, so repeated clicks alternate
                // between expanded and collapsed.
                adapter.spreadList?.get(position)?.isExtended = !(adapter.spreadList?.get(position)!!.isExtended)
                // Only this row is rebound to show the new state; the arrow on the passed binding
                // is then hidden.
                adapter.notifyItemChanged(position)
                holder.positionIvArrow.hideView()
            }
            13 -> { // PortfolioPositionAdapter
                val adapter = target as PortfolioPositionAdapter
                val holder = payload as LayoutItemPortfolioPositionBinding
                // Same expand and collapse toggle as the P&L list, applied to this adapter's
                // spread items.
                adapter.spreadList?.get(position)?.isExtended = !(adapter.spreadList?.get(position)!!.isExtended)
        adapter.notifyItemChanged(position)
        holder.positionIvArrow.hideView()
    }
            14 -> { // AddPriceAlertAdapter
        val item = target as ExploreAssetModel
        val adapter = payload as AddPriceAlertAdapter
        // The cast requires the asset-response subtype; any other ExploreAssetModel fails here
        // before the info check.
        val response = item as ExploreAssetModel.AssetResponse
        // Only assets with info can be selected
        if (response.subAssetItem.info != null) {
            adapter.onClick.onAssetClicked(response.subAssetItem)
        }
    }
            15 -> { // PriceAlertAssetsSearchAdapter
        val adapter = target as PriceAlertAssetsSearchAdapter
        val item = payload as ExploreAssetModel
        // No filtering here: every clicked asset is forwarded, unlike the add-alert list, which
        // needs info to be present.
        adapter.onAssetClick.onAssetClick((item as ExploreAssetModel.AssetResponse).subAssetItem)
    }
            16 -> { // InvestorsQuestionDialogAdapter
                val holder = target as InvestorsQuestionDialogAdapter.InvestorsQuestionViewHolder
                val adapter = payload as InvestorsQuestionDialogAdapter
        // A holder with no adapter position, such as a row being removed, ignores the click.
        if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION){
            adapter.items?.forEach {
                // All items are cleared first so that exactly one answer stays selected after the
                // click.
                it.isSelected = false
            }
            adapter.items?.get(position)?.isSelected = true
            // The callback fires after the flags change, so it sees the new selection.
            adapter.onItemClick.invoke(position)
        }
    }
            17 -> { // CashOutAmountActivity
                val binding = target as ActivityCashOutAmountBinding
                val chipsList = payload as List<ChipDetail?>?
                val value = chipsList?.get(position)?.value
                // A null list or a null chip gives a null value, and setText(null) clears the
                // amount input.
                binding.amountInput.setText(value)
            }
            else -> { // AnalyticsLogAdapter.LogViewHolder
                // The cast and the null check run before the throw, so a wrong target or a null
                // payload fails with its own exception first.
                target as LogViewHolder
                checkNotNull(payload)
                // The owning adapter is never available here, so this action always fails.
                throw NullPointerException("this\$1")
            }
        }
    }
}
