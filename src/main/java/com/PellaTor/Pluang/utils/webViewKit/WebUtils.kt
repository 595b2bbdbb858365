/*
 * Builds a website URL from the configured base, an already-encoded path, and an encoded lang
 * query parameter.
 */
package com.pellator.Pluang.utils.webViewKit

import android.net.Uri
import com.pellator.data.utils.NdkData

fun buildWebsiteUrl(appendUrl: String, lang: String): String =
    Uri.parse(NdkData.websiteBaseUrl).buildUpon()
        .appendEncodedPath(appendUrl)
        .appendQueryParameter("lang", lang)
        .build()
        .toString()
