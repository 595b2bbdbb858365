/*
 * Wraps a single Boolean field, named data, as the whole response value.
 */
package com.pellator.domain.model.userProfile.idss

data class PostWealthAndTrustedContactResponse(
    val data: Boolean
)
