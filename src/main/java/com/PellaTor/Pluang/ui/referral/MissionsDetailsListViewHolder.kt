package com.pellator.Pluang.ui.referral

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import com.PellaTor.R
import com.PellaTor.databinding.ItemMissionsDetailsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.missions.MissionsDetailsItemResponse

/**
 * Keeps the item binding so the adapter can reach the views directly.
 */
class MissionsDetailsListViewHolder(val binding: ItemMissionsDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One task of a mission: its icon, title and description, its progress (a bar in barColor when
     * hasBarType, the count or the percentage done) and its terms line, whose tap hands the terms
     * target to onTncClick.
     */
    fun bind(data: MissionsDetailsItemResponse, onTncClick: (String) -> Unit, barColor: String?) {
        with(binding) {
            ImageHelper.loadImageWithFade(root.context, data.icon, iconIv, R.drawable.ic_gift_missions)
            titleTv.text = data.title.orEmpty()
            secondaryTv.text = data.description.orEmpty()
            val done = data.inProgress ?: 0
            val total = data.total ?: 0
            if (data.hasBarType == true && total > 0) {
                progressBar.showView()
                progressBar.max = total
                progressBar.progress = done
                barColor?.let { progressBar.setIndicatorColor(Color.parseColor(it)) }
            } else {
                progressBar.hideView()
            }
            tertiaryTv.text = if (data.showPercentage == true && total > 0) "${done * 100 / total}%" else "$done/$total"
            data.tnc?.let { tnc ->
                quaternaryTv.showView()
                quaternaryTv.text = tnc.description.orEmpty()
                quaternaryTv.setOnClickListener { tnc.clickAction.target?.let(onTncClick) }
            } ?: quaternaryTv.hideView()
        }
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
