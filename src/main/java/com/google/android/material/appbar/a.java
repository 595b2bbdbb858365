package com.google.android.material.appbar;

import android.text.Html;
import android.text.Spanned;

/**
 * Short helpers for calls that exist only from API 24 on; callers check the version first. Not
 * part of the Material library.
 */
public final class a {

    private a() {
    }

    /** The HTML as styled text, read the way Html.fromHtml(String) reads it. */
    public static Spanned g(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
