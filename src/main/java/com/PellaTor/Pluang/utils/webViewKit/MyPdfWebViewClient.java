/*
 * Routes link taps in a WebView. http and https links that don't end in ".pdf" stay in the view,
 * while PDF links and every other scheme go to an external ACTION_VIEW activity. A finished page
 * whose title is empty is reloaded.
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

public class MyPdfWebViewClient extends WebViewClient {
    public final Context context;

    public MyPdfWebViewClient(Context context) {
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
    public final void onPageFinished(WebView view, String url) {
        if (view.getTitle().equals("")) {
            view.reload();
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The suffix check is exact and case-sensitive, so an http link like "a.pdf?x=1" or
        // "A.PDF" stays in the WebView.
        if (url.endsWith(".pdf")) {  // if is pdf, open with an external app
            openExternal(url);
            return true;
        } else if (URLUtil.isNetworkUrl(url)) { // if is not pdf but http protocol use internal browser
            return false;
        } else { // not network protocol so delegate to other app
            openExternal(url);
            return true;
        }

    }

    public final void openExternal(String url) {
        try {
            // No handler check is made; when no app can open the URI, startActivity throws, and
            // the catch logs it and shows a toast.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ErrorLogger.Companion.getInstance().logException(e);
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
        }
    }
}
