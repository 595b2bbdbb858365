/*
 * A zero-argument function object whose invocation has no effect.
 */
package com.pellator.Pluang.ui.priceAlert

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
