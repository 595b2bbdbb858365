/*
 * Handles taps on the stock index about screen by variant. Variant 0 opens the terms page, whose
 * URL is read from the remote config key SNP_TNC. Variant 1 passes the about collapsed flag to its
 * setter, and any other value passes the resources collapsed flag to its setter.
 */
package app.clicklisteners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.StockIndexAboutFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class StockIndexAboutClickListener(
    private val fragment: StockIndexAboutFragment,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                // The web view is started only while the fragment is added, because it uses the
                // hosting activity and string resources.
                if (fragment.isAdded) {
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            fragment.activity,
                            fragment.remoteConfigHelper.remoteConfig.getString("SNP_TNC"),
                            fragment.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            1 -> fragment.setAboutExpanded(fragment.aboutCollapsed)
            else -> fragment.setResourcesExpanded(fragment.resourcesCollapsed)
        }
    }
}
