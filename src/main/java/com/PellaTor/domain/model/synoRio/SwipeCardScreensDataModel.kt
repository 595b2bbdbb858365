/*
 * Describes one swipe card screen: a required tile info, plus an optional description, icon and
 * product list, and key-value entries for aum, establishment year and manager name.
 */
package com.pellator.domain.model.synoRio

import com.pellator.domain.model.assets.KeyValueModel

data class SwipeCardScreensDataModel(
    val info: SynoRioAssetTileInfo,
    val description: String?,
    val aum: KeyValueModel?,
    val establishmentYear: KeyValueModel?,
    val investmentManagerName: KeyValueModel?,
    val icon: String?,
    val products: List<ProductData>?
){
    /**
     * Prints every property, with nested values written through their own toString.
     */
    override fun toString(): String {
        return "SwipeCardScreensDataModel(info=$info, " +
                "description=$description, " +
                "aum=$aum, " +
                "establishmentYear=$establishmentYear, " +
                "investmentManagerName=$investmentManagerName, " +
                "icon=$icon, " +
                "products=$products)"
    }
}
