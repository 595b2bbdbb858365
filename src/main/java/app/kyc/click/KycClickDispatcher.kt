/*
 * Handles the button clicks of four bottom-sheet dialogs in the identity-verification flow,
 * choosing the behaviour by caseId. host is the screen behind the dialog and extra is the dialog;
 * each branch casts them to the types it expects. Each branch dismisses the dialog and acts on the
 * screen: it restores a frame hint, moves to the next step, opens an email app or restarts the
 * verification activity.
 */
package app.kyc.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment

/**
 * Cases 0 to 3 of the merged app.kyc.click.ClickDispatcher, the ones the KYC screens construct (the dialogs of
 * KycPictureFragment, SelectNationalityFragment, EmailVerificationFragment and ImageCheckingFragment); caseId
 * selects the case, host and extra hold its values.
 */
class KycClickDispatcher(val caseId: Int, val host: Any?, val extra: Any?) :
    View.OnClickListener {

    /**
     * The dialog-first constructor reorders its arguments, so the dialog lands in extra and caseId
     * comes last.
     */
    constructor(dialog: BaseSingleButtonBottomSheetDialog, host: Any?, caseId: Int) : this(
        caseId,
        host,
        dialog
    )

    /**
     * A host or extra of a different type from the one the branch casts to throws
     * ClassCastException. A caseId outside 0 to 3 does nothing.
     */
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val instance = host as KycPictureFragment
                val dialog = extra as BaseSingleButtonBottomSheetDialog

                instance.updateFrameHint(false)
                dialog.dismiss()
            }
            1 -> {
                val instance = host as SelectNationalityFragment
                val dialog = extra as BaseTwoButtonBottomSheetDialog

                instance.proceedToNextStep()
                dialog.dismiss()
            }
            2 -> {
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as EmailVerificationFragment

                dialog.dismiss()
                // The email app is opened only while the fragment is still added; the dialog is
                // dismissed either way.
                if (instance.isAdded) {
                    try {
                        // The selector intent asks for the device's main email app. When no app
                        // can handle it, ActivityNotFoundException is caught and a toast shows
                        // instead.
                        val intent = Intent.makeMainSelectorActivity(
                            Intent.ACTION_MAIN,
                            Intent.CATEGORY_APP_EMAIL
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        instance.startActivity(intent)
                    } catch (anfe: ActivityNotFoundException) {
                        Toast.makeText(
                            instance.context,
                            instance.getString(R.string.no_app_for_this_function),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            3 -> {
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as ImageCheckingFragment

                dialog.dismiss()
                val activity = instance.requireActivity()
                val intent = Intent(activity, IdentityVerificationActivity::class.java)
                intent.putExtra("showEmailVerifiedPopup", false)
                // NEW_TASK with CLEAR_TASK clears the current task before
                // IdentityVerificationActivity starts, so Back does not return to this screen.
                // requireActivity throws if the fragment is not attached.
                instance.startActivity(
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }
    }
}
