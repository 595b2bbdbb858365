package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.FundHomeDocumentClickListener
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeOverviewBinding
import com.PellaTor.databinding.ItemFundKeyStatsBinding
import com.PellaTor.databinding.ItemFundUserPositionBinding
import com.PellaTor.databinding.ItemGoldUserPositionBinding
import com.PellaTor.databinding.LayoutFundKeyStatsBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.domain.model.assets.UserPosition
import com.pellator.domain.model.assets.gold.goldHome.KeyStats
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.domain.model.assets.AssetNewsValue
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import javax.inject.Inject

/**
 * The fund page's overview tab (written from its callers: the fund page creates it with newInstance; its
 * observers and click listeners read the binding, the fund's code and name and the currency mode). It
 * shares the page's FundsHomeViewModel: FundHomeOverviewObserver shows the user's position (0), the
 * returns over time (1), the key stats (2), the risk metrics (3) and similar funds (4), each loaded
 * through the ViewModel's cache-aware loaders; FundHomeDetailsObserver shows the fund's details from its
 * constant data and keeps its holdings and documents for the tab's buttons (FundHomeDocumentClickListener).
 */
class FundHomeOverviewFragment : BaseAndroidFragment(), AssetQuestionsAdapter.onAssetQuestionClick {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FundsHomeViewModel
    var _binding: FragmentFundHomeOverviewBinding? = null
    /** The tab's views, from onCreateView to onDestroyView. */
    val binding: FragmentFundHomeOverviewBinding
        get() = _binding!!

    var viewPager: ViewPager2? = null
    var fundCode: String? = null
    var fundName: String? = null
    var isIdrMode: Boolean = true
    var holdingsList: List<String>? = null
    var prospectus: String? = null
    var fundSheet: String? = null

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
        val binding = _binding ?: return
        viewModel.userPositionLiveData.observe(viewLifecycleOwner, FundHomeOverviewObserver(binding, this, 0))
        viewModel.returnsTimelineLiveData.observe(viewLifecycleOwner, FundHomeOverviewObserver(binding, this, 1))
        viewModel.keyStatsLiveData.observe(viewLifecycleOwner, FundHomeOverviewObserver(binding, this, 2))
        viewModel.riskMetricsLiveData.observe(viewLifecycleOwner, FundHomeOverviewObserver(binding, this, 3))
        viewModel.similarAssetsLiveData.observe(viewLifecycleOwner, FundHomeOverviewObserver(binding, this, 4))
        binding.newsLayout.rvAssetNews.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.questionsLayout.rvQuestions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.tvHoldingsViewMore.setOnClickListener(FundHomeDocumentClickListener(this, 1))
        binding.tvProspectus.setOnClickListener(FundHomeDocumentClickListener(this, 2))
        binding.tvFundFactSheet.setOnClickListener(FundHomeDocumentClickListener(this, 3))
        viewModel.fundHomeConstDataLiveData.observe(viewLifecycleOwner, FundHomeDetailsObserver(this))
        onDataRefresh()
    }

    override fun onDataRefresh() {
        val code = fundCode ?: return
        if (hasUserSession()) viewModel.fetchUserPosition(code)
        viewModel.loadReturnsTimelineFromLocal(code)
        viewModel.loadKeyStatsFromLocal(code)
        viewModel.loadRiskMetricsFromLocal(code)
        viewModel.loadSimilarAssetsFromLocal(code)
    }

    /** One position row: the item and its value; its description, when it has one, opens on a tap. */
    fun bindUserPosition(row: ItemFundUserPositionBinding, rowBinding: ItemGoldUserPositionBinding, item: UserPosition) {
        row.key.text = item.item ?: ""
        row.value.text = item.value ?: ""
        row.toggleArrow.visibility = if (item.fieldDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!item.fieldDescription.isNullOrEmpty()) row.root.setOnClickListener { showInfo(item.item, item.fieldDescription) }
    }

    /** A section with no rows shows its shimmer in place of its content. */
    fun setKeyStatsLoading(isLoading: Boolean) = setSectionLoading(_binding?.layoutKeyStats, _binding?.viewKeyStatsDivider, isLoading)

    fun setRiskMetricsLoading(isLoading: Boolean) = setSectionLoading(_binding?.layoutRiskMetrics, _binding?.viewRiskMetricsDivider, isLoading)

    private fun setSectionLoading(section: LayoutFundKeyStatsBinding?, divider: View?, isLoading: Boolean) {
        section ?: return
        section.assetKeyStatsShimmerLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        section.assetKeyStatsLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
        divider?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * A row of the key stats (showPointer: its description opens on a tap of its info icon) or of
     * the risk metrics, added to the section the stat belongs to; the section shows once its rows are in.
     */
    fun addKeyStatsRow(stat: KeyStats, isLast: Boolean, showPointer: Boolean) {
        val binding = _binding ?: return
        val section = if (showPointer) binding.layoutKeyStats else binding.layoutRiskMetrics
        val row = ItemFundKeyStatsBinding.bind(LayoutInflater.from(binding.root.context).inflate(R.layout.item_fund_key_stats, section.keyStatsContainer, false))
        row.keyText.text = stat.key ?: ""
        row.valueText.text = stat.value ?: ""
        row.separator.visibility = if (isLast) View.GONE else View.VISIBLE
        row.infoIcon.visibility = if (showPointer && !stat.description.isNullOrEmpty()) View.VISIBLE else View.GONE
        row.infoIcon.setOnClickListener { showInfo(stat.key, stat.description) }
        section.keyStatsContainer.addView(row.root)
        if (isLast) setSectionLoading(section, if (showPointer) binding.viewKeyStatsDivider else binding.viewRiskMetricsDivider, false)
    }

    /** Rounds the corners of an allocation bar segment: top left, top right, bottom right, bottom left. */
    fun setDrawableCornerRadii(drawable: GradientDrawable, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    override fun onQuestionClick() {
        if (isAdded) eventHelper.trackProductEvent("product_faq_clicked", fundName, fundCode, "Mutual Funds", null, HashMap<String, Any>(), Bundle())
    }

    private fun showInfo(title: String?, description: String?) {
        val activity = activity ?: return
        val dialog = BaseSingleButtonBottomSheetDialog(activity, title, description, getString(R.string.understand_text))
        dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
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

/** Opens a tapped similar fund as the app's asset tiles do. */
fun createSimilarAssetsListener(fragment: FundHomeOverviewFragment): (SimilarAssetItem) -> Unit = { item ->
    fragment.activity?.let { activity ->
        val assetId = item.assetId
        AssetClickHelper.handleAssetClick(activity, fragment.eventHelper, activity, item.clickAction ?: ClickAction(),
            if (assetId != null) TileInfo(assetId = assetId.toInt(), name = item.name, symbol = item.displaySymbol,
                category = item.assetCategory, displaySymbol = item.displaySymbol) else null,
            "FundHomeOverviewFragment", fragment.hasUserSession())
    }
}

/** Opens a tapped news item of the overview tab as the app's asset tiles do. */
class FundHomeOverviewNewsListener(private val fragment: FundHomeOverviewFragment) : (AssetNewsValue) -> Unit {
    override fun invoke(value: AssetNewsValue) {
        fragment.activity?.let { activity ->
            AssetClickHelper.handleAssetClick(activity, fragment.eventHelper, activity, value.clickAction ?: ClickAction(), null,
                "FundHomeOverviewFragment", fragment.hasUserSession())
        }
    }
}
