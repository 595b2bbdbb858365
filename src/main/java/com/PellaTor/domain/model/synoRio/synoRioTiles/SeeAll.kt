/*
 * Groups a title with asset and pocket categories; every field is nullable but still required.
 */
package com.pellator.domain.model.synoRio.synoRioTiles

data class SeeAll(
    val title: String?,
    val assetCategory: String?,
    val pocketCategory: String?
)
