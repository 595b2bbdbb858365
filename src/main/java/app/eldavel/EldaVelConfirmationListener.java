/*
 * Serves two buttons on the confirmation screen, picked by mode. Mode 0 closes the activity with
 * result code 2 and a "mode" extra of "goldInstallment" for the caller. Any other mode opens a web
 * view of the terms-and-conditions link taken from remote config.
 */
package app.eldavel;

import android.content.Intent;
import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelConfirmationActivity;
import com.pellator.Pluang.ui.profile.WebViewActivity;

public final class EldaVelConfirmationListener implements View.OnClickListener {
    public final EldaVelConfirmationActivity activity;
    public final int mode;

    public EldaVelConfirmationListener(EldaVelConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("mode", "goldInstallment");
                // The result is set before finish so that the caller receives both the code and
                // the extra.
                activity.setResult(2, intent);
                activity.finish();
                break;
            default:
                // The URL is read from the GOLD_LOAN_TNC config key on each click, so a changed
                // config value applies without recreating the listener.
                activity.startActivity(WebViewActivity.createIntent(activity,
                        activity.remoteConfigManager.getRemoteConfig().getString("GOLD_LOAN_TNC"),
                        activity.getString(R.string.term_and_condition_text)));
                break;
        }
    }
}
