package com.pellator.domain.model.assets.stock.globalStock

/**
 * The card under a US stock order's confirmation: what tapping its text opens (action), with the title
 * and description of the popup it shows.
 */
data class ConfirmationBottomCard(
    val action: String?,
    val title: String?,
    val description: String?,
)
