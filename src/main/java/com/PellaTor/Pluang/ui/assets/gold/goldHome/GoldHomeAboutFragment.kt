/*
 * Shows the About section of the gold asset home screen: a description, a horizontal news list, a
 * disclaimer and an FAQ list. Its data comes from a GoldHomeViewModel shared at activity scope.
 * onCreate injects dependencies and gets the view model. onViewCreated subscribes to the
 * constant-data LiveData and wires the expand and collapse toggles, then setConstData fills the
 * views whenever a Success state arrives. Taps on news items go through AssetClickHelper and then
 * log analytics events, and FAQ taps log one product event.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGoldHomeAboutBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.setupPagerTouchGuard
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.truncateString
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetNewsValue
import com.pellator.domain.model.synoRio.ClickAction
import javax.inject.Inject

/**
 * Implementing onAssetQuestionClick lets AssetQuestionsAdapter report FAQ taps back to this
 * fragment, which passes itself as the listener.
 */
class GoldHomeAboutFragment : BaseAndroidFragment(), AssetQuestionsAdapter.onAssetQuestionClick {

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access relies on
     * being inside that window.
     */
    private var binding: FragmentGoldHomeAboutBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var hasLoadedAbout = false
    private lateinit var viewModel: GoldHomeViewModel
    /**
     * Holds the last non-null AssetHomeConstData received in a Success state, and stays null until
     * then.
     */
    var constData: AssetHomeConstData? = null
    /**
     * Stays null unless assigned from outside, and is passed together with the news list to
     * setupPagerTouchGuard.
     */
    var viewPager: ViewPager2? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit and is assigned only when an activity is attached here, so
        // onViewCreated needs this to have run with an activity present.
        activity?.let { activity ->
            (activity.applicationContext as MainApplication)
                .component
                .inject(this)

            // Using the activity as the store owner gives every caller in the same activity one
            // shared GoldHomeViewModel instance.
            viewModel = ViewModelProvider(activity, viewModelFactory)
                .get(GoldHomeViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoldHomeAboutBinding
            .inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded) {
            // Observing with viewLifecycleOwner stops delivery after the view is destroyed, which
            // is when binding becomes null.
            viewModel.assetHomeConstDataLiveData.observe(viewLifecycleOwner) {
                setConstData(it)
            }
        }

        if (isAdded) {
            binding!!.apply {
                if (context != null) {
                    // News scrolls horizontally and questions vertically, and both layout managers
                    // must exist before setConstData sets the adapters.
                    newsLayout.rvAssetNews.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager
                            .HORIZONTAL, false
                    )
                    questionAnswerLayout.rvQuestions.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            }
        }

        if (isAdded) {
            binding!!.apply {
                // Tapping the resource title toggles the news list, so its visibility is driven by
                // both this tap and setConstData.
                tvResource.setOnClickListener {
                    binding?.newsLayout?.root?.let { newsRoot ->
                        if (newsRoot.isVisible) {
                            newsRoot.hideView()
                        } else {
                            newsRoot.showView()
                        }
                    }
                }
                // The arrow rotation tracks the state: 180 degrees while the description is open
                // and 0 while it is closed.
                ivDropDownAbout
                    .setOnClickListener {
                        if (descriptionLayout.isVisible) {
                            descriptionLayout.hideView()
                            ivDropDownAbout.rotation = 0f
                        } else {
                            descriptionLayout.showView()
                            ivDropDownAbout.rotation = 180f
                        }
                    }

                tvLicencedByDesc.setOnClickListener {
                    // Lets the disclaimer grow to any number of lines, and no tap restores the
                    // earlier limit.
                    binding?.tvLicencedByDesc?.maxLines = Int.MAX_VALUE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the root layout to be measured and laid out again every time the fragment resumes.
        binding!!.aboutRoot.requestLayout()
    }

    private fun setConstData(state: UIState<*>) {
        when (state) {
            is UIState.Success<*> -> {
                // The cast is unchecked, and a null value skips all view updates, so the shimmer
                // keeps whatever state it had.
                val response = state.value as AssetHomeConstData?
                if (isAdded) {
                    binding!!.apply {
                        response?.let { constData ->
                            layoutCryptoAboutShimmer.let {
                                // The placeholder is stopped and hidden before the real content is
                                // shown.
                                it.shimmerFrame.stopShimmer()
                                it.shimmerFrame.hideView()
                            }
                            this@GoldHomeAboutFragment.constData = constData
                            // Fills the about_crypto format string with the gold label.
                            tvTitle.text = String.format(
                                getString(R.string.about_crypto), getString(R.string.gold)
                            )

                            tvDescription.text = constData.description?.text

                            clAboutContent.showView()
                            // If news itself is null, the news views keep their layout defaults.
                            // If its values list is null or empty, the whole news layout is
                            // hidden.
                            constData.news?.let {
                                tvResource.text = it.title ?: ""
                                ImageHelper.loadImage(
                                    context, it.icon, ivResource,
                                    R.drawable.ic_pluang_logo_circle
                                )

                                val isListEmpty = it.values.isNullOrEmpty()

                                if (!isListEmpty) {
                                    newsLayout.rvAssetNews.apply {
                                        adapter =
                                            GoldPeopleAlsoReadAdapter(it.values, ::onPeopleAlsoReadClicked)
                                    }

                                    // Runs only after the adapter is set, and viewPager may still
                                    // be null here.
                                    setupPagerTouchGuard(newsLayout.rvAssetNews, viewPager)
                                } else {
                                    newsLayout.root.hideView()
                                }
                            }

                            // A disclaimer is rendered as HTML with link underlines removed. A
                            // null disclaimer hides the text view.
                            constData.disclaimer?.let {
                                tvLicencedByDesc.setHtmlText(it)
                                tvLicencedByDesc.removeLinksUnderline()
                                tvLicencedByDesc.showView()
                            } ?: kotlin.run {
                                tvLicencedByDesc.hideView()
                            }

                            // The question list is hidden both when questions is null and when its
                            // values are null or empty. The two flags are passed to the adapter as
                            // given.
                            constData.questions?.let {
                                val isListEmpty = it.values.isNullOrEmpty()
                                if (!isListEmpty) {
                                    questionAnswerLayout.rvQuestions.adapter =
                                        AssetQuestionsAdapter(it.values,
                                            this@GoldHomeAboutFragment, true, false)
                                } else {
                                    questionAnswerLayout.rvQuestions.hideView()
                                }
                            } ?: kotlin.run {
                                questionAnswerLayout.rvQuestions.hideView()
                            }
                        }
                    }
                }
            }
            is UIState.Error<*> -> {
                // On error the shimmer frame is shown but stopped, which leaves a static
                // placeholder in place of the hidden content.
                binding!!.let {
                    it.layoutCryptoAboutShimmer.shimmerFrame.showView()
                    it.layoutCryptoAboutShimmer.shimmerFrame.stopShimmer()
                    it.clAboutContent.hideView()
                }
            }
            is UIState.Loading<*> -> {}
            else -> {}
        }
    }

    /**
     * A null value or click action becomes an empty ClickAction, so the helper always receives an
     * action. The source label is passed exactly as written.
     */
    private fun onPeopleAlsoReadClicked(value: AssetNewsValue?) {
        if (isAdded) {
            activity?.let { activity ->
                context?.let { context ->
                    AssetClickHelper.handleAssetClick(
                        activity, eventHelper, context,
                        value?.clickAction ?: ClickAction(),
                        null,
                        "GoldHomeOverviewFragment",
                        hasUserSession()
                    )

                    // Tracking happens only when the action has a non-null target, and that target
                    // is used as the article id.
                    value?.clickAction?.target?.let {
                        trackPeopleAlsoRead(it)
                    }
                }
            }
        }
    }

    /**
     * Logs the product event with empty properties and an empty bundle, then logs an outbound_link
     * event for the same target.
     */
    private fun trackPeopleAlsoRead(target: String) {
        val properties = HashMap<String, Any>()
        val bundle = Bundle()
        eventHelper.trackProductEvent("Product_news_clicked", "Gold", "Gold", "Gold", null, properties, bundle)
        trackOutboundLink(target)
    }

    // Logs the opened article with the user, device and article identifiers
    private fun trackOutboundLink(articleId: String) {
        if (isAdded) {
            context?.let { context ->
                val userId = sharedPreferenceHelper.samplePreference.getUserId()
                val properties = HashMap<String, Any>()
                // A user id of 0 counts as no user, so user_id is left out of both the properties
                // map and the bundle.
                if (userId != 0L) {
                    properties["user_id"] = userId
                }
                properties["device_id"] = getAndroidId(context)
                properties[EventTracker.keySource] = "asset_page"
                // article_id holds the truncated target, while article_hash is computed from the
                // full target string.
                properties["article_id"] = truncateString(articleId)
                properties["article_hash"] = getUrlHash(articleId)

                // The bundle repeats the same keys as the properties map, but every value is
                // stored as a string.
                val bundle = Bundle()
                if (userId != 0L) {
                    bundle.putString("user_id", userId.toString())
                }
                bundle.putString("device_id", getAndroidId(context))
                bundle.putString(EventTracker.keySource, "asset_page")
                bundle.putString("article_id", truncateString(articleId))
                bundle.putString("article_hash", getUrlHash(articleId))
                eventHelper.trackEventWithParamsAndBundle("outbound_link", properties, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, and any later binding!!
        // access throws until onCreateView runs again.
        binding = null
    }

    /**
     * When the fragment is not added the tap is ignored. Otherwise an FAQ event with empty
     * properties is logged.
     */
    override fun onQuestionClick() {
        if (!isAdded) {
            return
        }

        this@GoldHomeAboutFragment.apply {
            eventHelper.trackProductEvent(
                "product_faq_clicked", "Gold", "Gold", "Gold", null, HashMap<String, Any>(), Bundle()
            )
        }
    }
}
