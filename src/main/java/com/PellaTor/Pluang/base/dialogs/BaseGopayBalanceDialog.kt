/*
 * Full-screen dialog that shows the GoPay wallet balance from an account response and wires up its
 * back, info and disconnect controls. The constructor scans the response's payment options for one
 * named GOPAY_WALLET, ignoring case, and writes its grouped, formatted balance into the balance
 * text. The back arrow notifies the tokenization callback and then dismisses. The two info texts
 * and the disconnect button hand off to shared click listener classes, each set up by an integer
 * code.
 */
package com.pellator.Pluang.base.dialogs

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.ActionClickListener
import app.dialogs.GopayInfoClickListener
import com.PellaTor.R
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse

internal class BaseGopayBalanceDialog(
    context: Context?,
    checkBalanceResponse: AccountResponse?,
    gopayCheckBalanceFragment: GoPayTokenization?
) :
    BaseFullScreenDialog(context, R.layout.dialog_gopay_check_balance_mf) {

    init {
        val gopayBalanceValueTv: AppCompatTextView = findViewById(R.id.gopay_balance_value_tv)
        val disconnectGopayBtn: AppCompatButton = findViewById(R.id.disconnect_gopay_btn)
        val backIv: AppCompatImageView = findViewById(R.id.back_iv)
        val headerTv: AppCompatTextView = findViewById(R.id.header_tv)
        val topUpInstructionTextTv: AppCompatTextView =
            findViewById(R.id.top_up_instruction_text_tv)
        val termsAndConditionTextTv: AppCompatTextView =
            findViewById(R.id.terms_and_condition_text_tv)



        val paymentOptions = checkBalanceResponse?.metadata?.paymentOptions
        // If the response, its metadata or the option list is null, the balance text is left
        // unchanged. Options with a null name are skipped.
        if (paymentOptions != null) {
            for (i in paymentOptions.indices) {
                if (checkBalanceResponse.metadata?.paymentOptions?.get(i)?.name != null) {
                    val gopayName =
                        checkBalanceResponse.metadata?.paymentOptions?.get(i)?.name
                    // Each match overwrites the text, so if several options match, the last one
                    // wins. A null context skips the update because the format string comes from
                    // it.
                    if (gopayName.equals("GOPAY_WALLET", ignoreCase = true) && context != null) {
                        gopayBalanceValueTv.text = String.format(
                            context.getString(R.string.rupiah_balance_format),
                            NumberFormatHelper.formatGroupedText(
                                checkBalanceResponse.metadata?.paymentOptions?.get(
                                    i
                                )?.balance?.value
                            )
                        )
                    }
                }
            }
        }


        //region set header title
        headerTv.text = "GoPay"
        //endregion
        backIv.setOnClickListener {
            // The callback is notified first and then the dialog closes. With a null callback only
            // dismiss runs.
            gopayCheckBalanceFragment?.onCheckBalanceDialogBack()
            dismiss()
        }
        // The terms text passes 0 and the top-up text passes 1 to the same listener class.
        termsAndConditionTextTv.setOnClickListener(
            GopayInfoClickListener(
                context,
                0
            )
        )
        topUpInstructionTextTv.setOnClickListener(
            GopayInfoClickListener(
                context,
                1
            )
        )
        disconnectGopayBtn.setOnClickListener(
            ActionClickListener(
                context,
                checkBalanceResponse,
                gopayCheckBalanceFragment,
                0
            )
        )
    }
}
