/*
 * Fills one signal card from a SignalsAssetItem in one of two layouts chosen by isLive. The live
 * layout shows the entry price, take profit and stop loss, a relative time parsed from the
 * timestamp, the strategy banner, and statistics only where their values are present. The other
 * layout shows the current and target prices, upside in green, elapsed time and analysts' share,
 * and it hides the statistics and banner. Holders are recycled across items and modes, so each
 * branch sets the labels, colours and visibility it relies on.
 */
package com.pellator.Pluang.ui.signals.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemSignalsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.signals.SignalsAssetItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class SignalsListViewHolder(val binding: ItemSignalsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    /**
     * A null item, as a paging placeholder may be, leaves every text it sets empty. isOrderPlaced
     * is only read in the live layout.
     */
    fun bindItem(context: Context, item: SignalsAssetItem?, isLive: Boolean, isOrderPlaced: Boolean) {
        ImageHelper.loadImageWithFade(
            context,
            item?.icon,
            binding.assetIcon,
            R.color.graye7
        )
        binding.apply {

            val assetTitle = assetTitle
            val upsideTitle = upsideTitle
            val maxDrawDownTitle = tvMaxDrawDownTitle
            val signalUpsideTitle = tvSignalUpsideTitle
            val winRate = tvWinRate
            val maxDrawDownValue = tvMaxDrawDownValue
            val signalUpsideValue = tvSignalUpsideValue
            val winRateValue = tvWinRateValue
            val upside = upsideValue
            val analystString = percentageAnalytics
            val daysRemaining = daysRemaining

            // Formats the timestamp as a time span relative to now, or "" if it cannot be parsed
            fun getDaysRemaining(dateString: String?): String {
                return try {
                    if (dateString.isNullOrEmpty()) return ""
                    // The quoted 'Z' is matched as a literal letter, not read as a zone, so the
                    // UTC zone set next is what makes the parsed instant right. The input must
                    // include the .SSS milliseconds part, or parse throws and the catch returns
                    // "".
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = inputFormat.parse(dateString)
                    date?.let {
                        // The span is measured against the clock at bind time with minute
                        // resolution, so the text is not refreshed until the card is bound again.
                        DateUtils.getRelativeTimeSpanString(
                            it.time,
                            Calendar.getInstance().timeInMillis,
                            DateUtils.MINUTE_IN_MILLIS
                        ).toString()
                    } ?: ""
                } catch (e: Exception) {
                    ""
                }
            }

            if (isLive) {

                if(!isOrderPlaced){
                    binding.btnPlaceOrderGrey.hideView()
                    binding.btnPlaceOrder.showView()
                }

                assetTitle.text = item?.symbol ?: ""
                item?.timestamp?.let {
                    daysRemaining.text = getDaysRemaining(it)
                }
                binding.percentageAnalytics.text = item?.signalType ?: ""
                // The let block ends in an assignment and so yields Unit, not null; the elvis hide
                // therefore runs only when strategyTitle itself is null.
                item?.strategyTitle?.let {
                    binding.clPriceActionBreakout.showView()
                    binding.priceActionBreakout.text = it
                } ?: binding.clPriceActionBreakout.hideView()
                binding.targetPriceValue.text = item?.takeProfit ?: ""

                // All six statistic views are shown first, and the pairs whose value is null are
                // hidden below. A card reused from the other layout, or from an item missing a
                // figure, therefore ends in the right state.
                setVisibilityOnViews(
                    View.VISIBLE,
                    winRateValue,
                    signalUpsideValue,
                    maxDrawDownValue,
                    winRate,
                    signalUpsideTitle,
                    maxDrawDownTitle,
                )
                binding.currentPriceTitle.text =
                    root.context.resources.getString(R.string.entry_price_text)
                binding.currentPriceValue.text = item?.entryPrice ?: ""

                binding.targetPriceTitle.text =
                    root.context.resources.getString(R.string.take_profit_text)

                // Here the upside view holds the stop loss in black, while the other layout
                // colours it green, so each branch sets the colour itself.
                upside.setTextColor(root.context.resources.getColor(R.color.black00))
                upsideTitle.text = root.context.resources.getString(R.string.stop_loss_text)
                upside.text = item?.stopLoss ?: ""

                item?.winRate?.let {
                    winRateValue.text = it
                    winRate.text = root.context.resources.getString(R.string.win_rate_text)
                } ?: run {
                    setVisibilityOnViews(
                        View.GONE,
                        winRateValue,
                        winRate,
                    )
                }

                item?.upside?.let {
                    signalUpsideValue.text = it
                    signalUpsideTitle.text =
                        root.context.resources.getString(R.string.upside_text)
                } ?: run {
                    setVisibilityOnViews(
                        View.GONE,
                        signalUpsideValue,
                        signalUpsideTitle,
                    )
                }

                item?.maxDd?.let {
                    maxDrawDownValue.text = it
                    maxDrawDownTitle.text =
                        root.context.resources.getString(R.string.max_draw_down_text)
                } ?: run {
                    setVisibilityOnViews(
                        View.GONE,
                        maxDrawDownValue,
                        maxDrawDownTitle,
                    )
                }

            } else {

                assetTitle.text = item?.symbol ?: ""
                daysRemaining.text = item?.timeElapsed ?: ""
                binding.currentPriceValue.text = item?.currentPriceDisplay ?: ""
                binding.targetPriceValue.text = item?.targetPrice ?: ""
                upside.text = item?.upside ?: ""
                analystString.text = item?.percentageAnalysts ?: ""
                binding.clPriceActionBreakout.hideView()


                // The grey button is hidden here and the active one is shown at the end, so this
                // layout always offers the active place-order button.
                setVisibilityOnViews(
                    View.GONE,
                    winRateValue,
                    signalUpsideValue,
                    maxDrawDownValue,
                    winRate,
                    signalUpsideTitle,
                    maxDrawDownTitle,
                    btnPlaceOrderGrey
                )

                upside.setTextColor(root.context.resources.getColor(R.color.green1FC))
                binding.currentPriceTitle.text =
                    root.context.resources.getString(R.string.current_price_text)
                binding.targetPriceTitle.text =
                    root.context.resources.getString(R.string.target_price_text)

                // Labels longer than 15 characters are cut to their first 11 plus "...". A
                // 20-character label becomes 14 characters, and one of exactly 15 is left whole.
                upsideTitle.text = root.context.resources.getString(R.string.upside_text)
                upsideTitle.text?.let {
                    if (it.length > 15) {
                        upsideTitle.text = "${it.subSequence(0, 11)}..."
                    }
                }
                binding.btnPlaceOrder.showView()
            }
        }
    }
}
