/*
 * Handles a tap on one PIN-duration option. The index given to the constructor picks the option.
 * Each click marks that option's view as selected in the PinDuration screen, stores the matching
 * duration in SamplePreference, and posts the matching label resource to the LiveData, in that
 * order.
 */
package app.listeners

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.PellaTor.R
import com.pellator.Pluang.ui.profile.pinPreferences.PinDuration
import com.pellator.data.sharedpreference.SamplePreference

class PinDurationClickListener : View.OnClickListener {

    val duration: PinDuration
    val preference: SamplePreference
    val liveData: MutableLiveData<Int>

    /**
     * Values 0 to 5 pick the timed options; any other value, negative ones included, falls to the
     * immediate option.
     */
    val switch: Int

    constructor(
        duration: PinDuration,
        preference: SamplePreference,
        liveData: MutableLiveData<Int>,
        i: Int
    ) {
        this.switch = i
        this.duration = duration
        this.preference = preference
        this.liveData = liveData
    }

    override fun onClick(view: View) {

        when (switch) {

            0 -> {

                duration.selectDuration(duration.oneMinIv)
                // 60 * 1000L is 60000, and every later branch keeps the factor of 60, so the
                // three-minute option gives 180000.
                preference.setPinDuration(60 * 1000L)
                // postValue hands the label to observers on the main thread later, not within this
                // call.
                liveData.postValue(R.string.after_1_min)

            }

            1 -> {

                duration.selectDuration(duration.threeMinIv)
                preference.setPinDuration(60 * 3000L)
                liveData.postValue(R.string.after_3_minute)
            }

            2 -> {

                duration.selectDuration(duration.fiveMinIv)
                preference.setPinDuration(60 * 5000L)
                liveData.postValue(R.string.after_5_minute)
            }

            3 -> {

                duration.selectDuration(duration.fifteenMinIv)
                preference.setPinDuration(60 * 15000L)
                liveData.postValue(R.string.after_15_minute)
            }

            4 -> {

                duration.selectDuration(duration.oneHourIv)
                preference.setPinDuration(60 * 60000L)
                liveData.postValue(R.string.after_1_hour)
            }

            5 -> {

                duration.selectDuration(duration.fourHourIv)
                preference.setPinDuration(60 * 240000L)
                liveData.postValue(R.string.after_4_hour)
            }

            else -> {

                duration.selectDuration(duration.immediatelyIv)
                // Zero is stored, so the immediate option has no delay.
                preference.setPinDuration(0)
                liveData.postValue(R.string.immediately)
            }
        }
    }
}
