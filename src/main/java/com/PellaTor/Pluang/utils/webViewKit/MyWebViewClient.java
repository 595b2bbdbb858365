/*
 * Routes link taps in a WebView like the PDF client, but also sends Google Calendar links out.
 * http and https links stay in the view, while PDF links, calendar links and other schemes open in
 * an external ACTION_VIEW activity. When no activity resolves or the launch throws, the user sees
 * the same no-app toast.
 */
package com.pellator.Pluang.utils.webViewKit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.PellaTor.R;
import com.pellator.Pluang.utils.ErrorLogger;

public class MyWebViewClient extends WebViewClient {
    public final Context context;

    public MyWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Calendar links are matched by this https prefix only, so any other calendar URL form
        // stays in the WebView if it is http or https.
        if (url.endsWith(".pdf") || url.startsWith("https://calendar.google.com/calendar/")) {  // if is pdf or calendar link, try to open with external app
            openExternal(url);
            return true;
        } else if (URLUtil.isNetworkUrl(url)) {
            return false; // if is not pdf but http protocol use internal browser
        } else {
            openExternal(url);           // not network protocol so delegate to other app
            return true;
        }

    }

    public final void openExternal(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Checking resolveActivity first avoids the exception path when nothing handles the
            // URI; the catch still covers other launch failures, which are also logged.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorLogger.Companion.getInstance().logException(e);
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
        }
    }
}
