/*
 * Screen for setting up a gold installment. The user picks a gold amount and a tenure, and each
 * pick triggers a new calculation request. On creation it injects the view model factory and
 * builds the view model. It then asks for the KYC status and the initial data, and routes three
 * LiveData results through one shared observer. setAdapter fills the two horizontal option lists.
 * A tap there is passed to EldaVelOptionListener, which stores the chosen value or tenure on this
 * activity and calls calculateLoan. The option lists are filled by code outside this file, and
 * resetState empties them before a new load.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel

import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelDataAdapter
import com.pellator.Pluang.ui.assets.gold.eldaVel.model.GoldInstallmentDataModel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCreateEldaVelInstallmentBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse
import com.pellator.domain.model.pocket.PocketKycRequest
import app.eldavel.CreateInstallmentClickListener
import app.eldavel.CreateInstallmentObserver
import javax.inject.Inject

class EldaVelCreateInstallmentActivity : BaseActivity<EldaVelViewModel>() {
    lateinit var loanViewModel: EldaVelViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityCreateEldaVelInstallmentBinding
    var descriptionDialogResponse: DescriptionDialogResponse? = null
    var calculateLoanResponse: CalculateEldaVelResponse? = null
    val quantityOptions = arrayListOf<String>()
    val tenureItems = arrayListOf<String>()
    val tenureOptions = arrayListOf<String>()
    var loanTenure: String? = null
    val loanValueOptions = arrayListOf<String>()
    var loanValue: String? = null
    var isLoaded = false
    var startTime: Long = 0
    var endTime: Long = 0
    var lastUpdated: Long = 0
    var kycVerified = false
    val installmentList = arrayListOf<GoldInstallmentDataModel>()
    val goldGramList = arrayListOf<GoldInstallmentDataModel>()

    override fun loadData() {
        super.loadData()
        loanViewModel.checkUserKyc(PocketKycRequest(null, null, "gold"))
        loanViewModel.initialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // The injected factory is used here, so inject must run before this line.
        loanViewModel = ViewModelProvider(this, viewModelFactory)[EldaVelViewModel::class.java]
        binding = ActivityCreateEldaVelInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The data is requested before the observers below are attached, but each LiveData still
        // delivers its latest value once an observer is added and the activity is active.
        loadData()
        // The index selects which handler the shared observer runs.
        loanViewModel.userKycLiveData.observe(this, CreateInstallmentObserver(0, this))
        loanViewModel.initialDataLiveData.observe(this, CreateInstallmentObserver(1, this))
        loanViewModel.calculateLoanLiveData.observe(this, CreateInstallmentObserver(2, this))
        setUpHeader()
        setViewListener()
        // Both option lists scroll horizontally.
        binding.rvQuantity.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvTenure.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    private fun setUpHeader() {
        binding.header.headerText.text = resources.getString(R.string.create_loan)
        binding.header.backButton.setOnClickListener(CreateInstallmentClickListener(0, this))
    }

    fun calculateLoan() {
        // The review button is disabled before the null checks below, so it also stays disabled
        // when the value or the tenure is still missing. For loanValue "1.5" and loanTenure "6",
        // the request carries 1.5 and 6.
        binding.btnReview.isClickable = false
        binding.btnReview.isActivated = false
        binding.btnReview.isEnabled = false
        // Nothing is requested until both a loan value and a tenure are chosen.
        loanViewModel.calculateLoan(CalculateEldaVelInstallmentsRequest(loanValue?.toDouble() ?: return, loanTenure?.toInt() ?: return))
    }

    private fun setViewListener() {
        binding.apply {
            // The index selects which handler the shared click listener runs.
            clBannerTop.setOnClickListener(CreateInstallmentClickListener(1, this@EldaVelCreateInstallmentActivity))
            tvFirstPayment.setOnClickListener(CreateInstallmentClickListener(2, this@EldaVelCreateInstallmentActivity))
            btnReview.setOnClickListener(CreateInstallmentClickListener(3, this@EldaVelCreateInstallmentActivity))
        }
    }

    /** Drops the options of an earlier load, before the loaded ones are added. */
    fun resetState() {
        installmentList.clear()
        goldGramList.clear()
        tenureOptions.clear()
        loanValueOptions.clear()
    }

    /**
     * Shows the options in their list: a tap on a gram amount picks the gold amount, a tap on a
     * tenure the tenure, and moves the highlight to it.
     */
    fun setAdapter(items: ArrayList<GoldInstallmentDataModel>, recyclerView: RecyclerView) {
        val options = EldaVelOptionListener(this)
        // Declared lateinit so that the callback below can refer to the adapter it is passed to.
        lateinit var adapter: EldaVelDataAdapter
        adapter = EldaVelDataAdapter(items, this, object : EldaVelDataAdapter.onClick {
            override fun onItemAction(position: Int) {
                // The new selection is stored and the whole list is redrawn, so only the tapped
                // item shows as highlighted.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                // The position indexes loanValueOptions for rvQuantity and tenureOptions for the
                // other list, so those lists must follow the shown items in order. Tapping the
                // third gram item sets loanValue to loanValueOptions[2].
                if (recyclerView == binding.rvQuantity) options.onItemSelected(position) else options.onItemAction(position)
            }

            // Both callbacks take the same path, so the adapter may report a tap through either
            // one.
            override fun onItemSelected(position: Int) = onItemAction(position)
        })
        recyclerView.adapter = adapter
    }

    companion object
}
