/*
 * Names the layout variants; the adapter matches a list-type string against PLAIN by name.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

enum class BankTopUpListType {
    PLAIN,
    CARD
}
