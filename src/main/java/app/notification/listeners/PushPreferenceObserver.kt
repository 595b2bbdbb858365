/*
 * Reflects an observed notification preference value back onto the fragment's four switches. Mode
 * 0 overwrites all four from the value's flags, but only when notifications are confirmed allowed.
 * Any other mode waits until fragment.selectedDuration is set, then either clears all four
 * switches when notifications are blocked or refreshes just the switch whose key matches
 * selectedDuration.
 */
package app.notification.listeners

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment
import com.pellator.domain.model.notifications.AccountPushNotificationRequest

class PushPreferenceObserver(
    private val fragment: PushNotificationPreferenceFragment,
    wrapper: Int
) :
    Observer<Any?> {

    // 0 syncs every switch; any other mode resets them or updates only the pending one
    private val mode = wrapper


    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                if (t != null) {
                    // The cast throws ClassCastException if the observed value is any other
                    // non-null type.
                    val value: AccountPushNotificationRequest? = t as AccountPushNotificationRequest
                    val hasNotificationPermission =
                        fragment.activity?.baseContext?.let {
                            fragment.areNotificationsAllowed(
                                NotificationManagerCompat.from(
                                    it
                                )
                            )
                        } == true
                    if (hasNotificationPermission) {
                        // A missing or false flag turns its switch off, since null == true is
                        // false.
                        fragment.binding!!.switchNews.isChecked = (value?.newsNotification == true)
                        fragment.binding!!.switchPromotion.isChecked =
                            (value?.promotionNotification == true)
                        fragment.binding!!.switchCommunity.isChecked =
                            (value?.communityNotification == true)
                        fragment.binding!!.switchMarket.isChecked =
                            (value?.marketAlertNotification == true)
                    }


                }
            }
            else -> {
                // Nothing happens until selectedDuration holds a key; a null duration skips the
                // update entirely.
                if (t != null && fragment.selectedDuration !=null) {
                    val value: AccountPushNotificationRequest? = t as AccountPushNotificationRequest
                    val hasNotificationPermission =
                        fragment.activity?.baseContext?.let {
                            fragment.areNotificationsAllowed(
                                NotificationManagerCompat.from(
                                    it
                                )
                            )
                        }
                    // Unlike mode 0, only an explicit false counts as blocked; a null result goes
                    // on to the per-key update.
                    val showBottom = hasNotificationPermission == false
                    if (showBottom) {
                        fragment.binding!!.switchNews.isChecked =  false
                        fragment.binding!!.switchPromotion.isChecked =  false
                        fragment.binding!!.switchCommunity.isChecked =  false
                        fragment.binding!!.switchMarket.isChecked = false
                    } else {
                        // Keys match those NotificationToggleListener passes to
                        // showExpiryDurationSelector, and any other string updates no switch; for
                        // example, selectedDuration newsNotification with a false newsNotification
                        // flag turns switchNews off.
                        when (fragment.selectedDuration) {
                            "newsNotification" -> {
                                fragment.binding!!.switchNews.isChecked =
                                    (value?.newsNotification == true)
                            }
                            "promotionNotification" -> {
                                fragment.binding!!.switchPromotion.isChecked =
                                    (value?.promotionNotification == true)
                            }
                            "communityNotification" -> {
                                fragment.binding!!.switchCommunity.isChecked =
                                    (value?.communityNotification == true)
                            }
                            "marketAlertNotification" -> {
                                fragment.binding!!.switchMarket.isChecked =
                                    (value?.marketAlertNotification == true)
                            }
                        }
                    }

                }
            }
        }

    }

}
