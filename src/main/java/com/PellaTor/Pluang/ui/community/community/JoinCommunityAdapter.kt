/*
 * Shows a nullable list of fees in a RecyclerView with one inflated fee row per entry. Each row
 * shows the fee's title and formatted value. When a struck-through value exists, the row shows it
 * with strike-through styling and shows the arrow; otherwise it hides the arrow.
 */
package com.pellator.Pluang.ui.community.community

import android.graphics.Paint
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemInfluencerFeeBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.influnencer.Fees
import android.view.ViewGroup

class JoinCommunityAdapter(val fees: List<Fees>?) :
    RecyclerView.Adapter<JoinCommunityAdapter.JoinCommunityViewHolder>() {

    inner class JoinCommunityViewHolder(val binding: ItemInfluencerFeeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinCommunityViewHolder {
        /**
         * The third argument is false because RecyclerView attaches the row to the parent itself.
         */
        val binding = ItemInfluencerFeeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return JoinCommunityViewHolder(binding)
    }

    /**
     * A null list counts as zero rows, so no row is ever bound.
     */
    override fun getItemCount(): Int = fees?.size?:0

    override fun onBindViewHolder(holder: JoinCommunityViewHolder, position: Int) {
        val item = fees?.get(position)
        holder.binding.apply {
            tvTitle.text = item?.title
            tvPercentage.text = item?.formattedValue

            item?.strikeThroughFormattedValue?.let {
                tvFeeStrike.text = it
                // The strike flag is OR-ed into the existing paint flags, so other flags already
                // set on the view are kept.
                tvFeeStrike.paintFlags = tvFeeStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                ivArrow.showView()
            } ?: ivArrow.hideView()
        }
    }
}
