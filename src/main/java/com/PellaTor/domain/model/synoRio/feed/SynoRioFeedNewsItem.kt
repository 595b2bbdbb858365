/*
 * Holds one feed news entry. All fields are nullable except isOpenPortfolio and isShowLine, which
 * default to false and 0 when omitted.
 */
package com.pellator.domain.model.synoRio.feed

import com.pellator.domain.model.synoRio.ClickAction

/**
 * The var fields and the ArrayList tickers can change after construction. Data-class equals and
 * hashCode cover every constructor field, so changing one alters equality.
 */
data class SynoRioFeedNewsItem(
    val guid: String?,
    val title: String?,
    val createdAt: String?,
    val active: Boolean?,
    val language: String?,
    val banner: String?,
    val type: String?,
    val link: String?,
    val mediaSourceCode: String?,
    val tickers: ArrayList<Tickers>?,
    val mediaSourceImage: String?,
    val mediaSource: String?,
    val id: String?,
    val slug: String?,
    val lastUpdatedAt: String?,
    val isOpenPortfolio: Boolean=false,
    var isShowLine : Int=0,
    var image:String?,
    var description:String?,
    var buttonText:String?,
    var clickAction: ClickAction?,

    )
