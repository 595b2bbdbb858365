/*
 * A button on the red two-button KYC bottom sheet is handled here. The two public constructors
 * differ only in parameter order. Activity first gives kind 0, which opens an e-mail chooser to
 * customer care. Dialog first gives kind 1, which dismisses the sheet and shows a logout
 * confirmation dialog from the current KYC fragment. That dialog's positive button gets a
 * KycLogoutConfirmClickListener holding the fragment and a fixed code. Fragments other than the
 * Indonesian and foreigner KYC fragments get no dialog, so for them the click only closes the
 * sheet.
 */
package app.kyc.dialogs

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonRedBackgroundBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.webViewKit.CustomerCareUtil

/**
 * Click on a KYC bottom sheet button: dismisses the sheet, then either opens an
 * e-mail to customer care or asks the current KYC fragment to confirm logout.
 */
class KycDialogClickListener private constructor(val dialog: BaseTwoButtonRedBackgroundBottomSheetDialog, val activity: KycLevelOneActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> try {
                val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.fromParts("mailto", CustomerCareUtil.customerCareEmail(activity.remoteConfigHelper), null))
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "")
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "")
                // If building the intent throws, the sheet stays open under the toast. If
                // startActivity throws, the sheet has already been dismissed.
                dialog.dismiss()
                activity.startActivity(android.content.Intent.createChooser(intent, activity.getResources().getString(R.string.send_email_using)))
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
                Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
            }
            else -> {
                dialog.dismiss()
                // The fragment current at click time decides the dialog. Null or any other type
                // ends the click after the dismiss.
                val frag = activity.getCurrentFragment()
                if (frag is KycIndonesianFragment) {
                    // Fragments not attached to an activity are skipped, since their getString
                    // calls would fail.
                    if (frag.isAdded()) {
                        val fragment = frag
                        // getContext returns null for a detached fragment, in which case no dialog
                        // is built.
                        fragment.getContext()?.let {
                            var logoutDialog = BaseTwoButtonDialog(it)
                            logoutDialog.showTwoButtonDialog(it, fragment.getString(R.string.logout_confirmation_title), fragment.getString(R.string.logout_confirmation_desc), fragment.getString(R.string.yes_text), fragment.getString(R.string.no_text))
                            // The positive button is looked up only after showTwoButtonDialog. If
                            // it is not found, the dialog shows without a positive listener. The
                            // Indonesian fragment passes 28 here and the foreigner fragment passes
                            // 27 below.
                            logoutDialog.findViewById<View>(R.id.dialog_button_positive)?.setOnClickListener(KycLogoutConfirmClickListener(logoutDialog, fragment, 28))
                        }
                    }
                } else if (frag is KycForeignerFragment) {
                    if (frag.isAdded()) {
                        val fragment = frag
                        fragment.getContext()?.let {
                            var logoutDialog = BaseTwoButtonDialog(it)
                            logoutDialog.showTwoButtonDialog(it, fragment.getString(R.string.logout_confirmation_title), fragment.getString(R.string.logout_confirmation_desc), fragment.getString(R.string.yes_text), fragment.getString(R.string.no_text))
                            logoutDialog.findViewById<View>(R.id.dialog_button_positive)?.setOnClickListener(KycLogoutConfirmClickListener(logoutDialog, fragment, 27))
                        }
                    }
                }
            }
        }
    }

    /**
     * Dialog-first order selects the logout path (kind 1).
     */
    constructor(dialog: BaseTwoButtonRedBackgroundBottomSheetDialog, activity: KycLevelOneActivity) : this(dialog, activity, 1)

    /**
     * Activity-first order selects the customer care e-mail path (kind 0).
     */
    constructor(activity: KycLevelOneActivity, dialog: BaseTwoButtonRedBackgroundBottomSheetDialog) : this(dialog, activity, 0)
}
