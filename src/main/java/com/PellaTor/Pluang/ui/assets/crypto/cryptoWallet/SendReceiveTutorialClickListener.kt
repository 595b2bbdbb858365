/*
 * Opens the send/receive tutorial as a bottom sheet with one pager page per tutorial entry and a
 * tab indicator. It reports page views through CryptoSendReceiveTutorialPageListener. The sheet is
 * shown only when the activity is not finishing and the response holds at least one tutorial. With
 * a null or empty response the dialog is built but never shown. The interaction event at the end
 * is tracked on every tap, whichever of these cases applies.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.synoRio.adapters.WrapContentHeightViewPager
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse

/**
 * The send/receive screen's tutorial icon: the tutorial pages in a sheet. Case 13 of the merged
 * app.dialogs.ClickDispatcher2, whose other cases stay there.
 */
class SendReceiveTutorialClickListener(
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
                val activity = target as CryptoSendReceiveActivity
                val response = argument as CryptoSendReceiveTutorialResponse?
                if (!activity.isFinishing) {
                    val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_crypto_send_receive_tutorial)
                    // design_bottom_sheet is the Material container view whose BottomSheetBehavior
                    // controls the sheet's state.
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        // Together with skipCollapsed,
                        // the tutorial opens fully expanded and a downward drag hides it instead
                        // of stopping at the collapsed height.
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    }
                    val viewPager = dialog.findViewById<WrapContentHeightViewPager>(R.id.view_pager)
                    val tabsIndicator = dialog.findViewById<TabLayout>(R.id.tabs_indicator)
                    val views = ArrayList<View>()
                    // This is false for a null response, a null list or an empty list; in all
                    // three cases no pages are built and the dialog stays hidden.
                    val hasTutorials = response?.tutorials?.isNotEmpty() == true
                    if (hasTutorials) {
                        // With a single page the indicator is INVISIBLE rather than GONE, so its
                        // space in the layout is kept.
                        if (response?.tutorials?.size == 1) {
                            tabsIndicator?.visibility = View.INVISIBLE
                        } else {
                            tabsIndicator?.visibility = View.VISIBLE
                        }
                        // One page per tutorial entry
                        for (i in response?.tutorials?.indices!!) {
                            val data = response.tutorials?.get(i)
                            val inflatedView = activity.layoutInflater.inflate(
                                R.layout.item_crypto_send_receive_tutorial,
                                null
                            )
                            val descTextView = inflatedView.findViewById<View>(
                                R.id.tv_desc
                            ) as AppCompatTextView
                            val ivTutorial = inflatedView.findViewById<AppCompatImageView?>(
                                R.id.iv_tutorial
                            )
                            val tvTitle = inflatedView.findViewById<AppCompatTextView?>(
                                R.id.tv_title
                            )
                            // For a null entry the page keeps its layout's default description
                            // text. A non-null description is rendered as HTML.
                            if (data != null) {
                                data.description?.let { desc ->
                                    setHtmlText(descTextView, desc)
                                }
                            }
                            val url = data?.url
                            // The image loads only for a non-empty URL; otherwise the image view
                            // is left as inflated.
                            if (url != null && url.isNotEmpty()) {
                                ImageHelper.loadImage(activity, data?.url, ivTutorial, R.color.gray1e)
                            }
                            // A null title sets the text view to empty.
                            tvTitle?.text = data?.title
                            views.add(inflatedView)
                        }
                        val adapter = OnboardingPagerAdapter(views)
                        // The first page is reported as page 1 when the sheet opens. Later swipes
                        // go through the listener, which adds 1 to the zero-based position.
                        activity.trackTutorialSwipe(1)
                        if (viewPager != null) {
                            // Setting the limit to the page count keeps every tutorial page alive
                            // instead of recreating pages as the user swipes.
                            viewPager.offscreenPageLimit = views.size
                            viewPager.adapter = adapter
                            // Clearing first leaves exactly one page listener on the pager, so
                            // each swipe is reported once.
                            viewPager.clearOnPageChangeListeners()
                            tabsIndicator?.setupWithViewPager(viewPager)
                            val listener = CryptoSendReceiveTutorialPageListener(activity)
                            viewPager.addOnPageChangeListener(listener)
                        }
                        dialog.show()
                    }
                }
                // Deposit mode logs a receive event and any other mode logs a send event, both
                // with the same tutorial_selected value.
                if (activity.isDepositMode()) {
                    activity.trackEvent("crypto_wallet_receive_interaction", "tutorial_selected", null, false)
                } else {
                    activity.trackEvent("crypto_wallet_send_interaction", "tutorial_selected", null, false)
                }
    }
}
