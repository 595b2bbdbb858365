/*
 * A singleton callback whose invoke runs no code at all.
 */
package com.pellator.Pluang.ui.wallet.usd

internal object DismissCallback : () -> Unit {
    override fun invoke(): Unit {
    }
}
