/*
 * Shows the "About" tab for one crypto asset as collapsible sections (about, resources, FAQ, tech
 * snapshot, community, people-also-read) and sends taps on their items to web pages and analytics
 * events. The view model is shared with the host activity and is filled by three observers
 * registered in onViewCreated. Each section header and arrow goes through onClick to a
 * set...Expanded method. That method shows or hides the section, swaps the arrow icon and stores
 * the opposite state in its flag, so the next tap reverses it. Item clicks from the adapters
 * either open a web view or, for resources with sub-resources, a bottom sheet listing them.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoAboutBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutSubResourcesAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoCommunityAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.CommunityItem
import com.pellator.domain.model.assets.crypto.ResourcesItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.crypto.overview.AboutLongClickListener
import app.crypto.overview.CryptoAboutObserver
import javax.inject.Inject

class CryptoAssetAboutFragment :
    BaseAndroidFragment(),
    CryptoAboutResourceAdapter.OnItemClick,
    CryptoCommunityAdapter.OnItemClick,
    CryptoPeopleAlsoReadAdapter.OnItemClick,
    CryptoAboutSubResourcesAdapter.OnItemClick,
    AssetQuestionsAdapter.onAssetQuestionClick,
    View.OnClickListener {
    /**
     * Assigned in onCreateView, so any use of it before the view exists, or from the setters while
     * the fragment is detached, would throw; the setters guard with isAdded for that reason.
     */
    lateinit var binding: FragmentCryptoAboutBinding
    /**
     * Created from the activity's ViewModelProvider in onCreate, so it lives as long as the
     * activity and is shared with any other screen that asks that activity for the same class.
     */
    lateinit var viewModel: CryptoHomeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the Context passed to onAttach; unqualified context reads inside this class resolve to
     * this field, not to Fragment's own accessor, and it is never cleared.
     */
    private var context: Context? = null

    // Each flag holds the state that the next toggle of its section applies
    @JvmField var aboutExpanded = false
    @JvmField var resourcesExpanded = false
    @JvmField var faqExpanded = false
    @JvmField var techSnapshotExpanded = false
    @JvmField var communityExpanded = false
    @JvmField var peopleAlsoReadExpanded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCryptoAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { activity ->
            (activity.applicationContext as MainApplication).component.inject(this)
            viewModel = ViewModelProvider(activity, viewModelFactory)[CryptoHomeViewModel::class.java]
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three observers get this fragment and a distinct index (0, 1, 2), one per LiveData,
        // and are bound to the view lifecycle so they detach when the view is destroyed.
        viewModel.aboutLiveData.observe(viewLifecycleOwner, CryptoAboutObserver(this, 0))
        viewModel.aboutErrorLiveData.observe(viewLifecycleOwner, CryptoAboutObserver(this, 1))
        viewModel.constDataLiveData.observe(viewLifecycleOwner, CryptoAboutObserver(this, 2))

        // The string resource is used as a format pattern, with the asset name filling its
        // placeholder.
        binding.tvTitle.text = getString(R.string.about_crypto).format(viewModel.assetName)

        // Resources are laid out in two vertical staggered columns, so tiles of different heights
        // pack without gaps.
        val resourceFinalLayoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)

        binding.rvResources.apply {
            layoutManager = resourceFinalLayoutManager
            itemAnimator = DefaultItemAnimator()
        }

        // The community, FAQ and people-also-read lists get layout managers only when the attach
        // context is held; community uses a 5-column grid and people-also-read scrolls
        // horizontally.
        context?.let { ctx ->
            val aboutGridLayoutManager = GridLayoutManager(ctx, 5)

            binding.rvCommunity.apply {
                layoutManager = aboutGridLayoutManager
                itemAnimator = DefaultItemAnimator()
            }
            val newsListLayoutManager = LinearLayoutManager(
                ctx,
                RecyclerView.VERTICAL,
                false,
            )

            binding.rvFaq.apply {
                layoutManager = newsListLayoutManager
                itemAnimator = DefaultItemAnimator()
            }

            val questionsGridLayoutManager = LinearLayoutManager(
                ctx,
                RecyclerView.HORIZONTAL,
                false,
            )
            binding.rvPeopleAlsoRead.apply {
                layoutManager = questionsGridLayoutManager
                itemAnimator = DefaultItemAnimator()
            }
        }

        // Each section has two click targets, its title and its arrow, and both go to onClick,
        // which maps them to the same setter.
        binding.ivDropDownAbout.setOnClickListener(this)
        binding.layoutAboutTitle.setOnClickListener(this)
        binding.ivDropDownResource.setOnClickListener(this)
        binding.layoutResourcesTitle.setOnClickListener(this)
        binding.clFaqTitle.setOnClickListener(this)
        binding.ivFaqDropDown.setOnClickListener(this)
        binding.tvTechSnapshot.setOnClickListener(this)
        binding.ivDropDownTechSnapshot.setOnClickListener(this)
        binding.tvCommunity.setOnClickListener(this)
        binding.ivDropDownCommunity.setOnClickListener(this)
        binding.tvPeopleAlsoRead.setOnClickListener(this)
        binding.ivDropDownPeopleAlsoRead.setOnClickListener(this)
        binding.tvLicencedByDesc.setOnClickListener(this)
        // The long-click listeners get this fragment and an index from 0 to 5, one per section
        // arrow, in the same order as the setters below.
        binding.ivDropDownAbout.setOnLongClickListener(AboutLongClickListener(this, 0))
        binding.ivDropDownResource.setOnLongClickListener(AboutLongClickListener(this, 1))
        binding.ivFaqDropDown.setOnLongClickListener(AboutLongClickListener(this, 2))
        binding.ivDropDownTechSnapshot.setOnLongClickListener(AboutLongClickListener(this, 3))
        binding.ivDropDownCommunity.setOnLongClickListener(AboutLongClickListener(this, 4))
        binding.ivDropDownPeopleAlsoRead.setOnLongClickListener(AboutLongClickListener(this, 5))

        // The tab starts in its loading state: shimmer running and content gone.
        binding.clAboutShimmer.visibility = View.VISIBLE
        binding.layoutCryptoAboutShimmer.shimmerFrame.startShimmer()
        binding.clAboutContent.visibility = View.GONE
        val properties = hashMapOf<String, Any>()
        val bundle = Bundle()
        // The visit event is sent once per view creation, with empty property map and bundle.
        eventHelper.trackProductEvent("product_visit_about_tab", viewModel.assetName, viewModel.assetId, "Crypto", null, properties, bundle)
    }

    /**
     * All six setters are called with the same value, after which every flag holds !expanded, so
     * the next tap on any section reverses this call. The expand_all or collapse_all event is sent
     * even if the fragment is detached and the setters returned early.
     */
    fun setAllExpanded(expanded: Boolean) {
        setAboutExpanded(expanded)
        setResourcesExpanded(expanded)
        setFaqExpanded(expanded)
        setTechSnapshotExpanded(expanded)
        setCommunityExpanded(expanded)
        setPeopleAlsoReadExpanded(expanded)
        val adpTab = "About"

        val analyticsFirebaseProperties = Bundle().apply { putString("adp_tab", adpTab) }

        val analyticsProperties = hashMapOf<String, Any>("adp_tab" to adpTab)

        eventHelper.trackProductEvent(if (expanded) "expand_all" else "collapse_all", viewModel.assetName, viewModel.assetId, "Crypto", null, analyticsProperties, analyticsFirebaseProperties)
    }

    fun setAboutExpanded(expanded: Boolean) {
        // Returns before touching binding or the flag when the fragment is not added; the same
        // guard opens each setter below.
        if (!isAdded) return
        if (expanded) {
            binding.clDescription.visibility = View.VISIBLE
            binding.ivDropDownAbout.setImageResource(R.drawable.ic_black_arrow_up)
            // The flag stores the state the next tap should apply, the opposite of the one just
            // shown.
            aboutExpanded = false
        } else {
            binding.clDescription.visibility = View.GONE
            binding.ivDropDownAbout.setImageResource(R.drawable.ic_arrow_black_down)
            aboutExpanded = true
        }
    }

    fun setResourcesExpanded(expanded: Boolean) {
        if (!isAdded) return
        if (expanded) {
            binding.rvResources.visibility = View.VISIBLE
            binding.ivDropDownResource.setImageResource(R.drawable.ic_black_arrow_up)
            resourcesExpanded = false
        } else {
            binding.rvResources.visibility = View.GONE
            binding.ivDropDownResource.setImageResource(R.drawable.ic_arrow_black_down)
            resourcesExpanded = true
        }
    }

    fun setFaqExpanded(expanded: Boolean) {
        if (!isAdded) return
        if (expanded) {
            // FAQ, tech snapshot, community and people-also-read use the showView and hideView
            // helpers instead of setting visibility directly as the first two setters do.
            binding.rvFaq.showView()
            binding.ivFaqDropDown.setImageResource(R.drawable.ic_black_arrow_up)
            faqExpanded = false
        } else {
            binding.rvFaq.hideView()
            binding.ivFaqDropDown.setImageResource(R.drawable.ic_arrow_black_down)
            faqExpanded = true
        }
    }

    fun setTechSnapshotExpanded(expanded: Boolean) {
        if (!isAdded) return
        if (expanded) {
            binding.llTechSnapshot.showView()
            binding.ivDropDownTechSnapshot.setImageResource(R.drawable.ic_black_arrow_up)
            techSnapshotExpanded = false
        } else {
            binding.llTechSnapshot.hideView()
            binding.ivDropDownTechSnapshot.setImageResource(R.drawable.ic_arrow_black_down)
            techSnapshotExpanded = true
        }
    }

    fun setCommunityExpanded(expanded: Boolean) {
        if (!isAdded) return
        if (expanded) {
            binding.rvCommunity.showView()
            binding.ivDropDownCommunity.setImageResource(R.drawable.ic_black_arrow_up)
            communityExpanded = false
        } else {
            binding.rvCommunity.hideView()
            binding.ivDropDownCommunity.setImageResource(R.drawable.ic_arrow_black_down)
            communityExpanded = true
        }
    }

    fun setPeopleAlsoReadExpanded(expanded: Boolean) {
        if (!isAdded) return
        if (expanded) {
            binding.rvPeopleAlsoRead.showView()
            binding.ivDropDownPeopleAlsoRead.setImageResource(R.drawable.ic_black_arrow_up)
            peopleAlsoReadExpanded = false
        } else {
            binding.rvPeopleAlsoRead.hideView()
            binding.ivDropDownPeopleAlsoRead.setImageResource(R.drawable.ic_arrow_black_down)
            peopleAlsoReadExpanded = true
        }
    }

    /**
     * Unlike onCommunityItemClick, this also sends an analytics event, with the item name as the
     * social type; a null name skips only the event.
     */
    override fun onCommunityClick(item: CommunityItem?) {
        item?.let {
            openUrl(item.url, "")
            item.name?.let { name -> trackAboutTabClick(socialType = name) }
        }
    }

    override fun onResourceClicked(item: ResourcesItem?) {
        item?.let {
            // A resource with no sub-resources, null or empty, opens its URL directly and is
            // tracked by its title. Otherwise its sub-resources are shown in a bottom sheet.
            if (it.subResources.isNullOrEmpty()) {
                openUrl(it.url, item.title)
                it.title?.let { title -> trackAboutTabClick(title) }
                return
            }

            val title = it.title

            // Stops only when the fragment is not added and no attach context is held at the same
            // time.
            if (!isAdded && context == null) return

            activity?.let { activity ->
                val aboutBottomSheet = BaseBottomSheetDialog(activity, R.layout.dialog_crypto_sub_resources, true)

                // Forces the sheet fully open so the list is not shown half-collapsed.
                aboutBottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    (BottomSheetBehavior.from<FrameLayout>(it)).state = BottomSheetBehavior.STATE_EXPANDED
                }

                val tvTitle = aboutBottomSheet.findViewById<AppCompatTextView>(R.id.tv_title)
                val recyclerView = aboutBottomSheet.findViewById<RecyclerView>(R.id.rv_sub_resources)
                tvTitle?.text = title

                val layoutManager = LinearLayoutManager(
                    this.context,
                    RecyclerView.VERTICAL,
                    false,
                )
                recyclerView?.layoutManager = layoutManager
                recyclerView?.itemAnimator = DefaultItemAnimator()

                // Set info adapter
                val adapter = CryptoAboutSubResourcesAdapter(
                    activity,
                    this,
                    it.subResources,
                )
                recyclerView?.adapter = adapter

                aboutBottomSheet.show()
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity or the URL is null or empty; otherwise starts
     * the web view with the given title, which may be null.
     */
    fun openUrl(url: String?, title: String?) {
        val activity = activity ?: return
        url?.let {
            if (url.isNotEmpty()) {
                startActivity(WebViewActivity.createIntent(activity, url, title))
            }
        }
    }

    override fun onSubResourceClicked(item: ResourcesItem?) {
        item?.let {
            openUrl(it.url, it.title)
            it.title?.let { title -> trackAboutTabClick(title) }
        }
    }

    /**
     * FAQ taps are tracked with the fixed resources type "faq" and open nothing here.
     */
    override fun onQuestionClick() {
        trackAboutTabClick("faq")
    }

    override fun onCommunityItemClick(item: CommunityItem?) {
        item?.let {
            openUrl(it.url, "")
        }
    }

    /**
     * Each section branch passes that section's flag, which holds the state it should switch to,
     * to its setter, so a tap flips the section. Views not matched here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_drop_down_about, R.id.layout_about_title -> {
                setAboutExpanded(aboutExpanded)
            }
            R.id.iv_drop_down_resource, R.id.layout_resources_title -> {
                setResourcesExpanded(resourcesExpanded)
            }
            R.id.cl_faq_title, R.id.iv_faq_drop_down -> {
                setFaqExpanded(faqExpanded)
            }
            R.id.tv_tech_snapshot, R.id.iv_drop_down_tech_snapshot -> {
                setTechSnapshotExpanded(techSnapshotExpanded)
            }
            R.id.tv_community, R.id.iv_drop_down_community -> {
                setCommunityExpanded(communityExpanded)
            }
            R.id.tv_people_also_read, R.id.iv_drop_down_people_also_read -> {
                setPeopleAlsoReadExpanded(peopleAlsoReadExpanded)
            }
            R.id.tv_licenced_by_desc -> {
                // The terms page URL is read from remote config at tap time, not cached.
                activity?.let { activity ->
                    startActivity(
                        WebViewActivity.createIntent(
                            activity,
                            remoteConfigHelper.remoteConfig.getString("TOKOCRYPTO_TNC"),
                            getString(R.string.term_and_condition_text),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Each property is added to both the analytics map and the Firebase bundle only when it is
     * non-null. Example: onCommunityClick passes only socialType, so the event carries
     * about_tab_social_type alone.
     */
    fun trackAboutTabClick(
        resourcesType: String? = null,
        socialType: String? = null,
    ) {
        val analyticsProperties = hashMapOf<String, Any>()
        val firebaseProperties = Bundle()

        socialType?.let {
            analyticsProperties["about_tab_social_type"] = socialType
            firebaseProperties.putString("about_tab_social_type", socialType)
        }

        resourcesType?.let {
            analyticsProperties["about_tab_resources_type"] = resourcesType
            firebaseProperties.putString("about_tab_resources_type", resourcesType)
        }

        eventHelper.trackProductEvent(
            "product_visit_about_tab_clicked",
            viewModel.assetName,
            viewModel.assetId,
            "Crypto",
            null,
            analyticsProperties,
            firebaseProperties,
        )
    }

    /**
     * When the system UI mode changes, calls aboutData on the shared view model so the observers
     * get that data again.
     */
    override fun onSystemUiModeChanged() {
        viewModel.aboutData()
    }

    companion object {
        const val ZERO = 0
    }
}
