package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.ViewTreeObserver

/**
 * After each layout pass the lite confirmation keeps its swipe open while an order is being sent.
 * Case 1 (TYPE_CRYPTO_BUY_SELL_LITE) of the merged app.listeners4.SwipeLayoutListener, moved here;
 * its other cases stay there.
 */
class CryptoBuySellLiteSwipeLayoutListener(val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
                val act = target as CryptoBuySellConfirmationLiteActivity
                if (act.isSwiping) {
                    act.binding.swipeLayout.open(false)
                }
    }
}
