/*
 * Stat entry in which only name and info lack defaults, so every constructor call must pass them,
 * even as null.
 */
package com.pellator.domain.model.assets.crypto

data class AssetKeyStatsResponse(
    val icon: String?=null,
    val value: String?=null,
    val key: String?=null,
    val name: String?,
    val fieldDescription: List<FieldDescriptionItem>?=null,
    val info: FieldDescriptionItem?,
    val description: String?=null,
    val dropdown: List<DropDownItem>?=null
)
