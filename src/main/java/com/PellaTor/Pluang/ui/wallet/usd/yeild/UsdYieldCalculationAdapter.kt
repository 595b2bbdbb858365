/*
 * Lists a YieldCalculation as an optional title row followed by one row per value. getItemCount,
 * getItemViewType and onBindViewHolder share one rule: when the title is non-null, position 0
 * holds the title (view type 1) and every value sits one position later; otherwise all positions
 * are value rows (type 2). calculation is a plain public var, so reassigning it triggers no
 * refresh from the adapter itself.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemUsdYieldCalculationRowBinding
import com.PellaTor.databinding.ItemUsdYieldCalculationTitleBinding
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.wallet.usd.yield.YieldCalculation

class UsdYieldCalculationAdapter(
    val context: Context,
    var calculation: YieldCalculation? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getItemCount(): Int {
        // Title plus three values gives 1 + 3 = 4; no title and null values give 0 + 0 = 0.
        return when {
            calculation?.title != null -> {
                1
            }
            else -> {
                DEFAULT_INDEX
            }
        } + (calculation?.values?.size ?: DEFAULT_INDEX)
    }

    /**
     * Position 0 reports the title type when a title is present, so value rows then start at position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && calculation?.title != null -> 1 // title row
            else -> 2 // value rows
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The title type is cast to TitleViewHolder; every other position must hold a
        // RowItemViewHolder.
        val currentPostPosition = holder.bindingAdapterPosition
        when (getItemViewType(currentPostPosition)) {
            1 -> {
                with((holder as TitleViewHolder)) {
                    val title = calculation?.title
                    binding.tvTitle.setHtmlText(title)
                }
            }
            else -> {
                with((holder as RowItemViewHolder)) {
                    // Shifted by one when a title row is present: positions 1..3 map to values 0..2.
                    val adapterIndex = bindingAdapterPosition - if (calculation?.title != null) 1 else 0
                    // If values is null, item is null and the row's texts and image all receive
                    // null.
                    val item = calculation?.values?.get(adapterIndex)
                    binding.apply {
                        tvTitle.setHtmlText(item?.title)
                        tvDescription.setHtmlText(item?.description)
                        ivCalculation.loadImage(
                            item?.image,
                            R.color.graycc,
                            true,
                            true
                        )
                        // Holders are recycled, so the listener is cleared first; otherwise a row
                        // without a link would keep opening the link of the row that last used
                        // this holder.
                        tvDescription.setOnClickListener(null)
                        item?.link?.let { link ->
                            if (link.isNotEmpty()) {
                                tvDescription.setOnClickListener {
                                    // Opens the link through the adapter's constructor context
                                    // with an ACTION_VIEW intent, so whichever app handles the URI
                                    // receives it.
                                    this@UsdYieldCalculationAdapter.context.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 inflates a value row; any other type, in practice 1, gets the title holder.
        return when (viewType) {
            2 -> RowItemViewHolder(
                ItemUsdYieldCalculationRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> TitleViewHolder(
                ItemUsdYieldCalculationTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The inner holders keep their binding so onBindViewHolder can reach the views without
     * lookups.
     */
    inner class TitleViewHolder(val binding: ItemUsdYieldCalculationTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowItemViewHolder(val binding: ItemUsdYieldCalculationRowBinding) :
        RecyclerView.ViewHolder(binding.root)

}
