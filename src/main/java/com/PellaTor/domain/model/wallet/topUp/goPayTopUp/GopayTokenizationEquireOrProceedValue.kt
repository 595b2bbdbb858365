package com.pellator.domain.model.wallet.topUp.goPayTopUp

/**
 * Whether a GoPay tokenization only enquires the linked account or goes on to the transaction.
 */
enum class GopayTokenizationEquireOrProceedValue {
    ONLYENQIREACCOUNT,
    PROCEEDWITHTRANSACTION
}
