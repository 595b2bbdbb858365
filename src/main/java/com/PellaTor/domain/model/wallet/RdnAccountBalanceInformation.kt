/*
 * Bundles four nullable strings and implements java.io.Serializable, so instances can go through
 * Java serialization.
 */
package com.pellator.domain.model.wallet

import java.io.Serializable

data class RdnAccountBalanceInformation(
    val description: String?,
    val title: String?,
    val icon: String?,
    val url: String?
) : Serializable
