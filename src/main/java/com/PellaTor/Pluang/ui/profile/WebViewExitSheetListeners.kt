package com.pellator.Pluang.ui.profile

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog

/**
 * The web view's leave-verification sheet, first button, of the merged class
 * app.ui.clicks.DispatchingClickListener (its case 22), taken out of it so that the web view does
 * not wait for the screens of its other clicks.
 */
class WebViewEddExitClickListener(
    @JvmField val first: Any,
    @JvmField val second: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
            val activity = first as WebViewActivity
            val dialog = second as BaseTwoButtonBottomSheetDialog

            dialog.dismiss()
            activity.finish()
    }
}
