/*
 * Carries seven nullable fields for one item, with createdAt held as a java.sql.Timestamp.
 */
package com.pellator.domain.model.assets.crypto

import java.sql.Timestamp

data class CryptoNewsData(
    val title: String?,
    val banner: String?,
    val link: String?,
    val mediaSource: String?,
    val createdAt: Timestamp?,
    val idAsset: String?,
    val mediaSourceImage: String?
)
