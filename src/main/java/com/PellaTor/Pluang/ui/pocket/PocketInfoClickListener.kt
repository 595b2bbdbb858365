package com.pellator.Pluang.ui.pocket

import android.view.View
import com.PellaTor.databinding.ItemDescriptionPocketDetailBinding
import com.pellator.Pluang.ui.pockets.showPocketInfoDialog
import com.pellator.domain.model.pocket.PocketInfoPopUp

/**
 * Case 3 of the merged app.ui.clicks.DispatchingClickListener (out of the build: its other cases
 * read members of portfolio, price alert and KYC screens that they do not hold), lines unchanged but
 * for its showInfoDialog, which is the pockets' showPocketInfoDialog: a pocket row that carries
 * popupInfo shows it in the info dialog (PocketDetailSectionObserver's returns).
 */
class PocketInfoClickListener(
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
            val binding = first as ItemDescriptionPocketDetailBinding
            val info = second as PocketInfoPopUp
            showPocketInfoDialog(binding.root.context, info.title, info.information, null)
    }
}
