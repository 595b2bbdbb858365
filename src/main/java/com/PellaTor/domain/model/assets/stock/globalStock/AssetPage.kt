/*
 * Serializable holder for an optional list of task banners shown for an asset.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class AssetPage(
    val assetPageDalmeDex: List<TaskBanner>?
) : Serializable
