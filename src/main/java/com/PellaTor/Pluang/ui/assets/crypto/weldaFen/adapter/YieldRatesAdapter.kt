/*
 * Shows the levels as two-column label and value rows in one of two styles. Header rows use 12sp
 * text in the secondary colour and no divider. Other rows use 16sp text in the primary colour and
 * show a divider. A level with fewer than two values is not rebound, so its recycled holder keeps
 * the previous row's text and style. A null list gives zero rows.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.DefiOrderDetailsItemBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.assets.crypto.weldaFen.LevelsResponse

class YieldRatesAdapter(
    private val levels: MutableList<LevelsResponse>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return levels?.size.toIntOrZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: MyViewHolder = holder as MyViewHolder
        val itemBinding = itemHolder.itemBinding
        levels?.get(position)?.let { itemData ->
            if (itemData.values.size > 1) {
                // The first two values must be CharSequences; any other type makes this cast
                // throw.
                itemBinding.orderDetailItemTv.text = itemData.values[0] as CharSequence
                itemBinding.orderDetailItemValueTv.text = itemData.values[1] as CharSequence

                // The text appearance is reset before the size and colour are set, because
                // applying it afterwards would overwrite them. Always resetting it also clears
                // styling left over from a recycled holder.
                TextViewCompat.setTextAppearance(
                    itemBinding.orderDetailItemTv, R.style.TextViewFoundersGroteskProRegular
                )

                TextViewCompat.setTextAppearance(
                    itemBinding.orderDetailItemValueTv, R.style.TextViewFoundersGroteskProRegular
                )

                // Header rows get smaller, secondary-coloured text and no divider, which sets them
                // apart from the value rows below.
                if (itemData.isHeader) {
                    itemBinding.orderDetailItemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    itemBinding.orderDetailItemValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    itemBinding.orderDetailItemTv.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.secondaryTextColor
                        )
                    )

                    itemBinding.orderDetailItemValueTv.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.secondaryTextColor
                        )
                    )

                    itemBinding.line.hideView()
                } else {
                    itemBinding.orderDetailItemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    itemBinding.orderDetailItemValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)

                    itemBinding.orderDetailItemTv.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.primaryTextColor
                        )
                    )

                    itemBinding.orderDetailItemValueTv.setTextColor(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.primaryTextColor
                        )
                    )

                    itemBinding.line.showView()
                }
            }
        }

        // This check runs after the branch above and overrides its showView for the last row: with
        // 5 levels, position 4 never shows a divider, even when it is not a header.
        if (position == levels?.size?.minus(1)) {
            itemBinding.line.hideView()
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, position: Int
    ): RecyclerView.ViewHolder {

        val binding = DefiOrderDetailsItemBinding.bind(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.defi_order_details_item, viewGroup, false)
        )
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val itemBinding: DefiOrderDetailsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
