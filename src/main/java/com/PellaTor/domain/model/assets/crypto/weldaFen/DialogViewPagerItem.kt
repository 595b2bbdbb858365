/*
 * Holds one dialog pager page: nullable title, description and an Int image.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class DialogViewPagerItem(
    val title: String?,
    val desc: String?,
    val image: Int?
)
