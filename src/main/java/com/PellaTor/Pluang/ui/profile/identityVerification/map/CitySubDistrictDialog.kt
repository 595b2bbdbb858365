/*
 * Builds and shows a full-screen search dialog that lists sub-districts. Typing is debounced by
 * 300 ms before the text reaches `onQueryChanged`. The caller then pushes results back through
 * `setSubDistrictList`. Tapping a row reports it through `onItemSelected` and closes the dialog.
 * The `timer` field is shared by the text watcher and the dismiss listener, so a pending query is
 * dropped when the text changes again or the dialog closes. `setSubDistrictList` has an effect
 * only after `showCitySubDistrictDialog` has created the adapter.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.DialogCitySubDistrictBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import java.util.Timer
import java.util.TimerTask

class CitySubDistrictDialog(
    private val context: Context,
    val citySubdistrictCallbacks: CitySubdistrictCallbacks,
) {
    private var dialog: BaseFullScreenDialog? = null
    private lateinit var citySubdistrictListAdapter: CitySubdistrictListAdapter
    /**
     * Holds the most recently scheduled debounce timer. It is cancelled on every text change and
     * on dismiss.
     */
    private var timer: Timer? = null

    fun showCitySubDistrictDialog(
        headerText: String,
        subDistrictDataList: ArrayList<SubDistrictData> = arrayListOf()
    ) {
        context.apply {
            val binding = DialogCitySubDistrictBinding.inflate(
                LayoutInflater.from(this),
                null,
                false
            )
            // Each call creates a new dialog and adapter and overwrites these references.
            dialog = BaseFullScreenDialog(this, binding.root)
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.white
                )
            )
            dialog?.setCancelable(true)
            // Stops a pending query from firing after the dialog has closed.
            dialog?.setOnDismissListener { timer?.cancel() }
            binding.etSearch.requestFocus()
            binding.headerLayout.headText.text = headerText
            binding.clearTextIv.hideView()
            // Clicks are routed through this class's `onItemSelected`, so a selection also
            // dismisses the dialog.
            citySubdistrictListAdapter = CitySubdistrictListAdapter(
                subDistrictDataList,
                this@CitySubDistrictDialog::onItemSelected
            )

            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )

            binding.rvSuggestions.run {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                itemAnimator = DefaultItemAnimator()
                adapter = citySubdistrictListAdapter
            }

            binding.headerLayout.crossButton.setOnClickListener {
                dialog?.dismiss()
            }

            binding.clearTextIv.setOnClickListener {
                // Clearing the field fires the watcher. That hides the clear icon and schedules an
                // empty query, so `onQueryChanged("")` follows.
                binding.etSearch.text = null
            }

            binding.etSearch.setMarginsInDp(20f, 17f, 20f, 0f)

            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // This cancels the previous timer before `afterTextChanged` schedules a new
                    // one. If "a" and then "b" are typed within 300 ms, the timer for "a" is
                    // cancelled and only "ab" is sent.
                    timer?.cancel()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { editable ->
                        if (s.isNotEmpty()) {
                            // The right margin is dropped while the clear icon is visible and
                            // restored to 20dp when the text is empty, matching the initial
                            // layout.
                            binding.etSearch.setMarginsInDp(20f, 17f, 0f, 0f)
                            binding.clearTextIv.visibility = View.VISIBLE
                        } else {
                            binding.etSearch.setMarginsInDp(20f, 17f, 20f, 0f)
                            binding.clearTextIv.visibility = View.GONE
                        }
                        // A fresh `Timer` is needed because a cancelled `java.util.Timer` refuses
                        // new tasks with `IllegalStateException`.
                        val newTimer = Timer()
                        timer = newTimer
                        newTimer.schedule(object : TimerTask() {
                            override fun run() {
                                // Cancelling after the task fires ends this timer's background
                                // thread, which would otherwise stay alive.
                                newTimer.cancel()
                                (context as? Activity)?.runOnUiThread(Runnable {
                                    citySubdistrictCallbacks.onQueryChanged(editable.toString())
                                })
                            }
                        }, 300)
                    }
                }

            })
            dialog?.show()
        }
    }

    /**
     * Reports the selection first, then closes the dialog; closing also cancels any pending query.
     */
    private fun onItemSelected(subDistrictData: SubDistrictData) {
        citySubdistrictCallbacks.onItemSelected(subDistrictData)
        dialog?.dismiss()
    }

    fun setSubDistrictList(subDistrictDataList: List<SubDistrictData>) {
        // Before the first show, the `lateinit` adapter is unset. The check makes this call a
        // no-op instead of throwing `UninitializedPropertyAccessException`.
        if (::citySubdistrictListAdapter.isInitialized) {
            citySubdistrictListAdapter.run {
                this.assetList = subDistrictDataList
                // Replaces the whole list, so every row is rebound.
                notifyDataSetChanged()
            }
        }
    }

    interface CitySubdistrictCallbacks {
        fun onItemSelected(subDistrictData: SubDistrictData)
        /**
         * Receives the debounced search text, including the empty string after the field is
         * cleared.
         */
        fun onQueryChanged(query: String)
    }
}
