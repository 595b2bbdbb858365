/*
 * Binds paged reward history items into list rows. The Paging library uses COMPARATOR to work out
 * which rows changed, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * fills in the icon, title, availability date and transaction amount. Each text view whose value
 * is missing is hidden rather than left blank.
 */
package com.pellator.Pluang.ui.missions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ItemMissionsRewardHistoryBinding
import com.pellator.Pluang.ui.referral.MissionsRewardHistoryViewHolder
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.missions.MissionsRewardHistoryItemResponse
import com.pellator.domain.utils.DateHelper

class MissionsRewardsHistoryPagingAdapter :
    PagingDataAdapter<MissionsRewardHistoryItemResponse, RecyclerView.ViewHolder>(COMPARATOR) {
    companion object {
        /**
         * Rows count as the same item when their id fields are equal, and are redrawn only when ==
         * (equals) reports a content change. An item that keeps its id but changes its fields is
         * therefore updated in place rather than removed and reinserted.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<MissionsRewardHistoryItemResponse>() {
            override fun areItemsTheSame(
                oldItem: MissionsRewardHistoryItemResponse,
                newItem: MissionsRewardHistoryItemResponse
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MissionsRewardHistoryItemResponse,
                newItem: MissionsRewardHistoryItemResponse
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MissionsRewardHistoryViewHolder(
            ItemMissionsRewardHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder builds only MissionsRewardHistoryViewHolder,
        // whatever the viewType.
        val viewHolder = holder as MissionsRewardHistoryViewHolder
        // getItem returns null for a placeholder position, and such a row is not bound here.
        data?.let {
            with(viewHolder.binding) {
                ImageHelper.loadImageWithStatus(
                    root.context,
                    data.icon,
                    ivIcon
                )
                // A null title hides the top-left view; any other title, including an empty one,
                // is shown.
                data.title?.let {
                    tvTopLeft.showView()
                    tvTopLeft.text = it
                } ?: tvTopLeft.hideView()
                // A null or empty availableOn hides the bottom-left line. Otherwise the line shows
                // the localized prefix, a space, and the timestamp as parsed and reformatted by
                // DateHelper.
                val isAvailableDate = data.availableOn.isNullOrEmpty().not()
                tvBottomLeft.run {
                    if (isAvailableDate) {
                        showView()
                        text =
                            root.resources.getString(R.string.missions_available_on) + " " +
                                    DateHelper.formatDateUs(DateHelper.parseTimestamp(data.availableOn))
                    } else {
                        hideView()
                    }
                }

                // If meta or transactionAmount is null, the top-right view is hidden; any other
                // value is shown as it is.
                val amount = data.meta?.transactionAmount
                tvTopRight.let {
                    amount?.let {
                        tvTopRight.showView()
                        tvTopRight.text = amount
                    } ?: it.hideView()
                }
            }
        }
    }
}
