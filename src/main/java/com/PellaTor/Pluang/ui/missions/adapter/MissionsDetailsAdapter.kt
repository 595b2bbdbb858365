/*
 * Displays a nullable list of nullable MissionsDetailsItemResponse entries. Each row is a
 * MissionsDetailsListViewHolder inflated from ItemMissionsDetailsBinding. Its bind call receives
 * the entry, onTncClick and barColor exactly as they were passed to this adapter.
 */
package com.pellator.Pluang.ui.missions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemMissionsDetailsBinding
import com.pellator.Pluang.ui.referral.MissionsDetailsListViewHolder
import com.pellator.domain.model.missions.MissionsDetailsItemResponse

class MissionsDetailsAdapter(
    private val items: List<MissionsDetailsItemResponse?>?,
    private val barColor: String?,
    private val onTncClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MissionsDetailsListViewHolder(
            ItemMissionsDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries are skipped, so that row keeps what it last showed. The cast holds because
        // onCreateViewHolder only creates MissionsDetailsListViewHolder.
        items?.get(position)?.let { data ->
            (holder as MissionsDetailsListViewHolder).bind(data, onTncClick, barColor)
        }
    }
}
