/*
 * Serializable wrapper around a mutable tile list that stays null unless one is passed.
 */
package com.pellator.domain.model.explore

import java.io.Serializable

data class ExploreTilesResponse(
    val data: MutableList<TileItem>? = null
) : Serializable
