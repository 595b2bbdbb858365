/*
 * Click listener bound to a ChatHomeActivity that turns the int kind into one action. The action
 * is going back, composing an email or opening the dialer to customer care, or opening a web page
 * whose URL comes from remote config. Every kind except back and the report page first records a
 * fixed label through trackHelpMethodClicked, then starts an activity from the chat activity. Only
 * the email and phone paths catch exceptions: they log the exception and show a short toast.
 */
package chat.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.PellaTor.R;
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.webViewKit.CustomerCareUtil;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;

public final class ChatContactClickListener implements View.OnClickListener {
    /**
     * 0 back, 1 email, 2 call, 3 live chat, 4 report, 5 FAQ; any other value opens the community
     * page.
     */
    public final int kind;
    public final ChatHomeActivity chatActivity;

    public ChatContactClickListener(ChatHomeActivity chatHomeActivity, int kind) {
        this.kind = kind;
        this.chatActivity = chatHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatHomeActivity chatActivity = this.chatActivity;
        switch (kind) {
            case 0:
                ChatHomeActivity.onBackClicked(chatActivity);
                return;
            case 1: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                // Tracking runs before the try block, so the click is recorded even when launching
                // the mail app fails.
                chatActivity.trackHelpMethodClicked("email");
                try {
                    CustomerCareUtil customerCareUtil = CustomerCareUtil.INSTANCE;
                    FirebaseRemoteConfigHelper firebaseRemoteConfigHelper = chatActivity.remoteConfigHelper;
                    customerCareUtil.getClass();
                    // Uri.fromParts builds the mailto URI with the address as its scheme-specific
                    // part; the null fragment adds nothing after it.
                    Uri boundUri = Uri.fromParts("mailto", CustomerCareUtil.customerCareEmail(firebaseRemoteConfigHelper), null);
                    // ACTION_SENDTO with a mailto URI limits matches to apps that handle mailto,
                    // not every app that accepts shared text.
                    Intent intent = new Intent("android.intent.action.SENDTO", boundUri);
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    // createChooser always shows a picker with the localized title, even if the
                    // user has a default mail app.
                    chatActivity.startActivity(Intent.createChooser(intent, chatActivity.getResources().getString(R.string.send_email_using)));
                    return;
                } catch (Exception e) {
                    ErrorLogger.Companion.getClass();
                    ErrorLogger.Companion.getInstance().logException(e);
                    Toast.makeText(chatActivity, chatActivity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                chatActivity.trackHelpMethodClicked("call");
                try {
                    CustomerCareUtil customerCareUtil = CustomerCareUtil.INSTANCE;
                    FirebaseRemoteConfigHelper firebaseRemoteConfigHelper = chatActivity.remoteConfigHelper;
                    customerCareUtil.getClass();
                    // The tel URI is the scheme followed by the number exactly as
                    // customerCarePhone returns it.
                    Uri parse = Uri.parse("tel:" + CustomerCareUtil.customerCarePhone(firebaseRemoteConfigHelper));
                    // ACTION_DIAL only pre-fills the dialer and needs no call permission; the user
                    // still places the call.
                    chatActivity.startActivity(new Intent("android.intent.action.DIAL", parse));
                    return;
                } catch (Exception e) {
                    ErrorLogger.Companion.getClass();
                    ErrorLogger.Companion.getInstance().logException(e);
                    Toast.makeText(chatActivity, chatActivity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 3: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                chatActivity.trackHelpMethodClicked("direct chat");
                // Live chat uses createAuthIntent with an empty title and a true flag, unlike the
                // other pages, which use createIntent with a localized title.
                chatActivity.startActivity(WebViewActivity.createAuthIntent(chatActivity, chatActivity.remoteConfigHelper.remoteConfig.getString("LIVE_CHAT_URL"), "", true));
                return;
            }
            case 4: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                // The report page is the one web action that records no help-method label.
                chatActivity.startActivity(WebViewActivity.createIntent(chatActivity, chatActivity.remoteConfigHelper.remoteConfig.getString("CHAT_SUBMIT_REPORT_URL"), chatActivity.getString(R.string.submit_report_text)));
                return;
            }
            case 5: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                chatActivity.trackHelpMethodClicked("help page");
                chatActivity.startActivity(WebViewActivity.createIntent(chatActivity, chatActivity.remoteConfigHelper.remoteConfig.getString("FAQ_URL"), chatActivity.getString(R.string.frequently_asked_questions)));
                return;
            }
            default: {
                int initValue = ChatHomeActivity.ZERO_VALUE;
                chatActivity.trackHelpMethodClicked("telegram");
                // Any kind not listed above opens the community URL and tracks it under the
                // "telegram" label.
                chatActivity.startActivity(WebViewActivity.createIntent(chatActivity, chatActivity.remoteConfigHelper.remoteConfig.getString("COMMUNITY_URL"), chatActivity.getString(R.string.telegram_community_text)));
                return;
            }
        }
    }
}
