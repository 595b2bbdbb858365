/*
 * Shows a table in which each row is a list of values: the period and the two return columns. A
 * null list gives zero rows. Every row shows its divider except the last.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.DefiEstimationTableItemsBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.assets.crypto.weldaFen.ReturnResponseModel

class EstimationTableAdapter(
    private val estimationRows: List<List<ReturnResponseModel>>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return estimationRows?.size.toIntOrZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: MyViewHolder = holder as MyViewHolder
        val itemBinding = itemHolder.itemBinding
        estimationRows?.get(position)
            ?.let { estimationRow ->
                itemBinding.periodTv.text = estimationRow[0].value
                itemBinding.tvReturnBtc.text = estimationRow[1].value
                itemBinding.tvReturnIdr.text = estimationRow[2].value
            }


        // With 4 rows, position 3 hides its divider. The else branch is needed because recycled
        // holders may still have it hidden.
        if (position == estimationRows?.size?.minus(1)) {
            itemBinding.view.hideView()
        } else {
            itemBinding.view.showView()
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, position: Int
    ): RecyclerView.ViewHolder {

        val binding = DefiEstimationTableItemsBinding.bind(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.defi_estimation_table_items, viewGroup, false)
        )
        // Explicit params make each row fill the list's width and wrap its height.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val itemBinding: DefiEstimationTableItemsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
