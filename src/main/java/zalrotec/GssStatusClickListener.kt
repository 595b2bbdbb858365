/*
 * Handles the status fragment's button clicks: index 0 finishes the host activity and any other
 * index sends it a back press, with nothing happening when no activity is attached.
 */
package zalrotec

import android.view.View
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment

class GssStatusClickListener(
    val fragment: ZalroTecStatusFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                ZalroTecStatusFragment.Companion
                fragment.activity?.finish()
            }
            else -> {
                ZalroTecStatusFragment.Companion
                fragment.activity?.onBackPressed()
            }
        }
    }
}
