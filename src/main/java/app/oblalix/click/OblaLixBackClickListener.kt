/*
 * Sends a tap on any view it is attached to into the listing activity's back handling.
 */
package app.oblalix.click

import android.view.View
import com.pellator.Pluang.ui.oblaLix.OblaLixListing.OblaLixListingActivity

class OblaLixBackClickListener(val activity : OblaLixListingActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
