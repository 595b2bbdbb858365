/*
 * Handles the clicks on the PIN preferences screen with one listener class that picks its action
 * by the clickType fixed at construction. Code 0 closes the screen and 1 opens the PIN change
 * flow. Codes 2 and 3 open PIN validation only for a user whose bappebtiKycStatus is VERIFIED.
 * Code 4 starts the forgot-PIN request, and any other value opens the duration dialog. That dialog
 * branch builds a PinDuration, gives every row a listener sharing one LiveData and the stored
 * preference, preselects the stored interval and only then shows the dialog.
 */
package com.pellator.Pluang.ui.profile.pinPreferences

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.PellaTor.R
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest
import com.pellator.domain.usecases.pin.ForgetPinUseCase
import app.listeners.PinDurationClickListener
import app.listeners.PinPreferencesObserver

class PinPreferencesClickListener(
        val activity: PinPreferencesActivity,
        private val clickType: Int
) : View.OnClickListener {
    /**
     * These codes are compared against clickType; 0 to 4 are named here, and every other value
     * falls to the else branch.
     */
    private val ON_BACK_CLICK = 0
    private val ON_CHANGE_PIN_CLICK = 1
    private val ON_IGNORE_CLICK = 2
    private val ON_SKIP_CLICK = 3
    private val ON_FORGOT_CLICK = 4

    override fun onClick(view: View?) {
        when (clickType) {
            ON_BACK_CLICK -> {
                activity.finish()
            }
            ON_CHANGE_PIN_CLICK -> {
                activity.eventHelper.trackEvent("pin_change_clicked")
                activity.startActivity(PinActivity.createIntent(activity, "ChangePin"))
            }
            ON_IGNORE_CLICK -> {
                // Both conditions are needed: a serialized User extra and a bappebtiKycStatus
                // equal to VERIFIED ignoring case. A null status counts as not verified.
                if (activity.intent.extras!!.getSerializable("User") != null && activity.user.bappebtiKycStatus?.equals("VERIFIED", true) == true)
                    // Request code 201 lets the activity tell this result apart from the 202 sent
                    // by the skip action.
                    activity.startActivityForResult(PinActivity.createIntent(activity, "ValidatePin"), 201)
                else
                    activity.showVerificationDialog()
            }
            ON_SKIP_CLICK -> {
                if (activity.intent.extras!!.getSerializable("User") != null && activity.user.bappebtiKycStatus?.equals("VERIFIED", true) == true)
                    activity.startActivityForResult(PinActivity.createIntent(activity, "ValidatePin"), 202)
                else

                    activity.showVerificationDialog()
            }
            ON_FORGOT_CLICK -> {
                activity.eventHelper.trackEvent("pin_forget_clicked")
                val clientRequest = ForgetPinRequest(
                        "MASKING_SMS"
                )
                val viewModel = activity.viewModel
                // Loading is posted before execute so the screen shows the request as pending.
                // ForgetPinObserver, built on the same view model, receives the outcome.
                viewModel.uiState.value = UIState.Loading()
                val forgetPinObserver = ForgetPinObserver(viewModel)
                val params = ForgetPinUseCase.Params(null, clientRequest)
                viewModel.forgetPinUseCase.execute(forgetPinObserver, params)

            }else -> {
                val pinDuration = PinDuration(activity, activity)
                // One LiveData is shared by all seven row listeners. Its observer is tied to the
                // activity's lifecycle, so values reach PinPreferencesObserver only while the
                // activity is at least started.
                val dialogResponse: MutableLiveData<Int> = MutableLiveData()
                dialogResponse.observe(activity, PinPreferencesObserver(activity, 1))
                val samplePreference = activity.sharedPreferenceHelper.samplePreference
                val baseFullScreenDialog = pinDuration.baseFullScreenDialog
                baseFullScreenDialog.window?.statusBarColor = pinDuration.activity?.resources?.getColor(R.color.statusBarColor) ?: 0
                val headerDesc = pinDuration.context.resources.getString(R.string.require_pin_heading)
                pinDuration.headerTv.text = headerDesc

                // Row indexes run 0 to 6 in this order: one, three, five and fifteen minutes, one
                // hour, four hours, then immediately.
                pinDuration.afterOneMinLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 0))
                pinDuration.afterThreeMinLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 1))
                pinDuration.afterFiveMinLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 2))
                pinDuration.afterFifteenMinLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 3))
                pinDuration.afterOneHourLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 4))
                pinDuration.afterFourHourLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 5))
                pinDuration.immediatelyLayout.setOnClickListener(PinDurationClickListener(pinDuration, samplePreference, dialogResponse, 6))

                pinDuration.backIv.setOnClickListener(
                        PinDurationBackClickListener(
                                pinDuration,
                                0
                        )
                )
                // The interval is stored in milliseconds and defaults to 180000, three minutes,
                // when the key is absent. For example, 900000 is fifteen minutes and selects
                // fifteenMinIv. A value matching none of the seven branches leaves the radios as
                // the layout draws them.
                val lockIntervalVal = samplePreference.sharedPreferences.getLong("PIN_DURATION", 180000L) ?: 180000L
                if(lockIntervalVal == 180000L) {
                    pinDuration.selectDuration(pinDuration.threeMinIv)
                }else if(lockIntervalVal == 0L) {
                    pinDuration.selectDuration(pinDuration.immediatelyIv)
                }else if(lockIntervalVal == 60000L) {
                    pinDuration.selectDuration(pinDuration.oneMinIv)
                }else if(lockIntervalVal == 300000L) {
                    pinDuration.selectDuration(pinDuration.fiveMinIv)
                }else if(lockIntervalVal == 900000L) {
                    pinDuration.selectDuration(pinDuration.fifteenMinIv)
                }else if(lockIntervalVal == 3600000L) {
                    pinDuration.selectDuration(pinDuration.oneHourIv)
                }else if(lockIntervalVal == 14400000L) {
                    pinDuration.selectDuration(pinDuration.fourHourIv)
                }
                // Showing comes after preselection, so the dismiss inside selectDuration runs
                // before the dialog is displayed.
                baseFullScreenDialog.show()
            }

        }

    }
}
