package com.pellator.Pluang.ui.profile;

import android.app.Activity;
import android.content.Intent;

/**
 * The intents of WebViewActivity that the log-in path, the help screen and the deep links open, taken out of it so
 * that those screens compile without the web view screen and its listeners. The screen is named,
 * not referenced; the extras are those that WebViewActivity reads.
 */
public final class WebViewIntents {

    private static Intent forUrl(Activity activity, String url) {
        Intent intent = new Intent().setClassName(activity, "com.pellator.Pluang.ui.profile.WebViewActivity");
        intent.putExtra("url", url);
        return intent;
    }

    public static Intent createIntent(Activity activity, String url, String heading) {
        Intent intent = forUrl(activity, url);
        intent.putExtra("heading", heading);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        return intent;
    }

    public static Intent createAuthIntent(Activity activity, String url, String heading, boolean isHidden) {
        Intent intent = forUrl(activity, url);
        intent.putExtra("heading", heading);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("isAuthTokenRequired", true);
        intent.putExtra("hideHeader", isHidden);
        return intent;
    }

    public static Intent createHeaderIntent(Activity activity, String url, boolean isHidden) {
        Intent intent = forUrl(activity, url);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("hideHeader", isHidden);
        return intent;
    }

    public static Intent createIdIntent(Activity activity, String urlPath, String heading, String id) {
        Intent intent = forUrl(activity, urlPath);
        intent.putExtra("heading", heading);
        intent.putExtra("id", id);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        return intent;
    }

    public static Intent createChatIntent(Activity activity, String url, boolean isHidden, boolean messageChat) {
        Intent intent = forUrl(activity, url);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("hideHeader", isHidden);
        intent.putExtra("fromChat", messageChat);
        return intent;
    }
}
