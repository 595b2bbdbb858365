/*
 * Holds two nullable flags that every caller must pass, since they have no defaults.
 */
package com.pellator.domain.model.accountBalance

data class AddCTA(
    val convertFromIDRCash: Boolean?,
    val convertFromUSDMargin: Boolean?
)
