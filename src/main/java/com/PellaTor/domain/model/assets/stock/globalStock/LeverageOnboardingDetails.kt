/*
 * Holds an icon, a title and a description, each of them nullable.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class LeverageOnboardingDetails(
    val icon: String?,
    val title: String?,
    val description: String?
)
