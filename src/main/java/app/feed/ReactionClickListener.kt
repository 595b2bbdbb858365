/*
 * Turns a tap on a feed item's like or dislike control into a reaction submission, and sends the
 * user to the login screen when there is no session.
 */
package app.feed

import android.view.View
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment

// mode 0 sends a like, any other mode a dislike
class ReactionClickListener(val fragment: FeedUserReactionFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Without a session nothing is submitted. The host activity must be a
        // BaseAppCompatActivity for openLogin to be reachable.
        if(!fragment.hasUserSession()) {
            (fragment.activity as BaseAppCompatActivity).openLogin()
        } else {
            when (mode) {
                0 -> {
                    fragment.viewModel.submitReaction("like", fragment.feedId, "useful", fragment.lang)

                    // Tracking runs only when the fragment has a url. The submission above happens
                    // either way.
                    fragment.url?.let {
                        fragment.trackUserReaction(it, "like")
                    }
                }
                else -> {
                    fragment.viewModel.submitReaction("dislike", fragment.feedId, "notUseful", fragment.lang)

                    fragment.url?.let {
                        fragment.trackUserReaction(it, "dislike")
                    }
                }
            }
        }
    }

}
