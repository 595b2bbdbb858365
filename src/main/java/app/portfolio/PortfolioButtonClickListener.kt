/*
 * Opens a web page when clicked, using the integer type fixed at construction to choose which
 * remote-config key supplies the URL. The URL is read from remote config at click time rather than
 * when the listener is built, so a value fetched later is still picked up. That URL, the helper's
 * context and the activity all go to PortfolioHelper.openWebView.
 */
package app.portfolio

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioHelper
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper

class PortfolioButtonClickListener(
    private val portfolioHelper: PortfolioHelper,
    private val remoteConfigHelper: FirebaseRemoteConfigHelper,
    private val activity: FragmentActivity,
    private val type: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Type 4 and any value outside 0 to 3, such as -1 or 7, load the same key.
        when(type){
            1,0 -> {
                PortfolioHelper.openWebView(
                    remoteConfigHelper.remoteConfig.getString(
                        "LEARN_4_KEY_INVESTMENT_BLOG_URL"
                    ), portfolioHelper.context, activity
                )
            }
            2,3 -> {
                PortfolioHelper.openWebView(
                    remoteConfigHelper.remoteConfig.getString(
                        "ASSET_CLASSES_BLOG_URL"
                    ), portfolioHelper.context, activity
                )

            }
            4 -> {
                PortfolioHelper.openWebView(
                    remoteConfigHelper.remoteConfig.getString(
                        "FEED_ACADEMY_URL"
                    ), portfolioHelper.context, activity
                )
            }
            else -> {
                PortfolioHelper.openWebView(
                    remoteConfigHelper.remoteConfig.getString(
                        "FEED_ACADEMY_URL"
                    ), portfolioHelper.context, activity
                )
            }
        }

    }

}
