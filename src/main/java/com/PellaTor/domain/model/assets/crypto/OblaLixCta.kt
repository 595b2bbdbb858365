/*
 * Holds three nullable strings: a text, an image and a url.
 */
package com.pellator.domain.model.assets.crypto

data class OblaLixCta(
    val text: String?,
    val image: String?,
    val url: String?
)
