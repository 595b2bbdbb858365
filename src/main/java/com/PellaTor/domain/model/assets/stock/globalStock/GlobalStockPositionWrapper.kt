/*
 * Bundles a nullable positions result with a Boolean initial-load flag and a stock type into one
 * immutable value.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.utils.GssStockType

data class GlobalStockPositionWrapper(val positions : GlobalStocksPositionResponse? , val initialLoad : Boolean, val stockType: GssStockType)
