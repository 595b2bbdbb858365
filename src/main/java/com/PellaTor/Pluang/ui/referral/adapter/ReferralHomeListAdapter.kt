/*
 * Lists referred friends on the referral home page, delegating row display to
 * ReferralListViewHolder. It also routes the claim and suspended-claim buttons to the
 * onRefferalClick listener. The userStatus string is passed to every holder when it is created.
 */
package com.pellator.Pluang.ui.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemReferralBinding
import com.pellator.Pluang.ui.referral.ReferralListViewHolder
import com.pellator.domain.model.referral.ReferralItemDataResponse

class ReferralHomeListAdapter(private val items: List<ReferralItemDataResponse?>?, onClick: onRefferalClick, userStatus: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val listener: onRefferalClick
    private val userStatus: String?
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // A null entry returns before binding, which leaves the holder's views and click listeners
        // as they were last bound.
        val item = items?.get(i) ?: return
        val itemHolder = holder as ReferralListViewHolder
        itemHolder.bind(item)
        // Listeners are reset on every bind so that they capture the current item. A null id is
        // sent as 0 and a null status as an empty string.
        itemHolder.binding.btnClaim.setOnClickListener {
            listener.onClaimClick(item.id ?: 0, item.status.orEmpty())
        }
        itemHolder.binding.btnClaimSuspended.setOnClickListener {
            listener.showClaimLimitDialog()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The holder receives userStatus once, at creation, so the same value applies to every row
        // it later binds.
        return ReferralListViewHolder(
            ItemReferralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), userStatus
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: DEFAULT_VALUE
    }

    interface onRefferalClick {
        fun onClaimClick(position: Int, value: String)
        fun showClaimLimitDialog()
        fun onRemindClick(position: Int, isRemind: Boolean)
    }

    companion object {
        /**
         * Also used as BulletAdapter's item count for a null list.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Copies the constructor arguments into the private vals declared above before any holder is
     * created.
     */
    init {
        this.listener = onClick
        this.userStatus = userStatus
    }
}
