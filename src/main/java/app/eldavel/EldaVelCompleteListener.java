/*
 * Serves two click roles on the completion screen, picked by the mode given at construction. Mode
 * 0 acts like the back button. Any other mode opens the details screen for the id of the response
 * held by the activity.
 */
package app.eldavel;

import android.view.View;

import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCompleteActivity;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse;
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity;

public final class EldaVelCompleteListener implements View.OnClickListener {
    public final EldaVelCompleteActivity activity;
    public final int mode;

    public EldaVelCompleteListener(EldaVelCompleteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                break;

            default:
                // When the activity holds no response, the click does nothing, so the details
                // screen opens only with a real id.
                EldaVelResponse response = activity.eldaVelResponse;
                if (response != null) {
                    long id = response.getId();
                    activity.startActivity(EldaVelDetailsActivity.Companion.createIntent(activity, id));
                }
                break;
        }
    }
}
