/*
 * Holds an icon, a title and a description, each nullable and defaulting to null.
 */
package com.pellator.domain.model.assets.gold.eldaVel

data class HowITWorksModel(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null
)
