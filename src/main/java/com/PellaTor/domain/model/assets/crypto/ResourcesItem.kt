/*
 * Describes a resource entry that can nest further entries through subResources, forming a tree.
 */
package com.pellator.domain.model.assets.crypto

data class ResourcesItem(
    val icon: String?,
    val title: String?,
    val url: String?,
    val subResources: List<ResourcesItem>?,
    val action: String?,
    val holdingsData: AboutHoldingsData?
)
