/*
 * Updates the mission details screen from ViewModel emissions, and the int given at construction
 * decides how each value is read. With 0 it treats the value as a nullable details response, fills
 * the activity's binding views and sets up the items list. With 1 it treats the value as a
 * claimed-reward response and opens the reward dialog. With any other value it treats the value as
 * an error pair and shows toasts or a verification dialog. It keeps no state of its own, so every
 * branch works only through the activity's binding and methods.
 */
package com.pellator.Pluang.ui.missions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.missions.clicks.MissionsDetailsActionClickListener
import com.PellaTor.R
import com.pellator.Pluang.ui.missions.adapter.MissionsDetailsAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.missions.MissionsDetailsResponse

class MissionsDetailsStateObserver(val activity: MissionsDetailsActivity, val whichTypeOftriggerFromViewModel : Int):
    Observer<Any?> {
        // 0: mission details loaded, 1: reward claimed, anything else: (source, error) pair
        override fun onChanged(value: Any?) {
            // The branch is fixed per instance, so a separate observer is needed for each
            // ViewModel stream, and each must emit the type its branch casts to.
            when (whichTypeOftriggerFromViewModel) {
                0 ->  {
                    // A null value passes this nullable cast and reaches the elvis branch below,
                    // which reports that no details are available.
                    val missionDetailsResponse = value as MissionsDetailsResponse?
                    activity.apply {
                        // The shimmer is hidden and the list and card are shown before any field
                        // is filled, even when the response is null.
                        binding.missionsShimmerLayout.hideView()
                        setVisibilityOnViews(
                            View.VISIBLE, binding.rvMissionsDetails, binding.missionsDetails
                        )

                        missionDetailsResponse?.let {
                            with(binding) {
                                if (missionDetailsResponse.title != null) {
                                    tvMissionsDetailsTitle.showView()
                                    tvMissionsDetailsTitle.text = missionDetailsResponse.title
                                } else {
                                    tvMissionsDetailsTitle.hideView()
                                }

                                if (missionDetailsResponse.description != null) {
                                    tvMissionsDetailsDescription.showView()
                                    tvMissionsDetailsDescription.text = missionDetailsResponse.description
                                } else {
                                    tvMissionsDetailsDescription.hideView()
                                }

                                // There is no else here, so a null button text leaves the button's
                                // current visibility as it is.
                                if (missionDetailsResponse.buttonText != null) {
                                    btnMissionsDetails.showView()
                                    btnMissionsDetails.text = missionDetailsResponse.buttonText
                                }

                                if (missionDetailsResponse.disclaimer != null) {
                                    tvDisclaimer.showView()
                                    tvDisclaimer.text = missionDetailsResponse.disclaimer
                                } else {
                                    tvDisclaimer.hideView()
                                }

                                // A terms link shows both the complete-missions label and the
                                // terms label, and gives the terms label a listener built from the
                                // response.
                                if (missionDetailsResponse.tncLink != null) {
                                    setVisibilityOnViews(View.VISIBLE, tvCompleteMissions, tvTermsAndConditions)
                                    tvTermsAndConditions.setOnClickListener(
                                        MissionsDetailsActionClickListener(missionDetailsResponse, activity)
                                    )
                                } else {
                                    setVisibilityOnViews(View.GONE, tvCompleteMissions, tvTermsAndConditions)
                                }

                                // All card and button colouring, and the button's enabled state,
                                // are set only when cardColor is present; otherwise the button
                                // keeps its previous tint and state.
                                missionDetailsResponse.cardColor?.let {
                                    // Color.parseColor throws IllegalArgumentException when
                                    // cardColor is not a colour string it can parse.
                                    val missionsTitleColor = Color.parseColor(missionDetailsResponse.cardColor)
                                    val card_bg = missionsDetails.background
                                    (card_bg as GradientDrawable).setStroke(4, missionsTitleColor)
                                    val buttonBackground = btnMissionsDetails.background
                                    // The button is enabled only when clickAction exists and its
                                    // target is non-empty. For example, a target of "" leaves this
                                    // false, which gives the grayE8 tint, gray9BA text and a
                                    // disabled button.
                                    var isButtonEnabled = false

                                    missionDetailsResponse.clickAction?.let {
                                        if (!missionDetailsResponse.clickAction?.target.isNullOrEmpty()) {
                                            DrawableCompat.setTint(buttonBackground, missionsTitleColor)
                                            val textColor = ContextCompat.getColor(activity, R.color.white)
                                            btnMissionsDetails.setTextColor(textColor)
                                            isButtonEnabled = true
                                        }
                                    }

                                    if (!isButtonEnabled){
                                        val disabledColor = ContextCompat.getColor(root.context, R.color.grayE8)
                                        DrawableCompat.setTint(buttonBackground, disabledColor)
                                        val textColor = ContextCompat.getColor(activity, R.color.gray9BA)
                                        btnMissionsDetails.setTextColor(textColor)
                                    }
                                    btnMissionsDetails.setButtonEnabled(isButtonEnabled)
                                }

                                // The click listener is attached whether or not the button was
                                // enabled above, and it uses the constructor that takes the
                                // activity first.
                                btnMissionsDetails.setOnClickListener(
                                    MissionsDetailsActionClickListener(activity, missionDetailsResponse)
                                )

                                // A null items list or an empty one both report false to the
                                // activity, and in that case no adapter is set.
                                if (missionDetailsResponse.items?.isNotEmpty() == true) {
                                    activity.iskycDetailsAvailable(isMissionDetailsAvailable = true)

                                    // The adapter receives the same cardColor, which may be null,
                                    // so its rows can use the card's colour, plus a handler for
                                    // terms clicks inside rows.
                                    val missionsDetailsAdapter = MissionsDetailsAdapter(
                                        missionDetailsResponse.items,
                                        missionDetailsResponse.cardColor,
                                        TncClickHandler(activity)
                                    )
                                    rvMissionsDetails.apply {
                                        // This is a vertical layout that is not reversed, so items
                                        // appear in list order from top to bottom.
                                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                        adapter = missionsDetailsAdapter
                                    }
                                } else activity.iskycDetailsAvailable(false)
                            }
                        } ?: activity.iskycDetailsAvailable(isMissionDetailsAvailable = false)
                    }
                }

                1 ->  {
                    // This is a non-null cast, so this branch expects a ClaimRewardResponse every
                    // time and never null.
                    val claimRewardResponse = value as ClaimRewardResponse
                    activity.apply{
                        // The progress dialog is closed before anything else, so it is dismissed
                        // even when no reward dialog follows.
                        stopProcessDialog()
                        // The reward dialog opens only when both title and description are
                        // non-null; if either is missing, only the progress dialog closes.
                        claimRewardResponse.title?.let { title ->
                            claimRewardResponse.description?.let { description ->
                                activity.openMissionRewardsClaimDialogue(
                                    isOpen = claimRewardResponse.isMarketOpen,
                                    message = title,
                                    description = description,
                                    iconUrl = claimRewardResponse.icon,
                                    isGSSError = false
                                )
                            }
                        }
                    }
                }

                else -> {
                    // The first element of the pair names which call failed, and the second
                    // carries the status, code and message.
                    val pairFromRetrofitLayer = value as Pair<String,ErrorModel>
                    activity.apply {
                        stopProcessDialog()

                        // Any non-zero status code shows the message here. A named source below
                        // can then show the same message again: for example, status 500 from
                        // "getMissionDetailsError" with a message gives two toasts.
                        if(pairFromRetrofitLayer.second.statusCode != 0){
                            showCustomToast(100, activity, pairFromRetrofitLayer.second.errorMessage)
                        }

                        // For a details failure, a toast appears only when errorMessage is
                        // non-null.
                        if (pairFromRetrofitLayer.first == "getMissionDetailsError"){
                            with(binding) {
                                pairFromRetrofitLayer.second.errorMessage?.let {
                                    showCustomToast(100, activity, it)
                                }
                            }
                        }
                        else if (pairFromRetrofitLayer.first == "getMissionClaimRewardError"){
                            with(binding) {
                                // Error code "1010" opens the claim dialog in its isGSSError mode
                                // with string-resource text, isOpen false and no icon, instead of
                                // showing a toast.
                                if(pairFromRetrofitLayer.second.errorCode == "1010"){
                                    val zalroTecTitle = getString(R.string.verification_required_text)
                                    val zalroTecMsg = getString(R.string.gss_verification_text)
                                    activity.openMissionRewardsClaimDialogue(isOpen = false, message = zalroTecTitle, description = zalroTecMsg, iconUrl = null, isGSSError = true)
                                }
                                else{
                                    // Any other claim error code shows its message as a toast, and
                                    // only when that message is non-null.
                                    pairFromRetrofitLayer.second.errorMessage?.let {
                                        showCustomToast(100, activity, it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
