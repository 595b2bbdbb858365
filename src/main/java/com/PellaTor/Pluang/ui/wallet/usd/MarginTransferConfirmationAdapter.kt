/*
 * Shows a margin transfer confirmation as a list of CalculateData rows, each either a key/value
 * pair or a separator. There is only one view type, so every row inflates the same layout, and
 * binding switches views on or off for each row.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemUsdMarginConfirmationBinding
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.CalculateData

class MarginTransferConfirmationAdapter(
    val dataList: List<CalculateData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ConfirmationItemViewHolder(
        val binding: ItemUsdMarginConfirmationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUsdMarginConfirmationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ConfirmationItemViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        (holder as ConfirmationItemViewHolder).binding.run {
            // A null key or value becomes an empty string, so a recycled row never keeps text from
            // an earlier item.
            tvKey.text = data.key ?: ""
            tvValue.text = data.value ?: ""

            // Separator rows hide the key and value texts
            if (data.showSeparator) {
                separator.showView()
                setVisibilityOnViews(View.GONE, tvKey, tvValue)
            } else {
                // Both branches set every view, so a recycled holder never keeps the previous
                // row's visibility; the separator is made invisible, not gone.
                separator.setInvisible()
                setVisibilityOnViews(View.VISIBLE, tvKey, tvValue)
            }
        }
    }
}
