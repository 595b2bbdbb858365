/*
 * Wraps a nullable list of PeopleAlsoOwnList entries as one immutable value.
 */
package com.pellator.domain.model.assets.stock

data class GlobalStockPeopleAlsoOwn(
    val items: List<PeopleAlsoOwnList>?
)
