/*
 * Shows a bottom sheet with an Info's title and description set as HTML text, building a new
 * dialog on every call.
 */
package com.pellator.Pluang.ui.oblaLix.home

import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.oblaLix.Info

internal class FeeCardInfoClickHandler( val activity: OblaLixHomeActivity) :
    (Info?) -> Unit {
    override fun invoke(info: Info?) {
        val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_pluang_plus_fee_reversal)
        // The safe calls skip any view the layout lacks, and a null info passes null text to both
        // views.
        dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(info?.description)
        dialog.findViewById<AppCompatTextView>(R.id.title_tv)?.setHtmlText(info?.title)
        dialog.show()
    }
}
