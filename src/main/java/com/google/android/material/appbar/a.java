package com.google.android.material.appbar;

import android.text.Html;
import android.text.Spanned;

/**
 * The app's own outlined helper (it only sits in this library package): the HTML text of a message
 * for a text view, for Android 7 and later.
 */
public final class a {

    private a() {
    }

    public static Spanned g(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
