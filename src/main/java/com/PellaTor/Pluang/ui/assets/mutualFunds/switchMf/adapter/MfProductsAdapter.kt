/*
 * Renders each entry of a FundListInfoResponse's assetCategories as one switchable-fund row, with
 * a subcategory header shown only on the first row of each run of equal subcategories.
 * onCreateViewHolder inflates item_product_switch into a MyViewHolder. onBindViewHolder reads the
 * entry at the holder's current bindingAdapterPosition and fills in the name, icon, last price and
 * daily change, an APY or AUM column, and a signed one-year return. A tap hands the entry to the
 * OnItemClick callback given at construction.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemProductSwitchBinding
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsHomeActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.explore.SubAssetItem

/**
 * The activity may be null; it is kept only as the context for image loading. fundListInfo is
 * fixed for the adapter's lifetime, and nothing here replaces it, so showing a different list
 * takes a new adapter.
 */
class MfProductsAdapter(
        activity: SwitchMutualFundsHomeActivity?,
        onClick: OnItemClick,
        private val fundListInfo: FundListInfoResponse
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val onItemClick: OnItemClick
    private val context: Context?


    init {
        this.context = activity
        onItemClick = onClick
    }

    /**
     * A null assetCategories yields zero rows, so no binding happens.
     */
    override fun getItemCount(): Int {
        return fundListInfo.assetCategories?.size ?: 0
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        val myHolder = holder as MyViewHolder
        val assets = fundListInfo.assetCategories
        // Binding uses the holder's own position rather than the position parameter, and it skips
        // the row entirely while the holder is detached (NO_POSITION).
        if (myHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val binding = myHolder.binding

            // The first row always shows its subcategory header.
            if (myHolder.bindingAdapterPosition == MyViewHolder.defaultIndex){
                binding.tvTitle.setText(assets?.get(myHolder.bindingAdapterPosition)?.assetSubcategory)
                binding.tvTitle.showView()
            }
            else{
                assets?.let {
                    // Middle rows show the header only when their subcategory differs from the
                    // previous row's. For example, subcategories [Equity, Equity, Bond] show
                    // "Equity" at 0, hide the header at 1 and show "Bond" at 2. This assumes the
                    // list arrives grouped by subcategory; otherwise one subcategory gets several
                    // headers. The text is set even when the view is hidden.
                    if(myHolder.bindingAdapterPosition < it.size - 1){
                        val nextAssetCategory = assets[myHolder.bindingAdapterPosition]
                        val prevAssetCategory = assets[myHolder.bindingAdapterPosition - 1]
                        binding.tvTitle.setText(nextAssetCategory.assetSubcategory)
                        if (nextAssetCategory.assetSubcategory == prevAssetCategory.assetSubcategory) {
                            binding.tvTitle.setText(assets[myHolder.bindingAdapterPosition].assetSubcategory)
                            binding.tvTitle.hideView()
                        } else {
                            binding.tvTitle.setText(assets[myHolder.bindingAdapterPosition].assetSubcategory)
                            binding.tvTitle.showView()
                        }
                    }
                    else if (myHolder.bindingAdapterPosition == it.size - 1){
                        val prevAssetCategory = assets[myHolder.bindingAdapterPosition - 1]
                        val nextAssetCategory = assets[myHolder.bindingAdapterPosition]
                        binding.tvTitle.setText(prevAssetCategory.assetSubcategory)
                        if (prevAssetCategory.assetSubcategory == nextAssetCategory.assetSubcategory) {
                            binding.tvTitle.setText(assets[myHolder.bindingAdapterPosition].assetSubcategory)
                            binding.tvTitle.hideView()
                        } else {
                            binding.tvTitle.setText(assets[myHolder.bindingAdapterPosition].assetSubcategory)
                            binding.tvTitle.showView()
                        }
                    }
                    else{
                        binding.tvTitle.hideView()
                    }
                }
            }
            // The icon loads only when the entry and info.icon are non-null, with R.color.graycc
            // passed to ImageHelper.
            assets?.let { it[myHolder.bindingAdapterPosition]?.info?.icon?.let { ImageHelper.loadImageWithFade(context, it, binding.ivAsset, R.color.graycc) } }

            // Without a last-price value, the fixed text below is shown instead.
            if (assets?.get(myHolder.bindingAdapterPosition)?.display?.lastPriceAndPercentageChange?.value != null) {
                binding.tvMfPrice.text = assets[myHolder.bindingAdapterPosition]?.display?.lastPriceAndPercentageChange?.value.toString()
            }
            else {
                binding.tvMfPrice.text="Rp.0.00 "
            }
            // The second column switches meaning per row. With no aum it is labelled APY and shows
            // APYPercentChange, or "-" when that is null. Otherwise it is labelled AUM and shows
            // aum.
            if (assets?.get(myHolder.bindingAdapterPosition)?.display?.aum == null) {
                val apyText = myHolder.context.getString(R.string.apy)
                binding.threeDReturnText.text = apyText
                if (assets?.get(myHolder.bindingAdapterPosition)?.display?.APYPercentChange?.value != null) {
                    binding.tvThreeDReturn.text = assets?.get(myHolder.bindingAdapterPosition)?.display?.APYPercentChange?.value.toString()
                } else {
                    binding.tvThreeDReturn.text = "-"
                }
            }
            else {
                val aumText = myHolder.context.getString(R.string.aum)
                binding.threeDReturnText.text = aumText
                binding.tvThreeDReturn.text = assets?.get(myHolder.bindingAdapterPosition)?.display?.aum.toString()
            }


            // The one-year return gets its sign from arrowIcon: GREEN prefixes "+", RED prefixes
            // "-", and anything else shows the raw percentage. For example, "12.5%" with GREEN
            // becomes "+12.5%". Kotlin's nullable equals returns false for a null arrowIcon, so a
            // null arrowIcon falls through to the raw text.
            if (assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.percentage != null) {
                if (assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.arrowIcon.equals("GREEN", ignoreCase = true)) {
                    val sign="+"
                    binding.tvOneYReturn.text = sign+assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.percentage
                }
                else if (assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.arrowIcon.equals("RED", ignoreCase = true)) {
                    val sign="-"
                    binding.tvOneYReturn.text = sign+assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.percentage
                }
                else {
                    binding.tvOneYReturn.text = assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.percentage
                }
                // The text colour comes from the one-year percentageColor through parseHexColor;
                // it is set only when a one-year percentage exists.
                val profitColor = assets?.get(myHolder.bindingAdapterPosition)?.display?.oneYearPriceAndPercentageChange?.percentageColor
                val parsedColor = parseHexColor(profitColor)
                binding.tvOneYReturn.setTextColor(parsedColor)
            } else {
                binding.tvOneYReturn.text = "-"
            }
            // The daily-change arrow is loaded as an image into ivMfProfit, which is made visible
            // on every bind, and android.R.color.transparent is passed to ImageHelper.
            val arrowIcon = assets?.get(myHolder.bindingAdapterPosition)?.display?.lastPriceAndPercentageChange?.arrowIcon
            binding.tvShortName.text = assets?.get(myHolder.bindingAdapterPosition)?.info?.name
            binding.tvMfPercentageChange.text = assets?.get(myHolder.bindingAdapterPosition)?.display?.lastPriceAndPercentageChange?.percentage
            binding.ivMfProfit.showView()
            ImageHelper.loadImage(context, arrowIcon, binding.ivMfProfit, android.R.color.transparent)
            // The colour of the daily percentage comes from the last-price percentageColor.
            val profitColor=assets?.get(myHolder.bindingAdapterPosition)?.display?.lastPriceAndPercentageChange?.percentageColor
            val parsedColor=parseHexColor(profitColor)
            binding.tvMfPercentageChange.setTextColor(parsedColor)
            // Set item click listener
            binding.root.setOnClickListener {
                // The position is read again at click time, and getOrNull is used, so a row that
                // has since moved or gone out of range either selects its current entry or does
                // nothing.
                val assetCategory = assets?.getOrNull(myHolder.bindingAdapterPosition)
                if (assetCategory != null) {
                    onItemClick.onItemSelected(assetCategory)
                }
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return MyViewHolder(
                ItemProductSwitchBinding.bind(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_product_switch, parent, false)
                )
        )
    }

    /**
     * Holds the row binding and the context used to look up the APY and AUM label strings.
     */
    class MyViewHolder(itemBinding: ItemProductSwitchBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The binding is recreated from itemView rather than taken from the constructor argument;
         * both refer to the same inflated root.
         */
        val binding: ItemProductSwitchBinding = ItemProductSwitchBinding.bind(itemView)
        val context: Context = binding.innerLayout.context
        companion object{
            /**
             * The row index whose header is always shown.
             */
            val defaultIndex=0
        }
    }

    /**
     * Receives the tapped entry; every entry of assetCategories is passed here as a SubAssetItem.
     */
    interface OnItemClick {
        fun onItemSelected(item: SubAssetItem)
    }

}
