/*
 * Starts the Play in-app review flow for a given activity. A review manager is built, its
 * review-flow request is issued, and the request's completion goes to ReviewCompleteListener along
 * with the activity, the manager and both helpers. A null activity does nothing.
 */
package com.pellator.Pluang.ui.rating

import android.app.Activity
import app.rating.listener.ReviewCompleteListener
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.google.android.play.core.review.ReviewManagerFactory

object RatingDialog {

    /**
     * Requests the in-app review flow when an activity is available.
     */
    @JvmStatic
    fun requestReview(
        activity: Activity?,
        eventHelper: EventHelper,
        sharedPreferenceHelper: SharedPreferenceHelper,
    ) {
        activity?.also {
            // Falls back to the activity itself when applicationContext is null.
            val manager = ReviewManagerFactory.create(it.applicationContext ?: it)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(
                ReviewCompleteListener(
                    eventHelper,
                    it,
                    sharedPreferenceHelper,
                    manager
                )
            )
        }
    }
}
