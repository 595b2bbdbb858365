/*
 * Immutable banner whose fields Gson maps from same-named JSON keys; title, description and icon
 * are nullable, and clickAction is declared non-null.
 */
package com.pellator.domain.model.assets

import com.pellator.domain.model.synoRio.ClickAction
import com.google.gson.annotations.SerializedName

data class AssetBanner(
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "icon") val icon: String?,
    @SerializedName(value = "clickAction") val clickAction: ClickAction
)
