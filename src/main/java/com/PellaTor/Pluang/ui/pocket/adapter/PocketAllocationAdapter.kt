/*
 * Lists an invoice's distribution as one header row followed by one row per entry in its
 * listDistribution. Position 0 is always the header, which shows the invoice's key and value. Each
 * later position maps to listDistribution at index position minus 1 and shows an icon, key and
 * value. View type 0 selects the header layout and subItemViewType selects the entry layout, and
 * the casts in onBindViewHolder depend on this.
 */
package com.pellator.Pluang.ui.pocket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemBasketAssetBinding
import com.PellaTor.databinding.ItemPocketAllocationHeaderBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.transactionHistory.DropDownData
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail

class PocketAllocationAdapter(
    context: FragmentActivity,
    val invoiceDetail: InvoiceDetail?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = context
    val subItemViewType     = 1

    /**
     * One header row plus one per distribution entry: three entries give 4 rows, and a null
     * invoice or null list gives just the header.
     */
    override fun getItemCount(): Int {
        invoiceDetail?.run {
            listDistribution?.run {
                return this.size+1
            }
        }
        return 1
    }

    /**
     * Only position 0 is the header; every other position uses the entry layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0 else return subItemViewType
    }

    inner class HeaderViewHolder(val binding : ItemPocketAllocationHeaderBinding) :  RecyclerView.ViewHolder(binding.root)
    {


    }

    inner class SubHeaderViewHolder(val binding : ItemBasketAssetBinding) :  RecyclerView.ViewHolder(binding.root)
    {


    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data        = invoiceDetail

        // Chooses the binding by adapter position, the same rule as getItemViewType, so the cast
        // to HeaderViewHolder matches the layout created for position 0.
        if (holder.bindingAdapterPosition == 0) {
            (holder as HeaderViewHolder).apply {
                binding.apply {
                    tvAssetName.text = invoiceDetail?.key
                    tvAssetValue.text = invoiceDetail?.value
                }
            }
        }
        else
        {

            (holder as SubHeaderViewHolder).apply {

                // Stays null if the invoice or its list is null, and the row's views are then left
                // unchanged.
                var subHeaderData : DropDownData? = null
                data?.apply {
                    invoiceDetail?.listDistribution?.apply{
                        // The header occupies position 0
                        subHeaderData   = get(holder.bindingAdapterPosition-1)

                    }
                }

                // The icon, key and value are set only when an entry was found.
                subHeaderData?.run {
                    ImageHelper.loadImageWithFade(activity,icon,binding.icAssetIcon, R.color.graycc)
                    binding.name.text = key
                    binding.value.text = value
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val myViewHolder : RecyclerView.ViewHolder

        // viewType 0 comes from getItemViewType for position 0; any other value gets the entry
        // layout.
        if (viewType == 0)
        {
            myViewHolder = HeaderViewHolder(ItemPocketAllocationHeaderBinding.inflate(LayoutInflater.from(parent.context), parent,false ))
        }
        else
        {
            myViewHolder = SubHeaderViewHolder(ItemBasketAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false ))
        }
        return myViewHolder
    }
}
