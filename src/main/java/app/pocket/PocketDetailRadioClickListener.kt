/*
 * Handles the two choices in a bottom sheet on the pocket detail screen: action 0 starts a
 * one-time buy with equal allocation, and any other code starts the recurring buy flow. Both first
 * switch the two radio icons to show the picked option, then launch the flow and dismiss the
 * sheet.
 */
package app.pocket

import android.view.View
import android.widget.ImageView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.pocket.PocketDetailActivity
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.domain.model.pocket.PocketBuyRequest

class PocketDetailRadioClickListener(
    private val equalRadio: ImageView?,
    private val customRadio: ImageView?,
    private val activity: PocketDetailActivity,
    private val dialog: BaseBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The radios are nullable, so a missing icon is skipped while the launch still
                // happens.
                equalRadio?.setImageResource(R.drawable.ic_radio_blue)
                customRadio?.setImageResource(R.drawable.ic_radio_grey)
                with(activity) {
                    // The request carries the literal allocation type EQUAL with the detail
                    // response's equal allocation, and its last argument is always null here. With
                    // a null pocketDetailResponse, its fields go through as null while pocketId
                    // and pocketType still come from the activity.
                    startActivity(
                        OneTimePocketBuyActivty.createIntent(
                            this,
                            PocketBuyRequest(
                                "EQUAL",
                                pocketDetailResponse?.allocation?.equalAllocation,
                                pocketDetailResponse?.currency,
                                pocketId,
                                pocketType,
                                pocketDetailResponse?.pocketName,
                                pocketDetailResponse?.icon,
                                null
                            )
                        )
                    )
                    // Dismissed after the intent is sent, so the sheet does not stay over the
                    // detail screen.
                    dialog.dismiss()
                }
            }
            else -> {
                equalRadio?.setImageResource(R.drawable.ic_radio_grey)
                customRadio?.setImageResource(R.drawable.ic_radio_blue)
                // Hands off to the activity instead of building a buy request here.
                activity.startRecurringBuy()
                dialog.dismiss()
            }
        }
    }
}
