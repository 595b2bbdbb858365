/*
 * Binds a mixed watchlist into a RecyclerView with three row kinds: asset rows, section headers
 * and an add-section row, each chosen from the item's type string. The adapter keeps the caller's
 * list by reference, and updateAssets refills it in place and redraws every row. For asset rows,
 * onBindViewHolder sets the layout by id kind (mutual fund, pocket or other) and then shows the
 * price. When a live-priced asset's price has moved since its last bind, it calls the companion's
 * bindPrice; each item's lastPrice records the previous value. highlightPrice flashes a status
 * colour and posts the text change, keeping the pending Runnable in the value view's tag so a
 * later bind can cancel it.
 */
package com.pellator.Pluang.ui.synoRio.adapters.assetAdapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAddSectionBinding
import com.PellaTor.databinding.ItemSynoRioAssetsItemBinding
import com.PellaTor.databinding.ItemSynoRioWatchlistBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.getStatusColorRes
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import java.math.BigDecimal

/**
 * Row clicks trigger the callbacks. If assetList is null, the adapter shows no rows and
 * updateAssets has nothing to fill.
 */
class SynoRioAssetAdapter(
    val onAssetClick: (ClickAction, dataClass: TileInfo) -> Unit,
    val longClickOnAsset: (List<AssetInfo>) -> Unit,
    val onAddSectionClick: (data: AssetInfo) -> Unit,
    val assetList: ArrayList<AssetInfo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears and refills the list given to the constructor instead of replacing it, so the
     * caller's list changes too. Any exception is logged and swallowed, and notifyDataSetChanged
     * rebinds every row.
     */
    fun updateAssets(updatedUserList: ArrayList<AssetInfo>) {
        try {
            assetList?.clear()
            assetList?.addAll(updatedUserList)
            notifyDataSetChanged()
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = assetList?.size ?: 0

    /**
     * Maps "asset" to 1, "section" to sectionViewType (0) and "add_section" to 2. Any other type,
     * or null, falls back to 1, the asset row. These numbers must match the cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (assetList?.get(position)?.type) {
            "asset" -> 1
            "section" -> sectionViewType
            "add_section" -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is recomputed from the item, so the cast in each branch matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            1 -> {
                holder as SynoRioWatchlistItemViewHolder
                val data = assetList?.get(position)
                data?.let {
                    with(holder.binding) {
                        assetTitleTv.text = data.assetInfo?.name
                        val assetInfo = data.assetInfo
                        assetDisplay.text = assetInfo?.displaySymbol
                        (assetValueTv.tag as? Runnable)?.let { assetValueTv.removeCallbacks(it) }
                        assetValueTv.text = ""
                        assetPercentageTv.text = ""
                        // Every bind starts in the loading state. The shimmer stops only if
                        // display data arrives below.
                        pricingShimmer.startShimmer()
                        pricingShimmer.showView()

                        assetInfo.let { info ->
                            if (info != null) {
                                // The title was just set from the name, so this runs only when the
                                // name is null or empty.
                                if (assetTitleTv.text.isNullOrEmpty()) {
                                    pricingShimmer.startShimmer()
                                    pricingShimmer.showView()
                                    assetValueTv.text = ""
                                    assetPercentageTv.text = ""
                                }
                                val id = info.id
                                // The match ignores case, so an id containing "Fund" also counts.
                                val isMutualFund = id?.contains("fund", true) == true

                                // Mutual funds show only the single mfTitleTv line and no
                                // sparkline. assetTitleTv still receives the name but stays
                                // invisible.
                                if (isMutualFund) {
                                    setVisibilityOnViews(View.INVISIBLE, pocketCategory, pocketTitleTv)
                                    info.name?.let {
                                        mfTitleTv.showView()
                                        nameCl.hideView()
                                        mfTitleTv.text = it
                                        assetTitleTv.text = it
                                        assetTitleTv.visibility = View.INVISIBLE
                                        assetDisplay.hideView()
                                    }
                                    ivSparkline.hideView()
                                    sparklineShimmer.hideView()
                                } else {
                                    // With no sparkline URL, only the shimmer is hidden and
                                    // ivSparkline is not changed here.
                                    info.sparkLine?.let { sparkLine ->
                                        sparklineShimmer.stopShimmer()
                                        sparklineShimmer.hideView()
                                        ivSparkline.showView()
                                        ImageHelper.loadImageWithCache(root.context, sparkLine, ivSparkline, R.color.graye7)
                                    } ?: run {
                                        sparklineShimmer.stopShimmer()
                                        sparklineShimmer.hideView()
                                    }

                                    nameCl.showView()
                                    setVisibilityOnViews(View.INVISIBLE, mfTitleTv, pocketCategory, pocketTitleTv)
                                    // Here the title row shows the symbol and assetDisplay shows
                                    // the name, the reverse of the assignments at the top of the
                                    // bind.
                                    info.displaySymbol?.let { displaySymbol ->
                                        assetTitleTv.showView()
                                        assetTitleTv.text = displaySymbol
                                    } ?: run {
                                        assetTitleTv.visibility = View.INVISIBLE
                                    }
                                    info.name?.let {
                                        assetDisplay.showView()
                                        assetDisplay.text = it
                                    }
                                }

                                ImageHelper.loadImageWithFade(root.context, info.icon, assetIv, R.drawable.ic_gold)

                                (data.display)?.let {
                                    pricingShimmer.stopShimmer()
                                    pricingShimmer.hideView()

                                    val currentPriceDisplay = it.currentPriceDisplay
                                    val currentPrice = it.currentPrice
                                    // When the formatted price is null, the value text stays empty
                                    // from the reset above.
                                    if (currentPriceDisplay != null) {
                                        data.assetInfo?.id?.let { assetId ->
                                            when {

                                                // live-priced assets are highlighted against the previous price
                                                assetId.contains("cryptocurrency")
                                                        || assetId.contains("stock_index")
                                                        || assetId.contains("globalStock") -> {
                                                    // A positive lastPrice means an earlier bind
                                                    // recorded a price for this item. With lastPrice
                                                    // 100.0, a currentPrice of 101.5 picks UI_GREEN and
                                                    // 99.0 picks UI_RED. A currentPrice of 100.0 picks
                                                    // HUTAN_GREEN, which sets the text without a flash.
                                                    if (data.lastPrice > 0.0) {
                                                        when {
                                                            currentPrice > data.lastPrice -> {
                                                                bindPrice(this@SynoRioAssetAdapter, assetId, info.pricePrecision ,currentPrice, this, "UI_GREEN", currentPriceDisplay)
                                                            }

                                                            currentPrice < data.lastPrice -> {
                                                                bindPrice(this@SynoRioAssetAdapter, assetId, info.pricePrecision, currentPrice, this, "UI_RED", currentPriceDisplay)
                                                            }

                                                            else -> {
                                                                bindPrice(this@SynoRioAssetAdapter, assetId, info.pricePrecision ,currentPrice, this, "HUTAN_GREEN", currentPriceDisplay)
                                                            }
                                                        }
                                                    } else if (assetId.contains("cryptocurrency")) {
                                                        // For a crypto asset's first price, the value is
                                                        // formatted from the raw number with the asset's
                                                        // precision instead of using currentPriceDisplay,
                                                        // matching how bindPrice shows crypto later.
                                                        val amount = formatPrice(info.pricePrecision, it.currentPrice, this)
                                                        assetValueTv.text = amount
                                                    } else {
                                                        assetValueTv.text = currentPriceDisplay

                                                    }
                                                    // Stored on the list item itself, so the next bind
                                                    // of this item compares against it. Only these three
                                                    // asset kinds update lastPrice.
                                                    data.lastPrice = currentPrice
                                                }
                                                else -> {
                                                    // Any other asset shows the display string as given,
                                                    // with no comparison or highlight.
                                                    assetValueTv.text = currentPriceDisplay
                                                }
                                            }
                                        } ?: kotlin.run {
                                            // With no asset id, the value and percentage are
                                            // cleared.
                                            assetValueTv.text = ""
                                            assetPercentageTv.text = ""
                                        }
                                    }
                                    // A RED arrow forces a leading minus and a GREEN arrow a
                                    // leading plus, unless the text is already signed. "2.5%"
                                    // under RED becomes "-2.5%", while "+2.5%" stays as it is even
                                    // under RED.
                                    it.percentageDisplay?.let { percentText ->
                                        if (it.arrowIcon == "RED") {
                                            val text = if (percentText.startsWith("-") || percentText.startsWith("+")) {
                                                percentText
                                            } else {
                                                "-$percentText"
                                            }
                                            assetPercentageTv.text = text
                                        } else if (it.arrowIcon == "GREEN") {
                                            val text = if (percentText.startsWith("+") || percentText.startsWith("-")) {
                                                percentText
                                            } else {
                                                "+$percentText"
                                            }
                                            assetPercentageTv.text = text
                                        } else {
                                            assetPercentageTv.text = percentText
                                        }
                                        // The colour comes from percentageColor, separately from
                                        // the arrow value.
                                        assetPercentageTv.setTextColor(parseHexColor(it.percentageColor))
                                    }
                                } ?: run {
                                    // With no display data, the texts stay empty and the pricing
                                    // shimmer keeps running.
                                    assetValueTv.text = ""
                                    assetPercentageTv.text = ""
                                }

                                // This runs after the fund and other layouts, so for pocket ids it
                                // overrides them. The name container becomes invisible, and the
                                // pocket category and title views take its place.
                                if (info.id?.contains("pocket", true) == true) {
                                    ivSparkline.hideView()
                                    nameCl.setInvisible()
                                    info.displayCategory?.let { category ->
                                        pocketCategory.showView()
                                        pocketCategory.text = category
                                    } ?: run {
                                        pocketCategory.visibility = View.INVISIBLE
                                    }

                                    info.name?.let {
                                        pocketTitleTv.showView()
                                        pocketTitleTv.text = it
                                    }
                                }
                            }
                        }

                        // Passes the whole list, not just this row, to the callback. Returning
                        // true consumes the long press, so no click follows it.
                        root.setOnLongClickListener {
                            assetList?.let { list -> longClickOnAsset(list) }
                            true
                        }
                        // Fires only when both the tile info and a click action are present;
                        // otherwise the tap does nothing.
                        root.setOnClickListener {
                            data.assetInfo?.let { tile ->
                                data.clickAction?.let { action -> onAssetClick(action, tile) }
                            }
                        }
                    }
                }
            }

            sectionViewType -> {
                holder as SynoRioWatchlistViewHolder
                val data = assetList?.get(position)
                data?.let {
                    // Shows the section name up to the first "###", or the whole name if it has
                    // none. For example, "Crypto###2" shows "Crypto".
                    holder.binding.assetTitleTv.text = it.sectionInfo?.name?.substringBefore("###")
                }
            }

            2 -> {
                holder as SynoRioAddSectionViewHolder
                val data = assetList?.get(position)
                data.let {
                    with(holder.binding) {
                        // The shared add-section layout is switched to its add-asset look, and a
                        // tap passes this row's item to onAddSectionClick.
                        addSection.hideView()
                        addAsset.showView()
                        root.setOnClickListener {
                            data?.let { info -> onAddSectionClick(info) }
                        }
                    }
                }

            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 gives a section header and type 2 the add-section row. Every other value,
        // including 1, gives an asset row.
        return when (viewType) {
            sectionViewType -> {
                SynoRioWatchlistViewHolder(
                    ItemSynoRioWatchlistBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                SynoRioAddSectionViewHolder(
                    ItemAddSectionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                SynoRioWatchlistItemViewHolder(
                    ItemSynoRioAssetsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The header holder is a plain nested class, while the two below are inner classes and so hold
     * a reference to the adapter.
     */
    class SynoRioWatchlistViewHolder(val binding: ItemSynoRioWatchlistBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SynoRioWatchlistItemViewHolder(val binding: ItemSynoRioAssetsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SynoRioAddSectionViewHolder(val binding: ItemAddSectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Used by both getItemViewType and onCreateViewHolder to mark section headers.
         */
        const val sectionViewType = 0
        /**
         * Crypto prices are reformatted from the raw number with the asset's precision, while all
         * other assets reuse currentPriceDisplay. A null currentPrice leaves the row unchanged.
         */
        fun bindPrice(
            adapter: SynoRioAssetAdapter,
            assetId: String,
            pricePrecision: Int,
            currentPrice: Double?,
            binding: ItemSynoRioAssetsItemBinding,
            animationType: String,
            currentPriceDisplay: String?
        ) {
            when {
                assetId.contains("cryptocurrency") -> {
                    currentPrice?.let {
                        val amount =   formatPrice(pricePrecision, it, binding)
                        highlightPrice(binding, animationType, amount)
                    }
                }
                else -> {
                    currentPrice?.let {
                        val amount = currentPriceDisplay
                        highlightPrice(binding, animationType, amount)
                    }
                }
            }
        }
        private fun formatPrice(pricePrecision: Int, price: Double, binding: ItemSynoRioAssetsItemBinding):String{
            // toPlainString avoids exponent notation, so 1.0E-5 becomes 0.00001. The string is
            // then parsed back to a Double for precision and locale formatting, and the
            // rupiah_sign string resource is put in front.
            val bigDecimalDouble:String =   BigDecimal.valueOf(price).toPlainString()
            return  binding.root.context.getString(R.string.rupiah_sign) +  NumberFormatHelper.formatAmountForLocale( NumberFormatHelper.formatWithPrecision(bigDecimalDouble.toDouble(),pricePrecision))
        }
        private fun highlightPrice(binding: ItemSynoRioAssetsItemBinding, animationType: String, amount: String?) {
            // HUTAN_GREEN is the no-change case: the text is set at once and the colour is left as
            // it is.
            if (animationType != "HUTAN_GREEN") {
                binding.assetValueTv.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        getStatusColorRes(animationType)
                    )
                )
                // The colour changes at once and the text follows 10 ms later; a rebind cancels the
                // pending text update. The colour callback holds this binding, so it still runs if
                // the row is rebound within the 2 s window.
                val setText = Runnable { binding.assetValueTv.text = amount }
                // onBindViewHolder looks in this tag for the Runnable when it cancels a pending
                // update.
                binding.assetValueTv.tag = setText
                binding.assetValueTv.postDelayed(setText, 10)
                // restore the neutral colour after the highlight
                Handler().postDelayed({
                    binding.assetValueTv.setTextColor(
                        ContextCompat.getColor(binding.root.context, getStatusColorRes("HUTAN_GREEN"))
                    )
                }, 2000)
            } else {
                // The colour is not reset here, so a highlight from an earlier change lasts until
                // its own 2 s reset runs.
                binding.assetValueTv.text = amount
            }
        }
    }


}
