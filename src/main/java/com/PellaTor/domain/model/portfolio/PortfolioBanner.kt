/*
 * Banner content made of a description, a link and an image, each of which may be null.
 */
package com.pellator.domain.model.portfolio

data class PortfolioBanner(
    var description:String?,
    var link:Link?,
    var image:Image?
)
