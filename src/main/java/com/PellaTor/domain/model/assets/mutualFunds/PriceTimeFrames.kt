/*
 * Nullable time label, index and active flag for one price time frame.
 */
package com.pellator.domain.model.assets.mutualFunds

data class PriceTimeFrames(val time:String?, val index : Int?, val active : Boolean?)
