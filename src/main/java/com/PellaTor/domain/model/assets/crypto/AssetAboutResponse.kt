/*
 * Immutable response made of nullable sections; community and peopleAlsoRead share one item type,
 * and aboutData and techSnapshot share another.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.assets.KeyValueModel

data class AssetAboutResponse(
    val about: String?,
    val subTitle: String?,
    val resources: List<ResourcesItem>?,
    val aboutData: List<AssetKeyStatsResponse>?,
    val community: List<CommunityItem>?,
    val peopleAlsoRead: List<CommunityItem>?,
    val questions: List<KeyValueModel>?,
    val techSnapshot: List<AssetKeyStatsResponse>?
)
