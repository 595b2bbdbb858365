package com.pellator.domain.model.wallet.cashout

import com.pellator.domain.model.userBankAccount.UserBank
import java.io.Serializable

/**
 * A cash-out that was requested; handed to the completed screen as an intent extra.
 */
class RequestCashoutResponse : Serializable {
    var amount: Double = 0.0
    var paymentChannel: String? = null
    var userBank: UserBank? = null
}
