/*
 * Describes one named watchlist with its numeric ids, string timestamps and a nullable list of
 * asset groups that may contain null entries.
 */
package com.pellator.domain.model.watchlist

import java.io.Serializable

data class WatchListDataResponse(
    val accountId: Int,
    val assets: List<WatchListAsset?>?,
    val clientId: Int,
    val createdAt: String,
    val id: Int,
    val updatedAt: String,
    val userId: Int,
    val watchlistName: String
):Serializable
