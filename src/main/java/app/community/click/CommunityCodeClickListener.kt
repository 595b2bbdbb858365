/*
 * Handles taps on the active community code screen by branching on the action number fixed at
 * construction, so one class serves several views of the fragment.
 */
package app.community.click

import android.view.View
import com.pellator.Pluang.ui.community.community.ActiveCommunitycodeFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class CommunityCodeClickListener(val fragment: ActiveCommunitycodeFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 opens the influencer community page, any other action closes the screen
        when(action) {
            // The isAdded check guards requireActivity, which throws when the fragment is
            // detached; a tap then does nothing.
            0 -> if (fragment.isAdded) {
                fragment.startActivity(WebViewActivity.createHeaderIntent(fragment.requireActivity(), fragment.remoteConfigHelper.remoteConfig.getString("INFLUENCER_COMMUNITY_URL"), true))
            }
            else -> fragment.activity?.finish()
        }
    }
}
