/*
 * Renders the numbered steps of how referrals work, using each KeyValueModel's key as the title
 * and its value as the description. Each row shows its 1-based number and a divider, and the
 * divider is hidden only on the last row.
 */
package com.pellator.Pluang.ui.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemHowReferralWorksBinding
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.KeyValueModel

class HowReferralWorksAdapter(private val context: ReferralActivity, private val items: List<KeyValueModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as HowReferralWorksViewHolder
        if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // The position is read from the holder after the NO_POSITION check, so it always points to
        // a real entry in items.
        val position = itemHolder.bindingAdapterPosition
        val configValue = items?.get(position)
        itemHolder.binding.apply {
            // Numbers start at 1, so position 0 shows "1" and position 2 shows "3".
            tvNameInitials.text = (position + 1).toString()
            // A null key or value leaves the text from the row this view last displayed.
            configValue?.key?.let { tvHowReferralsWorkTitle.text = it }
            configValue?.value?.let { tvHowReferralsWorkDesc.text = it }
            val separator = viewDivider
            // The last step has no divider below it
            if (items != null && position + 1 == items.size) {
                hideView(separator)
            } else {
                showView(separator)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return HowReferralWorksViewHolder(
            ItemHowReferralWorksBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the binding code never sees a null items list.
        return items?.size ?: 0
    }

    private inner class HowReferralWorksViewHolder(val binding: ItemHowReferralWorksBinding) :
        RecyclerView.ViewHolder(binding.root)
}
