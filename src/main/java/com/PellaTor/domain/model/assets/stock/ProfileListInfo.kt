/*
 * Pairs an optional title and SubTitleInfo with a required integer viewType.
 */
package com.pellator.domain.model.assets.stock

data class ProfileListInfo(
    val title: String?,
    val subtitle: SubTitleInfo?,
    val viewType: Int
)
