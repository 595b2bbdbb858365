/*
 * Feeds a nullable list of spread rows into a RecyclerView and draws every row with the
 * asset-allocation layout through PortfolioOverviewViewHolder. A null list shows zero rows. Each
 * bind hands the possibly-null entry and the shared onSpreadClick callback to the holder, then
 * sets a MultiActionClickListener on the row's click area carrying this adapter, the position, the
 * row layout and the constant 12.
 */
package com.pellator.Pluang.ui.portfolio.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypto.overview.MultiActionClickListener
import com.PellaTor.databinding.ItemPortfolioAssetAllocationBinding
import com.pellator.domain.model.portfolio.PortfolioSpreadData

class PortfolioPnlAdapter(
    val spreadList: List<PortfolioSpreadData?>?,
    private val onClick: PortfolioAssetAllocationAdapter.onSpreadClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = spreadList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemPortfolioAssetAllocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortfolioOverviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returning early keeps NO_POSITION from reaching the list lookup
        // and the click listener.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        (holder as PortfolioOverviewViewHolder).bindData(
            spreadList?.get(
                position
            ), listener = onClick
        )
        // A new listener is set on every bind, replacing the one a recycled holder kept from its
        // previous position.
        holder.rowBinding.positionLayout.clickArea.setOnClickListener(
            MultiActionClickListener(this, position, holder.rowBinding.positionLayout, 12)
        )
    }
}
