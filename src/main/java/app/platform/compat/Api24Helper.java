package app.platform.compat;

import android.text.Html;
import android.text.Spanned;

/**
 * Short helpers for calls that exist only from API 24 on; callers check the version first.
 */
public final class Api24Helper {

    private Api24Helper() {
    }

    /** The HTML as styled text, read the way Html.fromHtml(String) reads it. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
