package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.DispatchingClickListener
import app.mutualfunds.home.FundHomeClickListener
import app.weldafen.observers.DialogDismissClickListener
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeOverviewBinding
import com.PellaTor.databinding.ItemFundKeyStatsBinding
import com.PellaTor.databinding.ItemFundUserPositionBinding
import com.PellaTor.databinding.ItemGoldKeyStatsBinding
import com.PellaTor.databinding.ItemGoldUserPositionBinding
import com.PellaTor.databinding.LayoutFundKeyStatsBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter
import com.pellator.Pluang.utils.Consts
import com.pellator.data.sharedpreference.SamplePreference
import com.pellator.data.utils.NdkData
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationActivityValue
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTokenizationEquireOrProceedValue
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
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
 * through the ViewModel's cache-aware loaders; FundHomeDetailsAndGopayObserver shows the fund's details from its
 * constant data (0) and keeps its holdings and documents for the tab's buttons (FundHomeClickListener 1-3),
 * and the GoPay link banner by the user's verification (1) and GoPay link status (2); the banner's tap
 * (FundHomeClickListener 4) links GoPay, asking first for the country code when none is stored (3).
 */
class FundHomeOverviewFragment : BaseAndroidFragment(), AssetQuestionsAdapter.onAssetQuestionClick,
    CountryCodeListAdapter.onItemClick, GoPayTokenization.interfaceMethods {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FundsHomeViewModel
    var _binding: FragmentFundHomeOverviewBinding? = null
    /** The tab's views, from onCreateView to onDestroyView. */
    val binding: FragmentFundHomeOverviewBinding
        get() = _binding!!

    var viewPager: ViewPager2? = null
    /** Kept in the arguments, so a tab that the system restores still has them. */
    val fundCode: String? get() = arguments?.getString("FUND_CODE")
    val fundName: String? get() = arguments?.getString("FUND_NAME")
    val isIdrMode: Boolean get() = arguments?.getBoolean("IS_IDR_MODE", true) ?: true
    var holdingsList: List<String>? = null
    var prospectus: String? = null
    var fundSheet: String? = null
    /** Set while the linked GoPay account is enabled: the banner's tap then links (and enquires) it again. */
    var isGopayLinkPending: Boolean = false
    /** True while the position section (isRiskLoaded) or the key stats (isDarkModeSet) are collapsed; DispatchingClickListener cases 2 and 3 toggle them. */
    var isRiskLoaded: Boolean = false
    var isDarkModeSet: Boolean = false
    var countryCodes: List<CountryCodeData>? = null
    var countryCodeAdapter: CountryCodeListAdapter? = null
    private var countryCodeDialog: BaseFullScreenDialog? = null
    var goPayTokenization: GoPayTokenization? = null
    val samplePreference: SamplePreference
        get() = sharedPreferenceHelper.samplePreference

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
        binding.tvHoldingsViewMore.setOnClickListener(FundHomeClickListener(this, 1))
        binding.tvProspectus.setOnClickListener(FundHomeClickListener(this, 2))
        binding.tvFundFactSheet.setOnClickListener(FundHomeClickListener(this, 3))
        binding.goPayBanner.layout.setOnClickListener(FundHomeClickListener(this, 4))
        viewModel.fundHomeConstDataLiveData.observe(viewLifecycleOwner, FundHomeDetailsAndGopayObserver(this, 0))
        viewModel.fundVerificationDataLiveData.observe(viewLifecycleOwner, FundHomeDetailsAndGopayObserver(this, 1))
        viewModel.goPayLinkStatusLiveData.observe(viewLifecycleOwner, FundHomeDetailsAndGopayObserver(this, 2))
        viewModel.countryCodeLiveData.observe(viewLifecycleOwner, FundHomeDetailsAndGopayObserver(this, 3))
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

    /** Opens or closes a position row's breakdown (its spread): its child rows, the arrow up while open. */
    fun toggleUserPositionSpread(fundBinding: ItemFundUserPositionBinding, goldBinding: ItemGoldUserPositionBinding, position: UserPosition) {
        position.isExpanded = !position.isExpanded
        goldBinding.spread.removeAllViews()
        if (position.isExpanded) position.spread?.forEach { child ->
            val row = ItemFundUserPositionBinding.inflate(layoutInflater, goldBinding.spread, false)
            bindUserPosition(row, goldBinding, child)
            goldBinding.spread.addView(row.root)
        }
        goldBinding.spread.visibility = if (position.isExpanded) View.VISIBLE else View.GONE
        fundBinding.toggleArrow.setImageResource(if (position.isExpanded) R.drawable.ic_black_arrow_up else R.drawable.ic_arrow_black_down)
    }

    /** Opens or closes a key stat's breakdown (its spread): a row for each of its child stats while open. */
    fun toggleKeyStatsSpread(keyStats: KeyStats, fundBinding: ItemFundKeyStatsBinding, goldBinding: ItemGoldKeyStatsBinding) {
        keyStats.isExpanded = !keyStats.isExpanded
        goldBinding.spread.removeAllViews()
        if (keyStats.isExpanded) keyStats.spread?.forEach { child ->
            val row = ItemFundKeyStatsBinding.bind(layoutInflater.inflate(R.layout.item_fund_key_stats, goldBinding.spread, false))
            row.keyText.text = child.key ?: ""
            row.valueText.text = child.value ?: ""
            goldBinding.spread.addView(row.root)
        }
        goldBinding.spread.visibility = if (keyStats.isExpanded) View.VISIBLE else View.GONE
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

    /** The country-code picker: one dialog, made on first use, that its observer fills and its back button closes. */
    fun getCountryCodeDialog(): BaseFullScreenDialog =
        countryCodeDialog ?: BaseFullScreenDialog(requireContext(), R.layout.dialog_for_item_list).also { countryCodeDialog = it }

    /** The picked country's code (its dial code less the "+") is stored, and the link dialog opens. */
    override fun onCountryCodeSelected(position: Int) {
        countryCodeAdapter?.countryCodes?.get(position)?.code?.let {
            samplePreference.myCountryCode = it.substring(1)
            showGopayLinkDialog()
        }
        getCountryCodeDialog().dismiss()
    }

    /** Asks to link GoPay: its link button starts the linking, its back and later buttons close it. */
    fun showGopayLinkDialog() {
        val dialog = BaseFullScreenDialog(requireContext(), R.layout.dialog_gopay_link_mf)
        dialog.setCancelable(true)
        dialog.findViewById<View>(R.id.back_iv).setOnClickListener(DialogDismissClickListener(dialog, 3))
        dialog.findViewById<View>(R.id.link_btn).setOnClickListener(DispatchingClickListener(5, dialog, this))
        dialog.findViewById<View>(R.id.may_be_later_btn).setOnClickListener(DialogDismissClickListener(dialog, 4))
        dialog.show()
    }

    /**
     * Links the user's GoPay account for funds as the fund buy does (GoPayTokenization, enquiry only), with
     * the stored phone number less its country code.
     */
    fun startGopayLinking() {
        val activity = activity ?: return
        val code = fundCode ?: return
        goPayTokenization = GoPayTokenization(activity, this, sharedPreferenceHelper, GopayTokenizationActivityValue.FUND,
            GopayTokenizationEquireOrProceedValue.ONLYENQIREACCOUNT, code, if (isIdrMode) "idr" else "usd")
        val phone = samplePreference.myPhoneNumber
        val countryCode = samplePreference.myCountryCode
        val phoneNumber = if (phone.startsWith("0")) phone.substring(1)
            else if (phone.startsWith("+")) phone.substring(countryCode.length + 1)
            else phone.substring(countryCode.length)
        goPayTokenization?.linkAccount(activity, null, phoneNumber, countryCode, NdkData.getMidtransMerchantIdOjk(),
            "exampleapp://gopay-mutual-fund", Consts.GOPAY_CUSTOM_FALLBACK_URL)
    }

    /** A linked and enquired account: the banner asks for its link status again. */
    override fun onAccountEnquired(accountResponse: AccountResponse) {
        viewModel.fundVerificationDataLiveData.value?.let { FundHomeDetailsAndGopayObserver(this, 1).onChanged(it) }
    }

    override fun onAccountStatusChanged(isActive: Boolean, accountResponse: AccountResponse) {}
    override fun onFundTransactionFailed() {}
    override fun onDisableFinished() {}
    override fun showLoading() = showLoader()
    override fun hideLoading() = hideLoader()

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
            it.arguments = bundleOf("FUND_CODE" to fundCode, "FUND_NAME" to fundName, "IS_IDR_MODE" to isIdrMode)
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
