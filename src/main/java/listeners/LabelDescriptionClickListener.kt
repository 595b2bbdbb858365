package listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * The description of the coin label's popup: a tap opens the label's link (its popup's url), when
 * it has one, and closes the popup.
 */
class LabelDescriptionClickListener(
    private val activity: CryptoHomeActivity,
    private val dialog: BaseSingleButtonBottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.assetConstData?.labelData?.popup?.url?.let {
            dialog.dismiss()
            activity.startActivity(WebViewActivity.createIntent(activity, it, ""))
        }
    }
}
