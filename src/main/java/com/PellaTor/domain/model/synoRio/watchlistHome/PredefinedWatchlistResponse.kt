/*
 * Holds a nullable ArrayList of AssetInfo tiles together with count, name, id, icon and maximum
 * fields.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class PredefinedWatchlistResponse(
    var tiles :ArrayList<AssetInfo>?  ,
    var assetCount :Int  ,
    var name :String?  ,
    var id :Int  ,
    var icon :String?  ,
    var maxCount :Int  ,
)
