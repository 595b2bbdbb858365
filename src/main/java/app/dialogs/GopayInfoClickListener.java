/*
 * Opens an in-app web page on click, with the page chosen by mode. Mode 0 loads the URL under the
 * remote config key MF_GOPAY_TERMS_AND_CONDITION_URL with the terms-and-conditions title. Any
 * other mode loads MF_GOJEK_TOP_UP_INSTRUCTION_URL with the top-up instruction title.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.ui.profile.WebViewActivity;

public final class GopayInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final int mode;

    public GopayInfoClickListener(Context context, int  mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                // A null context makes the click do nothing. Otherwise the context is cast both to
                // Activity and to BaseAppCompatActivity, so any other context type throws
                // ClassCastException.
                if (context != null) {
                    Activity activity = (Activity) context;
                    Intent webViewIntent = WebViewActivity.createIntent(activity,
                            ((BaseAppCompatActivity) context).remoteConfigManager.getRemoteConfig().getString("MF_GOPAY_TERMS_AND_CONDITION_URL"),
                            activity.getString(R.string.term_and_condition_text));
                    context.startActivity(webViewIntent);
                }
                return;
            default:
                // Same null guard and casts as mode 0; only the config key and the title string
                // differ.
                if (context != null) {
                    Activity activity = (Activity) context;
                    Intent webViewIntent = WebViewActivity.createIntent(activity,
                            ((BaseAppCompatActivity) context).remoteConfigManager.getRemoteConfig().getString("MF_GOJEK_TOP_UP_INSTRUCTION_URL"),
                            activity.getString(R.string.top_up_instruction));
                    context.startActivity(webViewIntent);
                }
        }
    }
}
