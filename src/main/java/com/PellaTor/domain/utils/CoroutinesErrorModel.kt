/*
 * Bundles an error's raw body, its Throwable and the request URL, each nullable.
 */
package com.pellator.domain.utils

data class CoroutinesErrorModel(
    val errorBody: String?,
    val exception: Throwable?,
    val url: String?,
)
