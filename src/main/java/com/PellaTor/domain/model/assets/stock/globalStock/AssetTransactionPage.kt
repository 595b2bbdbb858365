/*
 * Serializable holder for an optional task banner list paired with a non-null balance.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class AssetTransactionPage(
    val assetTransactionPageDalmeDex:List<TaskBanner>?,
    val balance:Double
):Serializable
