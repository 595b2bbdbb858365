package app.idss.listeners

import android.view.View
import android.widget.AdapterView
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment

/**
 * kind 0 passes the tapped position to position selection, and any other value to nature of business.
 */
class OccupationItemClickListener(val fragment: OccupationModuleFragment, val kind: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> fragment.onPositionSelected(position)
            else -> fragment.onNatureOfBusinessSelected(position)
        }
    }

}
