/*
 * Handles clicks on the terms screen: a clickType of 0 runs the activity's default back handling,
 * and any other value submits consent. In WeldaFen mode, submission needs isChecked and otherwise
 * shows a toast. In gold mode and the default path, it needs an activated accept button and
 * otherwise does nothing. Every submission shows loading and makes the accept button unclickable
 * before starting its use case with an observer built from the view model.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest
import com.pellator.domain.usecases.onBoarding.ApproveTncUseCase

class TncClickListener(
    private val activity: TncActivity,
    private val clickType: Int
): View.OnClickListener{

    override fun onClick(v: View?) {
        // clickType is fixed at construction, so each listener instance acts either as back or as
        // accept.
        when(clickType){
            0 -> {
                TncActivity.performDefaultBack(activity)
            }
            else -> {
                // WeldaFen mode is tested first, so it takes precedence even when mode is "gold".
                when {
                    activity.isWeldaFenMode() -> {
                        if(activity.isChecked) {
                            activity.eventTracker.trackEvent("pc_tnc_agree_continue_clicked")
                            activity.showLoading()
                            // This blocks repeat taps while the request runs; nothing in this
                            // listener makes the button clickable again.
                            activity.binding.acceptButton.isClickable = false
                            activity.viewModel.apply {
                                getWeldaFenUseCase.execute(
                                    getWeldaFenUseCase.buildSingle(getWeldaFenUseCase.cryptoRepository.approveDefiTnc()),
                                    JoinResultObserver(this)
                                )
                            }
                        }else{
                            activity.eventTracker.trackEvent("pc_tnc_agree_continue_toast")
                            Toast.makeText(activity,activity.getString(R.string.agree_to_tnc_toast_msg),Toast.LENGTH_SHORT).show()
                        }

                    }
                    // A null mode yields null, which is not true, so it falls to the default
                    // branch; case is ignored, so "Gold" also matches.
                    activity.mode?.equals("gold", ignoreCase = true) == true -> {
                        if(activity.binding.acceptButton.isActivated) {
                            activity.showLoading()
                            activity.binding.acceptButton.isClickable = false
                            activity.viewModel.apply {
                                getGoldHomeDataUseCase.execute(
                                    getGoldHomeDataUseCase.buildSingle(getGoldHomeDataUseCase.goldRepository.setGoldActiveConsent()),
                                    AcceptResultObserver(this)
                                )
                            }
                        }
                    }
                    else -> {
                        if(activity.binding.acceptButton.isActivated) {
                            activity.showLoading()
                            activity.binding.acceptButton.isClickable = false
                            activity.viewModel.apply {
                                // The request always carries true, and the activity's mode, which
                                // may be null, goes along in Params.
                                approveTncUseCase.execute(ApproveTncObserver(this), ApproveTncUseCase.Params(ApproveTncRequest(true), activity.mode))
                            }
                        }

                    }
                }
            }
        }
    }

}
