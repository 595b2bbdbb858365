/*
 * Shows the user's push notification preferences as four switches, keeps them in line with whether
 * the device lets this app post notifications, and offers dialogs for opening the system
 * notification settings and for picking how long notifications are paused. onCreateView inflates
 * the binding. onViewCreated then obtains an activity-scoped NotificationViewModel, asks it for
 * the saved settings, and wires the switch listeners and LiveData observers. onResume runs after
 * that, so it can use the ViewModel. It compares the device permission with a flag kept in shared
 * preferences, sends an update to the ViewModel when they differ, and then stores the new flag.
 * Switch changes are reported to analytics through trackNotificationSwitch.
 */
package com.pellator.Pluang.ui.profile.notification

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPushNotificationBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialog
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.notification.listeners.ExpiryRadioClickListener
import app.notification.listeners.NotificationToggleListener
import app.notification.listeners.PushNotificationClickListener
import app.notification.listeners.PushPreferenceObserver
import android.content.Intent
import app.stock.buysell.BottomSheetActionClickListener
import dialogs.SingleButtonDialogClickListener
import kotlin.jvm.internal.Ref

class PushNotificationPreferenceFragment: BaseAndroidFragment() {

    /**
     * Set in onCreateView; every other method dereferences it with !!, so they may only run while
     * the view exists.
     */
    var binding: FragmentPushNotificationBinding? = null
    /**
     * Assigned in onViewCreated. onResume reads it, which works because onResume runs after the
     * view is created.
     */
    lateinit var viewModel: NotificationViewModel
    /**
     * Overwritten each time the expiry selector opens, with the duration the caller passed in.
     */
    var selectedDuration: String? = null
    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPushNotificationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // When the device blocks notifications, all four switches are shown off. Setting isChecked
        // fires the toggle listeners registered in onViewCreated whenever the state actually
        // changes.
        activity?.baseContext?.let { baseContext ->
            val notificationManagerCompat = NotificationManagerCompat.from(baseContext)
            if (!areNotificationsAllowed(notificationManagerCompat)) {
                isAdded.takeIf { it }?.run {
                    binding!!.apply {
                        switchNews.isChecked = false
                        switchPromotion.isChecked = false
                        switchCommunity.isChecked = false
                        switchMarket.isChecked = false
                    }
                }
            }
        }

        // Falls back to false when no activity is attached, which is treated as notifications
        // being blocked.
        val pushNotificationEnabled = activity?.baseContext?.let { baseContext ->
            val notificationManagerCompat = NotificationManagerCompat.from(baseContext)
            areNotificationsAllowed(notificationManagerCompat)
        } ?: false

        val appPreference = sharedPreferenceHelper.appPreference
        // The stored flag defaults to false. For example, if the user turned notifications on in
        // system settings while away, the stored flag is false and the device now reports true. A
        // request with allNotification true and expiry "FOREVER" is sent, and all switches are
        // checked. When notifications were turned off, the request carries false, and the block
        // above has already unchecked the switches.
        if (pushNotificationEnabled != appPreference.getPreferences().getBoolean(appPreference.isNotificationEnabledKey, false)) {
            val updateRequest = AccountPushNotificationRequest(allNotification = pushNotificationEnabled, allNotificationPauseExpiry = "FOREVER")
            viewModel.updatePushNotification(updateRequest)
            isAdded.takeIf { it && pushNotificationEnabled }?.run {
                binding!!.apply {
                    switchNews.isChecked = true
                    switchPromotion.isChecked = true
                    switchCommunity.isChecked = true
                    switchMarket.isChecked = true
                }
            }
        }
        // Written on every resume so the next comparison uses the latest device state; without it
        // the update request would repeat on each resume.
        appPreference.getPreferences().edit().putBoolean(appPreference.isNotificationEnabledKey, pushNotificationEnabled).apply()
    }

    /**
     * Starts from the app-wide setting. On API 26+, each channel must have an importance other
     * than IMPORTANCE_NONE, and on API 28+ its group must be absent or not blocked. The loop stops
     * at the first failing channel. For example, with three channels where the second is
     * IMPORTANCE_NONE, the result is false after checking two. With no channels, only the app-wide
     * setting counts.
     */
    fun areNotificationsAllowed(nmc: NotificationManagerCompat): Boolean {
        var enabled = nmc.areNotificationsEnabled()
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val list = nmc.notificationChannels
            for (channel in list) {
                var channelEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
                if (channelEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val group = nmc.getNotificationChannelGroup(channel.group)
                    channelEnabled = group == null || !group.isBlocked
                }
                enabled = enabled && channelEnabled
                if (!enabled) {
                    break
                }
            }
        }
        return enabled
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        // Scoped to the activity, so every fragment of that activity that asks for
        // NotificationViewModel gets the same instance. The fetch starts before the observers are
        // added; LiveData still hands its latest value to an observer once that observer becomes
        // active.
        viewModel = ViewModelProvider(requireActivity())[NotificationViewModel::class.java]
        viewModel.fetchNotificationSettings()

        binding!!.apply {

            newsNotificationLayout.setOnClickListener(  PushNotificationClickListener())

            // All four switches share one listener type, told apart by the indexes 0 to 3 and each
            // given this fragment.
            switchCommunity.setOnCheckedChangeListener(NotificationToggleListener(this@PushNotificationPreferenceFragment, 0))

            switchNews.setOnCheckedChangeListener(NotificationToggleListener(this@PushNotificationPreferenceFragment, 1))

            switchPromotion.setOnCheckedChangeListener(NotificationToggleListener(this@PushNotificationPreferenceFragment, 2))

            switchMarket.setOnCheckedChangeListener(NotificationToggleListener(this@PushNotificationPreferenceFragment, 3))

            // Observe live data
            viewModel.pushNotificationSettingsLiveData.observe(viewLifecycleOwner, PushPreferenceObserver(this@PushNotificationPreferenceFragment, 0))
            // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once
            // the view is destroyed. The two streams share one observer type, told apart by the
            // trailing 0 and 1.
            viewModel.updatedPushNotificationLiveData.observe(viewLifecycleOwner, PushPreferenceObserver(this@PushNotificationPreferenceFragment, 1))

        }
    }

    /**
     * getString needs an attached fragment, hence the isAdded check. Because the dialog cannot be
     * cancelled, the back key and outside touches leave it open, and only its buttons close it.
     */
    fun showNotificationSettingsDialog() {
        if (isAdded){
            val dialog= BaseSingleButtonBottomSheetDialog(
                activity, getString(R.string.device_notification),
                getString(R.string.by_enabling_notification),
                getString(R.string.go_to_device_setting))
            dialog.setCancelable(false)
            val tvOk =dialog.findViewById<AppCompatButton>(R.id.ok_btn)
            val ivCross =dialog.findViewById<AppCompatImageView>(R.id.cross_iv)
            // The OK button dismisses the dialog and opens the system notification settings for
            // this app through PushDeviceSettingsClickListener.
            tvOk?.setOnClickListener(
                PushDeviceSettingsClickListener(this, dialog)
            )
            ivCross?.setOnClickListener(SingleButtonDialogClickListener(dialog, 19))
            dialog.show()
        }
    }



     fun showExpiryDurationSelector(durationString: String?) {
        if (isAdded){
            selectedDuration=durationString
            // Null when the fragment has no activity.
            val dialog = activity?.let { BaseSingleSelectorBottomSheetDialog(it) }

            // Forces the sheet fully open so all five rows show without dragging.
            val bottomSheet = dialog?.findViewById<View>(com.PellaTor.R.id.design_bottom_sheet) as FrameLayout?

            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            val threeHourCl = dialog?.findViewById<View>(com.PellaTor.R.id.cl_first_item) as ConstraintLayout
            val threeHoursRb = dialog?.findViewById<View>(com.PellaTor.R.id.rb_first) as RadioButton
            val fourHourCl = dialog?.findViewById<View>(com.PellaTor.R.id.cl_second_item) as ConstraintLayout
            val fourHourRb = dialog?.findViewById<View>(com.PellaTor.R.id.rb_second) as RadioButton
            val oneDayCl = dialog?.findViewById<View>(com.PellaTor.R.id.cl_third_item) as ConstraintLayout
            val oneDayRb = dialog?.findViewById<View>(com.PellaTor.R.id.rb_third) as RadioButton
            val weekCl = dialog?.findViewById<View>(com.PellaTor.R.id.cl_four_item) as ConstraintLayout
            val weekRb = dialog?.findViewById<View>(com.PellaTor.R.id.rb_four) as RadioButton
            val forverCl = dialog?.findViewById<View>(com.PellaTor.R.id.cl_five_item) as ConstraintLayout
            val forverRb = dialog?.findViewById<View>(com.PellaTor.R.id.rb_five) as RadioButton
            val submitBtn =dialog?.findViewById<View>(R.id.btn_submit) as AppCompatButton

            // Selection shared by the item click listeners and read on submit
            val selectedValue = Ref.ObjectRef<String>()
            // Starting selection before any row is tapped.
            selectedValue.element = "FOUR_HOUR"

            // Each row gets the same listener type with the five radio buttons, the rows, the
            // submit button, this fragment and the shared selection. The tapped row's views appear
            // in a different position in each row's arguments.
            threeHourCl.setOnClickListener(
                ExpiryRadioClickListener(
                    threeHoursRb,
                    fourHourRb,
                    oneDayRb,
                    weekRb,
                    forverRb,
                    this,
                    submitBtn,
                    threeHourCl,
                    fourHourCl,
                    oneDayCl,
                    weekCl,
                    forverCl,
                    selectedValue,
                    0
                )
            )
            oneDayCl.setOnClickListener(
                ExpiryRadioClickListener(
                    oneDayRb,
                    threeHoursRb,
                    fourHourRb,
                    weekRb,
                    forverRb,
                    this,
                    threeHourCl,
                    fourHourCl,
                    weekCl,
                    forverCl,
                    submitBtn,
                    oneDayCl,
                    selectedValue
                )
            )
            fourHourCl.setOnClickListener(
                ExpiryRadioClickListener(
                    fourHourRb,
                    threeHoursRb,
                    oneDayRb,
                    weekRb,
                    forverRb,
                    this,
                    submitBtn,
                    fourHourCl,
                    threeHourCl,
                    oneDayCl,
                    weekCl,
                    forverCl,
                    selectedValue,
                    1
                )
            )
            weekCl.setOnClickListener(
                ExpiryRadioClickListener(
                    threeHoursRb,
                    fourHourRb,
                    oneDayRb,
                    forverRb,
                    weekRb,
                    this,
                    submitBtn,
                    threeHourCl,
                    fourHourCl,
                    oneDayCl,
                    forverCl,
                    weekCl,
                    selectedValue,
                    3
                )
            )
            forverCl.setOnClickListener(
                ExpiryRadioClickListener(
                    forverRb,
                    threeHoursRb,
                    fourHourRb,
                    oneDayRb,
                    weekRb,
                    this,
                    submitBtn,
                    forverCl,
                    threeHourCl,
                    fourHourCl,
                    oneDayCl,
                    weekCl,
                    selectedValue,
                    4
                )
            )
            // The submit listener receives the duration the dialog opened with, alongside the
            // shared selection and the dialog itself.
            submitBtn.setOnClickListener(
                BottomSheetActionClickListener(
                    submitBtn,
                    this,
                    durationString,
                    selectedValue,
                    dialog,
                    3
                )
            )

            dialog?.show()
            // Set after show so the window exists to take the soft input mode.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
    /**
     * Puts the same keys into a map and a bundle and sends both with one event. Duration is added
     * to both only when it is non-null. For example, with a null expiryDuration both carry just
     * type and status. The map is copied into a new HashMap at the call.
     */
    fun trackNotificationSwitch(
        status: String,
        type: String,
        expiryDuration: String?
    ) {
        val track: MutableMap<String, Any> = HashMap()
        val bundle = Bundle()

        track["type"] = type
        track["status"] = status

        expiryDuration?.let {
            track["Duration"] = it
        }

        bundle.putString("type", type)
        bundle.putString("status", status)

        expiryDuration?.let {
            bundle.putString("Duration", it)
        }

        eventHelper.trackEventWithParamsAndBundle("account_notifications_alert_switch", HashMap(track), bundle)
    }


}

/**
 * The device-settings button of the push preferences' dialog: case 4 of the merged listener
 * app.kyc.click.ClickDispatcher, taken out of it so that this screen does not wait for the screens of its
 * other cases.
 */
class PushDeviceSettingsClickListener(val host: Any?, val extra: Any?) : View.OnClickListener {
    /**
     * The constructor takes untyped values, so host must be a PushNotificationPreferenceFragment
     * and extra a BaseSingleButtonBottomSheetDialog; anything else fails the casts below with
     * ClassCastException.
     */
    override fun onClick(v: View) {
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as PushNotificationPreferenceFragment

                // The dialog is dismissed first, so it is gone when the user returns from system
                // settings.
                dialog.dismiss()
                // Opens the system notification settings of this app; older releases use other extras
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // NEW_TASK lets the settings screen start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // API 25 and below get the package and uid extras. Newer releases get only the
                // package extra.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    intent.putExtra("app_package", instance.activity?.packageName)
                    intent.putExtra("app_uid", instance.activity?.applicationInfo?.uid)
                } else {
                    // The package name is null when the fragment has lost its activity.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", instance.activity?.packageName)
                }
                // Starting from the fragment requires it to be attached to an activity.
                instance.startActivity(intent)
                }
}
