/*
 * Mutable banner entry with nullable banner, link and title strings.
 */
package com.pellator.domain.model

data class Banners(
    var banner : String?,
    var link : String?,
    var title : String?,
)
