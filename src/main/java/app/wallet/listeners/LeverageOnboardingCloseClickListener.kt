package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction

/**
 * The close button of the leverage onboarding dialog (case 2 of the merged app.click.ClickDispatcher,
 * lines unchanged): the close is tracked, the dialog dismissed, then the optional callback runs.
 */
class LeverageOnboardingCloseClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
                val helper = first as GlobalStockOnboardingPagesHelper

                val dialog = second as BaseFullScreenDialog
                // The callback is optional. It runs only after the event is tracked and the dialog
                // is dismissed.
                val click = third as Function0<Unit>?

                helper.trackOnboardingEvent(OnboardingEventAction.CLOSE)
                dialog.dismiss()

                click?.invoke()
    }
}
