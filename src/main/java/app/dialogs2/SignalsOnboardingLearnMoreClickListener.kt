package app.dialogs2

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import kotlin.jvm.internal.Ref

/**
 * Case 13 of the merged DialogClickListener (lines unchanged): "learn more" on the signals
 * onboarding closes it and opens the signals guide; DialogClickListener's other cases stay with it
 * until their screens come in.
 */
class SignalsOnboardingLearnMoreClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
                // The dialog is read through the shared holder when the click happens, so the
                // holder must be filled before any click.
                val onbaordingDialog: Ref.ObjectRef<BaseFullScreenDialog> =
                    first as Ref.ObjectRef<BaseFullScreenDialog>
                val context: Context = second as Context
                val activity: FragmentActivity = third as FragmentActivity
                val remoteConfigHelper: FirebaseRemoteConfigHelper =
                    fourth as FirebaseRemoteConfigHelper
                // The onboarding dialog is closed before the web screen opens. The address comes
                // from the remote config key SIGNALS_ONBOARDING_LEARN_MORE.
                onbaordingDialog.element.dismiss()
                context.startActivity(
                    WebViewActivity.createChatIntent(
                        activity,
                        remoteConfigHelper.remoteConfig.getString("SIGNALS_ONBOARDING_LEARN_MORE"),
                        true,
                        false
                    )
                )
                return
    }
}
