/*
 * Runs one of five click actions, chosen by mode. Each branch casts the untyped target and payload
 * to its own types with unchecked casts, so a caller must pair every mode with matching objects or
 * the click throws. The home activity branches log or navigate, then close their dialog. The
 * corporate action branch opens a tooltip sheet from the fragment's activity. The onboarding
 * helper branches either advance a pager or build a tutorial sheet, whose close button gets
 * DismissDialogClickListener in mode 1.
 */
package app.stock.home

import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockCorporateActionFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.synoRio.adapters.WrapContentHeightViewPager
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.model.assets.crypto.weldaFen.OnBoardingContent
import com.pellator.domain.model.assets.stock.globalStock.CorporateActionCard
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.utils.GssStockType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

/**
 * Click listener whose [target] and [payload] depend on [mode]:
 * 0 signal alert acknowledgement, 1 corporate action info, 2 stock split details,
 * 3 next onboarding page, otherwise the onboarding tutorial sheet.
 */
class MultiActionClickListener(
    private val mode: Int,
    private val target: Any,
    private val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = target as GlobalStockHomeActivity
                // Non-null cast: mode 0 requires the dialog as payload.
                val dialog = payload as BaseSingleButtonBottomSheetDialog
                GlobalStockHomeActivity.Companion
                activity.logCustomEvent(
                    "signal_alert_understood_clicked",
                    null,
                    false
                )
                // Request fields in order: the activity's stock id, the asset type string
                // globalStock, true, then the global index symbol and name.
                activity.viewModel.updateSignalsStatus(
                    SignalsStatusRequest(
                        activity.stockId,
                        "globalStock",
                        true,
                        activity.globalIndexSymbol,
                        activity.globalIndexName
                    )
                )
                dialog.dismiss()
                // Set after dismissing. DismissRestoreSwitchListener reads this flag and skips
                // restoring the pro mode switch while it is true.
                activity.isLoading = true
            }

            1 -> {
                val fragment = target as GlobalStockCorporateActionFragment
                val card = payload as CorporateActionCard
                GlobalStockCorporateActionFragment.Companion
                // Title and description come from the card's type info and are both null when that
                // info is absent; the sheet is still built with them.
                val singleButtonDialogTitle = card.corporateActionTypeInfo?.title
                val tooltipDescription = card.corporateActionTypeInfo?.description
                (fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing })?.run {
                    // Reached only when the fragment is added and its activity is non-null and not
                    // finishing; otherwise the click does nothing. Inside run, this is that
                    // activity.
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        singleButtonDialogTitle,
                        tooltipDescription,
                        ""
                    ).apply {
                        // Re-applies the description through setHtmlText on desc_tv, replacing the
                        // text the constructor set; if the view isn't found, that step is skipped.
                        findViewById<AppCompatTextView>(R.id.desc_tv)?.run {
                            setHtmlText(tooltipDescription)
                        }
                        show()
                    }
                }
            }

            2 -> {
                val activity = target as GlobalStockHomeActivity
                val dialog = payload as BaseFullScreenDialog
                GlobalStockHomeActivity.Companion
                // The CFD type reads the id from the cfd section; every other type reads it from
                // cfdLeverage. Either may be null.
                val stockId = when (activity.getStockType()) {
                    GssStockType.CFD -> activity.descriptionResponse?.cfd?.stockId
                    else -> activity.descriptionResponse?.cfdLeverage?.stockId
                }
                // Long.toInt keeps only the low 32 bits, so an id above Int range changes value,
                // e.g. 4294967297 becomes 1. The screen starts before the dialog is dismissed.
                activity.startActivity(
                    StockSplitDetailsActivity.createIntent(
                        stockId.toLongOrZero().toInt(),
                        activity,
                        "asset page"
                    )
                )
                dialog.dismiss()

            }

            3 -> {
                val helper = target as GlobalStockOnboardingPagesHelper
                val pager = payload as ViewPager
                GlobalStockOnboardingPagesHelper
                // Tracks the page being left, e.g. item 0 gives SCREEN_ONE, 1 gives SCREEN_TWO,
                // and 2 or any higher index gives SCREEN_THREE.
                val slideNo = when (pager.currentItem) {
                    0 -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_ONE
                    1 -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_TWO
                    else -> GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction.SCREEN_THREE
                }
                helper.trackOnboardingEvent(slideNo)
                // ViewPager clamps an index past the last page, so on the final page the click
                // logs an event but the page doesn't move.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }

            else -> {
                val helper = target as GlobalStockOnboardingPagesHelper
                // Unchecked generic cast: only the List type is checked here; an element of
                // another type fails later, when the loop reads it.
                val bubbleContent = payload as List<OnBoardingContent>?
                GlobalStockOnboardingPagesHelper
                // A null or empty list returns before any view or dialog is created.
                if (bubbleContent.isNullOrEmpty()) return

                val binding = ArrayList<View>()
                for (i in bubbleContent) {
                    // If the helper's context isn't an Activity, every view is null and no page is
                    // added. The sheet below is still built with zero pages as long as the context
                    // is non-null.
                    val inflater = helper.context as? Activity
                    val view = inflater?.layoutInflater?.inflate(
                        R.layout.layout_leverage_tutorial_dialog_item, null,
                    )
                    val title = view?.findViewById<AppCompatTextView>(R.id.tv_title)
                    val desc = view?.findViewById<AppCompatTextView>(R.id.tv_desc)
                    val image = view?.findViewById<AppCompatImageView>(R.id.iv_viewpager_image)

                    title?.text = i.heading
                    desc?.text = i.description
                    ImageHelper.loadImage(helper.context, i.gif, image, R.color.graycc)

                    // Only successfully inflated views become pages, so page positions follow the
                    // order of the content list, minus any skipped items.
                    if (view != null) {
                        binding.add(view)
                    }
                }
                // A null context ends the handler here, after the page views were already built.
                val bubbleTutorialDialog = BaseBottomSheetDialog(
                    helper.context ?: return, R.layout.layout_leverage_tutorial, true
                )
                // Forces the sheet fully open rather than peeking.
                bubbleTutorialDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val closeButton =
                    bubbleTutorialDialog.findViewById<AppCompatImageView>(R.id.iv_close)
                val viewPager =
                    bubbleTutorialDialog.findViewById<WrapContentHeightViewPager>(R.id.vp_leverage_tutorial_dialog)
                val tabLayout = bubbleTutorialDialog.findViewById<TabLayout>(R.id.sliding_tabs)
                val pagerAdapter = OnboardingPagerAdapter(binding)
                // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages
                // are still kept.
                viewPager?.offscreenPageLimit = 0
                viewPager?.adapter = pagerAdapter
                // Creates one tab per adapter page, so the tab indicators track the swipe
                // position.
                tabLayout?.setupWithViewPager(viewPager)

                closeButton?.setOnClickListener(
                    DismissDialogClickListener(
                        bubbleTutorialDialog,
                        1
                    )
                )
                // A new sheet is built on every click, so this guard only checks the freshly built
                // instance.
                if (!bubbleTutorialDialog.isShowing) {
                    bubbleTutorialDialog.show()
                }
            }
        }
    }
}
