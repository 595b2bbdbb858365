/*
 * Shows the full-screen Pockets onboarding dialog and sends analytics for education clicks. It
 * also holds filter-selection state that bottom-sheet click listeners share. Each dialog button
 * gets a click listener bound to this helper, the caller's source and the dialog. Filter choices
 * arrive as (index, filter) pairs on selectedFilterLiveData.
 */
package com.pellator.Pluang.ui.synoRio.helpers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import app.draverel.DialogHelperActionClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.LanguageHelper
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.domain.model.synoRio.feed.Filters

class DialogHelper(
    val context: Context?,
    val activity: Activity?,
    val remoteConfigHelper: FirebaseRemoteConfigHelper? = null,
    val eventHelper: EventHelper?
) {

    val sourceLiveData:MutableLiveData<String> = MutableLiveData()

    val booleanLiveData:MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Filled through postValue, so observers get each (index, filter) pair later on the main
     * thread.
     */
    val selectedFilterLiveData = MutableLiveData<Pair<Int, Filters>>()

    /**
     * Position of the chosen filter. It starts at DEFAULT_INDEX, the first entry, until a row is
     * tapped.
     */
    var selectedIndex: Int = DEFAULT_INDEX

    fun showPocketOnboardingDialog(source: String) {
        // Both must be non-null or the call does nothing, even though only context builds the
        // dialog.
        if (activity !== null && context !== null) {
            val dialog = BaseFullScreenDialog(context, R.layout.dialog_pocket_onboarding)
            val dilogPocketCross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
            val onboardingExploreBtn =  dialog.findViewById<AppCompatButton>(R.id.btn_explore)
            val onboardingLearnBtn =   dialog.findViewById<AppCompatButton>(R.id.btn_learn_more)

            // Each button's listener gets its own integer code (0, 1, 2) plus the same helper,
            // source and dialog.
            onboardingExploreBtn.setOnClickListener(DialogHelperActionClickListener(this,
                source, dialog, 0))

            onboardingLearnBtn.setOnClickListener(DialogHelperActionClickListener(this,
                source, dialog, 1))

            dilogPocketCross.setOnClickListener(DialogHelperActionClickListener(this,
                source, dialog, 2))

            dialog.show()
        }
    }

    /**
     * Puts identical keys into a map and a Bundle: feature_name "Pockets", source, language
     * ("English" or "Bahasa") and action.
     */
    fun trackEducationClick(source: String, action: String) {
        val eventParamMap: HashMap<String, Any> = HashMap()
        eventParamMap["feature_name"] = "Pockets"
        var bundle = Bundle().apply {
            putString("feature_name", "Pockets")
        }

        bundle.run {
            eventParamMap[EventTracker.CT_SOURCE] = source
            eventParamMap["language"] = if (LanguageHelper.useEnglish) "English" else "Bahasa"
            eventParamMap["action"] = action

            putString(EventTracker.CT_SOURCE, source)
            putString("language", if (LanguageHelper.useEnglish) "English" else "Bahasa")
            putString("action", action)
        }

        // Without an eventHelper the event is dropped silently.
        if (eventHelper != null) {
            eventHelper.trackEventWithParamsAndBundle(
                "feature_education_click",
                eventParamMap,
                bundle
            )
        }
    }

     companion object{
         const val DEFAULT_INDEX: Int = 0
     }
}
