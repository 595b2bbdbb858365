package com.pellator.Pluang.ui.profile.identityVerification

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import java.util.HashMap

/**
 * Case 23 of the merged app.ui.clicks.DispatchingClickListener, the one IdentityVerificationActivity
 * constructs: the US stock fee dialog's primary button opens the US stocks tab of home.
 */
class UsStockMissionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
            val activity = first as IdentityVerificationActivity
            val dialog = second as BaseBottomSheetDialog

            val mParam: HashMap<String, String> = HashMap()
            mParam.put("cta_type", "primary")
            val params = Bundle()
            params.putString("cta_type", "primary")

            activity.startActivity(
                HomeActivity.createIntent(activity, "global_equity", null)
            )

            // Marks the dialog as shown only when the primary action is taken, after Home has been
            // started.
            activity.sharedPreferenceHelper.samplePreference.setBooleanValue("is_gss_verification_mission_dialog_shown", true)
            dialog.dismiss()
    }
}
