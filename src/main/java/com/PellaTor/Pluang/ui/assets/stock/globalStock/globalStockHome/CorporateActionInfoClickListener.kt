package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.assets.stock.globalStock.CorporateActionCard

/**
 * The corporate-action tab's info icon on a card: case 1 (corporate action info) of the merged
 * app.click2.MultiActionClickListener, moved here.
 */
class CorporateActionInfoClickListener(
    private val mode: Int,
    private val target: Any,
    private val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                val fragment = target as GlobalStockCorporateActionFragment
                val card = payload as CorporateActionCard
                GlobalStockCorporateActionFragment.Companion
                val singleButtonDialogTitle = card.corporateActionTypeInfo?.title
                val tooltipDescription = card.corporateActionTypeInfo?.description
                (fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing })?.run {
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        singleButtonDialogTitle,
                        tooltipDescription,
                        ""
                    ).apply {
                        // The description is applied again through setHtmlText after construction,
                        // replacing the plain text the constructor was given.
                        findViewById<AppCompatTextView>(R.id.desc_tv)?.run {
                            setHtmlText(tooltipDescription)
                        }
                        show()
                    }
                }
            }
        }
    }
}
