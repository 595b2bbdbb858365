package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import com.PellaTor.databinding.ItemOnboardingBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setTintColor
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.hide
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingCardsResponse
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(),
    CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    @JvmField
    var buySellData: CryptoBuySellDataResponse? = null

    /**
     * Shows the crypto order types onboarding cards in a full-screen dialog
     */
    fun showOrderTypesOnboardingDialog(cards: List<OnBoardingCardsResponse>?, isFromOrders: Boolean) {
        // getString and layoutInflater need the fragment attached, so nothing is built or shown
        // while it is detached.
        if (isAdded) {
            val orderTypesDialog = BaseFullScreenDialog(activity, R.layout.dialog_crypto_order_types_onboarding)
            val clDialog: ConstraintLayout = orderTypesDialog.findViewById(R.id.cl_landing_screen)
            val viewPager: ViewPager = orderTypesDialog.findViewById(R.id.view_pager)
            val tabLayout: TabLayout = orderTypesDialog.findViewById(R.id.sliding_tabs_two)
            val ivCross: AppCompatImageView = orderTypesDialog.findViewById(R.id.iv_cross)
            val btnNext: AppCompatButton = orderTypesDialog.findViewById(R.id.btn_continue)
            val btnClose: AppCompatButton = orderTypesDialog.findViewById(R.id.btn_close)

            val onboardingItems = ArrayList<View>()
            val cryptoOrderTypes = buySellData?.cryptoOrderTypesResponse

            ivCross.setTintColor(R.color.black00)
            btnClose.text = getString(R.string.done_text)

            // Setting up backgroundColor
            cryptoOrderTypes?.onboardingBackgroundColor?.let {
                // Colour strings must be parseable by Color.parseColor, for example "#RRGGBB". A
                // malformed value throws IllegalArgumentException, and nothing here catches it.
                clDialog.setBackgroundColor(Color.parseColor(it))
            }

            // Setting button text color
            cryptoOrderTypes?.onboardingButtonTextColor?.let {
                btnNext.setTextColor(Color.parseColor(it))
                btnClose.setTextColor(Color.parseColor(it))
            }

            // Setting button background color
            cryptoOrderTypes?.onboardingButtonColor?.let {
                // SRC_ATOP recolours only the drawable's opaque pixels, so the button shape and
                // corners are kept.
                btnNext.background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                btnClose.background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
            }

            // Handling bottom buttons visibility
            if (cards?.size == 1) {
                // INVISIBLE rather than GONE keeps the space reserved, so the visible button does
                // not shift position.
                tabLayout.visibility = View.INVISIBLE
                btnNext.visibility = View.INVISIBLE
                btnClose.visibility = View.VISIBLE
            } else {
                tabLayout.visibility = View.VISIBLE
                btnNext.visibility = View.VISIBLE
                btnClose.visibility = View.INVISIBLE
            }

            if (cards != null) {
                for (item in cards) {
                    val layoutId: Int =
                        if (item.alignment?.equals("start") == true) {
                            R.layout.item_gss_order_types_onboarding
                        } else {
                            R.layout.item_crypto_order_types_onboarding
                        }
                    // A null inflation returns from the whole method, so no dialog is shown at
                    // all, not just this card skipped.
                    val view = layoutInflater.inflate(layoutId, null) ?: return
                    val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
                    val tvDesc: AppCompatTextView = view.findViewById(R.id.tv_desc)
                    val llItems: LinearLayout = view.findViewById(R.id.ll_items)
                    val ivFeaturedImage: AppCompatImageView = view.findViewById(R.id.iv_onboarding_img)
                    val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.iv_onboarding)

                    // Setting up textColor
                    cryptoOrderTypes?.onboardingTextColor?.let {
                        tvTitle.setTextColor(Color.parseColor(it))
                        tvDesc.setTextColor(Color.parseColor(it))
                    }

                    if (!item.icon.isNullOrEmpty()) {
                        // Only the animation load is guarded. On failure the error is logged and
                        // the card is still added, without an animation.
                        try {
                            lottieAnimationView.setAnimationFromUrl(item.icon)
                            lottieAnimationView.playAnimation()
                        } catch (e: Exception) {
                            ErrorLogger.crashAnalyticsException(e)
                            eventHelper?.trackContentDescription("exception_generic", e.message)
                            e.printStackTrace()
                        }
                    } else {
                        lottieAnimationView.hide()
                    }
                    if (item.title != null) {
                        tvTitle.text = item.title
                    } else {
                        tvTitle.hide()
                    }
                    if (item.description != null) {
                        tvDesc.setHtmlText(item.description ?: "")
                    } else {
                        tvDesc.hide()
                    }
                    if (!item.image.isNullOrEmpty()) {
                        ivFeaturedImage.show()
                        ImageHelper.loadImage(context, item.image, ivFeaturedImage, R.color.graycc)
                    } else {
                        ivFeaturedImage.hide()
                    }

                    if (!item.content.isNullOrEmpty()) {
                        // Clears the layout's existing children so only this card's content rows
                        // appear.
                        llItems.removeAllViews()
                        item.content?.forEach {
                            val binding = ItemOnboardingBinding.inflate(layoutInflater)
                            binding.tvOnboardingItem.setHtmlText(it.description)
                            cryptoOrderTypes?.onboardingTextColor?.let {
                                binding.tvOnboardingItem.setTextColor(Color.parseColor(it))
                            }

                            ImageHelper.loadImage(
                                context,
                                it.image, binding.ivOnboardingItem, R.color.graycc
                            )

                            llItems.addView(binding.root)
                        }
                        llItems.show()
                    }
                    onboardingItems.add(view)
                }
                val adapter = OnboardingPagerAdapter(onboardingItems)
                // Every card view is built up front, so all pages are kept alive and none are
                // destroyed on swipe. With no cards, the limit is 0, which ViewPager raises to its
                // default of 1.
                viewPager.offscreenPageLimit = onboardingItems.size
                viewPager.adapter = adapter
                // Listeners are cleared before setupWithViewPager, which adds the tab-sync
                // listener; clearing afterwards would detach the tabs from the pager.
                viewPager.clearOnPageChangeListeners()
                tabLayout.setupWithViewPager(viewPager)

                // Both close paths navigate first, to the orders screen or the landing screen
                // depending on isFromOrders, and then dismiss.
                ivCross.setOnClickListener {
                    if (isFromOrders) {
                        fragmentListener?.showCryptoOrders()
                    } else {
                        fragmentListener?.showCryptoLanding(isAnimation = false)
                    }
                    orderTypesDialog.dismiss()
                }

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // The last card swaps the next button for the close button
                        if (position == cards.size - 1) {
                            btnNext.visibility = View.INVISIBLE
                            btnClose.visibility = View.VISIBLE
                        } else {
                            btnNext.visibility = View.VISIBLE
                            btnClose.visibility = View.INVISIBLE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

                btnNext.setOnClickListener {
                    val page = viewPager.currentItem
                    // btnNext is hidden on the last page; ViewPager clamps an index past the end
                    // in any case.
                    viewPager.currentItem = page + 1
                }
                btnClose.setOnClickListener {
                    if (isFromOrders) {
                        fragmentListener?.showCryptoOrders()
                    } else {
                        fragmentListener?.showCryptoLanding(isAnimation = false)
                    }
                    orderTypesDialog.dismiss()
                }
                // Reached only when cards is non-null.
                orderTypesDialog.show()
            }
        }
    }

    companion object
}
