package listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.PersonalDataFragment
import java.io.File
import java.io.FileOutputStream

/**
 * The two buttons of the personal data step's signature dialog (PersonalDataClickListener opens
 * it): 0 closes the dialog and keeps no drawing; 1 saves what was drawn as the signature file the
 * form sends, then closes the dialog.
 */
class ActivityObserver(
    private val fragment: PersonalDataFragment,
    private val dialog: BaseFullScreenDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            val signature = fragment.signatureView
            val bitmap = Bitmap.createBitmap(signature.width.coerceAtLeast(1), signature.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            signature.draw(Canvas(bitmap))
            val file = File(fragment.requireContext().cacheDir, "signature.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            fragment.signatureFile = file
            fragment.updateSubmitButtonState()
        }
        dialog.dismiss()
    }
}
