/*
 * Bundles one category's subcategory entries with its title, logos, group and banners as a single
 * data value.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

import com.pellator.domain.model.assets.AssetBanner

data class AssetCategory (
  val title             : String?,
  val assetCategory     : String?,
  val group             : String?,
  val logo              : List<String>?,
  val isNew             : Boolean,
  val assetCategoryData : List<AssetCategoryData>?,
  var banners            : List<AssetBanner>?,
  val bucketCode        : String?
 )
