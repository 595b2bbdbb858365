/*
 * Forwards each URL a WebView would load to a callback, passing an empty string for null; true
 * overrides loading.
 */
package com.lorsaria.sdk.gopaycheckout.core.web

import android.webkit.WebView
import android.webkit.WebViewClient

internal class GoPayCheckoutWebViewClient(
    private val action: (String) -> Boolean
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = action(url.orEmpty())
}
