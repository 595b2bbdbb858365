/*
 * Opens the timeframe dialog on click, passing the explore timeframe currently stored in the
 * fragment's shared preferences.
 */
package app.explore

import android.view.View
import com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment

class ExploreTimeframeListener(val fragment: ExploreFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dialogHelper.showTimeFrameDialog(
            fragment.sharedPreferenceHelper.samplePreference.exploreTimeframe
        )
    }
}
