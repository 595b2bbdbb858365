/*
 * Runs a four-page onboarding carousel. Its page index, currentPage, is stepped by swipe callbacks
 * and wraps at both ends. Each step goes through showPage, which tints the page dots, restyles the
 * language toggle against the stored language, and binds that page's texts, colors and images.
 * updateButtonStyles reads currentPage rather than an argument, so the index must be updated
 * before it runs; it can also switch the locale and recreate the activity. onCreate wires the
 * swipe layout, the language and button listeners, a first-open event, the notification permission
 * request on API 33+ and a Google Play services check; completing the swipe opens HomeActivity.
 */
package com.pellator.Pluang.ui.onBoardingProcess.onBoarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.PellaTor.R
import com.PellaTor.databinding.ActivityOnboardingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginViewModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.customviews.swipe.interfaces.OnboardingSwipeInterface
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import javax.inject.Inject
import onboarding.OnBoardingButtonListener
import onboarding.OnBoardingLanguageClickListener

/**
 * sharedPreferenceHelper, eventTracker, remoteConfigHelper, permissionList, setLocale,
 * requestPermissionList and hideLoading are used here without being declared in this class.
 */
class OnBoardingActivity :
    BaseActivity<LoginViewModel>(), OnboardingSwipeInterface {
    /**
     * Index of the visible page, kept in 0..3 by the swipe handlers and read directly by
     * updateButtonStyles. It is a plain field and is not saved to the instance state, so after
     * recreate() the activity starts again at START_PAGE.
     */
    private var currentPage = START_PAGE
    /**
     * Set in onCreate before any view access; every styling method dereferences it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOnboardingBinding

    /**
     * dependency injection
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LoginViewModel
    /**
     * Advances one page and wraps, so 1 becomes 2 and 3 becomes 0. The block yields the
     * incremented field, so the new index is stored before showPage reads it.
     */
    override fun onSwipeNext() {
        currentPage = if (currentPage < 3) {
            currentPage++
            currentPage
        } else {
            0
        }
        showPage(currentPage)
    }

    /**
     * Mirror of onSwipeNext: 2 becomes 1, and 0 wraps to 3.
     */
    override fun onSwipePrevious() {
        currentPage = if (currentPage > 0) {
            currentPage--
            currentPage
        } else {
            3
        }
        showPage(currentPage)
    }

    /**
     * Marks selectedView as the active language and otherView as inactive, choosing colors from
     * currentPage. With switchLanguage true it also stores the locale, logs the switch and
     * recreates the activity. showPage and onCreate pass false, so their restyling never
     * recreates.
     */
    @SuppressLint("RestrictedApi")
    fun updateButtonStyles(
        selectedView: AppCompatTextView?,
        otherView: AppCompatTextView?,
        isIndonesian: Boolean,
        switchLanguage: Boolean,
    ) {
        selectedView?.run {
            // The selected view gets the circle drawable; the per-page tint below then colors both
            // it and the whole selector card.
            background = this@OnBoardingActivity.resources.getDrawable(R.drawable.ic_translation_circle)
            // Color table by page: 0 uses greenCA with blue45 text, 1 uses green06 with white
            // text, and 2 uses green06 with greenCA text. Page 3 and any other value fall to else,
            // which uses greenCA with green06 text.
            when (currentPage) {
                0 -> {
                    val tintColorSelected =
                        ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight))
                    binding.languageSelectorParentCv.setBackgroundTintList(tintColorSelected)
                    this.run {
                        // Exactly API 21 goes through the AppCompat support tint, and every other
                        // level uses the framework setter; this call is why the method suppresses
                        // RestrictedApi.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) setSupportBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight)),
                        ) else setBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight)),
                        )
                    }
                    selectedView.setTextColor(
                        ContextCompat.getColor(
                            this@OnBoardingActivity,
                            R.color.blue45Light,
                        ),
                    )
                }

                1 -> {
                    val tintColorSelected =
                        ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light))
                    binding.languageSelectorParentCv.setBackgroundTintList(tintColorSelected)
                    this.run {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) setSupportBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light)),
                        ) else setBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light)),
                        )
                    }
                    selectedView.setTextColor(
                        ContextCompat.getColor(
                            this@OnBoardingActivity,
                            R.color.whiteLight,
                        ),
                    )
                }

                2 -> {
                    val tintColorSelected =
                        ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light))
                    binding.languageSelectorParentCv.setBackgroundTintList(tintColorSelected)
                    this.run {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) setSupportBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light)),
                        ) else setBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.green06Light)),
                        )
                    }
                    selectedView.setTextColor(
                        ContextCompat.getColor(
                            this@OnBoardingActivity,
                            R.color.greenCALight,
                        ),
                    )
                }

                else -> {
                    val tintColorSelected =
                        ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight))
                    binding.languageSelectorParentCv.setBackgroundTintList(tintColorSelected)
                    this.run {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) setSupportBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight)),
                        ) else setBackgroundTintList(
                            ColorStateList.valueOf(this@OnBoardingActivity.resources.getColor(R.color.greenCALight)),
                        )
                    }
                    selectedView.setTextColor(
                        ContextCompat.getColor(
                            this@OnBoardingActivity,
                            R.color.green06Light,
                        ),
                    )
                }
            }
        }

        otherView?.run {
            // The unselected view is made transparent, so only its text color varies: green06 on
            // pages 1 and 2, greenCA on 0, 3 or anything else.
            background = this@OnBoardingActivity.resources.getDrawable(R.drawable.ic_translation_transparent)
            when (currentPage) {
                1, 2 -> {
                    setTextColor(ContextCompat.getColor(this@OnBoardingActivity, R.color.green06Light))
                }

                else -> {
                    setTextColor(ContextCompat.getColor(this@OnBoardingActivity, R.color.greenCALight))
                }
            }
        }

        // Indonesian is stored as the code "in" and tracked as "ID"; English is stored as "en" and
        // tracked as "EN". The profile property call gets a language name together with
        // "language".
        if (switchLanguage) {
            if (isIndonesian) {
                setLocale("in", true)
                trackLanguageChange("ID")
                eventTracker.pushProfileProperty(
                    "Bahasa",
                    "language",
                )
            } else {
                setLocale("en", true)
                trackLanguageChange("EN")
                eventTracker.pushProfileProperty(
                    "English",
                    "language",
                )
            }

            // Rebuilds the activity so resources load under the new locale. onCreate then reruns
            // in full, including the first-open check and the permission request.
            recreate()
        }
    }

    fun showPage(page: Int) {
        updateDots(page)
        // On each page change the swipe area drops to 40% opacity and fades back to full over 500
        // ms.
        binding.swipeLayout.alpha = 0.4f
        binding.swipeLayout.animate().alpha(1f).duration = 500

        // Indonesian is matched by the "in" prefix, the same code passed to setLocale. Any other
        // stored language counts as English.
        val isIndonesian = sharedPreferenceHelper.samplePreference.getLanguage().startsWith("in", ignoreCase = true)

        // The stored language picks which view is selected, while the colors still come from
        // currentPage.
        if (isIndonesian) {
            updateButtonStyles(binding.idTv, binding.enTv, true, false)
        } else {
            updateButtonStyles(binding.enTv, binding.idTv, false, false)
        }

        // There is no else branch: a page outside 0..3 leaves dots and content unchanged and only
        // restyles the toggle.
        when (page) {
            // Arguments follow bindPage's order: text color, title, detail, logo tint, button text
            // color, button background, image, page background. Page 0, for example, paints a
            // blue45 background under white text.
            0 -> bindPage(
                R.color.whiteLight,
                resources.getString(R.string.onboard_vp_item_one_title),
                resources.getString(R.string.onboard_vp_item_one_detail),
                R.color.greenCEFLight,
                R.color.green06Light,
                R.drawable.ripple_green_cef_corner_44_light,
                R.drawable.ic_onboarding_one,
                R.color.blue45Light,
            )

            1 -> bindPage(
                R.color.green003Light,
                resources.getString(R.string.onboard_vp_item_two_title),
                resources.getString(R.string.onboard_vp_item_two_detail),
                R.color.green003Light,
                R.color.whiteLight,
                R.drawable.ripple_blue0064_blue006f_corner_44_light,
                R.drawable.ic_onboarding_two,
                R.color.greyEFLight,
            )

            2 -> bindPage(
                R.color.green06Light,
                resources.getString(R.string.onboard_vp_item_three_title),
                resources.getString(R.string.onboard_vp_item_three_detail),
                R.color.green003Light,
                R.color.whiteLight,
                R.drawable.ripple_green003_corner_44_light,
                R.drawable.ic_onboarding_three,
                R.color.greenD5Light,
            )

            3 -> bindPage(
                R.color.whiteLight,
                resources.getString(R.string.onboard_vp_item_four_title),
                resources.getString(R.string.onboard_vp_item_four_detail),
                R.color.greenCALight,
                R.color.green003Light,
                R.drawable.ripple_green_cef_corner_44_light,
                R.drawable.ic_onboarding_four,
                R.color.green16Light,
            )
        }
    }

    /**
     * Only 0..3 match; any other page leaves all four dots as they were.
     */
    fun updateDots(page: Int) {
        when (page) {
            0 -> setDotTint(R.color.whiteLight, R.color.purple7DLight, binding.dotOne)

            1 -> setDotTint(R.color.green003Light, R.color.greyAALight, binding.dotTwo)

            2 -> setDotTint(R.color.green06Light, R.color.green98Light, binding.dotThree)

            3 -> setDotTint(R.color.whiteLight, R.color.green56Light, binding.dotFour)
        }
    }

    /**
     * The same code is sent twice, once as a map entry and once as a Bundle string, both under
     * "language" and with the event name "language_switched".
     */
    fun trackLanguageChange(languageType: String) {

        val params = HashMap<String, Any>()
        params["language"] = languageType

        val bundle = Bundle().apply {
            putString("language", languageType)
        }

        eventTracker.trackEventWithParamsAndBundle("language_switched", params, bundle)

    }

    /**
     * Every dot gets unActiveColor first and the chosen one is recolored last, so order matters.
     * For page 2, all four turn green98 and then dotThree becomes green06; moving the last call up
     * would leave no dot highlighted.
     */
    fun setDotTint(
        activeColor: Int,
        unActiveColor: Int,
        button: View,
    ) {
        ViewCompat.setBackgroundTintList(
            binding.dotOne,
            ColorStateList.valueOf(ContextCompat.getColor(this, unActiveColor)),
        )

        ViewCompat.setBackgroundTintList(
            binding.dotTwo,
            ColorStateList.valueOf(ContextCompat.getColor(this, unActiveColor)),
        )
        ViewCompat.setBackgroundTintList(
            binding.dotThree,
            ColorStateList.valueOf(ContextCompat.getColor(this, unActiveColor)),
        )
        ViewCompat.setBackgroundTintList(
            binding.dotFour,
            ColorStateList.valueOf(ContextCompat.getColor(this, unActiveColor)),
        )
        ViewCompat.setBackgroundTintList(
            button,
            ColorStateList.valueOf(ContextCompat.getColor(this, activeColor)),
        )
    }

    /**
     * Applies one page's look. textColor covers the title, description, tvLogin, tvClick and the
     * swipeToComplete tint, and each remaining argument sets one view. Every Int argument is a
     * resource id, resolved here.
     */
    fun bindPage(
        textColor: Int,
        title: String,
        detail: String,
        iconTint: Int,
        buttonTextColor: Int,
        buttonBackground: Int,
        imageDrawable: Int,
        backgroundColor: Int,
    ) {
        binding.tvOnboardingTitle.setTextColor(ContextCompat.getColor(this, textColor))
        binding.tvOnboardingDescription.setTextColor(ContextCompat.getColor(this, textColor))
        binding.tvLogin.setTextColor(ContextCompat.getColor(this, textColor))
        binding.tvClick.setTextColor(ContextCompat.getColor(this, textColor))
        binding.swipeToComplete.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    textColor,
                ),
            )
        binding.tvOnboardingTitle.text = title
        binding.tvOnboardingDescription.text = detail
        // SRC_ATOP keeps the logo's alpha shape and paints every visible pixel in iconTint.
        binding.pluangToolbarLogo.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(this, iconTint),
                PorterDuff.Mode.SRC_ATOP,
            )

        binding.activityOnBoardingRegisterBtn.run {
            setBackgroundResource(buttonBackground)
            setTextColor(this@OnBoardingActivity.resources.getColor(buttonTextColor))
        }

        // The page illustration is set as the view's background, not as an image source.
        binding.ivOnboarding.background =
            resources.getDrawable(
                imageDrawable,
            )

        binding.layoutBackground.setBackgroundColor(resources.getColor(backgroundColor))
    }

    /**
     * Hides the loading indicator for every request code before passing the result on; the Play
     * services resolution started with PLAY_SERVICES_REQUEST_CODE can also report here.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        hideLoading()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Request code for the notification permission, matched in onRequestPermissionsResult; it
     * differs from PLAY_SERVICES_REQUEST_CODE.
     */
    private val permissionRequestCode = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before updateButtonStyles below touches its views.
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.swipeToComplete.setSwipeUpArrowAnimation()
        val mDecorView = window.decorView
        // Lays content out behind the status bar with stable insets.
        mDecorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[LoginViewModel::class.java]

        // Same prefix test as showPage. The toggle is styled for START_PAGE because currentPage
        // has not moved yet.
        val isIndonesian = sharedPreferenceHelper.samplePreference.getLanguage().startsWith("in", ignoreCase = true)

        if (isIndonesian) {
            updateButtonStyles(binding.idTv, binding.enTv, true, false)
        } else {
            updateButtonStyles(binding.enTv, binding.idTv, false, false)
        }

        // Check if the device runs Android 13 (API level 33) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Define the notification permission string
            val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

            // Start a new list of permissions to request holding the notification permission
            permissionList = ArrayList()
            // permissionList is replaced rather than appended to, so it holds only
            // POST_NOTIFICATIONS. Below API 33 no request is made, since that runtime permission
            // only exists from that level on.
            permissionList.add(notificationPermission)

            // Proceed with the permission request
            requestPermissionList(permissionRequestCode)
        }

        // Registers this activity through OnboardingSwipeInterface, which onSwipeNext and
        // onSwipePrevious implement.
        binding.swipeLayout.setSwipeItemManger(this)
        binding.swipeLayout.addSwipeListener(
            object : SwipeLayout.SwipeListener {
                private val activity = this@OnBoardingActivity

                // finish() removes onboarding from the back stack, so pressing back in
                // HomeActivity does not return here.
                override fun onSwipeComplete() {
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }

                override fun onSwipeStart() {
                }

                override fun onSwipeCancel() {
                }

                override fun onSwipeEnd() {
                }

                override fun onClose() {
                }

                override fun onUpdate() {
                }
            },
        )

        // A failure while reading the flag, fetching ANDROID_ID or tracking is logged and
        // swallowed, so onCreate continues with the Play services check and the listeners.
        try {
            val appPreference = sharedPreferenceHelper.appPreference
            val isAppAlreadyTriggered = appPreference.getPreferences()
                .getBoolean(appPreference.isAppAlreadyTriggeredKey, false)

            // Runs until the flag is stored. The flag is written only after the event is tracked,
            // so if tracking throws, the flag stays false and the next launch tries again.
            if (!isAppAlreadyTriggered) {

                val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

                val params = HashMap<String, Any>()
                // The app version is a fixed literal, sent in both the map and the bundle.
                params["app_version"] = "580"
                params["device_id"] = deviceId

                val bundle = Bundle().apply {
                    putString("app_version", "580")
                    putString("device_id", deviceId)
                }
                eventTracker.trackEventWithParamsAndBundle("app_triggered_first_open", params, bundle)

                appPreference.run {
                    // apply() writes to disk asynchronously but updates the in-memory value at
                    // once, so a later read in this process already sees true.
                    getPreferences()
                        .edit()
                        .putBoolean(appPreference.isAppAlreadyTriggeredKey, true)
                        .apply()
                }
            }
        } catch (exception: java.lang.Exception) {
            ErrorLogger.getInstance().logException(exception)
        }

        checkGooglePlayServices()

        // Three separate listener instances, indexed 0, 1 and 2, go to the selector card, idTv and
        // enTv in that order; the index is the only thing that tells them apart.
        val englishLanguage =
            OnBoardingLanguageClickListener(
                this@OnBoardingActivity,
                binding,
                0,
            )

        binding.languageSelectorParentCv.setOnClickListener(englishLanguage)

        val indonesianLanguage =
            OnBoardingLanguageClickListener(
                this@OnBoardingActivity,
                binding,
                1,
            )

        binding.idTv.setOnClickListener(indonesianLanguage)

        val automatedLanguage =
            OnBoardingLanguageClickListener(
                this@OnBoardingActivity,
                binding,
                2,
            )

        binding.enTv.setOnClickListener(automatedLanguage)

        // When this remote-config boolean is true, swiping is disabled and the swipe hint views
        // are hidden.
        if (remoteConfigHelper.remoteConfig.getBoolean(
                "REMOVE_GUEST_LOGIN",
            )
        ) {
            binding.swipeLayout.setSwipeEnabled(false)
            binding.swipeToComplete.visibility = View.GONE
            binding.tvClick.visibility = View.GONE
        }

        // Only the dots are set for page 0 here. showPage is not called, so the first page's text
        // and colors are whatever the layout defines until the first swipe.
        updateDots(currentPage)

        // Set listeners for buttons
        val skipButtonListener =
            OnBoardingButtonListener(
                this,
                0,
            )

        // Each button gets its own OnBoardingButtonListener, told apart by index 0 or 1.
        binding.tvLogin.setOnClickListener(skipButtonListener)

        val joinNowButtonListener =
            OnBoardingButtonListener(
                this,
                1,
            )

        binding.activityOnBoardingRegisterBtn.setOnClickListener(joinNowButtonListener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        per: Array<out String>,
        PResult: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, per, PResult)
        // Result arrays can arrive empty when the request is interrupted, so the length check
        // guards the index read.
        if (requestCode == permissionRequestCode && PResult.isNotEmpty()) {
            val cameraPermissionGranted = PResult[0]
        }
    }

    /**
     * Without Google Play services (Google log-in, push) the user is offered its resolution dialog.
     */
    private fun checkGooglePlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(this)
        // Only user-resolvable errors show a dialog; other failures leave the screen as it is.
        // getErrorDialog can return null, hence the safe call.
        if (status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status)) {
            availability.getErrorDialog(this, status, PLAY_SERVICES_REQUEST_CODE)?.show()
        }
    }

    /**
     * START_PAGE seeds currentPage, and PLAY_SERVICES_REQUEST_CODE is the request code given to
     * the resolution dialog.
     */
    companion object {
        const val START_PAGE = 0
        const val PLAY_SERVICES_REQUEST_CODE = 2
    }
}
