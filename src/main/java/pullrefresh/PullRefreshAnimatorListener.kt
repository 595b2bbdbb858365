/*
 * Reports the pull-to-refresh header image's current vertical translation to the layout's pulling
 * listener on each animation frame, and does nothing when either one is null.
 */
package pullrefresh

import android.animation.ValueAnimator
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.PullToRefreshLayout

class PullRefreshAnimatorListener(val pullToRefreshLayout: PullToRefreshLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (pullToRefreshLayout.pullingListener != null) {
            val headerImageView = pullToRefreshLayout.headerImageView
            if (headerImageView != null) {
                // The reported value is the header's own translation, not the animator's animated
                // value.
                val translationY = headerImageView.translationY
                pullToRefreshLayout.pullingListener?.onPulling(translationY)
            }
        }
    }
}
