/*
 * Routes one CompoundButton checked-change callback to one of nine screen-specific handlers,
 * picked by the integer branch given at construction. Each handler casts firstRef and secondRef to
 * the exact activity, fragment, binding or lambda types it expects, so the pair must match the
 * branch, or a ClassCastException is thrown when the button changes. Several handlers restyle a
 * swipe-to-complete bar or enable a submit control. Others show or hide simulator views, send a
 * signals-status request through a view model, or flip a stored preference. Nothing is kept
 * between calls except the three constructor values.
 */
package app.weldafen.observers

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoCuanSimulatorBinding
import com.PellaTor.databinding.ActivityCryptoSendReceiveBinding
import com.PellaTor.databinding.ActivityDeveloperOptionsBinding
import com.PellaTor.databinding.ActivityGlobalStockConfirmationBinding
import com.PellaTor.databinding.ActivityRecurringConfirmationBinding
import com.PellaTor.databinding.FragmentPocketConfirmationBinding
import com.PellaTor.databinding.FragmentUsdYeildOnBoardingBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenSimulatorActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.profile.DeveloperOptionsActivity
import com.pellator.Pluang.ui.recurring.RecurringConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.signals.SignalsStatusRequest
import app.crypto.overview.DismissActionListener
import app.crypto.overview.MultiActionClickListener
import app.crypto.overview.CheckedChangeDispatcher as MultiCheckedChangeListener
import app.mapper.ViewUtils

/**
 * Shared checked-change listener; [branch] selects which screen's handler runs,
 * [firstRef] and [secondRef] carry the objects that handler works on.
 */
class CheckedChangeDispatcher(
    val branch: Int,
    val firstRef: Any,
    val secondRef: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The buttonView argument is never read: only isChecked and the two stored references drive
     * each branch, and every branch casts its references again on each call.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (branch) {
            0 -> {
                // Branch 0 expects the simulator activity first and its binding second.
                val activity = firstRef as WeldaFenSimulatorActivity
                val binding = secondRef as ActivityCryptoCuanSimulatorBinding
                if (isChecked) {
                    activity.isYieldIncluded = true
                    binding.seekBar.visibility = View.VISIBLE
                    binding.valueText7.visibility = View.VISIBLE
                    binding.valueText1.visibility = View.VISIBLE
                    binding.labelText3.visibility = View.VISIBLE
                    // The appreciation percent takes the seek bar's current progress, so progress
                    // 40 gives 40, while unchecking forces it back to 0.
                    activity.appreciationPercent = binding.seekBar.progress
                } else {
                    binding.seekBar.visibility = View.GONE
                    binding.valueText7.visibility = View.GONE
                    binding.valueText1.visibility = View.GONE
                    binding.labelText3.visibility = View.GONE
                    activity.isYieldIncluded = false
                    activity.appreciationPercent = 0
                }
                // This runs after both paths so the estimate is recomputed from the updated yield
                // flag and percent, in the activity's current unit mode.
                activity.calculateEstimation(activity.isUnitMode)
            }
            1 -> {
                // Branch 1 expects the crypto home activity and the switch that raised the event;
                // the switch is passed on to the dialog's dismiss listener.
                val activity = firstRef as CryptoHomeActivity
                val toggle = secondRef as SwitchCompat
                // userId falls back to 0 when the user or its id is null. It also falls back to 0
                // when the conversion throws, in which case the exception is logged first.
                val userId = try {
                    (activity.user?.id)?.toInt() ?: 0
                } catch (exc: Exception) {
                    ErrorLogger.getInstance().logException(exc)
                    0
                }
                if (isChecked) {
                    // The info dialog appears only when the stored flag is unset and the activity
                    // has not yet shown the info. Otherwise checking sends the status request
                    // directly.
                    if (!activity.sharedPreferenceHelper.samplePreference.isFlagSet("is_signals_notifications_info_shown") &&
                        !activity.isSignalsInfoShown
                    ) {
                        val simpleBottomSheetDialog = BaseSingleButtonBottomSheetDialog(
                            activity,
                            activity.getString(R.string.signals_notifications),
                            activity.getString(R.string.notified_signals_text),
                            activity.getString(R.string.understood_signals),
                        )
                        val submitBtn = simpleBottomSheetDialog
                            .findViewById<AppCompatButton>(R.id.ok_btn)
                        val checkBox = simpleBottomSheetDialog
                            .findViewById<CheckBox>(R.id.check_box)
                        val checkBoxText = simpleBottomSheetDialog
                            .findViewById<AppCompatTextView>(R.id.tv_checkbox)
                        checkBox?.showView()
                        checkBoxText?.showView()
                        activity.isSocketReady = false
                        // No status request is sent from this path; the submit button's
                        // MultiActionClickListener receives the user id and the dialog instead.
                        submitBtn?.setOnClickListener(
                            MultiActionClickListener(
                                activity, userId, simpleBottomSheetDialog, 0,
                            ),
                        )
                        // MultiCheckedChangeListener is the imported
                        // app.crypto.overview.CheckedChangeDispatcher under an alias, not this
                        // class.
                        checkBox?.setOnCheckedChangeListener(
                            MultiCheckedChangeListener(activity, 0),
                        )
                        simpleBottomSheetDialog.show()
                        // The dismiss listener is attached after show() and receives the switch,
                        // so closing the dialog is handled with access to the toggle.
                        simpleBottomSheetDialog.setOnDismissListener(
                            DismissActionListener(activity, toggle, 0),
                        )
                    } else {
                        // Here isChecked is always true, and the request names the
                        // "cryptocurrency" category with the activity's symbol and name.
                        activity.cryptoViewModel.updateSignalsStatus(
                            SignalsStatusRequest(
                                userId,
                                "cryptocurrency",
                                isChecked,
                                activity.cryptoSymbol,
                                activity.cryptoName,
                            ),
                        )
                    }
                } else {
                    // Unchecking never shows the dialog and always sends the request with false.
                    activity.cryptoViewModel.updateSignalsStatus(
                        SignalsStatusRequest(
                            userId,
                            "cryptocurrency",
                            isChecked,
                            activity.cryptoSymbol,
                            activity.cryptoName,
                        ),
                    )
                }
                // The event is tracked on every change in both states, including when the info
                // dialog was shown instead of a request.
                activity.trackProductEvent(
                    "signal_alert_clicked",
                    activity.cryptoSymbol,
                    isChecked,
                )
            }
            2 -> {
                // Branch 2 expects the send/receive activity and its binding; later styling goes
                // through activity.binding rather than this binding.
                val activity = firstRef as CryptoSendReceiveActivity
                val binding = secondRef as ActivityCryptoSendReceiveBinding
                // Index 0 of selfTransferFlags mirrors the checkbox on every change.
                activity.selfTransferFlags[0] = isChecked
                if (isChecked) {
                    // When ViewUtils.getTrimmedLength reports 0 the address becomes null. For
                    // input "  abc  ", the value passed on is "abc" after trim().
                    val hasNoSavedAddress = ViewUtils.getTrimmedLength(binding.withdrawBinding.addressInput) == 0
                    val walletText = binding.withdrawBinding.addressInput.text
                    if (hasNoSavedAddress) {
                        activity.cryptoViewModel.updateAddress(null)
                    } else {
                        activity.cryptoViewModel.updateAddress(walletText.toString().trim())
                    }
                    // While checked, submit needs a non-blank address and a non-null networkName;
                    // the network input's own text is not required because that field is disabled
                    // below.
                    activity.updateSubmitState(
                        !(walletText.isNullOrBlank()) && (activity.networkName != null),
                        activity.isTagValid(),
                    )
                    val disabledColor = ContextCompat.getColor(activity, R.color.gray9BA)
                    val disabledBg = ContextCompat.getDrawable(
                        activity,
                        R.drawable.background_graye8_4_corner_graye8_body,
                    )
                    // The end-icon tint uses one of two fixed colours, picked by dark mode.
                    val disabledStroke = if (isDarkMode()) {
                        ColorStateList.valueOf(Color.parseColor("#808080"))
                    } else {
                        ColorStateList.valueOf(Color.parseColor("#9BA8A4"))
                    }
                    // Checking locks the network field: it is disabled and given the grey
                    // background, text colour and icon tint built above.
                    activity.binding.withdrawBinding.run {
                        networkInput.isEnabled = false
                        networkInput.background = disabledBg
                        networkInput.setTextColor(disabledColor)
                        networkInputLayout.setEndIconTintList(disabledStroke)
                    }
                } else {
                    val walletText = binding.withdrawBinding.addressInput.text
                    // Unchecked, submit needs a non-empty address, a non-null networkName and
                    // non-empty network input text. An address of only spaces passes this check,
                    // though the checked path's isNullOrBlank rejects it.
                    activity.updateSubmitState(
                        !(walletText.isNullOrEmpty()) &&
                            (activity.networkName != null) &&
                            !(binding.withdrawBinding.networkInput.text.isNullOrEmpty()),
                        activity.isTagValid(),
                    )
                    val enabledColor = ContextCompat.getColor(activity, R.color.green06)
                    val enabledStroke = ColorStateList.valueOf(
                        Color.parseColor(if (isDarkMode()) "#CEFE06" else "#463CFF"),
                    )
                    activity.binding.withdrawBinding.run {
                        networkInput.isEnabled = true
                        // The field's normal background comes from activity.editTextBackground,
                        // which undoes the grey styling set while checked.
                        networkInput.background = activity.editTextBackground
                        networkInput.setTextColor(enabledColor)
                        networkInputLayout.setEndIconTintList(enabledStroke)
                    }
                }
            }
            3 -> {
                // Branch 3 takes the binding first and the fragment second, the reverse of
                // branches 0 to 2.
                val binding = firstRef as ActivityGlobalStockConfirmationBinding
                val fragmentRef = secondRef as GlobalStockConfirmationFragment
                if (isChecked) {
                    // If the fragment has no context, checking changes nothing; the inner let
                    // repeats the same context lookup.
                    fragmentRef.context?.let {
                        binding.swipeLayout.background =
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.background_primary_color_top_corner_24,
                            )
                        binding.swipeText.text = fragmentRef.getString(R.string.swipe_to_complete_text)
                        fragmentRef.context?.let { ctx ->
                            binding.swipeText.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            binding.swipeToComplete.showView()
                        }
                    }
                } else {
                    // Unchecking delegates all styling to the fragment's showGreyCheckboxHint.
                    fragmentRef.showGreyCheckboxHint()
                }
            }
            4 -> {
                // Branch 4 resolves colours and drawables through requireActivity(), which throws
                // IllegalStateException if the fragment is not attached.
                val binding = firstRef as FragmentPocketConfirmationBinding
                val fragmentRef = secondRef as PocketConfirmationFragment
                if (isChecked) {
                    binding.swipeLayout.background = ContextCompat.getDrawable(
                        fragmentRef.requireActivity(),
                        R.drawable.background_primary_color_top_corner_24,
                    )
                    binding.swipeText.text =
                        fragmentRef.getString(R.string.swipe_to_complete_text)
                    binding.swipeText.setTextColor(
                        ContextCompat.getColor(fragmentRef.requireActivity(), R.color.white),
                    )
                    binding.swipeToComplete.showView()
                } else {
                    binding.swipeLayout.background = ContextCompat.getDrawable(
                        fragmentRef.requireActivity(),
                        R.drawable.background_grey_top_corner_24,
                    )
                    binding.swipeText.text =
                        fragmentRef.getString(R.string.please_tick_checkbox)
                    binding.swipeText.setTextColor(
                        ContextCompat.getColor(fragmentRef.requireActivity(), R.color.gray9BA),
                    )
                    // INVISIBLE hides the swipe control but keeps its layout space, so the bar
                    // does not resize between states.
                    binding.swipeToComplete.visibility = View.INVISIBLE
                }
            }
            5 -> {
                val activity = firstRef as DeveloperOptionsActivity
                val binding = secondRef as ActivityDeveloperOptionsBinding
                // Branch 5 ignores isChecked and flips the stored flag from its current value. A
                // stored false writes true, and the switch is then set checked to match.
                val isToastEnabled = activity.sharedPreferenceHelper.samplePreference
                    .getBooleanFlag("is_analytics_toast_enabled")
                activity.sharedPreferenceHelper.samplePreference
                    .setBooleanValueNoApply("is_analytics_toast_enabled", !isToastEnabled)
                binding.toggleSwitch.isChecked = !isToastEnabled
            }
            6 -> {
                // Branch 6 mirrors branch 4, using the recurring confirmation activity as context
                // with the binding passed first.
                val binding = firstRef as ActivityRecurringConfirmationBinding
                val activity = secondRef as RecurringConfirmationActivity
                if (isChecked) {
                    binding.swipeLayout.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.background_primary_color_top_corner_24,
                    )
                    binding.swipeText.text =
                        activity.getString(R.string.swipe_to_complete_text)
                    binding.swipeText.setTextColor(
                        ContextCompat.getColor(activity, R.color.white),
                    )
                    binding.swipeToComplete.showView()
                } else {
                    binding.swipeLayout.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.background_grey_top_corner_24,
                    )
                    binding.swipeText.text =
                        activity.getString(R.string.please_tick_checkbox)
                    binding.swipeText.setTextColor(
                        ContextCompat.getColor(activity, R.color.gray9BA),
                    )
                    binding.swipeToComplete.visibility = View.INVISIBLE
                }
            }
            7 -> {
                // Branch 7 runs caller-supplied lambdas. The casts check only that each reference
                // is a Function0, so the Unit return type is not verified.
                @Suppress("UNCHECKED_CAST")
                val thenEnable = firstRef as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val elseDisable = secondRef as () -> Unit
                if (isChecked) {
                    thenEnable()
                } else {
                    elseDisable()
                }
            }
            else -> {
                // Any branch value not matched above, including negative ones, lands here and must
                // supply the USD yield onboarding binding and fragment.
                val binding = firstRef as FragmentUsdYeildOnBoardingBinding
                val fragmentRef = secondRef as UsdYieldOnBoardingFragment
                // The button is enabled only when the box is checked and the checkbox container is
                // VISIBLE. Checked with the container GONE or INVISIBLE gives false.
                val enabled = isChecked && binding.checkboxContainer.visibility == View.VISIBLE
                fragmentRef.setButtonEnabled(binding.btnOne, enabled)
            }
        }
    }
}
