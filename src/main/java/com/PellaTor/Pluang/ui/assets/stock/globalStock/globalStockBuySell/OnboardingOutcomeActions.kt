package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

/**
 * What the order screen does after the order-type onboarding that GlobalStockActionClickListener
 * replays: a finished onboarding refreshes the form, a skipped one opens the order types again,
 * and one that could not be shown leaves the form as it is, refreshed.
 */
internal class OnboardingSuccessAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshOrderState()
    }
}

internal class OnboardingSkipAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.showOrderTypeSheet()
    }
}

internal class OnboardingErrorAction(private val fragment: GlobalStockInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshOrderState()
    }
}
