/*
 * Applies a time-frame choice from a radio-button bottom sheet. The index given at construction
 * picks the value posted to the helper's selectedTimeFrame. Each branch then restyles the four
 * rows and four radio buttons through styleTimeFrameSelection and dismisses the sheet, so every
 * click closes it.
 */
package ui.explore.listeners

import android.view.View
import android.widget.RadioButton
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper

class ExploreTimeRangeClickListener(
    val helper: ExploreDialogHelper,
    val defaultView: View,
    val nonDefault1: View,
    val nonDefault2: View,
    val nonDefault3: View,
    val defaultRadioButton: RadioButton,
    val nonDefaultRadioButton1: RadioButton,
    val nonDefaultRadioButton2: RadioButton,
    val nonDefaultRadioButton3: RadioButton,
    val bottomSheetDialog: BaseSingleSelectorBottomSheetDialogRadioButton,
    val whichButton: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The selected item and radio button always come first.
        when (whichButton) {
            // Indices 0, 1 and 2 map to ONE_DAY, ONE_WEEK and ONE_MONTH. Every other value,
            // including negatives, falls through to ONE_YEAR.
            0 -> {
                helper.apply {
                   // postValue defers delivery to the main thread, so observers see the new time
                   // frame only after this handler has returned and the dismiss call has run.
                   selectedTimeFrame.postValue("ONE_DAY")
                    styleTimeFrameSelection(defaultView, nonDefault1, nonDefault2, nonDefault3,
                        defaultRadioButton, nonDefaultRadioButton1, nonDefaultRadioButton2, nonDefaultRadioButton3)
                    bottomSheetDialog.dismiss()
                }
            }
            1 -> {
                helper.apply {
                    selectedTimeFrame.postValue("ONE_WEEK")
                    styleTimeFrameSelection(defaultView, nonDefault1, nonDefault2, nonDefault3,
                        defaultRadioButton, nonDefaultRadioButton1, nonDefaultRadioButton2, nonDefaultRadioButton3)
                    bottomSheetDialog.dismiss()
                }
            }
            2 -> {
                helper.apply {
                    selectedTimeFrame.postValue("ONE_MONTH")
                    styleTimeFrameSelection(defaultView, nonDefault1, nonDefault2, nonDefault3,
                        defaultRadioButton, nonDefaultRadioButton1, nonDefaultRadioButton2, nonDefaultRadioButton3)
                    bottomSheetDialog.dismiss()
                }
            }
            else -> {
                helper.apply {
                    selectedTimeFrame.postValue("ONE_YEAR")
                    styleTimeFrameSelection(defaultView, nonDefault1, nonDefault2, nonDefault3,
                        defaultRadioButton, nonDefaultRadioButton1, nonDefaultRadioButton2, nonDefaultRadioButton3)
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }
}
