/*
 * Holds optional detail content with two nullable InfoRow lists and a LinkedHashMap, which keeps
 * its insertion order; InfoRow is also Serializable, so rows can be serialized with their parent.
 */
package com.pellator.domain.model.assets.stock.globalStock

import java.io.Serializable

data class InfoDetails(
    val description: String?,
    val rows: List<InfoRow>?,
    val details: List<InfoRow>?,
    val title: String?,
    val valueColor: String?,
    val disclaimer: String?,
    val disclaimerCta: LinkedHashMap<String, String>?,
    val url: String?
) : Serializable
