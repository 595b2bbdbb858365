/*
 * Decides what goes between pocket rows when passed to insertSeparators: a header before the first
 * row, a header wherever the asset category changes, and a bottom banner after the last row. The
 * banner text and actions are read live from the view model's LiveData.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.ui.explore.helpers.ExplorePocketAssetModel

class PocketSeparatorGenerator(private val viewModel: ExploreViewModel) :
    Function2<ExplorePocketAssetModel.AssetResponse?, ExplorePocketAssetModel.AssetResponse?, ExplorePocketAssetModel?> {
    override fun invoke(previousItem: ExplorePocketAssetModel.AssetResponse?, currentItem: ExplorePocketAssetModel.AssetResponse?): ExplorePocketAssetModel? {
        return if (previousItem == null) {
            // Only this first header is enabled. For example, categories X, X, Y give an enabled X
            // header, nothing, a disabled Y header, then the bottom banner.
            ExplorePocketAssetModel.AssetSeparator(
                clickAction = viewModel.pocketTopBanner.value?.clickAction,
                currentItem?.pocketItem?.assetCategory,
                viewModel.pocketTopBanner.value?.buttonText,
                enabled = true
            )
        } else {
            if (currentItem == null) {
                return ExplorePocketAssetModel.BottomBannerSeparator(
                    viewModel.pocketBottomBanner.value?.description,
                    viewModel.pocketBottomBanner.value?.clickAction
                )
            }
            // The comparison is case-sensitive; two null categories match and get no header.
            if (previousItem.pocketItem?.assetCategory.equals(currentItem.pocketItem?.assetCategory, ignoreCase = false)) {
                null
            } else {
                ExplorePocketAssetModel.AssetSeparator(
                    viewModel.pocketTopBanner.value?.clickAction,
                    currentItem.pocketItem?.assetCategory,
                    viewModel.pocketTopBanner.value?.buttonText,
                    enabled = false
                )
            }
        }
    }
}
