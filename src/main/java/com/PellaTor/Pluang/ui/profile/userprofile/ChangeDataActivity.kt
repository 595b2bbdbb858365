/*
 * Runs the phone and email change flow. It fetches the user's KYC record through the view model's
 * use case and, once it arrives, shows the fragment named by the "toScreen" extra in the
 * container. Fragments call back through ChangeDataListener to report a new phone or email and to
 * request the next screen, and those values are kept in fields for the success screens. showScreen
 * does nothing while user is null, so the fetch must succeed before any screen appears. Back
 * navigation pops the fragment back stack until the first screen or a final success screen, where
 * it finishes instead.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityChangeDataBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.userprofile.successscreen.UserPrivacySuccessFragment
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.user.GetUserKyc1UseCase
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class ChangeDataActivity : BaseActivity<ChangeDataViewModel>(), View.OnClickListener,
    ChangeDataListener {

    /**
     * Filled by the application component in onCreate; it must be injected before the view model
     * is created from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ChangeDataViewModel
    lateinit var binding: ActivityChangeDataBinding
    /**
     * Stays null until the KYC fetch succeeds; showScreen ignores every call made before then.
     */
    var user: User? = null
    /**
     * Set by the phone fragment through onPhoneChanged and shown on the "phoneNumberChanged"
     * success screen.
     */
    var phone: String? = null
    /**
     * Set through onEmailChanged and passed to the "emailAddressChanged" and
     * "toEmailVerifiedInChangeEmailAddress" success screens.
     */
    var email: String? = null
    /**
     * Last screen name shown; onBackPressed reads it to finish instead of popping. A pop does not
     * update it.
     */
    var screen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as MainApplication).component.inject(this)
        // The view model outlives recreation, so a restored activity gets the same userState with
        // its last value.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangeDataViewModel::class.java]
        initViews()
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.headerBinding.backButton.setOnClickListener(this)
        // Only Success is handled. The empty-container check stops a second Success, or a
        // recreated activity whose fragment was restored, from stacking the first screen again.
        viewModel.userState.observe(this) { state ->
            if (state is UIState.Success) {
                user = state.data
                if (supportFragmentManager.findFragmentById(R.id.container) == null) {
                    showScreen(intent.getStringExtra("toScreen"))
                }
            }
        }
        // Loading is set synchronously before the request, and the callbacks later replace it with
        // Success or an error state. postValue hands the update to the main thread.
        viewModel.userState.value = UIState.Loading()
        viewModel.getUserKyc1UseCase.execute(
            object : DisposableSingleObserver<User>() {
                override fun onError(e: Throwable) {
                    postError(e, viewModel.userState)
                }

                override fun onSuccess(user: User) {
                    viewModel.userState.postValue(UIState.Success(user))
                }
            }, GetUserKyc1UseCase.Params.create()
        )

    }

    /**
     * Maps a screen name to a fragment. "toPhone" and "toEmail" receive the whole user serialized
     * under "User", while the success variants receive only an email or phone. For example,
     * "phoneNumberChanged" gets an empty email and the phone reported earlier. Any other name
     * falls to the else branch with the user's own email and phone, so screenName must not be null
     * there.
     */
    override fun showScreen(screenName: String?) {
        if (user != null) {
            screen = screenName
            val fragment: Fragment = when (screenName) {
                "toPhone" -> ChangePhoneFragment().apply {
                    arguments = Bundle().apply { putSerializable("User", this@ChangeDataActivity.user) }
                }
                "toEmail" -> ChangeEmailFragment().apply {
                    arguments = Bundle().apply { putSerializable("User", this@ChangeDataActivity.user) }
                }

                "toEmailVerifiedInChangeEmailAddress" -> UserPrivacySuccessFragment.newInstance(
                    "toEmailVerifiedInChangeEmailAddress",
                    email,
                    null
                )

                "toEmailVerifiedInChangePhoneNo" -> UserPrivacySuccessFragment.newInstance(
                    "toEmailVerifiedInChangePhoneNo",
                    user?.email,
                    null
                )
                // phone change success
                "phoneNumberChanged" -> UserPrivacySuccessFragment.newInstance(
                    "phoneNumberChanged",
                    "",
                    phone
                )
                // email change success
                "emailAddressChanged" -> UserPrivacySuccessFragment.newInstance(
                    "emailAddressChanged",
                    email,
                    null
                )

                else -> UserPrivacySuccessFragment.newInstance(
                    screenName!!,
                    user!!.email,
                    user!!.phone
                )
            }
            // Skipped while finishing. commitAllowingStateLoss lets the transaction run even after
            // state was saved, as when this is called from onActivityResult.
            if (!isFinishing) {
                val trans = supportFragmentManager.beginTransaction()
                trans.setCustomAnimations(
                    R.anim.enter_from_right, 0, 0, R.anim.exit_to_right
                )
                trans.replace(R.id.container, fragment)
                // Every screen goes on the back stack, so backStackEntryCount equals the number of
                // screens shown, which onBackPressed relies on.
                trans.addToBackStack(null)
                trans.commitAllowingStateLoss()
            }
        }
    }

    override fun onPhoneChanged(phone: String) {
        this.phone = phone
    }

    override fun onEmailChanged(email: String) {
        this.email = email
    }

    /**
     * Finishes when one screen or none remains, or on a final success screen. For example, after
     * "toEmail" then "emailAddressChanged" the count is 2, but the screen name forces finish.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount <= 1 || (screen == "emailAddressChanged") || (screen == "phoneNumberChanged")) {
            finish()
        } else {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK leads to the phone success screen; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            showScreen("phoneNumberChanged")
        }
    }

    override fun onClick(view: View?) {
        // Only the back_iv id is handled, and it routes to the same logic as the system back
        // button.
        if (view?.id == R.id.back_iv) {
            onBackPressed()
        }
    }

    companion object {
        /**
         * Builds the launch intent; toScreen is read once the user loads, and data is stored under
         * "data_key".
         */
        fun createIntent(activity: Activity, toScreen: String, data: String?): Intent {
            val intent = Intent(activity, ChangeDataActivity::class.java)
            intent.putExtra("toScreen", toScreen)
            intent.putExtra("data_key", data)
            return intent
        }
    }
}
