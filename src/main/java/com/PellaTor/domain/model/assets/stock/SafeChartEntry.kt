/*
 * Holds reassignable nullable x and y floats, untyped data, and a required GSSGraphDataSet.
 */
package com.pellator.domain.model.assets.stock

import com.pellator.domain.utils.GSSGraphDataSet

data class SafeChartEntry(
    var x: Float?,
    var y: Float?,
    val data: Any?,
    val dataSet: GSSGraphDataSet
)
