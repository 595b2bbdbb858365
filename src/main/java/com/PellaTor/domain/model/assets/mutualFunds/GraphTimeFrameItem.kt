/*
 * Time frame label with a fixed index; only id can change after construction.
 */
package com.pellator.domain.model.assets.mutualFunds

data class GraphTimeFrameItem(val time: String?,val index:Int,var id:Int)
