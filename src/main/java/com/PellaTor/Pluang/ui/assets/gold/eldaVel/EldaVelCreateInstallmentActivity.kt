package com.pellator.Pluang.ui.assets.gold.eldaVel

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

    override fun loadData() {
        super.loadData()
        loanViewModel.checkUserKyc(PocketKycRequest(null, null, "gold"))
        loanViewModel.initialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // viewModelFactory is lateinit and only filled by the inject call above, so building the
        // provider before injection would throw UninitializedPropertyAccessException.
        loanViewModel = ViewModelProvider(this, viewModelFactory)[EldaVelViewModel::class.java]
        binding = ActivityCreateEldaVelInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after loanViewModel is assigned, because both requests go through it. The
        // observers are registered only afterwards; LiveData hands its latest value to a newly
        // active observer, so a result that is already set is still delivered.
        loadData()
        // The index selects which handler the shared observer runs.
        loanViewModel.userKycLiveData.observe(this, CreateInstallmentObserver(this, 0))
        loanViewModel.initialDataLiveData.observe(this, CreateInstallmentObserver(this, 1))
        loanViewModel.calculateLoanLiveData.observe(this, CreateInstallmentObserver(this, 2))
        setUpHeader()
        setViewListener()
        binding.rvQuantity.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvTenure.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
    }

    private fun setUpHeader() {
        binding.header.headerText.text = resources.getString(R.string.create_loan)
        binding.header.backButton.setOnClickListener(CreateInstallmentClickListener(this, 0))
    }

    fun calculateLoan() {
        // Review is switched off before the early returns below, so it also stays off while the
        // loan value or tenure is missing. A new selection turns it off again until the next
        // result arrives.
        binding.btnReview.isClickable = false
        binding.btnReview.isActivated = false
        binding.btnReview.isEnabled = false
        // Nothing is requested until both a loan value and a tenure are chosen.
        loanViewModel.calculateLoan(CalculateEldaVelInstallmentsRequest(loanValue?.toDouble() ?: return, loanTenure?.toInt() ?: return))
    }

    private fun setViewListener() {
        binding.apply {
            // The index selects which handler the shared click listener runs.
            clBannerTop.setOnClickListener(CreateInstallmentClickListener(this@EldaVelCreateInstallmentActivity, 1))
            tvFirstPayment.setOnClickListener(CreateInstallmentClickListener(this@EldaVelCreateInstallmentActivity, 2))
            btnReview.setOnClickListener(CreateInstallmentClickListener(this@EldaVelCreateInstallmentActivity, 3))
        }
    }

    companion object
}
