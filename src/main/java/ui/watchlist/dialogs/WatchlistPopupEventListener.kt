/*
 * Records a cancel tap on a watchlist popup and then closes it. The mode picks the event name: 0
 * logs create_watchlist_popup_clicked, and any other value logs
 * add_to_watchlist_edit_popup_clicked.
 */
package ui.watchlist.dialogs

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker

class WatchlistPopupEventListener(
    val eventHelper: EventHelper,
    val dialog: BaseBottomSheetDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode){
            0 -> {
                val properties = HashMap<String, Any>()
                    properties[EventTracker.keyCta] = "cancel"
                val bundle= Bundle()
                    bundle.putString(EventTracker.keyCta, "cancel")
                // The same cta value goes into both the map and the Bundle. Tracking runs before
                // dismiss, so the event call happens while the dialog is still open.
                eventHelper.trackEventWithParamsAndBundle("create_watchlist_popup_clicked", properties, bundle)
                dialog.dismiss()

            }
            else -> {
                val properties = HashMap<String, Any>()
                properties[EventTracker.keyCta] = "cancel"
                val bundle= Bundle()
                bundle.putString(EventTracker.keyCta, "cancel")
                eventHelper.trackEventWithParamsAndBundle("add_to_watchlist_edit_popup_clicked", properties, bundle)
                dialog.dismiss()
            }
        }
    }
}
