package app.missions.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.missions.listing.MissionsFragment

/**
 * The "see mission details" button of the mission-unlocked sheet (case 7 of the merged
 * app.crypto.overview.MultiActionClickListener, lines unchanged): opens the unlocked mission.
 */
class UnlockedMissionClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
                val dialog = target as BaseBottomSheetDialog
                val fragment = payload as MissionsFragment
                // The sheet is dismissed before navigating, and position carries the mission id
                // widened to Long, not a list index.
                dialog.dismiss()
                fragment.startActivity(MissionsDetailsActivity.createIntent(fragment.requireActivity(), position.toLong()))
    }
}
