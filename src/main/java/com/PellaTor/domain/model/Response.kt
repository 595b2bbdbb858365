/*
 * Mutable, all-nullable data class: title, subtitle, a Link and a Values list.
 */
package com.pellator.domain.model

data class Response(var title: String?,
    var subTitle: String?,
    var link: Link?,
    var values: List<Values>?) {
}
