/*
 * Handles the result of a Play In-App Review request for one activity. A successful task that
 * carries a ReviewInfo starts launchReviewFlow, and that flow's completion goes to a
 * NoOpCompleteListener. A failed task is logged as an event before the user is redirected. After
 * either branch, the rating-dialog preference is set to false.
 */
package app.rating.listener

import android.app.Activity
import app.tasks.NoOpCompleteListener
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.helpers.NavigationHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * When the task finishes, this either launches the review flow with the task's ReviewInfo or, when
 * the task failed, sends the user to the Play Store.
 */
class ReviewCompleteListener(
    private val eventHelper: EventHelper,
    private val activity: Activity,
    private val sharedPreferences: SharedPreferenceHelper,
    reviewManager: ReviewManager
) :
    OnCompleteListener<ReviewInfo> {

    private val reviewManager: ReviewManager = reviewManager

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // A successful task with a null result launches no flow, but the preference below is
            // still cleared.
            val flow = if (reviewInfo != null)
                reviewManager.launchReviewFlow(activity, reviewInfo)
            else
                null
            // The cast widens the listener to the Void-typed task that launchReviewFlow returns,
            // and the annotation silences the unchecked generic warning.
            @Suppress("UNCHECKED_CAST")
            flow?.addOnCompleteListener(NoOpCompleteListener(2) as OnCompleteListener<Void>)
        } else {
            eventHelper.trackEvent("app_rating_user_redirected_to_playstore")
            NavigationHelper.openPlayStore(activity)
        }
        sharedPreferences.samplePreference.setBooleanValue("is_show_rating_dialog", false)
    }
}
