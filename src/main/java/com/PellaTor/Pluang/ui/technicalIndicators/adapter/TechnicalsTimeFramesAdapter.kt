/*
 * Shows a row of time-frame labels and reports taps on them through OnTimeFrameItemClick. The
 * selected label is colored with primaryColor and the others with textColor. Selection lives in
 * each TimeFrame's isSelected flag, which this adapter only reads, so the highlight moves only
 * after the caller updates the items and the rows are rebound.
 */
package com.pellator.Pluang.ui.technicalIndicators.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemTechnicalIndicatorsTimeFrameBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.technicalIndicators.TimeFrame

/**
 * A null timeFrames list gives an empty adapter.
 */
class TechnicalsTimeFramesAdapter(
    private val timeFrames: List<TimeFrame>?,
    private val onTimeFrameItemClickListener: OnTimeFrameItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TransactionBucketViewHolder(val binding: ItemTechnicalIndicatorsTimeFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    override fun getItemCount(): Int {
        return  timeFrames?.size ?: initialValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as TransactionBucketViewHolder
        val data = timeFrames?.get(position)
        data?.let {
            if (it.isSelected) {
                view.binding.tvTimeFrame.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.primaryColor,
                    ),
                )
            } else {
                view.binding.tvTimeFrame.setTextColor(
                    ContextCompat.getColor(view.context, R.color.textColor),
                )
            }
            view.binding.tvTimeFrame.text = it.title
            // The ivTimeFrame icon follows every label except the last, where
            // bindingAdapterPosition equals size - 1. For example, with three frames it shows on
            // positions 0 and 1 only.
            if (timeFrames != null && view.bindingAdapterPosition == (timeFrames.size - 1)) {
                view.binding.ivTimeFrame.hideView()
            } else {
                view.binding.ivTimeFrame.showView()
            }
            // The position is read when the tap happens, not at bind time, so it reflects later
            // moves. RecyclerView reports NO_POSITION (-1) if the row is no longer in the adapter.
            view.binding.root.setOnClickListener {
                onTimeFrameItemClickListener.onTimeFrameClick(view.bindingAdapterPosition, data.title)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: ItemTechnicalIndicatorsTimeFrameBinding =
            ItemTechnicalIndicatorsTimeFrameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return TransactionBucketViewHolder(binding)
    }

    /**
     * Receives the tapped adapter position and that frame's title, which may be null.
     */
    interface OnTimeFrameItemClick {
        fun onTimeFrameClick(position: Int, timeFrame: String?)
    }

    companion object {
        private const val initialValue = 0
    }
}
