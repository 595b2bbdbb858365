package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeOverviewBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import javax.inject.Inject

/**
 * The fund page's overview tab (written from its callers: the fund page creates it with newInstance; its
 * observers and click listeners read the binding, the fund's code and name and the currency mode). It
 * shares the page's FundsHomeViewModel.
 */
class FundHomeOverviewFragment : BaseAndroidFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FundsHomeViewModel
    var _binding: FragmentFundHomeOverviewBinding? = null
    val binding: FragmentFundHomeOverviewBinding?
        get() = _binding

    var viewPager: ViewPager2? = null
    var fundCode: String? = null
    var fundName: String? = null
    var isIdrMode: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fund_home_overview, container, false)
        _binding = FragmentFundHomeOverviewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            (it.applicationContext as MainApplication).component.inject(this)
            viewModel = ViewModelProvider(it, viewModelFactory).get(FundsHomeViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(
            viewPager: ViewPager2,
            fundCode: String,
            fundName: String,
            isIdrMode: Boolean
        ): FundHomeOverviewFragment = FundHomeOverviewFragment().also {
            it.viewPager = viewPager
            it.fundCode = fundCode
            it.fundName = fundName
            it.isIdrMode = isIdrMode
        }
    }
}
