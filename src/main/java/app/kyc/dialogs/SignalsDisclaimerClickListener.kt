package app.kyc.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.signals.BottomSheetInfoResponse

/**
 * Cases 14 and 15 of the merged MultiClickListener (lines unchanged), the taps on the signals
 * info sheets' disclaimer that open the terms; MultiClickListener's other cases stay with it until
 * their screens come in. [type] selects the case; first, second and third are cast as that case
 * needs.
 */
class SignalsDisclaimerClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            14 -> {
                val infoResponse = first as BottomSheetInfoResponse
                val context = second as Context
                val activity = third as Activity
                val assetPageTargetId = infoResponse.clickAction?.target
                // Without a click action or target the click does nothing.
                if (assetPageTargetId != null) {
                    context.startActivity(
                        WebViewActivity.createIntent(
                            activity, assetPageTargetId,
                            context.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            else -> {
                val context = first as Context
                val activity = second as Activity
                val url = third as String
                context.startActivity(
                    WebViewActivity.createIntent(
                        activity, url,
                        context.getString(R.string.term_and_condition_text)
                    )
                )
            }
        }
    }
}
