/*
 * Describes a background screen by an optional colour and title, plus a required inbox button.
 */
package com.pellator.domain.model.synoRio

data class AssetLandingBackgroundScreenModel(
    val color: String?,
    val title: String?,
    val button: SynoRioInboxButton
)
