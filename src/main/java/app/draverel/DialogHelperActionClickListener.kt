package app.draverel

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * Button click listener for the Pocket onboarding dialog.
 *
 * Supports three actions, chosen by [variant]:
 * - 0: open Pocket in HomeActivity ("explore")
 * - 1: open the learn-more URL from remote config in a WebView ("learn_more")
 * - any other value: only dismiss the dialog ("close")
 *
 * Each action reports the click through the dialogHelper and dismisses the dialog.
 *
 * @param dialogHelper Helper used for navigation and click reporting
 * @param source Source identifier passed along with the reported click
 * @param dialog The full-screen dialog to dismiss
 * @param variant The action selector (0, 1 or other)
 */
class DialogHelperActionClickListener(
    val dialogHelper: DialogHelper,
    val source: String,
    val dialog: BaseFullScreenDialog,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // The intent is built with dialogHelper.activity but started through
                // dialogHelper.context.
                dialogHelper.context?.startActivity(
                    HomeActivity.createIntent(dialogHelper.activity, "pocket", null)
                )
                // In every branch, the click is reported and then the dialog is dismissed after
                // any navigation starts.
                dialogHelper.trackEducationClick(source, "explore")
                dialog.dismiss()
            }
            1 -> {
                // url is null when remoteConfigHelper is absent, and the WebView intent is still
                // started with that null.
                val url = dialogHelper.remoteConfigHelper?.let {
                    it.remoteConfig.getString("POCKET_ONBOARDING_LEARN_MORE_URL")
                }
                dialogHelper.context?.startActivity(
                    WebViewActivity.createAuthIntent(dialogHelper.activity, url, "", true)
                )
                dialogHelper.trackEducationClick(source, "learn_more")
                dialog.dismiss()
            }
            else -> {
                // The close action only reports and dismisses, with no navigation.
                dialogHelper.trackEducationClick(source, "close")
                dialog.dismiss()
            }
        }
    }
}
