/*
 * Lists groups of spread data, one row per inner list, and gives each row a nested vertical
 * RecyclerView driven by a PortfolioPositionAdapter for that group. The click handler passed in is
 * stored and handed unchanged to every nested adapter, so clicks in any group reach the same
 * callback.
 */
package com.pellator.Pluang.ui.portfolio.adapter.holdings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioSpreadBinding
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioPositionAdapter
import com.pellator.domain.model.portfolio.PortfolioSpreadData

class PortfolioSpreadAdapter(
    private val spreadGroups: List<List<PortfolioSpreadData>>?,
    onClick: PortfolioAssetAllocationAdapter.onSpreadClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onSpreadClick = onClick

    /**
     * A null or empty outer list shows no rows, while an empty inner list still gets a row.
     */
    override fun getItemCount() =
        if (spreadGroups.isNullOrEmpty()) 0 else spreadGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_portfolio_spread, parent, false)
        val missingId: Int
        missingId = R.id.rv_holding_spread
        // Throws with the resource name if the inflated layout lacks rv_holding_spread.
        val rvHoldingSpread: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(
            view,
            R.id.rv_holding_spread
        )
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        missingId
                    )
                )
            )
        val binding = ItemPortfolioSpreadBinding(view as ConstraintLayout, rvHoldingSpread)
        return SpreadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SpreadViewHolder).bindSpreadAdapter()
    }


    private fun SpreadViewHolder.bindSpreadAdapter() {
        with(binding.rvHoldingSpread) {
            // A fresh layout manager and nested adapter are created on every bind, so a recycled
            // row does not keep the previous group's adapter.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // absoluteAdapterPosition selects the group, and the position argument of
            // onBindViewHolder is not used.
            adapter = PortfolioPositionAdapter(spreadGroups?.get(absoluteAdapterPosition), onSpreadClick)
        }
    }

    inner class SpreadViewHolder(val binding: ItemPortfolioSpreadBinding) :
        RecyclerView.ViewHolder(binding.root)
}
