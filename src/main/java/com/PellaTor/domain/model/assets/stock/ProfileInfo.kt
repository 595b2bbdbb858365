/*
 * Holds an optional title and an optional list of SubTitleInfo entries.
 */
package com.pellator.domain.model.assets.stock

data class ProfileInfo(
    val title: String?,
    val subtitle: List<SubTitleInfo>?
)
