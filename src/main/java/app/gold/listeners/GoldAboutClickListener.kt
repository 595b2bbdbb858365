/*
 * Handles a tap on the gold about screen. Action 0 passes the news click action held in the
 * fragment's constData to AssetClickHelper. Any other action opens a web view titled with the
 * terms-and-conditions text, loading the URL read from remote config.
 */
package app.gold.listeners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeAboutFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.helpers.AssetClickHelper

class GoldAboutClickListener(val fragment: GoldHomeAboutFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            // Nothing happens when news is absent or the fragment is detached, because both
            // activity and context must be non-null.
            0 -> { fragment.constData?.news?.let { news ->
                fragment.activity?.let { activity -> fragment.context?.let { context ->
                    AssetClickHelper.handleAssetClick(activity, fragment.eventHelper, context, news.clickAction, null, "GoldAssetAboutFragment", fragment.hasUserSession()) } } } }
            else -> { fragment.activity?.let { activity -> fragment.context?.let { context ->
                context.startActivity(WebViewActivity.createIntent(activity, fragment.remoteConfigHelper.remoteConfig.getString("GOLD_ACTIVE_CONSENT_TNC"), fragment.getString(
                R.string.term_and_condition_text))) } } }
        }
    }

}
