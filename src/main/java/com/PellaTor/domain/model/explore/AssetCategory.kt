/*
 * Describes an asset category with an optional name, title and item list, each defaulting to null.
 */
package com.pellator.domain.model.explore

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AssetCategory(var category: String? = null,
                         var title: String? = null,
                         @SerializedName("data")
                         var assetList: List<AssetItem>? = null) : Serializable
