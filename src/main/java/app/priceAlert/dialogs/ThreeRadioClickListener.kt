/*
 * Click handler that passes a three-row selector's item views and radio buttons to a callback,
 * then closes the bottom sheet.
 */
package app.priceAlert.dialogs

import android.view.View
import android.widget.RadioButton
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton

class ThreeRadioClickListener(
    val callback: (
        View, View, View,
        RadioButton, RadioButton, RadioButton,
    ) -> Unit,
    val firstItem: View,
    val secondItem: View,
    val thirdItem: View,
    val firstRadio: RadioButton,
    val secondRadio: RadioButton,
    val thirdRadio: RadioButton,
    val dialog: BaseSingleSelectorBottomSheetDialogRadioButton,
    val kind: Int,
) : View.OnClickListener {
    // Every kind passes the items and radios in stored order, then closes the dialog.
    override fun onClick(v: View?) {
        // The callback runs while the sheet is still showing.
        callback.invoke(
            firstItem, secondItem, thirdItem,
            firstRadio, secondRadio, thirdRadio,
        )
        // Dismiss follows only if the callback returns normally.
        dialog.dismiss()
    }
}
