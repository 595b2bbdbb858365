/*
 * Shows paged referral items in a RecyclerView and passes button taps on each row to an
 * onRefferalClick host. Paging diffs incoming pages with COMPARATOR, which matches rows by id
 * first and then compares their contents. Each row is drawn by ReferralListViewHolder, which
 * receives source both when it is created and again on every bind.
 */
package com.pellator.Pluang.ui.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemReferralBinding
import com.pellator.Pluang.ui.referral.ReferralListViewHolder
import com.pellator.domain.model.referral.ReferralItemDataResponse

class ReferralListAdapter(
    private val onClick: onRefferalClick,
    var source: String?
) : PagingDataAdapter<ReferralItemDataResponse, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<ReferralItemDataResponse>() {
            override fun areItemsTheSame(
                oldItem: ReferralItemDataResponse,
                newItem: ReferralItemDataResponse
            ): Boolean {
                // Rows count as the same item when their ids match, so a changed referral is
                // treated as an update to its row and not as a removal plus an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ReferralItemDataResponse,
                newItem: ReferralItemDataResponse
            ): Boolean {
                // Paging calls this only after the ids match, and the result depends on the
                // model's equals.
                return oldItem == newItem
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates ReferralListViewHolder.
        val recyclerView = holder as ReferralListViewHolder
        // source is set again on every bind, so a change to source after a holder was created
        // still reaches recycled holders.
        recyclerView.userStatus = source
        recyclerView.bind(currentItem)
        // Setting the listener on every bind replaces the old one, so a recycled row acts on the
        // item captured at this bind.
        recyclerView.binding.btnClaim.setOnClickListener {
            // getItem can return null for a placeholder, and a tap on such a row does nothing. The
            // action is the one the row's button shows (ReferralListViewHolder): claim once KYC and
            // the minimum transaction are done, remind before.
            currentItem?.let { item ->
                val criteria = item.rewardCriteria
                onClick.onReferralClicked(item.id, if (criteria?.kyc == true && criteria.minTransaction == true) "claim" else "remind")
            }
        }
        // The suspended button sends no item id; it only asks the host to refresh.
        recyclerView.binding.btnClaimSuspended.setOnClickListener {
            onClick.onRefreshRequested()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralListViewHolder(binding, source)
    }

    interface onRefferalClick {
        fun onReferralClicked(id: Int, status: String)
        fun onRefreshRequested()
    }
}
