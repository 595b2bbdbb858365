/*
 * Shows like and dislike controls for one feed item and keeps them in step with
 * FeedUserReactionViewModel, whose five LiveData streams (loading, userReaction, feedbackResponse,
 * feedbackQuestions, error) it observes through ReactionObserver instances told apart by an index.
 * onCreate must run before onCreateView, because it builds the view model that onCreateView reads.
 * onCreateView takes the item id and url from the arguments, so missing keys leave them null. With
 * a user session it asks for the stored reaction; without one it shows gpGroup, greys the dislike
 * icon and hides the useful count. The class also has helpers for building option radio buttons
 * and sending a reaction analytics event.
 */
package com.pellator.Pluang.ui.feedsScreen

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFeedUserReactionBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.getAndroidId
import com.pellator.Pluang.utils.getUrlHash
import com.pellator.Pluang.utils.truncateString
import app.feed.ReactionClickListener
import app.feed.ReactionObserver

class FeedUserReactionFragment : BaseAndroidFragment() {

    /**
     * Must be set before onCreate passes it to ViewModelProvider; as a lateinit, reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FeedUserReactionViewModel

    /**
     * Null until onCreateView binds the inflated layout, which is why each use below goes through
     * !!.
     */
    var binding: FragmentFeedUserReactionBinding? = null

    /**
     * Taken from the "id" argument and passed to the view model as is, null included.
     */
    var feedId: String? = null

    var url: String? = null

    var selectedReaction: String? = null

    /**
     * Holds the saved language after the "in" to "id" swap below; lateinit, so it is only readable
     * once onCreateView has run.
     */
    lateinit var lang: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        // The provider is scoped to this fragment, so a configuration change returns the same view
        // model and its LiveData values.
        viewModel = ViewModelProvider(this,viewModelFactory)[FeedUserReactionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        val inflater = layoutInflater.inflate(R.layout.fragment_feed_user_reaction,container,false)
        binding = FragmentFeedUserReactionBinding.bind(inflater)
        arguments?.let {
            feedId = arguments?.getString("id")
            url = arguments?.getString("url")
        }
        lang = sharedPreferenceHelper.samplePreference.language
        // Indonesian is sent as "id" instead of "in"
        if(lang.equals("in",true)){
            lang = "id"
        }
        // Without a session no request is made, so userReaction is not filled for a signed-out
        // user.
        if(!hasUserSession()){
            binding!!.gpGroup.visibility = View.VISIBLE
            val defaultColor = ContextCompat.getColor(requireContext(),R.color.gray9BA)
            binding!!.icDislike.setColorFilter(defaultColor)
            binding!!.tvTotalUseful.visibility = View.GONE
        } else {
            viewModel.getUserReaction(feedId)
        }
        // The two listeners differ only in the code they carry: like gets NO_REACTION (0) and
        // dislike gets 1.
        binding!!.icLike.setOnClickListener(ReactionClickListener(this,NO_REACTION))
        binding!!.icDislike.setOnClickListener(ReactionClickListener(this, 1))
        // Observing with viewLifecycleOwner ties the observers to the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.loading.observe(viewLifecycleOwner,ReactionObserver(this,0))
        viewModel.userReaction.observe(viewLifecycleOwner,ReactionObserver(this,1))
        viewModel.feedbackResponse.observe(viewLifecycleOwner,ReactionObserver(this,2))
        viewModel.feedbackQuestions.observe(viewLifecycleOwner,ReactionObserver(this,3))
        viewModel.error.observe(viewLifecycleOwner,ReactionObserver(this,4))
        return binding!!.root
    }

    /**
     * Builds one radio button with the caller's view id so a group can report which option was
     * checked; the 24 bottom margin is in pixels, as LayoutParams values are.
     */
    fun createReactionButton(
        viewId: Int,
        text: String
    ): AppCompatRadioButton {
        val button = AppCompatRadioButton(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = 24
            gravity = Gravity.CENTER_VERTICAL
        }
        button.layoutParams = params
        button.text = text
        button.gravity = Gravity.CENTER_VERTICAL
        button.id = viewId
        button.setTextColor(ContextCompat.getColor(requireContext(),R.color.primaryTextColor))
        return button
    }

    /**
     * Sends one "feed_article_user_reaction" event carrying the same five fields, once as a map
     * and once as a Bundle. Example: if the fragment is detached, context is null and device_id is
     * left out of both.
     */
    fun trackUserReaction(articleId: String, type: String){
        val moEngageUserId = sharedPreferenceHelper.samplePreference.userId
        val moengageProperties = HashMap<String, Any>().apply {
            put("user_id", moEngageUserId)
            context?.let { put("device_id", getAndroidId(it)) }
            put("article_id", truncateString(articleId))
            put("article_hash", getUrlHash(articleId))
            put("type", type)
        }
        val firebaseParams = Bundle().apply {
            // The Bundle stores the user id as a string, while the map keeps its raw value.
            putString("user_id", moEngageUserId.toString())
            context?.let { putString("device_id", getAndroidId(it)) }
            putString("article_id", truncateString(articleId))
            putString("article_hash", getUrlHash(articleId))
            putString("type", type)
        }
        eventHelper.trackEventWithParamsAndBundle(
            "feed_article_user_reaction",
            moengageProperties,
            firebaseParams
        )
    }

    companion object {
        const val NO_REACTION = 0
    }
}
