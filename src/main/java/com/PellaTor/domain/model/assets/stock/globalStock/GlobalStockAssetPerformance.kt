/*
 * Current mid price plus optional performance and ROI data, with a flag to hide the performance
 * section.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class GlobalStockAssetPerformance(
    val currentMidPrice: Double,
    val hidePerformanceSection: Boolean,
    val performance: Performance?,
    val roi: Roi?
    )
