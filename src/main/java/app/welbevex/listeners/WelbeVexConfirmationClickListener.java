/*
 * Handles the two clicks on the gold confirmation screen: id 0 goes back through the activity's
 * static goBack, and any other id opens a web view on the link stored in remote config under
 * GOLD_ACTIVE_CONSENT_TNC, passing the terms-and-conditions text as the other argument.
 */
package app.welbevex.listeners;

import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexConfirmationActivity;
import com.pellator.Pluang.ui.profile.WebViewActivity;

public final class WelbeVexConfirmationClickListener implements View.OnClickListener {

    public final int id;
    public final WelbeVexConfirmationActivity activity;

    public WelbeVexConfirmationClickListener(WelbeVexConfirmationActivity welbeVexConfirmationActivity, int id) {
        this.id = id;
        this.activity = welbeVexConfirmationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        WelbeVexConfirmationActivity welbeVexConfirmationActivity = this.activity;
        switch (i) {
            case 0:
                WelbeVexConfirmationActivity.goBack(welbeVexConfirmationActivity);
                break;
            default:
                int i2 = WelbeVexConfirmationActivity.defaultFlag;
                // The link is read from remote config at click time rather than when the listener
                // is built.
                welbeVexConfirmationActivity.startActivity(WebViewActivity.createIntent(welbeVexConfirmationActivity, welbeVexConfirmationActivity.remoteConfigHelper.remoteConfig.getString("GOLD_ACTIVE_CONSENT_TNC"), welbeVexConfirmationActivity.getString(R.string.term_and_condition_text)));
                break;
        }
    }
}
