/*
 * Hosts SignalsFragment and sets it up from the launching Intent. A caller builds that Intent with
 * createIntent, and onCreate reads the extras back into the activity's fields, shows an optional
 * snackbar and passes the flag and signal type on to the fragment as arguments. The extra keys
 * written in createIntent must match the ones read in onCreate, and the fragment arguments reuse
 * the same key strings.
 */
package com.pellator.Pluang.ui.signals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivitySignalsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import javax.inject.Inject

class SignalsActivity : BaseActivity<SignalsViewModel>() {

    /**
     * Filled by the application component's inject call in onCreate, which must run before the
     * provider uses this factory, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var isTechnicalSignalsEnabled: Boolean = false
    var signalType: String? = null
    var toastText: String? = null
    var isErrorToast: Boolean? = null

    companion object {
        /**
         * The optional values default to null, so a caller passing only the flag gets no snackbar
         * and no signal type.
         */
        fun createIntent(
            activity: Activity,
            isTechnicalSignalsEnabled: Boolean,
            signalType: String? = null,
            toastText: String? = null,
            isErrorToast: Boolean? = null
        ): Intent {
            return Intent(activity, SignalsActivity::class.java).apply {
                putExtra("isTechnicalSignalsEnabled", isTechnicalSignalsEnabled)
                putExtra("SignalType", signalType)
                putExtra("toastText", toastText)
                putExtra("isErrorToast", isErrorToast)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as MainApplication).component.inject(this)

        // The view model is obtained from the provider but not kept here
        ViewModelProvider(this, viewModelFactory)[SignalsViewModel::class.java]

        val binding = ActivitySignalsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initBaseViews()

        intent?.let {
            isTechnicalSignalsEnabled =
                it.getBooleanExtra("isTechnicalSignalsEnabled", false)
            // Assigns signalType only when the extra is present; otherwise the field keeps its
            // current value.
            it.getStringExtra("SignalType")?.let { type -> signalType = type }
            toastText = it.getStringExtra("toastText")
            // A missing extra reads as false, so the snackbar is positive unless true was passed.
            isErrorToast = it.getBooleanExtra("isErrorToast", false)
        }

        // Shown only for non-empty text: isErrorToast == true picks the negative state with a
        // cross icon, and anything else picks positive with a tick.
        if (!toastText.isNullOrEmpty()) {
            getCustomSnackbar(
                snackbarState = if(isErrorToast == true) SnackbarState.NEGATIVE else SnackbarState.POSITIVE,
                IconState = if(isErrorToast == true) SnackbarIconState.ICON_CROSS else SnackbarIconState.ICON_TICK,
                message = toastText ?: "")
        }

        val fragment: Fragment = SignalsFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("isTechnicalSignalsEnabled", isTechnicalSignalsEnabled)
            putString("SignalType", signalType)
        }

        // replace swaps out whatever is in frame_signals; the enter and pop-exit animations slide
        // in from and out to the right, and the zeros give no animation for exit and pop-enter.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
            .replace(R.id.frame_signals, fragment)
            .commit()
    }
}
