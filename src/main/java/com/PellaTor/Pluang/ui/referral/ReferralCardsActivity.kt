/*
 * Shows a referral reward as a horizontal row of scratch cards, then reveals the reward once the
 * user scratches or backs out of the card. onCreate sets up injection and the view model, then
 * takes one of two paths from the intent. A listing launch carries a serialized reward and a
 * referrer id and builds the card row through initRewardCards. Any other launch looks up a reward
 * by the "rewardId" extra or falls back to the transaction screen. scratchProgress, written by the
 * scratch listener, is shared with onBackPressed, which reads it with view visibility to pick
 * between the reveal animation, a restart and leaving. Results arrive through LiveData observers
 * registered at the end of onCreate.
 */
package com.pellator.Pluang.ui.referral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.referral.click.ReferralCardsClickListener
import app.referral.click.ReferralCardsObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityReferralCardsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.referral.adapter.ScratchCardAdapter
import com.pellator.Pluang.ui.referral.util.ImageDrawHelper
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import `in`.myinnos.androidscratchcard.ScratchCard

@Instrumented
class ReferralCardsActivity : BaseActivity<ReferralViewModel>(), ScratchCardAdapter.onItemClick {

    /**
     * Filled by the component injection in onCreate, which must run before the ViewModelProvider
     * call reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; initRewardCards and playScratchAnimation call it, so they can only run
     * after that assignment.
     */
    lateinit var viewModel: ReferralViewModel


    lateinit var imageDrawHelper: ImageDrawHelper
    /**
     * Set from the reward's description only when color, description and asset image are all
     * non-null; otherwise it stays null.
     */
    @JvmField var referralDescription: String? = null
    /**
     * Stays 0 until a listing launch copies the "referrerId" extra; it is later sent to
     * referralRewardById and reused by createIntent when the screen restarts.
     */
    @JvmField var referrerId = 0L


    /**
     * Read from the "data" extra; a null value makes initRewardCards switch to the error layout.
     */
    @JvmField var rewardResponse: ReferralRewardResponse? = null

    companion object CONSTANTS {
        const val DEFAULT_INT = 0
        @JvmStatic
        fun createIntent(activity: Activity, response: ReferralRewardResponse?, referrerId: Long): Intent {
            val bundle = Bundle()
            val intent = Intent(activity, ReferralCardsActivity::class.java)
            bundle.putSerializable("data", response)
            intent.putExtra("referrerId", referrerId)
            intent.putExtra("fromListing", true)
            intent.putExtras(bundle)
            return intent
        }
    }


    lateinit var binding: ActivityReferralCardsBinding
    /**
     * Holds the latest visible fraction reported by the scratch listener, 0.0 until the user
     * scratches; onBackPressed treats any value above zero as a started scratch.
     */
    var scratchProgress = 0.0f


    /**
     * The adapter gets this array, so the row shows these four cards in this order.
     */
    val cardDrawables = intArrayOf(
        R.drawable.ic_referral_blue_card,
        R.drawable.ic_referral_orange_card,
        R.drawable.ic_referral_purple_card,
        R.drawable.ic_referral_green_card
    )

    /**
     * Replaces the whole content view with the no-response layout, so the views in binding are no
     * longer on screen; its button gets the "back" label and click listener mode 4.
     */
    fun showErrorView() {
        setContentView(R.layout.layout_no_response)
        val refreshButton: AppCompatButton = findViewById(R.id.refresh)
        refreshButton.text = resources.getString(R.string.back)
        refreshButton.setOnClickListener(
            ReferralCardsClickListener(
                this, 4
            )
        )
    }


    /**
     * Loading is switched off here only on the two error branches; on the success branch it stays
     * on while viewModel.getBitmap works, and its result comes back through bitmapLiveData.
     */
    fun initRewardCards() {
        showLoading()

        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.scratchCardRv.layoutManager = layoutManager

        // With no item animator, item changes redraw at once instead of running RecyclerView's
        // default change animations.
        binding.scratchCardRv.itemAnimator = null

        val adapter = ScratchCardAdapter(
            cardDrawables, this
        )
        binding.scratchCardRv.adapter = adapter

        // After a fling the snap helper settles the card nearest the centre, so each swipe ends on
        // a single card.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.scratchCardRv)


        // The scratch area starts hidden, so only the card row shows at first.
        binding.scratchCons.visibility = View.GONE
        binding.tvSwipeToChoose.text = getString(R.string.swipe_to_choose_your_reward_text)

        if (rewardResponse != null) {
            rewardResponse?.run {
                // All three fields are required; for example, a response with a color and an image
                // but a null description still goes to the error layout.
                if (color != null && description != null && assetImage != null) {
                    referralDescription = description
                    ImageHelper.loadImage(
                        this@ReferralCardsActivity,
                        assetImage,
                        binding.backgroundAssetIv,
                        R.drawable.ic_gold
                    )
                    viewModel.getBitmap(this@ReferralCardsActivity, assetImage)
                } else {
                    showErrorView()
                    hideLoading()
                }
            }


        } else {
            showErrorView()
            hideLoading()
        }
    }

    /**
     * Switches the screen from the scratch card to the reward content, then asks for the reward
     * with the first argument set to true.
     */
    fun playScratchAnimation() {

        binding.headerLayout.root.visibility = View.VISIBLE

        val fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        binding.scratchCard.startAnimation(fadeAnimation)

        // The container needs its own animation instance; only this one has a listener, and when
        // it ends it sets both the card and its container to GONE, which onBackPressed's first
        // branch then checks.
        val animation2 = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding.scratchCons.visibility = View.GONE
                binding.scratchCard.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.scratchCons.startAnimation(animation2)

        binding.tvSwipeToChoose.visibility = View.INVISIBLE
        binding.pluangRewardIv.visibility = View.INVISIBLE


        // Alpha is set to 0 before the view is made VISIBLE, so the content fades in instead of
        // flashing at full opacity.
        binding.itemContentCons.alpha = 0f

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        // Moves the background up by one 7.2th of the screen height; on a screen 1920 px tall that
        // is about 266.7 px, and fillAfter keeps it there after the 500 ms run.
        val animation = TranslateAnimation(
            0f,
            0f,
            0f,
            -height / 7.2f
        )
        animation.setDuration(500)
        animation.fillAfter = true
        binding.contentBackgroundIv.startAnimation(animation)
        // The top padding is the height divided by 2.58, cut to an int; 1920 / 2.58 = 744.19 gives
        // 744 px.
        binding.itemContentCons.setPadding(0, (height / 2.58).toInt(), 0, 0)


        binding.itemContentCons.visibility = View.VISIBLE

        // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        binding.itemContentCons.animate()
            .alpha(1f)
            .setDuration(500L)

        binding.viewLottie.playAnimation()


        // The cast allows null, so a device without a vibrator service just skips the 400 ms
        // vibration.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(400)

        // The shimmer stands in for the description text until the reward request below returns.
        binding.tvDescriptionShimmer.showView()
        binding.tvDescriptionShimmer.visibility = View.VISIBLE
        binding.rewardDataTextTv.visibility = View.GONE

        viewModel.referralRewardById(true, referrerId)

    }

    /**
     * The branches are checked top to bottom. A card already hidden means a normal back. If the
     * card is still showing, any scratch (for example 0.3) plays the reveal. With no scratch and
     * the row hidden, the screen relaunches itself. Otherwise it is a normal back.
     */
    override fun onBackPressed() {
        when {

            binding.scratchCard.visibility == View.GONE -> super.onBackPressed()


            scratchProgress > 0.0f -> playScratchAnimation()


            // Finishing and relaunching with the same reward and referrer rebuilds the card row;
            // overridePendingTransition(0, 0) turns off the window animation, so the reset happens
            // in place.
            binding.scratchCardRv.visibility == View.GONE -> {
                finish()
                startActivity(
                    createIntent(
                        this,
                        rewardResponse,
                        referrerId
                    )
                )
                overridePendingTransition(0, 0)
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralViewModel::class.java)
        viewModel.setReference(this)
        binding = ActivityReferralCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        imageDrawHelper = ImageDrawHelper(this)

        initBaseViews()

        if (intent != null && intent.getBooleanExtra("fromListing", false)) {
            // Both the "data" and "referrerId" extras must be present; if either is missing, this
            // path sets nothing up and leaves the inflated layout as it is.
            if (intent != null && intent.getSerializableExtra("data") != null && intent.extras!!.get(
                    "referrerId"
                ) != null
            ) {
                rewardResponse = intent.getSerializableExtra("data") as ReferralRewardResponse?
                referrerId = (intent.extras!!.get("referrerId") as Long?)!!
                initRewardCards()
                binding.scratchCard.setOnScratchListener { _, visiblePercent ->
                    scratchProgress = visiblePercent

                    // At exactly half revealed the card hides; for example 0.49 keeps it on screen
                    // and 0.50 hides it.
                    if (visiblePercent >= 0.50f) {
                        binding.scratchCard.visibility = View.GONE
                    }
                }
            }
        } else {
            if (intent != null) {
                val referralId = intent.getStringExtra("rewardId")
                // toLong needs a decimal number, so any other non-empty text throws
                // NumberFormatException.
                if (referralId != null && referralId.isNotEmpty()) {
                    showLoading()
                    viewModel.referralRewardById(
                        false,
                        referralId.toLong()
                    )
                } else {
                    // A missing or empty id sends the user to the transaction screen with "asset"
                    // and closes this screen.
                    startActivity(
                        NewTransactionActivity.createIntent(
                            this,
                            "asset"
                        )
                    )
                    finish()
                }
            }
        }

        viewModel.referralRewardLiveData.observe(
            this, ReferralCardsObserver(
                this,
                0
            )
        )
        // Two observers share this LiveData, so each value reaches both, one built with mode 0 and
        // one with mode 1.
        viewModel.referralRewardLiveData.observe(
            this, ReferralCardsObserver(
                this,
                1
            )
        )
        viewModel.errorLiveData.observe(
            this, ReferralCardsObserver(
                this,
                2
            )
        )
        viewModel.bitmapLiveData.observe(
            this, ReferralCardsObserver(
                this,
                3
            )
        )
        // All four listeners get this activity and differ only in the integer passed with it.
        binding.scratchForMeTv.setOnClickListener(
            ReferralCardsClickListener(
                this,
                0
            )
        )
        binding.headerLayout.crossButton.setOnClickListener(
            ReferralCardsClickListener(
                this,
                1
            )
        )
        binding.doneText.setOnClickListener(
            ReferralCardsClickListener(
                this,
                2
            )
        )
        binding.shareButton.setOnClickListener(
            ReferralCardsClickListener(
                this,
                3
            )
        )
    }

}

/**
 * The scratch card's listener of the merged class app.dispatch.ScreenCallbackDispatcher, taken out
 * of it so that this screen does not wait for the screens of its other callbacks.
 */
class ReferralCardScratchListener(@JvmField val target: Any) : ScratchCard.OnScratchListener {
    /**
     * Referral cards: records how much of the card is revealed, and hides the card once half of
     * it is.
     */
    override fun onScratch(scratchCard: ScratchCard, visiblePercent: Float) {
        // target must be a ReferralCardsActivity whose binding is already inflated; any other
        // object throws ClassCastException.
        val activity = target as ReferralCardsActivity
        activity.scratchProgress = visiblePercent
        if (visiblePercent >= 0.50f) {
            activity.binding.scratchCard.visibility = View.GONE
        }
    }
}
