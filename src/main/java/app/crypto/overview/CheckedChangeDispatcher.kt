/*
 * Routes one CompoundButton checked-change callback to a handler picked by the integer kind given
 * at construction, casting the untyped target to the screen or binding that handler expects. Kinds
 * 0 to 16 each have their own branch, and any other value falls through to the last branch, which
 * toggles a dialog button. The handlers do one of four things: persist a boolean preference,
 * enable or style a proceed control, keep a group of boxes mutually exclusive, or start a
 * follow-up flow such as a confirmation dialog or PIN check. The dispatcher keeps no state of its
 * own, so all effects land on the target's fields, views and preferences.
 */
package app.crypto.overview

import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.clicks.DisableConfirmationClickListener
import app.mapper.ViewUtils
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsBuyConfirmationBinding
import com.PellaTor.databinding.ActivityFundsSellConfirmationBinding
import com.PellaTor.databinding.DialogBcaTopUpInfoBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity
import com.pellator.Pluang.ui.onBoardingProcess.tnc.TncActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellConfirmationActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsConfirmationActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.pinScreen.BiometricManager
import com.pellator.Pluang.ui.pinScreen.PinActivity
import com.pellator.Pluang.ui.pocket.PocketOneTimeInputFragment
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.KycTradingRulesDialogFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.showView
import app.profile.clicks.ProfileDialogClickListener

/**
 * Checked-change listener shared by several screens; [kind] selects which
 * screen's handler runs against [target].
 */
class CheckedChangeDispatcher(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Runs on every checked change of the button this dispatcher is attached to. The pairing of
     * kind and target must match. A target of the wrong type makes the cast in the chosen branch
     * throw ClassCastException before any work is done.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The branch is picked by kind alone and never by buttonView. Only kinds 13, 15 and 16
        // read buttonView, to tell boxes apart or to check whether the change came from a press.
        when (kind) {
            0 -> with(target as CryptoHomeActivity) {
                // Only checking the box tracks the event and sets the flag. Unchecking does
                // nothing here, so once the flag is set it stays set.
                if (isChecked) {
                    trackProductEvent("signal_dnd_click", null, false)
                    sharedPreferenceHelper.samplePreference.setFlag("is_signals_notifications_info_shown")
                }
            }

            1 -> with(target as FundsBuyAmountActivity) {
                // Makes a fresh editor and stores it on the preference object before writing. Any
                // later use of preference.editor therefore sees this editor, and the value is
                // written asynchronously by apply(). For example, checking the box stores true
                // under the cut-off dialog key.
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("mf_buy_cut_of_dialog_dont_show_checked", isChecked).apply()
            }

            // The swipe slider works only while the box is checked, so unchecking it disables
            // swiping again.
            2 -> with(target as ActivityFundsBuyConfirmationBinding) {
                swipeSlider.setSwipeEnabled(isChecked)
            }

            // Uses the same fresh-editor pattern as kind 1, but writes under the payment-proof
            // dialog key.
            3 -> with(target as FundsBuyBankActivity) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("upload_payment_proof_dialog_dont_show_checked", isChecked).apply()
            }

            // Uses the same fresh-editor pattern as kind 1, but writes under the sell cut-off
            // dialog key.
            4 -> with(target as FundsSellAmountActivity) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("mf_sell_cut_of_dialog_dont_show_checked", isChecked).apply()
            }

            // Mirrors kind 2 for the sell confirmation layout: swiping is enabled only while
            // checked.
            5 -> with(target as ActivityFundsSellConfirmationBinding) {
                swipeSlider.setSwipeEnabled(isChecked)
            }

            // The checked value is not passed on, so updateCheckboxState must read the state it
            // needs for itself.
            6 -> with(target as SwitchMutualFundsConfirmationActivity) {
                updateCheckboxState()
            }

            // Writes the checked value with the NoApply variant of the boolean setter, unlike the
            // apply() calls in the other preference branches.
            7 -> with(target as ShareInputFragment) {
                sharedPreferenceHelper.samplePreference
                    .setBooleanValueNoApply("limit_intraday_sell_dialog", isChecked)
            }

            // Both checked states split on the same mode test, so each of the four combinations
            // sets exactly one kind of state.
            8 -> with(target as TncActivity) {
                if (isChecked) {
                    // In defi mode only the activity's isChecked follows the box. Otherwise the agree
                    // button's colour and activated state do.
                    if (isWeldaFenMode()) {
                        this.isChecked = true
                    } else {
                        // White text with the activated state marks the accept button as ready.
                        // The unchecked path below reverts it to the secondary text colour and
                        // clears the activated state.
                        binding.acceptButton.setTextColor(resources.getColor(R.color.white))
                        binding.acceptButton.setActivated(true)
                    }
                } else if (isWeldaFenMode()) {
                    this.isChecked = false
                } else {
                    binding.acceptButton.setTextColor(resources.getColor(R.color.secondaryTextColor))
                    binding.acceptButton.setActivated(false)
                }
            }

            // Uses the same fresh-editor pattern as kind 1, but writes under the pocket balance
            // conversion key.
            9 -> with(target as PocketOneTimeInputFragment) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("pocket_balance_conversion_dont_show_checked", isChecked).apply()
            }

            10 -> with(target as ProfileActivity) {
                // The stored flag is the inverse of the switch, so turning the switch on saves
                // false for "disabled" and turning it off saves true.
                sharedPreferenceHelper.samplePreference
                    .setBooleanValue("is_disabled_order_confirmation_pro_mode", !isChecked)
                // The same toggle value goes into both the map and the bundle, so both parameter
                // forms given to the tracker carry it under the key "toggle".
                val map = HashMap<String, Any>()
                val bundle = ViewUtils.createEmptyBundle("toggle", "CT_TOGGLE")
                map["toggle"] = isChecked
                bundle.putBoolean("toggle", isChecked)
                eventTracker.trackEventWithParamsAndBundle("order_confirmation_clicked", map, bundle)
                // A confirmation sheet appears only when the switch is turned off. Turning it on
                // saves the preference and tracks the event with no dialog.
                if (!isChecked) {
                    // Set by the confirm button, read when the dialog is dismissed
                    val isEnabled = booleanArrayOf(false)
                    // The sheet gets a title and description plus the cancel and disable labels.
                    // The views first_btn and second_btn are looked up by id once the sheet is
                    // built.
                    val dialog = BaseTwoButtonBottomSheetDialog(
                        this,
                        getString(R.string.disable_order_confirm_title),
                        getString(R.string.disable_order_confirm_desc),
                        getString(R.string.cancel_label),
                        getString(R.string.disable_text)
                    )
                    // The lookups use safe calls, so a missing button view just goes without a
                    // listener instead of crashing.
                    dialog.findViewById<View>(R.id.first_btn)
                        ?.setOnClickListener(ProfileDialogClickListener(this, dialog))
                    // The confirm listener and the dismiss listener share the same one-element
                    // array. A write made by one is seen by the other, which a plain local Boolean
                    // could not allow.
                    dialog.findViewById<View>(R.id.second_btn)
                        ?.setOnClickListener(DisableConfirmationClickListener(21, isEnabled, dialog))
                    // The dismiss listener is set before show(), so every way of closing the
                    // sheet, whether cancel, confirm or swipe-down, goes through it.
                    dialog.setOnDismissListener(DismissActionListener(isEnabled, this, 1))
                    dialog.show()
                }
            }

            11 -> with(target as KycTradingRulesDialogFragment) {
                // The `!!` requires the fragment's binding to be present when the box changes; a
                // null binding throws here.
                val button = binding!!.btnProceed
                button.setActivated(isChecked)
                // The activated state, the enabled state and the text colour all follow the box,
                // so the proceed button looks active only when it can also be used.
                button.setButtonEnabled(isChecked)
                if (isChecked) {
                    button.setTextColor(button.resources.getColor(R.color.white))
                } else {
                    button.setTextColor(button.resources.getColor(R.color.secondaryTextColor))
                }
            }

            12 -> with(target as VerificationProcessFragment) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                // The value is put on the local editor but applied through preference.editor. That
                // works only because preference.editor was assigned this same editor two lines
                // above, so those two steps must stay in order.
                editor.putBoolean("show_verification_progress_screen", isChecked)
                preference.editor?.apply()
            }

            13 -> with(target as SelectNationalityFragment) {
                // buttonView tells the two citizenship boxes apart. A null view or any other id
                // matches neither condition, and the branch does nothing.
                val selectedId = buttonView?.getId()
                when {
                    // Indonesian-citizen box: checking it highlights its layout, unchecks the
                    // foreigner box and greys that box's layout. Unchecking only greys its own
                    // layout.
                    selectedId == binding.indoCitizenSelectorCb.getId() -> {
                        if (isChecked) {
                            val context = getContext()
                            // When the fragment has no context, the drawable falls back to null
                            // and the layout's background is cleared instead of being set.
                            binding.indonesianCznLayout.setBackground(
                                if (context != null) ContextCompat.getDrawable(
                                    context, R.drawable.background_rect_blue_006f_16_empty_body
                                ) else null
                            )
                            // Unchecking the other box makes the pair behave like a single choice.
                            // Checking either one always leaves the other unchecked.
                            binding.foreignerCitizenSelectorCb.setChecked(false)
                            val otherContext = getContext()
                            binding.foreignerCitizenLayout.setBackground(
                                if (otherContext != null) ContextCompat.getDrawable(
                                    otherContext, R.drawable.background_rect_grayeb_16_empty_body
                                ) else null
                            )
                        } else {
                            val context = getContext()
                            binding.indonesianCznLayout.setBackground(
                                if (context != null) ContextCompat.getDrawable(
                                    context, R.drawable.background_rect_grayeb_16_empty_body
                                ) else null
                            )
                        }
                        // The proceed button state follows only this box's new value. For example,
                        // unchecking the checked box passes false even though the other box was
                        // already cleared.
                        updateProceedButtonState(isChecked)
                    }

                    // Foreigner box: the mirror image of the branch above, with the two layouts
                    // and boxes swapped.
                    selectedId == binding.foreignerCitizenSelectorCb.getId() -> {
                        if (isChecked) {
                            val context = getContext()
                            binding.foreignerCitizenLayout.setBackground(
                                if (context != null) ContextCompat.getDrawable(
                                    context, R.drawable.background_rect_blue_006f_16_empty_body
                                ) else null
                            )
                            binding.indoCitizenSelectorCb.setChecked(false)
                            val otherContext = getContext()
                            binding.indonesianCznLayout.setBackground(
                                if (otherContext != null) ContextCompat.getDrawable(
                                    otherContext, R.drawable.background_rect_grayeb_16_empty_body
                                ) else null
                            )
                        } else {
                            val context = getContext()
                            binding.foreignerCitizenLayout.setBackground(
                                if (context != null) ContextCompat.getDrawable(
                                    context, R.drawable.background_rect_grayeb_16_empty_body
                                ) else null
                            )
                        }
                        updateProceedButtonState(isChecked)
                    }
                }
            }

            14 -> with(target as OccupationModuleFragment) {
                // Checking the box copies identityCardNumber into the field and locks it on a grey
                // background. Unchecking clears the field, unlocks it on white and sets
                // isCompanyAddressManual back to false.
                val fragmentBinding = binding
                val dropdownLayout = fragmentBinding.npwpNumberInputLayout
                val dropdownInput = fragmentBinding.npwpNumberEt
                if (isChecked) {
                    val context = getContext()
                    if (context != null) {
                        // The background colour changes only when a context is available. Without
                        // one, the field's text and enabled state still change but its colour
                        // stays as it was.
                        dropdownLayout.setBoxBackgroundColor(ContextCompat.getColor(context, R.color.grayE6))
                    }
                    dropdownInput.setText(identityCardNumber)
                    dropdownInput.setEnabled(false)
                    isCompanyAddressManual = true
                } else {
                    val context = getContext()
                    if (context != null) {
                        dropdownLayout.setBoxBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                    fragmentBinding.checkBox.setChecked(false)
                    dropdownInput.setText("")
                    dropdownInput.setEnabled(true)
                    isCompanyAddressManual = false
                }
            }

            15 -> {
                with(target as SelectBrateRoFragment) {
                    val binding = binding!!
                    // Each of the three recognised boxes acts like a radio button. Checking it
                    // unchecks the other boxes and makes it and its layout non-clickable, so a tap
                    // cannot uncheck it again.
                    val id = buttonView!!.getId()
                    // lowMediumRiskSelectorCb has no branch of its own. A change on it skips
                    // straight to the proceed-button handling after these branches.
                    if (id == binding.lowRiskSelectorCb.getId()) {
                        if (isChecked) {
                            binding.lowMediumRiskSelectorCb.setChecked(false)
                            binding.mediumRiskInvestoSelectorCb.setChecked(false)
                            binding.highRiskSelectorCb.setChecked(false)
                            binding.lowRiskLayout.setClickable(false)
                            binding.lowRiskSelectorCb.setClickable(false)
                            selectedRiskProfile = "LOW_RISK"
                            selectionState = "SELECTED"
                        } else {
                            selectedRiskProfile = "LOW_RISK"
                        }
                        // Only on the first selection is the questions block anchored below the
                        // chosen layout, while slideAnimation gets the other two layouts.
                        // riskCategory records the chosen index: 0 for low, 1 for medium, 2 for
                        // high.
                        if (isFirstSelection && isChecked) {
                            val layoutParams =
                                binding.questionsLayout.root.getLayoutParams() as ConstraintLayout.LayoutParams
                            // This edits the layout params object in place. The new constraint
                            // takes effect at the next layout pass that reads these params.
                            layoutParams.topToBottom = binding.lowRiskLayout.getId()
                            slideAnimation(
                                binding.mediumRiskLayout,
                                binding.highRiskLayout,
                                binding.questionsLayout.root
                            )
                            // This index is later used to pick one answer from each of the three
                            // questions.
                            riskCategory = 0
                        }
                        totalScore = (selectionResponse?.optionsScore?.get(0) ?: 0) +
                                (selectionResponse?.optionsScore?.get(0) ?: 0) +
                                (selectionResponse?.optionsScore?.get(0) ?: 0)
                    } else if (id == binding.mediumRiskInvestoSelectorCb.getId()) {
                        // Medium branch: same steps as the low branch, with index 1 and the medium
                        // layout as the anchor.
                        if (isChecked) {
                            binding.lowRiskSelectorCb.setChecked(false)
                            binding.lowMediumRiskSelectorCb.setChecked(false)
                            binding.highRiskSelectorCb.setChecked(false)
                            binding.mediumRiskLayout.setClickable(false)
                            binding.mediumRiskInvestoSelectorCb.setClickable(false)
                            selectedRiskProfile = "MEDIUM_RISK"
                            selectionState = "SELECTED"
                        } else {
                            selectedRiskProfile = "LOW_RISK"
                        }
                        if (isFirstSelection && isChecked) {
                            val layoutParams =
                                binding.questionsLayout.root.getLayoutParams() as ConstraintLayout.LayoutParams
                            // Anchoring below the medium layout places the questions block under
                            // the selected card. Low and high are the two layouts passed on to
                            // slideAnimation.
                            layoutParams.topToBottom = binding.mediumRiskLayout.getId()
                            slideAnimation(
                                binding.lowRiskLayout,
                                binding.highRiskLayout,
                                binding.questionsLayout.root
                            )
                            riskCategory = 1
                        }
                        totalScore = (selectionResponse?.optionsScore?.get(1) ?: 0) +
                                (selectionResponse?.optionsScore?.get(1) ?: 0) +
                                (selectionResponse?.optionsScore?.get(1) ?: 0)
                    } else if (id == binding.highRiskSelectorCb.getId()) {
                        // High branch: same steps again, with index 2 and the high layout as the
                        // anchor.
                        if (isChecked) {
                            binding.lowRiskSelectorCb.setChecked(false)
                            binding.lowMediumRiskSelectorCb.setChecked(false)
                            binding.mediumRiskInvestoSelectorCb.setChecked(false)
                            binding.highRiskSelectorCb.setClickable(false)
                            selectedRiskProfile = "HIGH_RISK"
                            binding.highRiskLayout.setClickable(false)
                            selectionState = "SELECTED"
                        } else {
                            selectedRiskProfile = "LOW_RISK"
                        }
                        // On the first selection the block is anchored below the high layout, and
                        // medium and low are the two layouts passed on to slideAnimation.
                        if (isFirstSelection && isChecked) {
                            val layoutParams =
                                binding.questionsLayout.root.getLayoutParams() as ConstraintLayout.LayoutParams
                            layoutParams.topToBottom = binding.highRiskLayout.getId()
                            slideAnimation(
                                binding.mediumRiskLayout,
                                binding.lowRiskLayout,
                                binding.questionsLayout.root
                            )
                            riskCategory = 2
                        }
                        totalScore = (selectionResponse?.optionsScore?.get(2) ?: 0) +
                                (selectionResponse?.optionsScore?.get(2) ?: 0) +
                                (selectionResponse?.optionsScore?.get(2) ?: 0)
                    }
                    // The pre-filled answer summary is built only on a checked first selection.
                    // The proceed button is shown on any check and hidden on any uncheck.
                    if (isChecked) {
                        if (isFirstSelection) {
                            val questionsBinding = binding
                            val response = selectionResponse
                            // Needs a response with at least three questions. The `!!` on the
                            // count is reached only after the list has been checked to be
                            // non-empty, so the count is not null there.
                            if (response != null) {
                                val questions = response.questions
                                if (!questions.isNullOrEmpty()) {
                                    val questionCount = selectionResponse?.questions?.size
                                    if (questionCount!! >= 3) {
                                        val questionOne = selectionResponse?.questions?.get(0)
                                        val questionTwo = selectionResponse?.questions?.get(1)
                                        val questionThree = selectionResponse?.questions?.get(2)
                                        val answersOne = questionOne?.answers
                                        val answersTwo = questionTwo?.answers
                                        val answersThree = questionThree?.answers
                                        // Only fill the summary when every question offers at least three answers
                                        if (!answersOne.isNullOrEmpty() &&
                                            !answersTwo.isNullOrEmpty() &&
                                            !answersThree.isNullOrEmpty()
                                        ) {
                                            // Each answer list must hold at least three entries so
                                            // that the index in riskCategory, which is 0 to 2, is
                                            // in range. For example, a question with two answers
                                            // skips the whole summary.
                                            if (answersOne.size >= 3 && answersTwo.size >= 3 && answersThree.size >= 3) {
                                                val category = riskCategory
                                                if (category != null) {
                                                    // The same index is marked selected in all three
                                                    // answer lists. For example, choosing high risk
                                                    // selects answer 2 of every question and shows those
                                                    // texts below.
                                                    questionOneAnswers[category].isSelected = true
                                                    questionTwoAnswers[category].isSelected = true
                                                    questionThreeAnswers[category].isSelected = true
                                                    val questionsLayout = questionsBinding.questionsLayout
                                                    questionsLayout.answerOneText.setText(
                                                        questionOne?.answers?.get(category)
                                                    )
                                                    questionsLayout.answerTwoText.setText(
                                                        questionTwo?.answers?.get(category)
                                                    )
                                                    questionsLayout.answerThreeText.setText(
                                                        questionThree?.answers?.get(category)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        binding.proceedBtn.showView()
                    } else {
                        binding.proceedBtn.hideView()
                    }
                    // This runs for every change, recognised box or not, so the enabled state
                    // always matches the new checked value.
                    setProceedButtonEnabled(isChecked)
                }
            }

            16 -> with(target as PinPreferencesActivity) {
                // The handler runs only while the switch reports being pressed. A change made from
                // code through setChecked, with no touch, is ignored.
                if (buttonView!!.isPressed()) {
                    if (BiometricManager.isBiometricAvailable(this)) {
                        // The switch's current state is saved before the PIN screen starts, so it
                        // can be read when the result for request code 2 comes back.
                        biometricRequested = binding.enableBiometricSwitch.isChecked()
                        startActivityForResult(PinActivity.createIntent(this, "ValidatePin"), 2)
                    } else {
                        // Without biometrics the switch is forced back off, and a single-button
                        // sheet explains why. The `!!` above requires a non-null buttonView.
                        binding.enableBiometricSwitch.setChecked(false)
                        BaseSingleButtonBottomSheetDialog(
                            this, this.getString(R.string.biometric_not_found),
                            this.getString(R.string.biometrics_not_found_desc), this.getString(R.string.ok_text)
                        ).show()
                    }
                }
            }

            else -> with(target as DialogBcaTopUpInfoBinding) {
                // This is the fallback for every kind not listed above. The dialog's second button
                // is enabled and activated exactly while the box is checked.
                if (isChecked) {
                    secondBtn.setButtonEnabled(true)
                    secondBtn.setActivated(true)
                } else {
                    secondBtn.setButtonEnabled(false)
                    secondBtn.setActivated(false)
                }
            }
        }
    }
}
