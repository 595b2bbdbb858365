/*
 * Turns a user's toggle of one notification switch on the preference fragment into tracking, a
 * permission check and either a server update or a confirmation step. The mode fixed at
 * construction picks which switch, tracking label and request flag the four otherwise matching
 * branches use. Switching on tracks the event, then either reverts the switch and opens the
 * notification settings dialog when notifications are reported blocked, or asks the fragment's
 * view model to enable that one flag. Switching off is not applied directly: the switch is set
 * back on and the expiry duration selector opens with the flag's key, the same keys
 * PushPreferenceObserver compares fragment.selectedDuration with.
 */
package app.notification.listeners

import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment
import com.pellator.domain.model.notifications.AccountPushNotificationRequest

class NotificationToggleListener(
    private val fragment: PushNotificationPreferenceFragment,
    wrapper: Int
) : CompoundButton.OnCheckedChangeListener {
    // 0 community, 1 news, 2 promotion, otherwise market alert
    private val mode = wrapper

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Only handled while the button reports a press; check changes made from code with
                // no press in progress do nothing here.
                if (buttonView?.isPressed == true) {
                    if (isChecked) {
                        fragment.trackNotificationSwitch(
                            "Active",
                            "Community",
                            null
                        )
                        // Null when the fragment has no activity or base context; otherwise the
                        // fragment's verdict on a NotificationManagerCompat built from that
                        // context.
                        val hasNotificationPermission =
                            fragment.activity?.baseContext?.let {
                                fragment.areNotificationsAllowed(
                                    NotificationManagerCompat.from(
                                        it
                                    )
                                )
                            }
                        // Only an explicit false counts as blocked: a null result, for example
                        // with no activity attached, falls to the else branch and still sends the
                        // request.
                        val showBottom = hasNotificationPermission == false
                        if (showBottom) {
                            // Unchecks the switch the user just turned on, since notifications are
                            // blocked; binding!! throws if the binding is null.
                            fragment.binding!!.switchCommunity.isChecked = false
                            fragment.showNotificationSettingsDialog()
                        } else {
                            // Only communityNotification is passed; every other constructor
                            // parameter keeps its default value.
                            val notificationRequest = AccountPushNotificationRequest(
                                communityNotification = true
                            )
                            fragment.viewModel.updatePushNotification(notificationRequest)
                        }
                    } else {
                        // Turning off is deferred: the switch is set back to on, and the key below
                        // tells the expiry selector which flag it is for.
                        fragment.binding!!.switchCommunity.isChecked = true
                        fragment.showExpiryDurationSelector("communityNotification")
                    }

                }
            }
            1 -> {
                if (buttonView?.isPressed == true) {
                    if (isChecked) {
                        fragment.trackNotificationSwitch(
                            "Active",
                            "News",
                            null
                        )
                        val hasNotificationPermission =
                            fragment.activity?.baseContext?.let {
                                fragment.areNotificationsAllowed(
                                    NotificationManagerCompat.from(
                                        it
                                    )
                                )
                            }
                        // Same rule as the community branch: a null permission result still sends
                        // the news request.
                        val showBottom = hasNotificationPermission == false
                        if (showBottom) {
                            fragment.binding!!.switchNews.isChecked = false
                            fragment.showNotificationSettingsDialog()
                        } else {
                            val notificationRequest = AccountPushNotificationRequest(
                                newsNotification = true
                            )
                            fragment.viewModel.updatePushNotification(notificationRequest)
                        }
                    } else {
                        fragment.binding!!.switchNews.isChecked = true
                        fragment.showExpiryDurationSelector("newsNotification")
                    }
                }
            }
            // Promotion mode follows the community branch, using switchPromotion and the
            // promotionNotification key.
            2 -> {
                if (buttonView?.isPressed == true) {
                    if (isChecked) {
                        fragment.trackNotificationSwitch(
                            "Active",
                            "Promotion",
                            null
                        )
                        val hasNotificationPermission =
                            fragment.activity?.baseContext?.let {
                                fragment.areNotificationsAllowed(
                                    NotificationManagerCompat.from(
                                        it
                                    )
                                )
                            }
                        val showBottom = hasNotificationPermission == false
                        if (showBottom) {
                            fragment.binding!!.switchPromotion.isChecked = false
                            fragment.showNotificationSettingsDialog()
                        } else {
                            val notificationRequest = AccountPushNotificationRequest(
                                promotionNotification = true
                            )
                            fragment.viewModel.updatePushNotification(notificationRequest)
                        }
                    } else {
                        fragment.binding!!.switchPromotion.isChecked = true
                        fragment.showExpiryDurationSelector("promotionNotification")
                    }

                }
            }
            else -> {
                // Reached for every mode other than 0, 1 and 2, so any unexpected number drives
                // the market alert switch.
                if (buttonView?.isPressed == true) {
                    if (isChecked) {
                        fragment.trackNotificationSwitch(
                            "Active",
                            "Market Alert",
                            null
                        )

                        val hasNotificationPermission =
                            fragment.activity?.baseContext?.let {
                                fragment.areNotificationsAllowed(
                                    NotificationManagerCompat.from(
                                        it
                                    )
                                )
                            }
                        val showBottom = hasNotificationPermission == false
                        if (showBottom) {
                            fragment.binding!!.switchMarket.isChecked = false
                            fragment.showNotificationSettingsDialog()
                        } else {
                            val notificationRequest = AccountPushNotificationRequest(
                                marketAlertNotification = true
                            )
                            fragment.viewModel.updatePushNotification(notificationRequest)
                        }
                    } else {
                        fragment.binding!!.switchMarket.isChecked = true
                        // marketAlertNotification is the key PushPreferenceObserver matches in
                        // order to update switchMarket.
                        fragment.showExpiryDurationSelector("marketAlertNotification")
                    }
                }
            }

        }
    }

}
