/*
 * Handles clicks on the QR scanner screen: kind 0 goes back, and any other kind opens an image
 * picker.
 */
package app.callbacks

import android.content.Intent
import android.view.View

import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoQrCodeScannerActivity

class QrScannerClickListener(val activity: CryptoQrCodeScannerActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(click: View) {
        if(kind == 0) {
            activity.onBackPressed()
        } else {
            val newIntent = Intent()
            newIntent.type = "image/*"
            newIntent.action = "android.intent.action.GET_CONTENT"
            // The chooser lets the user pick which app supplies the image, and the pick returns to
            // the activity's onActivityResult under request code 2.
            activity.startActivityForResult(Intent.createChooser(newIntent, "Select Picture"), 2)
        }
    }
}
