/*
 * Binds a transaction row that can show stop loss and take profit lines. It fills in the four
 * corner texts and the icon, then shows or hides each line. Numeric meta values come first, and
 * for cryptocurrency rows the price strings override them. Each show and hide method toggles a
 * whole group of views, including that line's divider view.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetTransactionHistorySlTpBinding
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setVisibilityOnViews

class TransactionStopLossTakeProfitViewHolder(
    private val binding: ItemAssetTransactionHistorySlTpBinding,
    private val onItemClick: TransactionHistoryAdapter.OnItemClick,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Never changes from false, so the check at the end of bind always makes the divider
     * invisible.
     */
    private val keepSpaceWhenHidden: Boolean = false

    private val context = binding.root.context

    companion object {
        const val viewType = 0
    }

    /**
     * Hides the icon, label, value and divider of the stop loss line together, so none of them
     * keeps any space.
     */
    fun hideStopLoss() {
        setVisibilityOnViews(
            View.GONE,
            binding.ivStopLoss,
            binding.tvStopLoss,
            binding.tvStopLossValue,
            binding.viewStopLoss
        )
    }

    fun hideTakeProfit() {
        setVisibilityOnViews(
            View.GONE,
            binding.ivTakeProfit,
            binding.tvTakeProfit,
            binding.tvTakeProfitValue,
            binding.viewSlTp
        )
    }

    /**
     * Shows the stop loss group again and sets its label from resources, which is needed because
     * recycled holders may have hidden it.
     */
    fun showStopLoss(text: String) {
        setVisibilityOnViews(
            View.VISIBLE,
            binding.ivStopLoss,
            binding.tvStopLoss,
            binding.tvStopLossValue,
            binding.viewStopLoss
        )
        binding.tvStopLoss.text = context.resources.getString(R.string.stop_loss)
        binding.tvStopLossValue.text = text
    }

    fun showTakeProfit(text: String) {
        setVisibilityOnViews(
            View.VISIBLE,
            binding.ivTakeProfit,
            binding.tvTakeProfit,
            binding.tvTakeProfitValue,
            binding.viewSlTp
        )
        binding.tvTakeProfit.text = context.resources.getString(R.string.take_profit)
        binding.tvTakeProfitValue.text = text
    }

    /**
     * Every view is set on each bind, because the holder is recycled between rows.
     */
    fun bind(transactionModel: TransactionModel) {

        binding.bottomLeft.text = transactionModel.BottomLeft
        binding.bottomRight.text = transactionModel.BottomRight
        binding.topLeft.text = transactionModel.topLeft
        binding.topRight.text = transactionModel.topRight
        ImageHelper.loadImageWithFade(context, transactionModel.imageIcon, binding.icon, R.drawable.ic_gold)
        // A tap reports the transaction only when its transactionsListData is present.
        binding.root.setOnClickListener {
            transactionModel.transactionsListData?.let { onItemClick.onTransactionClick(it) }
        }

        // A value of 0.0 counts as not set. A set value is rounded through roundToTwoDecimalsBig,
        // formatted for the locale and placed into the at_usd_price resource text.
        if (transactionModel.transactionsListData?.meta?.stopLoss != null && transactionModel.transactionsListData?.meta?.stopLoss != 0.0) {
            showStopLoss(context.resources.getString(R.string.at_usd_price, NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(transactionModel.transactionsListData?.meta?.stopLoss ?: return, 0).toString())))
        } else {
            hideStopLoss()
        }
        if (transactionModel.transactionsListData?.meta?.takeProfit != null && transactionModel.transactionsListData?.meta?.takeProfit != 0.0) {
            showTakeProfit(context.resources.getString(R.string.at_usd_price, NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.roundToTwoDecimalsBig(transactionModel.transactionsListData?.meta?.takeProfit ?: return, 0).toString())))
        } else {
            hideTakeProfit()
        }

        // Matches the type ignoring case. For these rows this step replaces the earlier result:
        // with stopLoss 150.0 but a null stopLossPrice, the line shown above is hidden again.
        if (transactionModel.transactionsListData?.type.equals("cryptocurrency", true)) {
            if (transactionModel.transactionsListData?.meta?.stopLossPrice != null) {
                // The price string is shown as it is, with no number formatting.
                showStopLoss(transactionModel.transactionsListData?.meta?.stopLossPrice!!)
            } else {
                hideStopLoss()
            }
            if (transactionModel.transactionsListData?.meta?.takeProfitPrice != null) {
                showTakeProfit(transactionModel.transactionsListData?.meta?.takeProfitPrice!!)
            } else {
                hideTakeProfit()
            }
        }

        // Runs after both lines are set, so the divider stays invisible whatever they show.
        if (!keepSpaceWhenHidden) {
            binding.divider.visibility = View.INVISIBLE
        }
    }
}
