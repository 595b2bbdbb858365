/*
 * Lets the user pick a date range for a transaction history report, either from preset range tabs
 * or from two date pickers, and keeps the send button enabled only while both date fields hold
 * text. Tab selection and picker callbacks both go through updateDateField. It writes the date
 * into startCal or endCal, stores a yyyy-MM-dd string in startDate or endDate, shows a readable
 * date in the matching field and moves the tab selection. The field's text change then reaches the
 * text watcher, which turns the send button on or off. Clicks and the report LiveData are handed,
 * together with this fragment, to ReportSummaryClickListener and ReportSummaryObserver, and
 * analytics events go through eventHelper.
 */
package com.pellator.Pluang.ui.reports.transactioHistory

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentTransactionHistoryReportSummaryBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.reports.ReportsViewModel
import com.pellator.Pluang.utils.applyTabMargins
import com.pellator.Pluang.utils.hideView
import com.google.android.material.tabs.TabLayout
import reportsummary.ReportSummaryClickListener
import reportsummary.ReportSummaryObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class TransactionHistoryReportSummaryFragment : BaseAndroidFragment() {

    /**
     * Scoped to the host activity through ViewModelProvider(activity), so fragments of the same
     * activity that ask for ReportsViewModel get the same instance.
     */
    lateinit var taxReportViewModel: ReportsViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses below expect it to be set.
     */
    var binding: FragmentTransactionHistoryReportSummaryBinding? = null
    /**
     * yyyy-MM-dd copies of the chosen range, written by updateDateField while the fields show the
     * d MMM yyyy form.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Recomputed on every showDatePicker call and applied as that picker's lower and upper bounds.
     */
    var minDateMillis: Long? = null
    var maxDateMillis: Long? = null
    /**
     * Current start and end of the range; each picker opens on its own calendar, and each calendar
     * bounds the other picker.
     */
    val startCal = Calendar.getInstance()
    val endCal = Calendar.getInstance()

    /**
     * Result of the start picker; pos defaults to 0, which selects the hidden placeholder tab so
     * no preset stays highlighted after a manual pick.
     */
    val startDateSetListener by lazy {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            updateDateField(year, month, dayOfMonth)
        }
    }

    /**
     * Result of the end picker, written to endCal with pos 0 for the same reason.
     */
    val endDateSetListener by lazy {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            updateDateField(year, month, dayOfMonth, 0,false)
        }
    }

    /**
     * Keeps start no later than end. The start picker runs from 2019-01-01 up to the current end
     * date, and the end picker runs from the current start date up to two days before now, which
     * is the same end date the preset tabs use.
     */
    fun showDatePicker(isStartDate: Boolean) {
        if (!isAdded) return

        val calendar = if (isStartDate) startCal else endCal

        maxDateMillis = if (isStartDate) {
            endCal.timeInMillis
        } else {
            Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }.timeInMillis
        }

            minDateMillis = if (isStartDate) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                sdf.parse("2019-01-01")?.time
            } else {
                startCal.timeInMillis
            }

        val listener = if (isStartDate) startDateSetListener else endDateSetListener

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // A null bound leaves that side of the picker unbounded.
        minDateMillis?.let { datePickerDialog.datePicker.minDate = it }
        maxDateMillis?.let { datePickerDialog.datePicker.maxDate = it }

        datePickerDialog.show()
    }

    /**
     * The report type is always sent as transaction history. request_breached goes into both the
     * map and the bundle only when it is true, so otherwise it is absent rather than false.
     */
    fun trackSendToEmailClicked(reportType: String, requestBreached: Boolean) {
        if (isAdded) {
            val params: HashMap<String, Any> = HashMap()
            params["report_type"] = "transaction history"

            val bundle = Bundle()
            bundle.putString("report_type", "transaction history")

            if (requestBreached) {
                params["request_breached"] = true
                bundle.putBoolean("request_breached", true)
            }

            eventHelper.trackEventWithParamsAndBundle("send_to_email_clicked", params, bundle)
        }
    }

    /**
     * Logs which preset range was chosen; onTabSelected calls it for tab positions 1 to 4.
     */
    fun trackChipsClicked(chipsType: String) {
        if (!isAdded) return

        val params: HashMap<String, Any> = HashMap()
        params["chips_type"] = chipsType

        val bundle = Bundle()
        bundle.putString("chips_type", chipsType)

        eventHelper.trackEventWithParamsAndBundle("txn_report_chips_clicked", params, bundle)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionHistoryReportSummaryBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { taxReportViewModel = ViewModelProvider(it).get(ReportsViewModel::class.java) }

        if (isAdded) {
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and
            // binding is cleared.
            taxReportViewModel.sendTransactionReportLiveData.observe(viewLifecycleOwner,
                ReportSummaryObserver(
                    this
                )
            )
        }


        if (isAdded) {
            binding!!.apply {
                // The watchers are attached before the tabs are built, so the default preset
                // selected at the end of onViewCreated fills both fields and enables the send
                // button.
                actvStartDate.addTextChangedListener(textWatcher)
                actvEndDate.addTextChangedListener(textWatcher)

                // Each click goes to ReportSummaryClickListener with this fragment and an integer
                // code from 0 to 5 for the view clicked.
                header.backIv.setOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,0))
                btnSendEmail.setOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,1))
                actvEndDate.setOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,2))
                tilEndDate.setEndIconOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,3))
                actvStartDate.setOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,4))
                tilStartDate.setEndIconOnClickListener(ReportSummaryClickListener(this@TransactionHistoryReportSummaryFragment,5))
            }
        }

        if (isAdded) {
            binding!!.tabTimeFrames.apply {
                // Tab 0 is a hidden placeholder. updateDateField selects it with pos 0 after a
                // manual date pick, which clears the preset highlight, and it matches no branch in
                // onTabSelected.
                addTab(newTab().apply { text = "empty" })
                (getTabAt(0)?.view as LinearLayout).hideView()

                addTab(
                    newTab().apply { text = resources.getString(R.string.last_30_days) }
                )
                addTab(
                    newTab().apply { text = resources.getString(R.string.last_90_days) }
                )
                addTab(
                    newTab().apply { text = resources.getString(R.string.last_180_days) }
                )
                addTab(
                    newTab().apply { text = resources.getString(R.string.last_365_days) }
                )

                applyTabMargins()

                // Add tab selection listener
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (!isAdded) return
                        // Every preset ends two days before today, the same limit that
                        // showDatePicker gives the end picker.
                        val today = java.util.Calendar.getInstance()
                        today.add(java.util.Calendar.DAY_OF_YEAR, -2)
                        val currentYear = today.get(java.util.Calendar.YEAR)
                        val currentMonth = today.get(java.util.Calendar.MONTH)
                        val currentDay = today.get(java.util.Calendar.DAY_OF_MONTH)

                        // Days are subtracted by passing currentDay - N to Calendar.set, whose
                        // default lenient mode rolls the date back into earlier months. For
                        // example, with the end on 10 March of a non-leap year, 10 - 30 = -20
                        // becomes 8 February.
                        when (tab?.position) {
                            1 -> {
                                // Passing the tab's own position keeps it selected. Selecting a
                                // tab that is already selected only calls onTabReselected, which
                                // does nothing, so this does not recurse.
                                updateDateField(currentYear, currentMonth, currentDay - 30,1)
                                updateDateField(currentYear, currentMonth, currentDay,1,false)
                                trackChipsClicked("last 30 days")
                            }
                            2 -> {
                                updateDateField(currentYear, currentMonth, currentDay - 90,2)
                                updateDateField(currentYear, currentMonth, currentDay,2,false)
                                trackChipsClicked("last 90 days")
                            }
                            3 -> {
                                updateDateField(currentYear, currentMonth, currentDay - 180,3)
                                updateDateField(currentYear, currentMonth, currentDay,3,false)
                                trackChipsClicked("last 180 days")
                            }
                            4 -> {
                                updateDateField(currentYear, currentMonth, currentDay - 365,4)
                                updateDateField(currentYear, currentMonth, currentDay,4,false)
                                trackChipsClicked("last 365 days")
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })

                // Starts on the 30-day preset, so both date fields are filled when the screen
                // first appears.
                selectTab(getTabAt(1))
            }
        }
    }

    /**
     * Shared by both date fields. It enables the send button only when both trimmed texts are
     * non-empty, and sets clickable, activated and enabled together.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(
            s: CharSequence, start: Int, before: Int, count: Int
        ) {
            if (!isAdded) return

            binding!!.apply {
                val startDate = actvStartDate.text.toString().trim()
                val endDate = actvEndDate.text.toString().trim()

                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    btnSendEmail.isClickable = true
                    btnSendEmail.isActivated = true
                    btnSendEmail.isEnabled = true
                } else {
                    btnSendEmail.isClickable = false
                    btnSendEmail.isActivated = false
                    btnSendEmail.isEnabled = false
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * pos is the tab to select afterwards; 0 is the hidden placeholder. isStartDate picks which
     * calendar, string field and text view are updated.
     */
    fun updateDateField(
        year: Int,
        month: Int,
        day: Int,
        pos: Int = 0,
        isStartDate: Boolean = true
    ) {
        if (!isAdded) return

        val calendar = if (isStartDate) startCal else endCal
        val targetField: TextView = if (isStartDate) binding!!.actvStartDate else binding!!.actvEndDate

        // Only the date changes; the time of day from Calendar.getInstance stays, and it carries
        // into the picker bounds.
        calendar.set(year, month, day)

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedDate = format.format(calendar.time)

        if (isStartDate) {
            startDate = formattedDate
        } else {
            endDate = formattedDate
        }

        val displayFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val displayDate = displayFormat.format(calendar.time)
        binding!!.tabTimeFrames.selectTab(binding!!.tabTimeFrames.getTabAt(pos))
        // Setting the text fires textWatcher, which checks again whether the send button should be
        // enabled.
        targetField.text = displayDate
    }

    companion object {
        @JvmStatic
        fun newInstance() = TransactionHistoryReportSummaryFragment()
    }
}
