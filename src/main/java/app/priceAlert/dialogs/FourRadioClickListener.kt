/*
 * Click handler that hands a four-row radio selector's item views and radio buttons to a callback,
 * then closes the bottom sheet.
 */
package app.priceAlert.dialogs

import android.view.View
import android.widget.RadioButton
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton

class FourRadioClickListener(
    val callback: (
        View, View, View, View,
        RadioButton, RadioButton, RadioButton, RadioButton,
    ) -> Unit,
    val firstItem: View,
    val secondItem: View,
    val thirdItem: View,
    val fourthItem: View,
    val firstRadio: RadioButton,
    val secondRadio: RadioButton,
    val thirdRadio: RadioButton,
    val fourthRadio: RadioButton,
    val dialog: BaseSingleSelectorBottomSheetDialogRadioButton,
    val kind: Int,
) : View.OnClickListener {
    // Every kind passes the items and radios in stored order, then closes the dialog.
    override fun onClick(v: View?) {
        // The callback runs before dismiss, so it acts on the views while the sheet is still
        // showing.
        callback.invoke(
            firstItem, secondItem, thirdItem, fourthItem,
            firstRadio, secondRadio, thirdRadio, fourthRadio,
        )
        // Dismiss is reached only if the callback returns without throwing.
        dialog.dismiss()
    }
}
