/*
 * Shows a list of step descriptions as bullet rows, putting each step's normalText into the row's
 * text view. A null list yields zero rows through the shared DEFAULT_VALUE.
 */
package com.pellator.Pluang.ui.referral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemBulletViewBinding
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.referral.adapter.ReferralHomeListAdapter.Companion.DEFAULT_VALUE
import com.pellator.domain.model.referral.StepDescription

class BulletAdapter(private val context: ReferralActivity, private val steps: List<StepDescription?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as BulletViewHolder
        // Binds by the holder's bindingAdapterPosition rather than the i parameter, and returns
        // without binding when the holder is detached from the adapter.
        if (itemHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val stepDescription = steps?.get(itemHolder.bindingAdapterPosition)
        stepDescription.let {
            // When the step or its normalText is null, the text view keeps whatever text a
            // recycled row last showed.
            stepDescription?.normalText?.let {
                itemHolder.binding.tvBulletLight.text = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return BulletViewHolder(
            ItemBulletViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Returns DEFAULT_VALUE (0) for a null list, so onBindViewHolder is never called on a null
        // list.
        return steps?.size ?: DEFAULT_VALUE
    }

    private inner class BulletViewHolder(val binding: ItemBulletViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
