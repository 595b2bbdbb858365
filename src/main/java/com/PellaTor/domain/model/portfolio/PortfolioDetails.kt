/*
 * Immutable portfolio detail entry in which every field, including value, is a nullable string.
 */
package com.pellator.domain.model.portfolio

data class PortfolioDetails(
    val name: String?,
    val icon:String?,
    val code:String?,
    val key:String?,
    val value:String?,
    val color:String?
)
