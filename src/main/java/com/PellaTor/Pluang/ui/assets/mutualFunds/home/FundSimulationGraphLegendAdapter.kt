/*
 * Builds one legend row for each simulation graph series. Each row shows the series name and a
 * swatch tinted with the series colour. When a point is selected, it also shows that series' value
 * at two decimals, in rupiah or USD format depending on idrMode, which is fixed at construction.
 * The rows come from the mutable responses list, and a null list gives zero rows.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemMfSimulationGraphLegendBinding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * getItemCount and onBindViewHolder read responses again on each call, so reassigning it changes
 * what later binds see.
 */
class FundSimulationGraphLegendAdapter(
    var responses: List<FundSimulationGraphResponse>?,
    val idrMode: Boolean
) : RecyclerView.Adapter<FundSimulationGraphLegendAdapter.ItemTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_mf_simulation_graph_legend,
            parent,
            false
        )
        return ItemTypeViewHolder(ItemMfSimulationGraphLegendBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: ItemTypeViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so a bind only happens for a position inside a
        // non-null list.
        holder.bind(responses?.get(position))
    }

    override fun getItemCount(): Int {
        return responses?.size ?: 0
    }

    inner class ItemTypeViewHolder(itemBinding: ItemMfSimulationGraphLegendBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * This binds the same root view that itemBinding was built on, so these are the views that
         * are displayed.
         */
        val binding: ItemMfSimulationGraphLegendBinding =
            ItemMfSimulationGraphLegendBinding.bind(itemView)

        fun bind(response: FundSimulationGraphResponse?) {
            response?.let { data ->
                binding.assetNameTv.text = data.name.orEmpty()
                // SRC_ATOP keeps the swatch drawable's shape and paints it in the parsed series
                // colour.
                binding.graphLegendColor.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(data.colorCode),
                        BlendModeCompat.SRC_ATOP
                    )
                // The selected value is read through its string form into a Double and rounded
                // HALF_EVEN to two decimals, e.g. 1234.565 becomes 1234.56.
                data.lastSelectedGraphPoint?.let {
                    val value = it.toString().toDouble()
                    // IDR formats the BigDecimal itself with formatBigDecimalAmount, while USD
                    // hands its plain string to formatAmountForLocale.
                    if (idrMode) {
                        with(binding) {
                            assetValueTv.text = String.format(
                                root.context.getString(R.string.rupiah_balance_format),
                                NumberFormatHelper.formatBigDecimalAmount(
                                    BigDecimal.valueOf(value.toDouble()).setScale(
                                        2,
                                        RoundingMode.HALF_EVEN
                                    )
                                )
                            )
                        }
                    } else {
                        with(binding) {
                            assetValueTv.text = String.format(
                                root.context.getString(R.string.usd_balance_format),
                                NumberFormatHelper.formatAmountForLocale(
                                    BigDecimal.valueOf(value.toDouble()).setScale(
                                        2,
                                        RoundingMode.HALF_EVEN
                                    ).toPlainString()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
