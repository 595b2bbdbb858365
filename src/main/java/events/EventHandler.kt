package events

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoHomeFragment
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import com.pellator.Pluang.ui.profile.notification.NotificationPreferencesFragment
import com.pellator.domain.model.notifications.NotificationSettingsResponseData

/**
 * The LiveData observers that screens construct by case (type), written from its callers. 14: the
 * notification preferences' channels, loaded from the server, shown on their switches (e-mail the first,
 * WhatsApp the second, Telegram the third); switches set here are not pressed, so they send nothing back.
 * 6: the demo trading tutorial's content, loaded from the server, shown on the demo's home page.
 */
class EventHandler(val owner: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            6 -> {
                val fragment = owner as DemoHomeFragment
                val state = value as UIState<*>? ?: return
                if (state is UIState.Success) {
                    fragment.tradingResponse = state.data as DemoTradingResponse?
                    fragment.updateView()
                }
            }
            14 -> {
                val fragment = owner as NotificationPreferencesFragment
                val settings = value as NotificationSettingsResponseData? ?: return
                fragment.binding?.let { binding ->
                    binding.firstSwitch.isChecked = settings.emailNotification
                    binding.secondSwitch.isChecked = settings.whatsappNotification
                    binding.thirdSwitch.isChecked = settings.telegramNotification
                }
            }
        }
    }
}
