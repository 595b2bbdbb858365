/*
 * Wraps the list of GoldCardItem entries; the list itself may be null.
 */
package com.pellator.domain.model.assets.gold.goldHome

data class GoldCardResponse(
    val cards: List<GoldCardItem>?
)
