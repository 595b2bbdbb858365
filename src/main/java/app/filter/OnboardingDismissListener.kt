/*
 * Records that the signals onboarding has been seen by setting a boolean preference for the given
 * signal type, then closes the full-screen dialog held in dialogRef. The dialog is read from the
 * ref only at click time, so it can be placed in the ref after this listener is created.
 */
package app.filter

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.signals.SignalsHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import kotlin.jvm.internal.Ref

class OnboardingDismissListener(
    val signalType: Int,
    val preferenceHelper: SharedPreferenceHelper,
    val dialogRef: Ref.ObjectRef<Any?>,
    val num: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Branch 0 matches signal types exactly. Other num values check SignalsHelper's analyst
        // test before checking for type 0.
        when (num) {
            0 -> {
                // 0 is the technical signal type, 1 and 2 are analyst signal types
                when (signalType) {
                    // Signal types other than 0, 1 and 2 set no flag here, but the dialog is still
                    // dismissed.
                    0 ->  preferenceHelper.samplePreference.setBooleanValue("is_signals_onboarding_showed", true)
                    1, 2 ->  preferenceHelper.samplePreference.setBooleanValue("is_analyst_signals_onboarding_showed", true)
                }
                (dialogRef.element as BaseFullScreenDialog).dismiss()
            }
            else -> {
                when {
                    SignalsHelper.instance.isAnalystSignal(signalType) -> {
                        preferenceHelper.samplePreference.setBooleanValue("is_analyst_signals_onboarding_showed", true)
                    }
                    signalType == 0 -> {
                        preferenceHelper.samplePreference.setBooleanValue("is_signals_onboarding_showed", true)
                    }
                }
                (dialogRef.element as BaseFullScreenDialog).dismiss()
            }
        }
    }
}
