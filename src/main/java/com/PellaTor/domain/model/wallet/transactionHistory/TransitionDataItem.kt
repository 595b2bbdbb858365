/*
 * Groups three nullable strings, title, description and icon, and any of them may be absent.
 */
package com.pellator.domain.model.wallet.transactionHistory

data class TransitionDataItem(val title: String?, val description: String?, val icon: String?)
