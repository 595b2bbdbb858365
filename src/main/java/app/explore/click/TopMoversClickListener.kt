/*
 * Forwards a click to the fragment's top mover chooser dialog with the response given at
 * construction; both mode branches make the identical call, so mode has no effect.
 */
package app.explore.click

import android.view.View
import com.pellator.Pluang.ui.explore.discover.ExploreDiscoverFragment
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse

class TopMoversClickListener(
    val fragment: ExploreDiscoverFragment,
    val response: MasterExploreTopMoversResponse,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.showTopMoverChooseDialog(response)
            }

            else -> {
                fragment.showTopMoverChooseDialog(response)
            }
        }
    }
}
