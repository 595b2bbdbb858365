/*
 * Shows a coachmark over a portfolio screen, gated by a stored boolean flag, and opens URLs in the
 * in-app web view. showCoachmark hands ShowGuide three things: a container view, a newly built
 * coachmark view and a target view. ShowGuide can scroll the given NestedScrollView and reports
 * back through the listener. openWebView is static and needs no instance.
 */
package com.pellator.Pluang.ui.portfolio.Utills

import android.content.Context
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.data.sharedpreference.SharedPreferenceHelper

class PortfolioHelper(
    val context: Context?,
    guideListener: PortfolioOverViewFragment? = null,
    private val nestedScrollView: NestedScrollView? = null,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) {

    /**
     * The fragment passed in is kept only as a GuideListener, so its type must implement
     * GuideListener; passing null leaves this null, which turns showCoachmark into a no-op.
     */
    private val guideListener: GuideListener? = guideListener

    fun showCoachmark(
        container: View,
        isFullScreen: Boolean,
        description: Int,
        position: String?,
        title: String?,
        btnText: String?,
        radius: Float,
        targetView: AppCompatTextView?
    ) {
        // The portfolio coachmark is shown only until it has been marked as seen
        if (context != null && guideListener != null && nestedScrollView != null
            && !sharedPreferenceHelper.appPreference.getBooleanPreference("is_portfolio_coachmark_Shown")) {
            // If context, listener or scroll view is null, nothing is shown. isFullScreen becomes
            // scrollTo, radius becomes the padding, and the dismiss type is targetView. targetView
            // goes in as secondaryViewFind alongside the coachmark view built from position,
            // title, button text and description.
            ShowGuide.showGuide(
                context = context,
                view = container,
                listener = guideListener,
                gravity = Gravity.auto,
                scrollTo = isFullScreen,
                scrollView = nestedScrollView,
                dismissType = DismissType.targetView,
                padding = radius,
                secondaryView = ShowGuide.createCoachMarkView(
                    context,
                    position,
                    title,
                    btnText,
                    true,
                    6,
                    description
                ),
                secondaryViewFind = targetView
            )
        }
    }

    companion object{
        @JvmStatic
        fun openWebView(url: String, context: Context?, activity: FragmentActivity) {
            // The intent is built from the activity, but it is started through context, so a null
            // context starts nothing.
            context?.startActivity(WebViewActivity.createIntent(activity, url, ""))
        }
    }
}
