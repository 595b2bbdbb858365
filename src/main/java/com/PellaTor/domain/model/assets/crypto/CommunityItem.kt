/*
 * Holds one community entry; every field, even followers, is a nullable String.
 */
package com.pellator.domain.model.assets.crypto

data class CommunityItem(
    val url: String?,
    val icon: String?,
    val followers: String?,
    val name: String?,
    val description: String?
)
