/*
 * Wraps a nullable list of sub category items, with a hand-written toString that matches the
 * default format.
 */
package com.pellator.domain.model.assets.mutualFunds.switchMf

import com.pellator.domain.model.explore.SubCategoryItem

data class FundListResponse(
        val assets: List<SubCategoryItem>?
){
        override fun toString(): String
        {
                return "FundListResponse(assets=$assets)"
        }
}
