/*
 * Handles clicks on the home activity by action code: 0 and 1 go back, and other codes track the
 * click and open lastTitle in a web view only when it is set.
 */
package app.home.listener

import android.view.View
import com.pellator.Pluang.ui.oblaLix.home.OblaLixHomeActivity

class HomeClickListener(
        private val activity: OblaLixHomeActivity,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0,1-> {
                activity.onBackPressed()
            }

            else -> {
                activity.lastTitle?.let {
                    activity.trackClick("rm_chat")
                    activity.openWebView(it)
                }
            }
        }
    }
}
