package events

import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.profile.notification.NotificationPreferencesFragment
import com.pellator.domain.model.notifications.NotificationSettingsResponseData

/**
 * The LiveData observers that screens construct by case (type), written from its callers. 14: the
 * notification preferences' channels, loaded from the server, shown on their switches (e-mail the first,
 * WhatsApp the second, Telegram the third); switches set here are not pressed, so they send nothing back.
 */
class EventHandler(val owner: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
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
