/*
 * Routes clicks from several controls of PriceAlertActivity through one listener, picking the
 * action by the integer type fixed at construction. Type 0 logs a "back" event and then runs the
 * activity's back handling. Types 1 and 2 open the add-alert flow. Types 3 and 4 log a "question"
 * event and show the FAQ dialog built from the activity's learnMoreResponse. Any other type
 * dismisses the delete dialog.
 */
package com.pellator.Pluang.ui.priceAlert

import android.view.View
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import timber.log.Timber

class PriceAlertClickListener(
    private val activity: PriceAlertActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // get the back click
                val isFromAssetScreen = activity.priceAlertData?.isFromAssetScreen ?: false
                activity.trackPriceAlertEvent(
                    "back",
                    activity.priceAlertData?.assetSymbol,
                    activity.priceAlertData?.assetName,
                    activity.priceAlertData?.eventTrackingCategory,
                    activity.priceAlertData?.eventTrackingSubCategory,
                    isFromAssetScreen
                )
                // Called after tracking so the event is logged before the screen may close.
                activity.onBackPressed()
            }
            1 -> {
                activity.openAddAlert()
            }
            2 -> {
                activity.openAddAlert()

            }
            3 -> {
                val isFromAssetScreen = activity.priceAlertData?.isFromAssetScreen ?: false
                activity.trackPriceAlertEvent(
                    "question",
                    activity.priceAlertData?.assetSymbol,
                    activity.priceAlertData?.assetName,
                    activity.priceAlertData?.eventTrackingCategory,
                    activity.priceAlertData?.eventTrackingSubCategory,
                    isFromAssetScreen
                )
                // Filled by PriceAlertObserver's learn-more branch; it is still null if that
                // request has not succeeded yet, and is passed on as is.
                val faqResponse = activity.learnMoreResponse
                PriceAlertHelper.showPriceAlertFaqDialog(faqResponse, activity) {
                    Timber.d("show faq dialog: ")
                }

            }
            4 -> {
                val isFromAssetScreen = activity.priceAlertData?.isFromAssetScreen ?: false
                activity.trackPriceAlertEvent(
                    "question",
                    activity.priceAlertData?.assetSymbol,
                    activity.priceAlertData?.assetName,
                    activity.priceAlertData?.eventTrackingCategory,
                    activity.priceAlertData?.eventTrackingSubCategory,
                    isFromAssetScreen
                )
                val faqResponse = activity.learnMoreResponse
                PriceAlertHelper.showPriceAlertFaqDialog(faqResponse, activity) {
                    Timber.d("show faq dialog: ")
                }
            }
            else -> {
                // Does nothing when the activity holds no delete dialog.
                activity.deleteDialog?.dismiss()
            }
        }

    }


}
