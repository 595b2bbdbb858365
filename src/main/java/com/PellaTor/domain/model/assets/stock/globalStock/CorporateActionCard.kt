/*
 * Every field of this card is nullable, so consumers must handle absent values, including the
 * header flag.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class CorporateActionCard(
    val icon: String?,
    val type: String?,
    val title: String?,
    val value: String?,
    val fields: List<FieldItems>?,
    val isHeader:Boolean?,
    val corporateActionTypeInfo: CorporateActionInfo?
)
