/*
 * A paged RecyclerView adapter that shows a mixed list of asset rows and section headers for an
 * explore listing. getItemViewType gives the asset type only to AssetResponse items and the header
 * type to everything else. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the holder back using the same type test. Asset rows pick a fund or non-fund layout from a
 * substring of the category, then add a leverage tag for cfd categories. Header rows change with
 * their position and with whether fromActivity equals "ExploreFragment". Every tap is passed to
 * the ClickListener given at construction.
 */
package com.pellator.Pluang.ui.explore.exploreListing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemExploreAssetBinding
import com.PellaTor.databinding.ItemExploreHeaderBinding
import com.pellator.Pluang.ui.explore.ExploreAssetModel
import com.pellator.Pluang.utils.DebouncingOnClickListener
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.getStatusColorRes
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import java.math.BigDecimal

/**
 * fromActivity is only read when binding headers, where it is compared exactly with
 * "ExploreFragment". onClick receives tile taps, filter taps and taps on the info icon.
 */
class ExploreAssetAdapter(
    val onClick: ClickListener,
    val fromActivity: String
) : PagingDataAdapter<ExploreAssetModel, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        private const val VIEW_TYPE_ASSET = 0
        private const val VIEW_TYPE_SEPARATOR = 1
        /**
         * Two AssetResponse items count as the same row when their watchlistAssetCode values are
         * equal. Two assets with null info both give null codes and so also match. Any pair that
         * involves a separator is never the same item, so DiffUtil treats a header as removed and
         * inserted again on every diff instead of rebinding it in place.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<ExploreAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                if(oldItem is ExploreAssetModel.AssetResponse && newItem is ExploreAssetModel.AssetResponse) {
                    return oldItem.subAssetItem.info?.watchlistAssetCode== newItem.subAssetItem.info?.watchlistAssetCode
                }
                return false
            }

            override fun areContentsTheSame(
                oldItem: ExploreAssetModel,
                newItem: ExploreAssetModel
            ): Boolean {
                // Relies on the model's own equals. When items are judged the same but this
                // returns false, the row is rebound with the new item.
                return oldItem == newItem
            }

        }
    }

    /**
     * getItem can return null when placeholders are in use. Null is not an AssetResponse, so it
     * gets the separator type and the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ExploreAssetModel.AssetResponse) VIEW_TYPE_ASSET else VIEW_TYPE_SEPARATOR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null or unknown item reaches the else branch, and nothing in the holder is bound.
        val item = getItem(position)
        when (item) {
            is ExploreAssetModel.AssetResponse -> {
                // The cast holds because the asset view type is given only to AssetResponse, and
                // onCreateViewHolder builds ExploreAssetViewHolder for that type.
                val holder = holder as ExploreAssetViewHolder
                val assetResponse = item.subAssetItem

                with(holder.binding) {
                    val context = root.context
                    // Views are recycled between rows, so every visibility that a branch may
                    // change is set again on each bind.
                    showView(tvFullName)

                    // The check is a case-insensitive substring match, so any category containing
                    // "fund" takes this path. A null category gives false and goes to the non-fund
                    // layout.
                    val isMutualFund =
                        assetResponse.assetCategory?.contains("fund", ignoreCase = true) == true

                    if (isMutualFund) {
                        hideView(clNonMf)
                        showView(clMf)

                        // The extended view shows the name, the AUM and expense block, and the
                        // divider, and hides the compact name, price and percentage. The else
                        // branch does the reverse.
                        if (assetResponse.display?.extendedView == true) {
                            val mfInfo = assetResponse.info

                            ImageHelper.loadImageWithFade(
                                context,
                                mfInfo?.icon,
                                ivMfLogo,
                                R.color.greyF0
                            )
                            setVisibilityOnViews(
                                View.VISIBLE,
                                tvMfNameExtendedView,
                                mfLayout,
                                divider
                            )
                            setVisibilityOnViews(
                                View.GONE,
                                tvMfPrice,
                                tvMfPercentage,
                                tvMfName
                            )
                            tvMfNameExtendedView.text = mfInfo?.name
                            // Clearing the text when AUM is absent stops a recycled row from
                            // showing the previous asset's value. The expense ratio below follows
                            // the same rule.
                            assetResponse.display?.aum?.let {
                                val color = ContextCompat.getColor(context, R.color.green1FC)
                                tvAum.setTextColor(color)
                                tvAum.text = it.toString()
                            } ?: run {
                                tvAum.text = null
                            }
                            assetResponse.display?.expenseRatio?.let {
                                tvExpenseRatio.text = it.value
                                tvExpenseRatio.setTextColor(it.valueColor.parseHexColor())
                            } ?: run {
                                tvExpenseRatio.text = null
                            }
                            tvReturnText.text = assetResponse.display?.returnText
                            // The percentage text is the same whichever arrowIcon is set. Its
                            // colour comes from percentageColor. A missing percentage, or a
                            // missing block, shows "-" in gray instead.
                            assetResponse.display?.oneYearPriceAndPercentageChange?.let {
                                if (it.percentage != null) {
                                    tvReturnText.text = assetResponse.display?.returnText
                                    tvOneYearPercentage.setTextColor(it.percentageColor.parseHexColor())
                                    if (it.arrowIcon?.contains("GREEN", ignoreCase = true) == true) {
                                        tvOneYearPercentage.text = it.percentage.toString()
                                    } else {
                                        tvOneYearPercentage.text = it.percentage.toString()
                                    }
                                } else {
                                    tvOneYearPercentage.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.gray9BA
                                        )
                                    )
                                    tvOneYearPercentage.text = "-"
                                }
                            } ?: run {
                                tvOneYearPercentage.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.gray9BA
                                    )
                                )
                                tvOneYearPercentage.text = "-"
                            }
                        } else {
                            // Compact fund layout: only the name, plus a price and a percentage
                            // when they are present.
                            setVisibilityOnViews(View.GONE, mfLayout, tvMfNameExtendedView, divider)
                            showView(tvMfName)
                            tvMfName.text = assetResponse.info?.name
                            // Price and percentage are shown or hidden separately, depending on
                            // which values are non-null. The logo is loaded in both branches, so
                            // it still appears when the price block is absent.
                            assetResponse.display?.lastPriceAndPercentageChange?.let { lastPriceAndPercentageChange ->
                                lastPriceAndPercentageChange.value?.let {
                                    showView(tvMfPrice)
                                    tvMfPrice.text = it
                                } ?: run {
                                    hideView(tvMfPrice)
                                }
                                lastPriceAndPercentageChange.percentage?.let {
                                    showView(tvMfPercentage)
                                    tvMfPercentage.text = it
                                    // percentageColor must be a string that Color.parseColor
                                    // accepts, such as "#RRGGBB". Otherwise parseColor throws
                                    // IllegalArgumentException and the bind fails.
                                    tvMfPercentage.setTextColor(Color.parseColor(lastPriceAndPercentageChange.percentageColor))
                                } ?: run {
                                    hideView(tvMfPercentage)
                                }
                                ImageHelper.loadImageWithFade(
                                    context,
                                    assetResponse.info?.icon,
                                    ivMfLogo,
                                    R.color.greyF0
                                )
                            } ?: run {
                                // With no last-price block, price and percentage are hidden.
                                setVisibilityOnViews(
                                    View.GONE,
                                    tvMfPrice,
                                    tvMfPercentage
                                )
                                ImageHelper.loadImageWithFade(
                                    context,
                                    assetResponse.info?.icon,
                                    ivMfLogo,
                                    R.color.greyF0
                                )
                            }
                        }
                    } else {
                        // Non-fund layout: symbol, full name, a price slot, a percentage, a logo
                        // and a sparkline.
                        setVisibilityOnViews(View.VISIBLE, clNonMf)
                        hideView(clMf)
                        val assetInfo = assetResponse.info
                        tvSymbol.text = assetInfo?.displaySymbol
                        tvFullName.text = assetInfo?.name
                        val display = assetResponse.display
                        val tvPercentage = tvPercentage
                        val tvPrice = tvPrice

                        // Market cap takes priority. When it is present, the price slot shows the
                        // market-cap value in its own colour and the percentage is hidden, so the
                        // last-price block is ignored.
                        display?.marketCap?.let {
                            tvPrice.text = it.value
                            tvPrice.setTextColor(Color.parseColor(it.valueColor))
                            hideView(tvPercentage)
                        } ?: run {
                            showView(tvPercentage)
                            val lastPriceData = display?.lastPriceAndPercentageChange
                            // The price colour is reset on every bind because the market-cap
                            // branch above may have left another colour on this recycled view.
                            tvPrice.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    getStatusColorRes("HUTAN_GREEN")
                                )
                            )
                            // Crypto is detected by a case-insensitive substring of the category.
                            // It decides whether the price is built from the raw number or taken
                            // from the server's display string.
                            val isCrypto =
                                assetResponse.assetCategory?.contains(
                                    "cryptoCurrency",
                                    ignoreCase = true
                                ) == true
                            // Precision falls back to 0 when info or pricePrecision is null.
                            val pricePrecision = assetResponse.info?.pricePrecision ?: 0
                            lastPriceData?.let { lastPrice ->
                                if (isCrypto) {
                                    // BigDecimal.valueOf goes through Double.toString, and
                                    // toPlainString removes any exponent. For example, 1.234E-5
                                    // becomes "0.00001234" before it is parsed back to a double
                                    // for formatting.
                                    val doubleVal =
                                        BigDecimal.valueOf(lastPrice.currentPrice).toPlainString()
                                    val roundPrice =
                                        NumberFormatHelper.formatWithPrecision(
                                            doubleVal.toDouble(),
                                            pricePrecision
                                        )
                                    val rupiahSign = root.context.getString(R.string.rupiah_sign)
                                    // The localized rupiah sign is put directly in front of the
                                    // formatted amount, with no space between them.
                                    tvPrice.text = rupiahSign+NumberFormatHelper.formatAmountForLocale(roundPrice)
                                    // Writes the current price back into the item's lastPrice
                                    // field, so later reads of this model object see the value
                                    // that was just shown.
                                    lastPrice.lastPrice = lastPrice.currentPrice
                                } else{
                                    // Non-crypto assets use the display string as it stands, and
                                    // show "Rp 0" when it is null.
                                    tvPrice.text = lastPrice.currentPriceDisplay ?: "Rp 0"
                                }
                                // Prefix the sign matching the arrow unless the text already carries one
                                lastPrice.percentageDisplay?.let {
                                    // The arrow check is exact and case-sensitive. For an arrow
                                    // other than "RED" or "GREEN", the text is shown as it
                                    // is. For example, "1.25%" with RED shows
                                    // "-1.25%", while "+1.25%" with RED is left as it is.
                                    if (lastPrice.arrowIcon == "RED") {
                                        if (it.startsWith("-") || it.startsWith("+")) {
                                            tvPercentage.text = it
                                        } else {
                                            tvPercentage.text = "-$it"
                                        }
                                    } else if (lastPrice.arrowIcon == "GREEN") {
                                        if (it.startsWith("+") || it.startsWith("-")) {
                                            tvPercentage.text = it
                                        } else {
                                            tvPercentage.text = "+$it"
                                        }
                                    } else {
                                        tvPercentage.text = it
                                    }
                                } ?: run {
                                    tvPercentage.text = null
                                }
                                // The percentage colour is applied even when the percentage text
                                // was cleared.
                                tvPercentage.setTextColor(lastPrice.percentageColor.parseHexColor())
                            } ?: run {
                                // With no last-price block, both texts are cleared, so a recycled
                                // row shows no stale values.
                                tvPrice.text = null
                                tvPercentage.text = null
                            }
                        }

                        // ic_gold is the placeholder passed for the logo. The sparkline goes
                        // through the caching loader with white as its placeholder.
                        ImageHelper.loadImageWithFade(
                            context,
                            assetResponse.info?.icon,
                            ivGoldLogo,
                            R.drawable.ic_gold
                        )

                        ImageHelper.loadImageWithCache(
                            context,
                            assetResponse.info?.sparkLine,
                            ivSparkline,
                            R.color.white
                        )
                    }
                    // The cfd check runs after both the fund and the non-fund layouts, so the
                    // leverage tag can appear on either. It shows only when the category contains
                    // "cfd_leverage" and leverageText is non-empty.
                    val isCfd = assetResponse.assetCategory?.contains(
                        "cfd_leverage",
                        true
                    ) == true

                    if (isCfd) {
                        val leverageString = assetResponse.info?.leverageText
                        if (!leverageString.isNullOrEmpty()) {
                            showView(tvLeverage)
                            tvLeverage.text = assetResponse.info?.leverageText
                        } else {
                            hideView(tvLeverage)
                        }
                    } else {
                        hideView(tvLeverage)
                    }
                    assetResponse.assetCategory?.contains(
                        "PALN",
                        true
                    )
                    // The listener is replaced on every bind, so it always refers to the item
                    // bound last. A tap does nothing unless both clickAction and info are
                    // non-null, even though onTileClick accepts nulls.
                    root.setOnClickListener {
                        val clickAction = assetResponse.clickAction
                        val tileInfo = assetResponse.info
                        if (clickAction != null && tileInfo != null) {
                            onClick.onTileClick(clickAction, tileInfo)
                        }
                    }
                }
            }

            is ExploreAssetModel.AssetSeparator -> {
                // This cast holds because onCreateViewHolder builds AssetSeparatorViewHolder for
                // every non-asset view type.
                val holder = holder as AssetSeparatorViewHolder
                val title = item.title
                with(holder.binding) {
                    // The first header gets 4dp top padding and every later header gets 20dp. Only
                    // later headers hide the logos, filter, info icon and help texts here. At
                    // position 0 these depend on the branches below.
                    if (position == 0) {
                        assetTitle.setPadding(20f.dpToPxApp(), 4f.dpToPxApp(), 0, 8f.dpToPxApp())
                    } else {
                        setVisibilityOnViews(
                            View.GONE,
                            ivLogoTwoHeader,
                            ivLogoHeader,
                            tvPoweredBy,
                            ivFilter,
                            ivInfo,
                            tvHelpTextName,
                            tvHelpTextPrice
                        )
                        assetTitle.setPadding(
                            20f.dpToPxApp(),
                            20f.dpToPxApp(),
                            0,
                            8f.dpToPxApp()
                        )
                    }
                    // On the explore screen, the title is hidden when it is null, empty, or
                    // contains "Gold" in any case.
                    if (fromActivity == "ExploreFragment") {
                        if (title.isNullOrEmpty() || title.contains("Gold", ignoreCase = true)) {
                            hideView(assetTitle)
                        } else {
                            showView(assetTitle)
                            assetTitle.text = title
                        }

                        val actionText = item.actionText

                        // actionText sets the price help text, but the showDivider step that
                        // follows overrides the visibility of both help texts. For example,
                        // showDivider false hides them even when actionText is set, and
                        // showDivider true shows them even when it is empty.
                        if (actionText.isNullOrEmpty()) {
                            setVisibilityOnViews(View.GONE, tvHelpTextPrice, tvHelpTextName)
                        } else {
                            setVisibilityOnViews(View.VISIBLE, tvHelpTextPrice, tvHelpTextName)
                            tvHelpTextPrice.text = actionText
                        }

                        if (item.showDivider) {
                            setVisibilityOnViews(View.VISIBLE, tvHelpTextName, tvHelpTextPrice, ivFilter)
                        } else {
                            setVisibilityOnViews(View.GONE, tvHelpTextName, tvHelpTextPrice, ivFilter)
                        }

                        val items = item.items
                        // Only the first two entries are used, as header logo images. Further
                        // entries are ignored. The second logo is shown only when at least two
                        // entries exist.
                        if (!items.isNullOrEmpty()) {
                            setVisibilityOnViews(View.VISIBLE, ivLogoHeader, tvPoweredBy)
                            tvPoweredBy.text = root.context.getString(R.string.powered_by)
                            ImageHelper.loadImageWithFade(
                                assetTitle.context,
                                items[0],
                                ivLogoHeader,
                                R.drawable.ic_gold
                            )

                            if (items.size >= 2) {
                                showView(ivLogoTwoHeader)
                                ImageHelper.loadImageWithFade(
                                    assetTitle.context,
                                    items[1],
                                    ivLogoTwoHeader,
                                    R.drawable.ic_gold
                                )
                            } else {
                                hideView(ivLogoTwoHeader)
                            }
                        } else {
                            setVisibilityOnViews(
                                View.GONE,
                                tvPoweredBy,
                                ivLogoTwoHeader,
                                ivLogoHeader
                            )
                        }
                    } else {
                        // On any other screen, the header hides its title, logos, "powered by"
                        // text, help texts and filter. Only the info icon can still appear.
                        setVisibilityOnViews(View.GONE, tvPoweredBy, ivLogoTwoHeader, ivLogoHeader)
                        hideView(assetTitle)
                        setVisibilityOnViews(
                            View.GONE,
                            tvHelpTextName,
                            tvHelpTextPrice,
                            ivFilter
                        )
                    }

                    // The filter icon asks the listener for a refresh. It is wired on every
                    // header, whether or not the icon is visible.
                    ivFilter.setOnClickListener { onClick.onRefresh() }
                    // showHeader controls only the info icon. It is applied after every branch
                    // above, so it decides that icon's visibility on every screen.
                    if (item.showHeader) {
                        showView(ivInfo)
                    } else {
                        hideView(ivInfo)
                    }
                    // 1_000L is passed to DebouncingOnClickListener as its interval. The qualified
                    // this@ExploreAssetAdapter names the adapter's onClick property.
                    ivInfo.setOnClickListener(
                        DebouncingOnClickListener(
                            1_000L
                        ) {
                            this@ExploreAssetAdapter.onClick.onSeeAllClick()
                        }
                    )
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Any view type other than the asset type, including the type given to null items, gets the
     * header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ASSET -> {
                val binding = ItemExploreAssetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ExploreAssetViewHolder(binding)
            }

            else -> {
                val binding = ItemExploreHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AssetSeparatorViewHolder(binding)
            }
        }
    }

    /**
     * Each holder only keeps its view binding. All content is set in onBindViewHolder.
     */
    inner class ExploreAssetViewHolder(val binding: ItemExploreAssetBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AssetSeparatorViewHolder(val binding: ItemExploreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks from this adapter to its host: filter taps, tile taps with the action and info of
     * the asset, and taps on the header's info icon.
     */
    interface ClickListener {
        fun onRefresh()
        fun onTileClick(clickAction: ClickAction?, tileInfo: TileInfo?)
        fun onSeeAllClick()
    }
}
