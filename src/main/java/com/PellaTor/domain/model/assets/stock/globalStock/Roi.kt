/*
 * Groups read-only color, icon, title and value strings, any of which may be null.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class Roi(
    val color: String?, val icon: String?, val title: String?, val value: String?
)
