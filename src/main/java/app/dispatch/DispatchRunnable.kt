/*
 * Defers a handful of unrelated UI actions behind one Runnable: the caller picks an action code
 * and supplies two objects, and run later casts them and performs the matching branch. Every run
 * reads only the three fields set at construction and takes at most one branch, so nothing is
 * shared between runs and no call order is required. The branches touch views, adapters and the
 * Places autocomplete client, so the runnable is meant to run on the thread that owns those views.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.PellaTor.databinding.ItemSynoRioAssetsItemBinding
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexGraphHelper
import com.pellator.Pluang.ui.profile.identityVerification.CameraActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressCallbacks
import com.pellator.Pluang.ui.profile.identityVerification.map.SearchAddressFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountDetailActivity
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.PullToRefreshLayout
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse
import com.github.mikephil.charting.charts.LineChart
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs one of several deferred actions, chosen by [type], on [target] with [argument].
 */
class DispatchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    /**
     * Each type casts target and argument to the classes that branch expects, and a mismatch
     * throws ClassCastException. A type with no branch does nothing.
     */
    override fun run() {
        // The handled codes are 5, 6, 9, 10, 11, 13, 14 and 15, so any other value, including 7, 8
        // and 12, does nothing.
        when (type) {
            5 -> {
                val chart = target as LineChart
                val graphHelper = argument as StockIndexGraphHelper
                chart.setData(graphHelper.lineData)
                // This keeps the chart's parent from intercepting the touch events that follow, so
                // a scrolling container does not take over drags on the chart. The parent is a
                // platform type, so a chart that is not attached would throw here.
                chart.parent.requestDisallowInterceptTouchEvent(true)
            }

            6 -> {
                val binding = target as ItemSynoRioAssetsItemBinding
                val valuePrice = argument as String
                // The price string is shown as given, so any formatting has to be done before the
                // runnable is built.
                binding.assetValueTv.setText(valuePrice)
            }

            9 -> CameraActivity.bindCamera(target as ListenableFuture<*>, argument as CameraActivity)
            10 -> {
                val editable = target as Editable
                val dialog = argument as CitySubDistrictDialog
                // For example, "  ab " trims to "ab" with length 2, so nothing is sent, while "
                // abc" calls onQueryChanged("abc").
                val query = editable.toString().trim()
                // Only search once at least three characters were typed
                if (query.length >= 3) {
                    dialog.citySubdistrictCallbacks.onQueryChanged(query)
                }
            }

            11 -> {
                val fragment = target as SearchAddressFragment
                val editable = argument as Editable
                // Searching is skipped when the fragment is detached or has no activity, so no
                // request is started for a fragment that can no longer show results.
                if (fragment.activity != null && fragment.isAdded) {
                    val query = editable.toString().trim()
                    // Only search once at least three characters were typed
                    if (query.length >= 3) {
                        val client = fragment.placesClient
                        // Each qualifying text change creates a new session token rather than
                        // reusing one across keystrokes.
                        val token = AutocompleteSessionToken.newInstance()
                        // ESTABLISHMENT is used only when popBackTo equals
                        // OccupationModuleFragment's class name exactly (case-sensitive) and
                        // isSearchCompany is set. All other cases use ADDRESS.
                        val filter =
                            if (fragment.popBackTo.equals(OccupationModuleFragment::class.java.name, false) &&
                                fragment.isSearchCompany
                            ) TypeFilter.ESTABLISHMENT else TypeFilter.ADDRESS
                        val request = FindAutocompletePredictionsRequest.builder()
                            .setTypeFilter(filter).setSessionToken(token).setQuery(query).build()
                        // If the client or the returned task is null, the search is dropped
                        // silently and neither callback runs.
                        if (client != null) {
                            val task = client.findAutocompletePredictions(request)
                            if (task != null) {
                                // Both listeners wrap the same fragment, and codes 0 and 1
                                // distinguish the success handler from the failure handler.
                                val nextTask = task.addOnSuccessListener(SearchAddressCallbacks(0, fragment))
                                nextTask?.addOnFailureListener(SearchAddressCallbacks(1, fragment))
                            }
                        }
                    }
                }
            }

            13 -> {
                val editable = target as Editable
                val activity = argument as SpotAccountDetailActivity
                val query = editable.toString().trim()
                val filtered = ArrayList<ElnoLixResponse>()
                val holdings: Collection<ElnoLixResponse>? = activity.holdings
                // When holdings is null or empty, the adapter is left untouched and keeps whatever
                // list it showed before.
                if (!holdings.isNullOrEmpty()) {
                    for (response in activity.holdings!!) {
                        val symbol = response.symbol
                        val name = response.name
                        // Matching ignores case, so "eth" matches a symbol "ETH". An empty query
                        // is contained in every string, so every item with a non-null symbol or
                        // name is kept.
                        if ((symbol != null && symbol.contains(query, true)) ||
                            (name != null && name.contains(query, true))
                        ) {
                            filtered.add(response)
                        }
                    }
                    val adapter = activity.holdingsAdapter
                    if (adapter != null) {
                        // The matches go through activity.filterHoldings before reaching the
                        // adapter, and notifyDataSetChanged then redraws the whole list.
                        val updatedList = activity.filterHoldings(filtered)
                        adapter.holdings = updatedList
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            14 -> {
                val targetActivity = target as Activity?
                val argumentEditText = argument as EditText

                // The synthetic tap is sent only while the activity is alive, but the cursor move
                // below runs in every case.
                if (targetActivity != null && !targetActivity.isFinishing) {
                    val x = 0.0f
                    val y = 0.0f
                    // The DOWN and UP events share a timestamp, have meta state 0 and sit at (0,
                    // 0), so together they form an instant tap at the EditText's top-left corner.
                    val motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        x,
                        y,
                        0
                    )
                    argumentEditText.dispatchTouchEvent(motionEvent)

                    val motionEvent2 = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        x,
                        y,
                        0
                    )
                    argumentEditText.dispatchTouchEvent(motionEvent2)
                }

                val length = argumentEditText.text?.length

                // Moves the cursor to the end of the text
                if (length != null) {
                    argumentEditText.setSelection(length)
                }
            }

            15 -> {
                val layout = target as PullToRefreshLayout
                val view = argument as View
                // When refreshContainer is null nothing is added, and addView throws
                // IllegalStateException if the view already has a parent.
                layout.refreshContainer?.addView(view)
            }

        }
    }
}
