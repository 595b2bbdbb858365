/*
 * Shows crypto holdings as list rows, reading the mutable holdings list afresh on every count and
 * bind. onCreateViewHolder inflates each row into an ItemViewHolder, and onBindViewHolder fills
 * its texts and icon from the entry at that position and hands taps to OnItemClick.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemSpotAccountHoldingsBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse

class SpotAccountHoldingsAdpater(
    private val itemClick: OnItemClick,
    var holdings: List<ElnoLixResponse?>?
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(itemBinding: ItemSpotAccountHoldingsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSpotAccountHoldingsBinding =
            ItemSpotAccountHoldingsBinding.bind(itemView)

    }


    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (holdings != null) holdings!!.size else 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val items = holdings ?: return
        val response = items[position]
        val binding = itemHolder.binding
        if (response != null) {
            // Null fields show as empty text.
            binding.textTwo.text = response.symbol?:""
            binding.textFour.text=response.name?:""
            binding.textThree.text=response.quantity ?: ""
            binding.textOne.text=response.currentValue?:""
            val img = binding.icon
            // The logo drawable is passed to ImageHelper as the fallback image.
            ImageHelper.loadImage(
                img.context,
                response.icon,
                img,
                R.drawable.ic_pluang_logo_circle
            )
        }
        // The listener is set on every bind, so a recycled row reports its current entry, and
        // tapping a null entry does nothing.
        binding.root.setOnClickListener {
            response?.let { itemClick.onHoldingClick(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false since RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spot_account_holdings, parent, false)
        val binding = ItemSpotAccountHoldingsBinding.bind(view)
        return ItemViewHolder(binding)
    }

    interface OnItemClick {
        fun onHoldingClick(response: ElnoLixResponse)
    }

    }
