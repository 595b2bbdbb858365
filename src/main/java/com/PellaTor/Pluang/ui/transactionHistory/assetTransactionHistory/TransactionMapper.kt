/*
 * Turns a TransactionsListData into the TransactionModel that a history row shows, filling its
 * four text slots from the item. Items with a type use the server's placeholder texts, while
 * untyped items show a formatted amount.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.content.Context
import com.PellaTor.R
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import java.text.SimpleDateFormat
import java.util.Calendar

object TransactionMapper {

    /**
     * A null date gives "". The pattern has no locale argument, so month names follow the device's
     * default locale, and the time is shown in the device's current time zone.
     */
    fun formatDate(it: TransactionsListData): String {
        return it.date?.let { timestamp ->
            val dateObj = java.util.Date()
            dateObj.setTime(timestamp.getTime())
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm")
            simpleDateFormat.timeZone = Calendar.getInstance().getTimeZone()
            simpleDateFormat.format(dateObj)
        } ?: ""
    }

    /**
     * Untyped items, meaning a null or empty type, get their top-right text from the
     * balance_display_format string filled with the amount. The amount is converted to Long and
     * formatted for the locale, and their bottom-right text is empty.
     */
    fun toTransactionModel(transactionsListData: TransactionsListData, context: Context): TransactionModel {
        if (transactionsListData.type?.isNotEmpty() == true) {
            return TransactionModel(
                id = transactionsListData.id,
                imageIcon = transactionsListData.icon,
                topLeft = transactionsListData.title ?: "",
                BottomLeft = formatDate(transactionsListData),
                topRight = transactionsListData.topRightPlaceHolder ?: "",
                BottomRight = transactionsListData.bottomRightPlaceHolder ?: "",
                transactionsListData = transactionsListData
            )
        } else {
            return TransactionModel(
                id = transactionsListData.id,
                imageIcon = transactionsListData.icon,
                topLeft = transactionsListData.title,
                BottomLeft = formatDate(transactionsListData),
                topRight = "${context.resources.getString(R.string.balance_display_format)}".format(
                    NumberFormatHelper.formatLongForLocale(transactionsListData.amount.toLong())
                ),
                BottomRight = "",
                transactionsListData = transactionsListData
            )
        }
    }
}
