/*
 * Keyed content item pairing a view type string with a nullable Response.
 */
package com.pellator.domain.model

data class Content(
    var key : String?,
    var viewType: String?,
    var response: Response?
)
