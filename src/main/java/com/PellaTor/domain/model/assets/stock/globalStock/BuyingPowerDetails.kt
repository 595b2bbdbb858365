/*
 * Serializable content for buying power details: optional title, description, rows, info rows,
 * value color, disclaimer, link and URL.
 */
package com.pellator.domain.model.assets.stock.globalStock

import com.pellator.domain.model.pocket.BuyingPowerPopupRowData

import java.io.Serializable

/**
 * disclaimerCta is a LinkedHashMap, so its entries iterate in insertion order.
 */
data class BuyingPowerDetails(
    val description: String?,
    val rows: List<BuyingPowerPopupRowData>?,
    val details: List<InfoRow>?,
    val title:String?,
    val valueColor:String?,
    val disclaimer:String?,
    val disclaimerCta:LinkedHashMap<String,String>?,
    val url:String?
):Serializable
