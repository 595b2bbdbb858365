/*
 * Handles taps on the USD/IDR conversion screen, where the constructor's action code picks the
 * behaviour: 1 reviews a conversion, 0 goes back, and any other value opens a sheet with forex fee
 * info. For a review, activity.type sets the direction. The entered amount is checked against the
 * source balance and a WalletConversionEventType is stored on the activity. Then a top-up prompt,
 * a forex price request or a confirmation dialog follows, and the stored event is sent to
 * eventHelper last. All state read or written lives on the activity passed in.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.wallet.usd.WalletConversionEventType
import app.usd.listeners.DismissClickListener
import app.usd.listeners.MultiActionClickListener
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.usecases.wallet.usd.CalculateForexPriceUseCase

/**
 * Keeps no state of its own beyond the activity reference and the fixed action code.
 */
class UsdConversionClickListener (
    private val activity: UsdIdrConversionActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                // The match is case-sensitive and accepts any type containing IDR_TO_USD. A null
                // type becomes empty and so falls to the USD-to-IDR branch.
                if (activity.type.orEmpty().contains("IDR_TO_USD", ignoreCase = false)) {
                    val enteredAmount = NumberFormatHelper.normalizeDecimalInput(activity.binding.etFirstValue.text.toString()).toDouble()
                    // The event starts as a success, with IDR cash as source and USD cash as end.
                    // fxRate is built from lastSelectedAmount through toLongOrZero.
                    activity.conversionEventType =
                        WalletConversionEventType(
                            action = activity.action,
                            sourceBalanceAmount = activity.getTotalCashBalance().toString(),
                            sourceBalanceType = "IDR Cash",
                            endBalanceAmount = activity.usdAccount?.balance.toDoubleOrZero()
                                .toString(),
                            endBalanceType = "USD Cash",
                            fxRate = activity.lastSelectedAmount.toLongOrZero()
                                .toString(),
                            inputSuccess = true,
                            failureMessage = ""
                        )
                    // Only a strictly larger input is refused. For example, 50000 against a
                    // balance of 50000 goes on to the price request.
                    if (enteredAmount > activity.getTotalCashBalance()) {
                        // Marks the stored event as failed so the tracking call at the end reports
                        // the insufficient-balance message.
                        activity.conversionEventType =
                            activity.conversionEventType?.copy(
                                inputSuccess = false,
                                failureMessage = activity.getString(R.string.insuficient_balance_text)
                            )

                        val baseTwoButtonBottomSheetDialog = BaseTwoButtonBottomSheetDialog(activity, activity.getString(R.string.insuficient_balance_text),
                            activity.getString(R.string.do_you_want_to_top_up),activity.resources.getString(R.string.cancel_text),activity.resources.getString(R.string.topup)
                        )
                        // The first button only dismisses the sheet. The second is handed to
                        // UsdConversionTopUpClickListener.
                        baseTwoButtonBottomSheetDialog.findViewById<View>(R.id.first_btn)
                            ?.setOnClickListener(DismissClickListener(baseTwoButtonBottomSheetDialog, 0))
                        baseTwoButtonBottomSheetDialog.findViewById<View>(R.id.second_btn)
                            ?.setOnClickListener(
                                UsdConversionTopUpClickListener(
                                    activity,
                                    baseTwoButtonBottomSheetDialog
                                )
                            )
                        baseTwoButtonBottomSheetDialog.show()

                    } else {
                        // The buy request sends the converted amount from the second field, not
                        // the IDR input from the first.
                        val convertedAmount = NumberFormatHelper.normalizeDecimalInput(activity.binding.etSecondValue.text.toString()).toDouble()
                        // Loading is posted before the use case starts, so observers of
                        // forexPriceResult see a pending state until ForexPriceObserver delivers
                        // the result.
                        activity.getUsdBuySellViewModel().forexPriceResult.postValue(UIState.Loading())
                        activity.getUsdBuySellViewModel().forexPriceUseCase.execute(
                            ForexPriceObserver(activity.getUsdBuySellViewModel()),
                            CalculateForexPriceUseCase.Params("BUY", convertedAmount)
                        )
                    }
                } else {

                    // In this direction the first field holds the USD amount to sell.
                    val enteredAmount = NumberFormatHelper.normalizeDecimalInput(activity.binding.etFirstValue.text.toString()).toDouble()
                    activity.conversionEventType =
                        WalletConversionEventType(
                            action = activity.action,
                            sourceBalanceAmount = activity.usdAccount?.balance.toDoubleOrZero()
                                .toString(),
                            sourceBalanceType = "USD Cash",
                            endBalanceAmount = activity.getTotalCashBalance().toString(),
                            endBalanceType = "IDR Cash",
                            fxRate = activity.lastSelectedAmount.toLongOrZero()
                                .toString(),
                            inputSuccess = true,
                            failureMessage = ""
                        )
                    // If usdAccount is null, no dialog is shown, but the event below is still
                    // tracked with inputSuccess true.
                    activity.usdAccount?.let { account ->
                        if (enteredAmount > account.balance) {
                            // Unlike the IDR branch, this refusal goes through the activity's
                            // dialog helper and does not mark the stored event as failed.
                            activity.showTwoButtonDialog(
                                activity.getString(R.string.insuficient_balance_text),
                                activity.getString(R.string.do_you_want_to_top_up),
                                firstButtonText = activity.getString(R.string.cancel_text),
                                secondButtonText = activity.resources.getString(R.string.topup),
                                firstButtonClick = DismissCallback,
                                secondButtonClick = OpenWalletOrTopUpAction(activity)
                            )
                        } else {
                            // The message shows the entered USD amount to two decimals, and the
                            // confirm action receives the same amount.
                            activity.showTwoButtonDialog(
                                activity.getString(R.string.confirm_move_usd_to_idr_title),
                                String.format(
                                    activity.getString(R.string.confirm_move_usd_to_idr_desc),
                                    NumberFormatHelper.formatTwoDecimalsLocale(enteredAmount)
                                ),
                                firstButtonText = activity.getString(R.string.move_usd),
                                secondButtonText = activity.getString(R.string.cancel_label),
                                firstButtonClick = SellForexAction(activity, enteredAmount),
                                secondButtonClick = EmptyCallback,
                            )

                        }
                    }
                }
                // Reached in both directions after the dialog or request has started, so the
                // tracked values are those captured before any user choice in the dialogs.
                activity.conversionEventType?.let {
                    activity.eventHelper.trackConvertReviewClicked(
                        action = it.action ?: "",
                        sourceBalanceAmount = it.sourceBalanceAmount ?: "",
                        sourceBalanceType = it.sourceBalanceType ?: "",
                        endBalanceAmount = it.endBalanceAmount ?: "",
                        endBalanceType = it.endBalanceType ?: "",
                        fxRate = it.fxRate ?: "",
                        success = it.inputSuccess,
                        error = it.failureMessage,
                    )
                }

            }

            // Action 0 hands control to the activity's back handling.
            0 -> activity.onBackPressed()
            else -> {
                // Missing fee details give an empty title and description rather than failing.
                val baseBottomSheetDialogSingleAction = BaseSingleButtonBottomSheetDialog(
                    activity, activity.forexFeeDetails?.info?.title ?: "",
                    activity.forexFeeDetails?.info?.description ?: "",
                    ""

                )
                // Replaces the plain title passed to the constructor with HTML-rendered text.
                baseBottomSheetDialogSingleAction.findViewById<AppCompatTextView>(R.id.title_tv)
                    ?.let {
                        it.setHtmlText(activity.forexFeeDetails?.info?.title.orEmpty())
                    }
                baseBottomSheetDialogSingleAction.findViewById<AppCompatTextView>(R.id.desc_tv)
                    ?.let {
                        it.setHtmlText(activity.forexFeeDetails?.info?.description.orEmpty())
                    }
                // Tapping the description passes the fee info URL, or an empty string when absent,
                // to MultiActionClickListener with code 0.
                baseBottomSheetDialogSingleAction.findViewById<AppCompatTextView>(R.id.desc_tv)
                    ?.setOnClickListener(
                        MultiActionClickListener(
                            0,
                            activity.forexFeeDetails?.info?.url ?: "",
                            activity
                        )
                    )
                baseBottomSheetDialogSingleAction.show()

            }
        }
    }


}
