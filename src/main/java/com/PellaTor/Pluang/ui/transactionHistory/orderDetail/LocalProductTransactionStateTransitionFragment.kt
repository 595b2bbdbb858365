/*
 * Shows a transaction's status history as a vertical timeline list. newInstance stores the given
 * entries as JSON in the fragment arguments, onCreate parses them back into timelineDetails, and
 * onViewCreated turns each usable entry into a TransactionStatusModel and hands the list to
 * TransactionStatusTimelineAdapter. Because the entries travel in the arguments Bundle, they are
 * rebuilt with the fragment instead of living only in a constructor parameter. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.FragmentLocalProductTransactionStateTransitionBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.transactionHistory.orderDetail.adapter.TransactionStatusTimelineAdapter
import com.pellator.domain.model.wallet.transactionHistory.TransactionStatusTimelineDetailResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalProductTransactionStateTransitionFragment : BaseAndroidFragment() {
    /**
     * Backing field for binding. It is null outside the view lifecycle, so the destroyed view
     * hierarchy is not kept alive.
     */
    private var _binding: FragmentLocalProductTransactionStateTransitionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the fragment has no arguments. In that case onViewCreated sets up the
     * RecyclerView but never gives it an adapter.
     */
    private var timelineDetails: List<TransactionStatusTimelineDetailResponse>? = null

    companion object {
        private val gson: Gson = Gson()

        /**
         * The JSON is stored under the key "transition_data", which must match the key read in
         * onCreate.
         */
        fun newInstance(timelineDetails: List<TransactionStatusTimelineDetailResponse>) =
            LocalProductTransactionStateTransitionFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "transition_data", gson.toJson(timelineDetails)
                    )
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TransactionStatusTimelineDetailResponse items instead of untyped maps.
            val token = object : TypeToken<List<TransactionStatusTimelineDetailResponse>>() {}
            val timelineDetailsJson = it.getString("transition_data")
            this.timelineDetails = gson.fromJson(timelineDetailsJson, token.type)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentLocalProductTransactionStateTransitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) {
            return
        }
        if (isAdded) {
            val layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL,
                false)
            binding.rvTimeline.layoutManager = layoutManager
            binding.rvTimeline.itemAnimator = DefaultItemAnimator()
        }
        timelineDetails?.let {
            val statusList = if (!isAdded) {
                emptyList()
            } else {
                // Entries whose toState is null or empty are dropped, so the timeline can show
                // fewer rows than timelineDetails holds.
                it.mapNotNull { item ->
                    if (item.toState.isNullOrEmpty()) return@mapNotNull null

                    // A null title or description leaves the model's own default value in place
                    // instead of writing null.
                    TransactionStatusModel().apply {
                        item.title?.let { title = it }
                        item.description?.let { description = it }
                        // The pattern gives the full month name, a two-digit day, a four-digit
                        // year and a 24-hour time. A missing createdAt gives an empty string.
                        dateText = item.createdAt?.let {
                            val currentLanguage =
                                resources.configuration.locale.language
                            val date = Date(it.time)
                            // Indonesian month names are used only when the locale language equals
                            // "in", ignoring case. Every other locale gets US English.
                            if (currentLanguage.equals("in", ignoreCase = true)) {
                                SimpleDateFormat(
                                    "MMMM dd, yyyy HH:mm",
                                    Locale(
                                        "in", "in_ID"
                                    )
                                ).format(date)
                            } else {
                                SimpleDateFormat(
                                    "MMMM dd, yyyy HH:mm", Locale.US
                                )
                                    .format(date)
                            }
                        } ?: ""
                        // stateType is compared ignoring case. "activated" makes the row active,
                        // "EXPIRED" makes it active and an error, and any other value or null
                        // makes it neither.
                        when {
                            item.stateType?.equals("ACTIVATED", true) == true -> {
                                isActive = true
                                isError = false
                            }

                            item.stateType?.equals("EXPIRED", true) == true -> {
                                isActive = true
                                isError = true
                            }

                            else -> {
                                isActive = false
                                isError = false
                            }
                        }
                    }
                }

            }
            // The adapter gets the filtered list, which is empty when every entry lacked a
            // toState.
            val adapter = TransactionStatusTimelineAdapter(context, statusList, true)
            binding.rvTimeline.adapter = adapter
        }

    }
}
