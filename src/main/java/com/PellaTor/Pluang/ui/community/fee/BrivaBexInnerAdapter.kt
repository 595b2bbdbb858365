/*
 * Lists the fee types of one group, each row showing the fee name and its formatted value next to
 * an info icon. Tapping the icon passes that fee type's info to onInfoClick, which BrivaBexAdapter
 * links to its own callback.
 */
package com.pellator.Pluang.ui.community.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemBrivaBexItemBinding
import com.pellator.domain.model.influnencer.FeeTypes
import com.pellator.domain.model.influnencer.Info

class BrivaBexInnerAdapter(private val feeTypesList: List<FeeTypes>?, val onInfoClick: (info: Info) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBrivaBexItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BrivaBexInnerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty and gives zero rows.
        return feeTypesList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BrivaBexInnerViewHolder) {
            val feeTypes = feeTypesList?.get(position)
            // The row's views are set only when the entry at this position is non-null.
            feeTypes?.let { fee ->
                binding.apply {
                    tvTitle.text = fee.feeType
                    tvPercentage.text = fee.formattedValue
                    // When the fee type has no info, the tap does nothing and no callback runs.
                    ivInfo.setOnClickListener { feeTypes?.info?.let { info ->
                        onInfoClick(info)
                    } }
                }
            }
        }
    }

    inner class BrivaBexInnerViewHolder(val binding: ItemBrivaBexItemBinding) : RecyclerView.ViewHolder(binding.root)
}
