/*
 * Binds the rows of the crypto key-stats info dialog from a nullable list of field descriptions.
 * Each row shows its description text. When the entry carries progress-bar data, the row also
 * shows a circulating-supply block with current over maximum values, a whole-number percentage and
 * a filled progress bar. Each bind either shows or hides that block, so a recycled row never keeps
 * an earlier row's bar.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemCryptoAssetKeyStatsInfoDialogBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.FieldDescriptionItem
import java.math.BigDecimal

class CryptoKeyStatsDialogAdapter constructor(
    val fieldDescriptionItems: List<FieldDescriptionItem?>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    inner class ItemType0ViewHolder(itemBinding: ItemCryptoAssetKeyStatsInfoDialogBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemCryptoAssetKeyStatsInfoDialogBinding = ItemCryptoAssetKeyStatsInfoDialogBinding.bind(itemView)
    }
    
    override fun getItemCount(): Int {
        return fieldDescriptionItems?.size ?: 0
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemType0ViewHolder(
            ItemCryptoAssetKeyStatsInfoDialogBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (fieldDescriptionItems == null) return
        
        holder as ItemType0ViewHolder
        val data = fieldDescriptionItems[position]
        
        holder.binding.apply {
            txtDescription.text = data?.description ?: ""
            val progressBarData = data?.progressBar
            
            if (progressBarData != null) {
                layoutCirculatingSupply.showView()
                // Each value goes through BigDecimal.toPlainString before locale formatting, which
                // keeps large doubles out of exponent notation. For example, 19000000.0 would
                // print as 1.9E7 through toString, but becomes 19000000 here.
                txtProgressValue.text = String.format(
                    "%s/%s",
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(progressBarData.currentValue).toPlainString()
                    ),
                    NumberFormatHelper.formatAmountForLocale(
                        BigDecimal.valueOf(progressBarData.maxValue).toPlainString()
                    )
                )
                // The %% produces a literal percent sign, and toLong drops the fraction. A
                // percentage of 45.7 therefore shows as (45%), and toInt below sets the progress
                // to 45.
                txtProgressPercent.text = String.format("(%s%%)", progressBarData.percentage.toLong())
                progressBar.progress = progressBarData.percentage.toInt()
            } else {
                layoutCirculatingSupply.hideView()
            }
        }
    }
}
