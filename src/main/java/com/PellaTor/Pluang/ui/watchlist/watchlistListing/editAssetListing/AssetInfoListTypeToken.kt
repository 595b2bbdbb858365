/*
 * Subclasses Gson's TypeToken to capture List<AssetInfo> as a runtime Type.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.google.gson.reflect.TypeToken

class AssetInfoListTypeToken : TypeToken<List<AssetInfo>>()
