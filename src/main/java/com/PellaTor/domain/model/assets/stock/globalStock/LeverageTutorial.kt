/*
 * Holds an image, a GIF, a title and a description, all nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class LeverageTutorial(
    val image: String?,
    val gif: String?,
    val title: String?,
    val description: String?
)
