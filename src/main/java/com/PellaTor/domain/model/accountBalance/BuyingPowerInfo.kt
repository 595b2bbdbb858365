/*
 * Holds a nullable title, description, button text, list of key-value rows and link for
 * buying-power details.
 */
package com.pellator.domain.model.accountBalance

data class BuyingPowerInfo(
    val title: String?,
    val data: List<KeyValueItems>?,
    val description: String?,
    val buttonText: String?,
    val link: Link?
)
