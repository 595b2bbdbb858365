/*
 * Handles clicks on the recurring order list screen, with the action chosen by kind: 0 goes back,
 * 1 starts a recurring buy, and any other value opens the onboarding learn-more page in a web
 * view. The handler reads the activity's assetCategory, user and recurringResponse at the moment
 * of the tap, so their current values decide where the user is sent.
 */
package app.recurring

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.utils.showCustomToast

internal class RecurringOrderClickListener(
    private val activity: RecurringOrderListActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind is fixed when the listener is built, so each view gets its own instance with its
        // own action.
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // The comparison is exact and case-sensitive; only "POCKET" sends the user to the
                // home screen with "pocket" instead of the asset list.
                if (activity.assetCategory == "POCKET") {
                    activity.startActivity(
                        HomeActivity.createIntent(
                            activity,
                            "pocket",
                            null
                        )
                    )
                } else {
                    val user = activity.user
                    // user stays null until the user-profile stream delivers a Success, so a tap
                    // before then shows a generic error toast instead of navigating.
                    if (user == null) {
                        showCustomToast(100, activity, activity.getString(R.string.oops_message))
                    } else if (user.bappebtiKycStatus.equals("VERIFIED", ignoreCase = true)) {
                        activity.startActivity(
                            Intent(
                                activity,
                                RecurringAssetListActivity::class.java
                            )
                        )
                    } else {
                        val bottomSheetDialog = BaseSingleButtonBottomSheetDialog(
                            activity,
                            activity.getString(R.string.verify_your_identity),
                            activity.getString(R.string.verification_required_for_recurring_buy),
                            activity.getString(R.string.understood_text)
                        )
                        // The sheet's layout must contain ok_btn, or the !! throws; the button's
                        // click goes to RecurringKycDialogClickListener with the sheet and
                        // activity.
                        bottomSheetDialog.findViewById<View>(R.id.ok_btn)!!
                            .setOnClickListener(RecurringKycDialogClickListener(bottomSheetDialog, activity, 12))

                        bottomSheetDialog.show()
                    }
                }
            }
            else -> {
                // This is null when no response or no onboarding info has arrived yet, and the
                // null is passed on to the web view intent unchanged.
                val webViewURL = activity.recurringResponse?.onboardingInfo?.learnMoreUrl
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        webViewURL,
                        ""
                    )
                )
            }
        }
    }
}
