/*
 * Compares each new star rating with a remote-config threshold and updates the rating fragment,
 * pressing its button automatically once the threshold is reached.
 */
package app.rating.listener;

import android.widget.RatingBar;

import com.pellator.Pluang.ui.rating.RatingFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingFragment fragment;

    public RatingChangeListener(RatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        int i = RatingFragment.NO_REQUEST_CODE;
        RatingFragment ratingFragment = this.fragment;
        // Long.valueOf throws NumberFormatException on a non-numeric threshold. Example: threshold
        // "4", rating 4.5 passes (flag FALSE, button clicked); 3.0 gets flag TRUE.
        if (rating >= Long.valueOf(ratingFragment.remoteConfigHelper.remoteConfig.getString("STARS_AFTER_PLAYSTORE_RATING_TO_BE_SHOWN")).longValue()) {
            ratingFragment.updateRatingUi(rating, Boolean.FALSE);
            ratingFragment.binding.button.performClick();
        } else {
            ratingFragment.updateRatingUi(rating, Boolean.TRUE);
        }
    }
}
