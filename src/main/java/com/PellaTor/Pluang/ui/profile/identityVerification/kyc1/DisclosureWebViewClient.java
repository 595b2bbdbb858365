/*
 * Decides, for each URL a WebView is about to load, whether to keep it in the WebView or hand it
 * to another app through an ACTION_VIEW intent.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1;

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

public class DisclosureWebViewClient extends WebViewClient {

    public final Context context;

    public DisclosureWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * If no activity can be started for the URI, the failure is logged and shown as a toast rather
     * than thrown.
     */
    public void openExternalLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ex) {
            ErrorLogger.Companion.getInstance().logException(ex);
            ex.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL ending in .pdf goes outside; an http or https URL stays in the WebView unless it
        // contains display-gss-disclosure; anything else, such as a mailto link, goes outside.
        // Returning true stops the WebView from loading the URL itself.
        if (url.endsWith(".pdf")) {
            openExternalLink(url);
            return true;
        } else if(URLUtil.isNetworkUrl(url)) {
            if (url.contains("display-gss-disclosure")) {
                openExternalLink(url);
                return true;
            }
            return false;
        } else {
            openExternalLink(url);
            return true;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
}
