/*
 * Immutable bundle of a title with optional limit and precision details.
 */
package com.pellator.domain.model.assets.crypto

data class AmountInfoPopup(val title: String?, val transactionLimits: TransactionLimitsDataPopup?, val precisions: PrecisionsDataPopup?)
