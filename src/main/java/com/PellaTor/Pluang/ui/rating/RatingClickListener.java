/*
 * Handles clicks on the two controls of the rating sheet. Mode 0 dismisses the sheet and logs it;
 * any other mode sends the rating. The rating and the dialog source are logged, then sent through
 * the fragment's view model, whose result returns to the fragment through RatingNavigator.
 */
package com.pellator.Pluang.ui.rating;

import android.os.Bundle;
import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.utils.events.EventTracker;

import java.util.HashMap;

/**
 * Handles clicks on the rating dialog's close icon and submit button.
 */
public final class RatingClickListener implements View.OnClickListener {

    public final int mode; // 0 = close icon, otherwise submit button
    public final RatingFragment fragment;

    public RatingClickListener(RatingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Both branches act only while the fragment is attached, because dismiss,
                // getString and the binding need a live host.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    // Close icon is clicked
                    fragment.dismiss();
                    fragment.eventHelper.trackEvent("app_rating_dialog_dismissed_by_user");
                }
                break;

            default:
                if (fragment.getActivity() != null && fragment.isAdded()) {

                    // The same rating and source go into a map and into a Bundle, so the event
                    // helper receives both forms of the properties.
                    HashMap<String, Object> properties = new HashMap<>();
                    Bundle bundle = new Bundle();
                    properties.put("rating", fragment.binding.ratingBar.getRating());
                    bundle.putFloat("rating", fragment.binding.ratingBar.getRating());
                    if (fragment.dialogSource != null) {
                        properties.put(EventTracker.keySource, fragment.dialogSource);
                        bundle.putString(EventTracker.keySource, fragment.dialogSource);
                    }

                    // The message field's visibility, set by the fragment's updateRatingUi, picks
                    // the path. GONE sends an empty message with isAboveThree true. VISIBLE
                    // requires text first. Any other visibility, such as INVISIBLE, sends nothing.
                    if (fragment.binding.inputEditText.getVisibility() == View.GONE) {
                        fragment.eventHelper.trackEventWithParamsAndBundle("app_rating_greater_than_3", properties, bundle);
                        fragment.viewModel.callClientRating(String.valueOf(fragment.binding.ratingBar.getRating()), "", fragment.dialogSource, true);

                    } else if (fragment.binding.inputEditText.getVisibility() == View.VISIBLE) {

                        // The text is checked after trimming, so whitespace such as "   " has
                        // length 0 and only sets the error. The button's watcher enables the
                        // button for any character, including spaces.
                        if ((fragment.binding.inputEditText.getText() != null && fragment.binding.inputEditText.getText().toString().trim().length() == 0) ||
                                fragment.binding.inputEditText.getText().toString().trim().isEmpty()) {
                            fragment.binding.inputEditText.setError(fragment.getString(R.string.message_cannot_be_empty_text));
                        } else {
                            fragment.eventHelper.trackDescribedEvent("app_rating_less_than_equal_3", fragment.binding.inputEditText.getText().toString(), properties, bundle);
                            fragment.viewModel.callClientRating(String.valueOf(fragment.binding.ratingBar.getRating()), fragment.binding.inputEditText.getText().toString(), fragment.dialogSource, false);
                        }
                    }
                }
                break;
        }

    }
}
