/*
 * Renders the referral screen's state from whatever one observed source emits, picking the update
 * by the kind fixed at construction rather than by the value's runtime type. Each emission is cast
 * to the type its kind expects and then drives view visibility, text, colours, click listeners and
 * RecyclerView adapters through the activity's binding. The observer also writes referralCode and
 * referralStatus back onto the activity and calls its hideLoading, showError and
 * setReferredListVisible. Home data builds the banner, the code block, a four-step tracker for
 * referees, share-button state and three lists. The reminder, list and reward kinds update their
 * own sections, and the error kind undoes loading placeholders for the request named in the error.
 */
package app.referral.click

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import draverel.BottomSheetDismissListener
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.referral.ReferralActivity.Companion.setBlueSelectedBackground
import com.pellator.Pluang.ui.referral.ReferralActivity.Companion.setLineBackground
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.referral.adapter.BulletAdapter
import com.pellator.Pluang.ui.referral.adapter.HowReferralWorksAdapter
import com.pellator.Pluang.ui.referral.adapter.ReferralHomeListAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.showToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.referral.ReferralRemindResponse
import com.pellator.domain.model.referral.ReferralRewardResponse

// kind: 0 home data, 1 reminder result, 2 referred friends list, 3 reward data, anything else an API error
class ReferralObserver(private val activity: ReferralActivity, private val kind: Int) :
    Observer<Any?> {

    /**
     * Runs once per emitted value. Because the branch follows kind and not the value's type, each
     * observer must be attached to a source that emits the matching type, or the cast at the top
     * of the branch throws ClassCastException.
     */
    override fun onChanged(`object`: Any?) {
        when (kind) {
            0 -> {
                // The cast statement smart-casts object to the home response for the rest of this
                // branch.
                `object` as ReferralHomeResponse
                with(activity.binding) {
                    // The banner and FAQ loading shimmers are stopped and hidden first, so they go
                    // away whatever the payload contains.
                    bannerShimmerLayout.stopShimmer()
                    hideView(bannerShimmerLayout)
                    faqLayout.assetQuestionShimmerLayout.apply {
                        hideView(this)
                        stopShimmer()
                    }
                    if (`object` != null) {
                        // Each optional banner field shows its view only when present, and the
                        // elvis branch hides it when null, so a view left visible by an earlier
                        // emission is hidden again.
                        `object`.bannerImage?.let { imageUrl ->
                            showView(ivBanner)
                            ImageHelper.loadImage(activity, imageUrl, ivBanner, R.drawable.ic_gold)
                        } ?: hideView(ivBanner)
                        `object`.bannerTitle?.let { titleText ->
                            showView(tvBanner)
                            tvBanner.text = titleText
                        } ?: hideView(tvBanner)
                        // A present code hides the error block, shows the code block and stores
                        // the code in activity.referralCode. With no code, only the code block is
                        // hidden; the assignment makes the lambda return Unit, so the elvis runs
                        // only on a null code.
                        `object`.userReferralCode?.let { code ->
                            hideView(clReferralError)
                            showView(clReferral)
                            activity.binding.tvLabel5.text = code
                            activity.referralCode = code

                        } ?: hideView(clReferral)
                        with(activity.binding) {

                            // Only referee == true gets the step tracker, so null counts as false.
                            // Every other user takes the else branch, which may open the referrer
                            // sheet and then hides both referee panels.
                            if (`object`.referee == true) {
                                // An empty or missing step list hides both referee panels instead,
                                // in the matching else branch. A non-empty list is what makes
                                // get(0) below safe.
                                if (!`object`.refereeData.isNullOrEmpty()) {
                                    showView(clAntiAbuseReferee)
                                    hideView(kycAntiAbuse)

                                    // The terms text comes from a separate string resource in dark
                                    // mode and is rendered as HTML.
                                    if (isDarkMode()) {
                                        tvTncReferee.setHtmlText(
                                            activity.getString(R.string.referee_tnc_text_dark)
                                        )
                                    } else {
                                        tvTncReferee.setHtmlText(
                                            activity.getString(R.string.referee_tnc_text)
                                        )
                                    }
                                    // The terms text becomes clickable only when a link is
                                    // supplied, and the dispatcher receives code 14 along with
                                    // that link.
                                    `object`.refereeTncLink?.let {
                                        tvTncReferee.setOnClickListener(
                                            ReferralHomeClickDispatcher(14,
                                                activity, it)
                                        )
                                    }
                                    // This is the default action for the primary button. The
                                    // ready_to_claim branch further down may replace its text and
                                    // listener with code 15.
                                    btnExploreAssets.setOnClickListener(
                                        ReferralClickListener(activity,
                                            6)
                                    )

                                    // Steps are read by position: slot 0 must be named kyc, slot 1
                                    // minTransaction and slot 2 assetLocking. A step whose name
                                    // doesn't match its slot is skipped, leaving the tracker as
                                    // the earlier blocks set it.
                                    if (`object`.refereeData?.get(0)?.step == "kyc") {
                                        `object`.refereeData?.get(0)?.text?.let { message ->
                                            tvLabel8.text = message
                                        }

                                        // A finished kyc step marks dots one and two, tints icon
                                        // one as done and icon two as current, and leaves icons
                                        // three and four grey. An unfinished or null status swaps
                                        // the tracker panel for the kyc prompt, whose button gets
                                        // listener code 7.
                                        if (`object`.refereeData?.get(0)?.status == true) {
                                            tvMinTransactionStep.setTextColor(ContextCompat.getColor(activity,
                                                R.color.primaryColor))
                                            tvLabel8.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))

                                            // These companion helpers on the activity style each
                                            // dot and connector up to the reached step.
                                            ivStepOne.setBlueSelectedBackground()
                                            ivStepTwo.setBlueSelectedBackground()
                                            ivOne.setTintColor(R.color.blue_background)
                                            ivTwo.setTintColor(R.color.primaryColor)
                                            ivThree.setTintColor(R.color.gray9BA)
                                            ivFour.setTintColor(R.color.gray9BA)
                                            stepOneLine.setLineBackground()
                                            stepTwoLeft.setLineBackground()
                                        } else {
                                            hideView(clAntiAbuseReferee)
                                            showView(kycAntiAbuse)
                                            btnQuaternary.setOnClickListener(
                                                ReferralClickListener(activity,
                                                    7)
                                            )
                                        }
                                    }

                                    // The size guard keeps get(1) from throwing
                                    // IndexOutOfBoundsException. For example, a list holding only
                                    // the kyc step skips this block and leaves icon two as
                                    // current.
                                    if ((`object`.refereeData?.size
                                            ?: 0) > 1 && (`object`.refereeData?.get(1)?.step == "minTransaction")
                                    ) {
                                        `object`.refereeData?.get(1)?.text?.let { message ->
                                            tvMinTransactionStep.text = message
                                        }
                                        // A finished transaction step moves the current tint to
                                        // icon three and recolours the earlier labels with the
                                        // done colour.
                                        if (`object`.refereeData?.get(1)?.status == true) {
                                            tvMinTransactionStep.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel8.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel9.setTextColor(ContextCompat.getColor(activity,
                                                R.color.primaryColor))
                                            ivStepThree.setBlueSelectedBackground()

                                            // When remainingDays is given, the formatted wait text
                                            // takes the primary button's place. The days value is
                                            // passed to String.format as a Long, so 5 fills the
                                            // argument as 5L. Without remainingDays, the explore
                                            // button stays visible.
                                            `object`.remainingDays?.let { days ->
                                                val waitMessage = String.format(
                                                    activity.getString(R.string.wait_more_days_text),
                                                    days.toLong()
                                                )
                                                btnRemainingDays.text = waitMessage
                                                hideView(btnExploreAssets)
                                                showView(btnRemainingDays)
                                            }
                                            // These tints overwrite the ones set by the kyc block,
                                            // so the last finished step decides which icon is
                                            // current.
                                            ivOne.setTintColor(R.color.blue_background)
                                            ivTwo.setTintColor(R.color.blue_background)
                                            ivThree.setTintColor(R.color.primaryColor)
                                            ivFour.setTintColor(R.color.gray9BA)
                                            ivStepTwoRight.setLineBackground()
                                            ivStepThreeLeft.setLineBackground()
                                        }
                                    }

                                    // The third step follows the same pattern. With all three
                                    // statuses true, the blocks run in order and icon four ends as
                                    // current while icons one to three end as done.
                                    if ((`object`.refereeData?.size
                                            ?: 0) > 2 && (`object`.refereeData?.get(2)?.step == "assetLocking")
                                    ) {
                                        `object`.refereeData?.get(2)?.text?.let { message ->
                                            tvLabel9.text = message
                                        }
                                        if (`object`.refereeData?.get(2)?.status == true) {
                                            tvMinTransactionStep.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel8.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel9.setTextColor(ContextCompat.getColor(activity,
                                                R.color.primaryColor))
                                            tvLabel7.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            ivStepFour.setBlueSelectedBackground()

                                            // Icon four is tinted as current here, and the claim
                                            // label's colour is then decided by refereeStatus
                                            // below.
                                            ivOne.setTintColor(R.color.blue_background)
                                            ivTwo.setTintColor(R.color.blue_background)
                                            ivThree.setTintColor(R.color.blue_background)
                                            ivFour.setTintColor(R.color.primaryColor)
                                            ivStepThreeRight.setLineBackground()
                                            ivStepFourCenter.setLineBackground()
                                        }
                                    }

                                    // The claim label text is set on every emission with step
                                    // data, whatever the step statuses are.
                                    tvLabel7.text =
                                        activity.getString(R.string.claim_reward)
                                    // refereeStatus is matched as a case-insensitive substring.
                                    // ready_to_claim is tested first and turns the primary button
                                    // into a claim action, and the claimed check only runs when
                                    // that test fails.
                                    `object`.refereeStatus?.let { status ->
                                        if (status.contains("ready_to_claim", true)) {
                                            hideView(btnRemainingDays)
                                            showView(btnExploreAssets)
                                            btnExploreAssets.text =
                                                activity.getString(R.string.claim_reward_text)
                                            // The dispatcher receives code 15 and the whole home
                                            // response, which replaces the code 6 listener set
                                            // earlier.
                                            btnExploreAssets.setOnClickListener(
                                                ReferralHomeClickDispatcher(15,
                                                    `object`,
                                                    activity)
                                            )
                                            // In the ready state, every step label uses the done
                                            // colour and the claim label uses primaryColor as the
                                            // current step.
                                            tvMinTransactionStep.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel8.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel9.setTextColor(ContextCompat.getColor(activity,
                                                R.color.blue_background))
                                            tvLabel7.setTextColor(ContextCompat.getColor(activity,
                                                R.color.primaryColor))
                                        } else if (status.contains("claimed", true)) {
                                            // A claimed reward hides the tracker panel entirely.
                                            // The kyc prompt's visibility stays as set above.
                                            hideView(clAntiAbuseReferee)
                                        }
                                    }

                                    // The reset sheet is built and shown on each home emission
                                    // where refereeReset is true. Its first button gets
                                    // BottomSheetDismissListener code 20, and its second gets
                                    // ReferralDialogClickListener action 1.
                                    if (`object`.refereeReset == true) {
                                        val refereeBottomDialog =
                                            BaseTwoButtonBottomSheetDialog(activity,
                                                activity.getString(R.string.mission_failed_text),
                                                activity.getString(R.string.mission_failed_description),
                                                activity.getString(R.string.not_now),
                                                activity.getString(R.string.try_again_text))

                                        // Buttons are looked up by id on the sheet, and the safe
                                        // call skips wiring when no view is found.
                                        refereeBottomDialog.findViewById<View>(R.id.first_btn)
                                            ?.setOnClickListener(
                                                BottomSheetDismissListener(
                                                    refereeBottomDialog,
                                                    20
                                                )
                                            )
                                        refereeBottomDialog.findViewById<View>(R.id.second_btn)
                                            ?.setOnClickListener(
                                                ReferralDialogClickListener(refereeBottomDialog,
                                                    activity, 1)
                                            )
                                        // Both listeners are attached before show() is called.
                                        refereeBottomDialog.show()
                                    }
                                } else {
                                    // Referees without step data see neither the tracker nor the
                                    // kyc prompt.
                                    hideView(clAntiAbuseReferee)
                                    hideView(kycAntiAbuse)
                                }
                            } else {
                                // Non-referees with referrerReset get a sheet whose second button
                                // uses listener action 0, with dismiss code 19 on the first.
                                if (`object`.referrerReset == true) {
                                    val referrerBottomDialog =
                                        BaseTwoButtonBottomSheetDialog(activity,
                                            activity.getString(R.string.referred_friend_text),
                                            activity.getString(R.string.referred_friend_description),
                                            activity.getString(R.string.not_now),
                                            activity.getString(R.string.check_list_text))

                                    referrerBottomDialog.findViewById<View>(R.id.first_btn)
                                        ?.setOnClickListener(
                                            BottomSheetDismissListener(referrerBottomDialog,
                                                19)
                                        )
                                    referrerBottomDialog.findViewById<View>(R.id.second_btn)
                                        ?.setOnClickListener(
                                            ReferralDialogClickListener(referrerBottomDialog,
                                                activity, 0)
                                        )
                                    referrerBottomDialog.show()
                                }

                                // These hides run for every non-referee, whether or not the sheet
                                // was shown.
                                hideView(clAntiAbuseReferee)
                                hideView(kycAntiAbuse)
                            }

                            // userReferralStatus drives the share button and the error area.
                            // INACTIVE, BANNED and any unlisted value pass userAlert to
                            // activity.showError. A null status skips this block and leaves the
                            // button as it was.
                            `object`.userReferralStatus?.let { status ->
                                when (status) {
                                    "INACTIVE" -> {
                                        // Only this branch writes activity.referralStatus, and the
                                        // other statuses leave whatever value it already held.
                                        activity.referralStatus = "KYC_REQUIRED"
                                        showView(btnShareReferral)
                                        // For INACTIVE, the share button stays visible but is
                                        // relabelled with the verify string.
                                        btnShareReferral.text =
                                            activity.getString(R.string.verify_now_text)
                                        activity.showError(`object`.userAlert)
                                    }

                                    "ACTIVE" -> {
                                        showView(btnShareReferral)
                                        btnShareReferral.text =
                                            activity.getString(R.string.share_my_referral)
                                        // ACTIVE hides the error block and shows the code block.
                                        // This re-shows the code block even if it was hidden above
                                        // for a null code.
                                        hideView(clReferralError)
                                        showView(clReferral)
                                    }

                                    "BANNED" -> {
                                        // BANNED hides the share button and shows the alert, but
                                        // doesn't touch the code block.
                                        hideView(btnShareReferral)
                                        activity.showError(`object`.userAlert)
                                    }

                                    "SUSPENDED" -> {
                                        // SUSPENDED hides the error block and keeps the share
                                        // label. Unlike ACTIVE, it doesn't force the code block
                                        // visible.
                                        hideView(clReferralError)
                                        showView(btnShareReferral)
                                        btnShareReferral.text =
                                            activity.getString(R.string.share_my_referral)
                                    }

                                    else -> {
                                        hideView(btnShareReferral)
                                        activity.showError(`object`.userAlert)
                                    }
                                }
                            }

                        }
                    }
                    // The FAQ section is shown only when questions exist and their values list is
                    // non-empty. Each missing level falls through to its own run block, which sets
                    // the section GONE.
                    val questionAndAnswers = `object`?.questions
                    with(faqLayout) {
                        questionAndAnswers?.let { model ->
                            model.values?.let { values ->
                                if (values.isNotEmpty()) {
                                    showView(clQuestion)
                                    questionsTitleText.text = `object`.questions?.title
                                    val layoutManager = LinearLayoutManager(
                                        activity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                    // A new layout manager and adapter are created on every
                                    // emission, so the list is rebuilt rather than updated in
                                    // place.
                                    questionsRecyclerView.layoutManager = layoutManager
                                    questionsRecyclerView.itemAnimator = DefaultItemAnimator()

                                    val adapter = AssetQuestionsAdapter(`object`.questions?.values, activity)
                                    questionsTitleText.isNestedScrollingEnabled = false
                                    questionsRecyclerView.adapter = adapter
                                } else {
                                    clQuestion.visibility = View.GONE
                                }
                            } ?: run {
                                clQuestion.visibility = View.GONE
                            }
                        } ?: run {
                            clQuestion.visibility = View.GONE
                        }
                    }
                    with(activity.binding) {
                        // The how-it-works list is shown only for non-empty values. There's no
                        // else branch here, so an empty or missing list leaves these views as they
                        // were.
                        `object`?.howReferralWorks?.let { question ->
                            question.values?.let { values ->
                                if (values.isNotEmpty()) {
                                    showView(rvHowReferralsWork)
                                    showView(tvReadTermsCondition)
                                    // The heading view is shown only when a title is given, so the
                                    // list can appear without a heading.
                                    `object`.howReferralWorks?.title?.let { title ->
                                        showView(howReferralsWork)
                                        howReferralsWork.text = title
                                    }
                                    val layoutManager = LinearLayoutManager(
                                        activity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                    rvHowReferralsWork.layoutManager = layoutManager
                                    rvHowReferralsWork.itemAnimator = DefaultItemAnimator()

                                    // The adapter reads the values again from the response, which
                                    // are the same values checked just above.
                                    val adapter =
                                        HowReferralWorksAdapter(activity, `object`.howReferralWorks?.values)
                                    howReferralsWork.isNestedScrollingEnabled = false
                                    rvHowReferralsWork.adapter = adapter
                                }
                            }
                        }
                    }
                    // The bullet list is made visible only for a non-empty list. An empty or null
                    // list leaves its visibility unchanged.
                    val descriptionText = `object`?.descriptionPoints
                    if (!descriptionText.isNullOrEmpty()) {
                        activity.binding.rvReferrals.visibility = View.VISIBLE
                        val layoutManager = LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        activity.binding.rvReferrals.layoutManager = layoutManager
                        activity.binding.rvReferrals.itemAnimator = DefaultItemAnimator()
                        activity.binding.rvReferrals.isNestedScrollingEnabled = false
                        // The let only unwraps descriptionPoints again, and the adapter is null
                        // only if this second read yields null.
                        val adapter = `object`.descriptionPoints?.let {
                            BulletAdapter(
                                activity,
                                it
                            )
                        }
                        activity.binding.rvReferrals.adapter = adapter
                    }
                }
            }

            1 -> {
                // On a reminder result, the loading indicator is hidden every time. A short toast
                // appears only when status is true, and a false status ends silently.
                `object` as ReferralRemindResponse
                with(activity) {
                    hideLoading()
                    if (`object`.status) {
                        showToast(activity, Toast.LENGTH_SHORT, getString(R.string.reminder_Send))
                    }
                }
            }

            2 -> {
                // For the friends list, a null response changes nothing, so its shimmer keeps
                // running.
                `object` as ReferralListResponse?
                with(activity) {
                    if (`object` != null) {
                        with(binding.referredFriendList) {
                            // Once data arrives, the shimmer is hidden and the title and list are
                            // shown before the referrals are checked.
                            hideView(referredFriendsShimmerLayout)
                            referredFriendsShimmerLayout.stopShimmer()
                            showView(tvReferredFriends)
                            showView(rvReferred)
                            // A non-empty list shows at most three rows. For example, five
                            // referrals give an adapter over take(3) and reveal the show-all link,
                            // while three or fewer are all shown and the link is hidden.
                            if (!`object`.referrals.isNullOrEmpty()) {
                                activity.setReferredListVisible(true)
                                val friendsList = if ((`object`.referrals?.size ?: 0) > 3) {
                                    val limitedList = `object`.referrals?.take(3)
                                    showView(activity.binding.tvShowAllReferrals)
                                    // Each adapter also gets the list-level userReferralStatus
                                    // along with the rows.
                                    ReferralHomeListAdapter(limitedList,
                                        activity,
                                        `object`.userReferralStatus)
                                } else {
                                    hideView(activity.binding.tvShowAllReferrals)
                                    ReferralHomeListAdapter(`object`.referrals,
                                        activity,
                                        `object`.userReferralStatus)
                                }
                                // A fresh vertical layout manager is set each time the adapter is
                                // replaced.
                                activity.binding.referredFriendList.rvReferred.layoutManager =
                                    LinearLayoutManager(activity,
                                        LinearLayoutManager.VERTICAL,
                                        false)
                                activity.binding.referredFriendList.rvReferred.adapter =
                                    friendsList

                            } else {
                                // An empty or null referrals list leaves it to the activity to
                                // hide or replace the section.
                                activity.setReferredListVisible(false)
                            }
                        }
                    }
                }
            }

            3 -> {
                // Reward data arrives as a Triple: first the reward response, second a number that
                // is passed on to the cards screen, and a third element that is not read here.
                `object` as Triple<ReferralRewardResponse?, Number, *>?
                with(activity) {
                    // Loading is hidden first, so it also ends when the triple or its first
                    // element is null and nothing else happens.
                    hideLoading()
                    `object`?.let { result ->
                        result.first?.let {
                            // Only a status containing PENDING, in any case, opens the cards
                            // screen. Any other non-null status shows the either_reward_is_Claimed
                            // toast instead.
                            if (it.status.isNullOrEmpty().not() && it.status?.contains(
                                    "PENDING", true) == true
                            ) {
                                // Number.toLong() truncates toward zero, so a second element of
                                // 2.9 reaches the cards screen as 2.
                                startActivity(ReferralCardsActivity.createIntent(activity,
                                    it,
                                    result.second.toLong()))
                            } else {
                                Toast.makeText(activity,
                                    getString(R.string.either_reward_is_Claimed),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }

            else -> {
                // In the error kind, the first string names the failed request and the ErrorModel
                // supplies the toast text. A statusCode of 0 suppresses the toast, but the cleanup
                // below still runs.
                `object` as Pair<String, ErrorModel>
                with(activity) {
                    if (`object`.second.statusCode != 0) {
                        showToast(activity, Toast.LENGTH_SHORT, `object`.second.message)
                    }
                    // Each known request name undoes its own loading state. An unrecognised name
                    // does nothing after the toast.
                    when (`object`.first) {
                        "getReferralHomeDataError" -> {
                            // A home failure stops the banner and FAQ shimmers and hides the
                            // banner image, title and FAQ section, so no empty placeholders
                            // remain.
                            with(binding) {
                                bannerShimmerLayout.stopShimmer()
                                hideView(bannerShimmerLayout)
                                hideView(ivBanner)
                                hideView(tvBanner)
                                with(faqLayout) {
                                    assetQuestionShimmerLayout.stopShimmer()
                                    hideView(assetQuestionShimmerLayout)
                                    hideView(clQuestion)
                                }
                            }
                        }

                        "getReferralListError" -> {
                            // A list failure hides the friends shimmer and lets the activity hide
                            // the list section.
                            with(binding.referredFriendList) {
                                hideView(referredFriendsShimmerLayout)
                                referredFriendsShimmerLayout.stopShimmer()
                                setReferredListVisible(false)
                            }
                        }

                        "getReferralReminderError" -> {
                            // Reminder and reward failures only call hideLoading. Any toast has
                            // already been shown above.
                            hideLoading()
                        }

                        "getRewardDataError" -> {
                            hideLoading()
                        }

                    }
                }
            }
        }
    }
}
