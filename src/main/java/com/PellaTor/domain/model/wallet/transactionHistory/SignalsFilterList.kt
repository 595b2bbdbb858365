/*
 * Holds a nullable java.util.ArrayList of FilterItem entries, so readers must handle null.
 */
package com.pellator.domain.model.wallet.transactionHistory

import java.util.ArrayList

data class SignalsFilterList(
    val filters: ArrayList<FilterItem>?
)
