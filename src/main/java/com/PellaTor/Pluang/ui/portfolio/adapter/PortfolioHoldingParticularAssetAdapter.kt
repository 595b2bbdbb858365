/*
 * Builds a holdings list with three kinds of rows: a total value and profit header at position 0,
 * a sort row at position 1, and one row per AssetCategoryData from position 2 on. getItemViewType
 * maps those positions to view types 0, 1 and 2, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then fills each row from the constructor data. Row taps go to
 * onAssetSelected and sort-row taps to onSortSelected; the adapter holds no other state.
 */
package com.pellator.Pluang.ui.portfolio.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetBinding
import com.PellaTor.databinding.ItemSortByPortfolioHoldingsBinding
import com.PellaTor.databinding.ItemTotalValueAndProfitBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.portfolio.TotalValueAndProfit
import kotlin.reflect.KFunction0

class PortfolioHoldingParticularAssetAdapter(
    private val sortSelected: Boolean?,
    private val assetCategories: ArrayList<AssetCategoryData>?,
    private val totalValueAndProfit: TotalValueAndProfit?,
    private val onAssetSelected: (TileInfo?, ClickAction?, Boolean) -> Unit,
    private val onSortSelected: KFunction0<Unit>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RowItemViewHolder(
        val binding: ItemPortfolioAssetBinding,

        ) : RecyclerView.ViewHolder(binding.root)

    inner class SortByViewHolder(
        val binding: ItemSortByPortfolioHoldingsBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * viewTypeSortBy serves both as the sort row's view type and as its adapter position, 1; the
     * header uses the literal 0 for both.
     */
    private val viewTypeSortBy = 1
    private val viewTypeRowItem = 2

    /**
     * Example: with three categories, positions 0 to 4 give view types 0, 1, 2, 2, 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                0
            }
            position == viewTypeSortBy -> viewTypeSortBy
            else -> {
                viewTypeRowItem
            }
        }
    }

    /**
     * The two extra items are the header and the sort row. Three categories give 5 items, and an
     * empty list still gives 2. A null list gives 0, so not even the header appears.
     */
    override fun getItemCount(): Int {
        return assetCategories?.size?.plus(
            2
        ) ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The profit line reads as profitValue followed by percentage in brackets, with 0 used
            // when percentage is null; its colour comes from percentageColor.
            position == 0 -> {
                val itemViewHolder = (holder as TotalValueAndProfitViewHolder)
                itemViewHolder.binding.apply {
                    tvHeaderTotalValue.text = totalValueAndProfit?.valueTitle
                    tvHeaderTotalProfit.text = totalValueAndProfit?.profitValueTitle
                    tvTotalValue.text = totalValueAndProfit?.value
                    tvTotalProfit.setTextColor(parseHexColor(totalValueAndProfit?.percentageColor))
                    tvTotalProfit.text =
                        "${totalValueAndProfit?.profitValue} (${totalValueAndProfit?.percentage ?: 0})"
                }
            }
            position == viewTypeSortBy -> {
                val itemViewHolder = (holder as SortByViewHolder)
                itemViewHolder.binding.apply {
                    // Only an explicit false shows the sort row; true or null hides it. showView
                    // is called each time so that a row hidden by an earlier bind is shown again,
                    // and the label is always the high-to-low string.
                    when (sortSelected) {
                        false -> {
                            root.apply {
                                showView()
                                val sortByText = context.getString(R.string.value_high_to_low)
                                sortLabel.text = sortByText
                                setOnClickListener {
                                    onSortSelected.invoke()
                                }
                            }
                        }
                        else -> {
                            root.hideView()
                        }
                    }
                }
            }
            else -> {
                val itemViewHolder = (holder as RowItemViewHolder)
                // Asset rows start at position 2, so the category index is position minus 2;
                // position 4 reads assetCategories[2].
                val assetObj = assetCategories?.get(position - 2)
                itemViewHolder.binding.apply {
                    // The third argument is always false from this adapter.
                    root.setOnClickListener {
                        onAssetSelected.invoke(
                            assetObj?.tileInfo,
                            assetObj?.clickAction,
                            false
                        )
                    }
                    tvFullName.text = assetObj?.tileInfo?.name
                    tvShortName.text = assetObj?.tileInfo?.symbol
                    // A non-empty leverageText switches the row to a leveraged layout. The symbol
                    // line is made invisible, the full name shows symbol and name through the
                    // leverage_asset_name_format HTML string, and the leverage tag shows the text.
                    // Otherwise the full name keeps the plain name set above.
                    val isLeverageApplicable: Boolean =
                        assetObj?.tileInfo?.leverageText.isNullOrEmpty().not()
                    if (isLeverageApplicable) {
                        tvShortName.setInvisible()
                        tvFullName.setHtmlText(root.context.getString(R.string.leverage_asset_name_format, assetObj?.tileInfo?.symbol, assetObj?.tileInfo?.name))
                        tvLeverage.showView()
                        tvLeverage.text = assetObj?.tileInfo?.leverageText
                    } else {
                        tvShortName.showView()
                        tvLeverage.hideView()
                    }
                    // A missing valueAndProfit hides the price; otherwise the price shows value in
                    // valueColor.
                    assetObj?.display?.valueAndProfit?.run {
                        tvPrice.text = value
                        tvPrice.showView()
                        tvPrice.setTextColor(parseHexColor(valueColor))
                    } ?: run {
                        tvPrice.hideView()
                    }
                    // This block runs only when valueAndProfit is present; otherwise the
                    // percentage is hidden.
                    assetObj?.display?.valueAndProfit?.run {
                        // ivProfit is kept gone whenever a percentage is shown.
                        tvPercentage.visibility = View.VISIBLE
                        ivProfit.visibility = View.GONE
                        tvPercentage.text =
                            "${assetObj?.display?.valueAndProfit?.profitValue} (${assetObj?.display?.valueAndProfit?.percentage})"
                        tvPercentage.setTextColor(parseHexColor(assetObj?.display?.valueAndProfit?.percentageColor))
                    } ?: run {
                        tvPercentage.hideView()
                    }
                    ImageHelper.loadImageWithFade(
                        ivAsset.context,
                        assetObj?.tileInfo?.icon,
                        ivAsset,
                        R.drawable.ic_gold
                    )
                    // Order matters here: a present label hides tvPercentage and ivProfit again
                    // after the block above, so the label takes their place even when
                    // valueAndProfit is set.
                    val labelData = assetObj?.labelData
                    tvLabelTag.apply {
                        labelData?.run {
                            showView()
                            tvPercentage.hideView()
                            ivProfit.hideView()
                            setBackgroundResource(R.drawable.background_rect_purple1ea_100_solid_body)
                            // mutate() gives this view its own drawable state, so recolouring it
                            // leaves other views that use the same background resource unchanged.
                            val shape = background.mutate() as GradientDrawable
                            // The background colour is parsed the same way as the text colour.
                            shape.setColor(parseHexColor(backgroundColor))
                            setTextColor(parseHexColor(textColor))
                            text = name
                        } ?: run {
                            hideView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any view type other than 0 or 2, in practice 1, falls through to the sort row below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == 0 -> {
                val binding =
                    ItemTotalValueAndProfitBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return TotalValueAndProfitViewHolder(binding)
            }
            viewType == viewTypeRowItem -> {
                val binding =
                    ItemPortfolioAssetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return RowItemViewHolder(
                    binding
                )
            }
        }

        val binding =
            ItemSortByPortfolioHoldingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SortByViewHolder(binding)

    }

    inner class TotalValueAndProfitViewHolder(
        val binding: ItemTotalValueAndProfitBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
