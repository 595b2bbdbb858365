/*
 * Lists sell options, each row showing the option name, a trading-halt tag when halt text exists,
 * and a muted name colour for inactive options. A null list is treated as empty, and tapping a row
 * hands that SellOption to the ChooseClickListener.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemGssSellOptionBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.SellOption

class SellOptionsAdapter(
    private val sellOptions: ArrayList<SellOption>?,
    private val clickAction: ChooseClickListener,
) : RecyclerView.Adapter<SellOptionsAdapter.SellOptionViewHolder>() {

    class SellOptionViewHolder(val binding: ItemGssSellOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SellOptionViewHolder {

        val binding = ItemGssSellOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SellOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SellOptionViewHolder, position: Int) {
        holder.apply {
            // The list itself may be null, so the item is nullable; getItemCount returns 0 in that
            // case, so no rows are bound.
            val item = sellOptions?.get(position)

            // Only an explicit false mutes the name; a null isActive or a null item gets the
            // normal text colour.
            if (item?.isActive == false) {
                binding.tvAsset.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.textColorSecond,
                        null
                    )
                )
            } else {
                binding.tvAsset.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.textColor,
                        null
                    )
                )
            }

            binding.tvAsset.text = item?.name

            // Both branches set the tag's visibility because holders are reused across options.
            if (!item?.tradingHaltText.isNullOrEmpty()) {
                binding.tvTradingHaltTag.showView()
                binding.tvTradingHaltTag.text = item?.tradingHaltText
            } else {
                binding.tvTradingHaltTag.hideView()
            }

            // Every non-null option is forwarded on tap, including ones whose isActive is false.
            binding.root.setOnClickListener {
                item?.let { clickAction.onSellOptionClick(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields 0 rows.
        return sellOptions?.size ?: 0
    }

    interface ChooseClickListener {
        fun onSellOptionClick(sellOption: SellOption)
    }
}
