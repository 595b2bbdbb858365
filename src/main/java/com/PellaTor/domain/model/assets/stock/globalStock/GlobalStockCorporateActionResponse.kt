/*
 * Holds a list of corporate action cards, which may be null.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class GlobalStockCorporateActionResponse(
    val corporateActions: List<CorporateActionCard>?
)
