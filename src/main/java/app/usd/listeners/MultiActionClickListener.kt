/*
 * A single click listener shared by several screens, which picks its behaviour from actionId. The
 * branches open help or terms web pages, dismiss a dialog and go back, open yield FAQ or mission
 * screens, forward a value to a callback, and remove watchlist rows. Others open the store for a
 * forced update, show a custom number keyboard, or run an action and then dismiss a snackbar. Both
 * arguments are untyped and are cast inside each branch. A caller must pass the types that branch
 * expects, or the click throws ClassCastException.
 */
package app.usd.listeners

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.usd.UsdIdrConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.GssKycOnBoardingFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldCalculationAdapter
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqAndCalculationFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqsFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.DraggableWatchlistAdapter
import com.pellator.Pluang.utils.ForceUpdateCheck
import com.pellator.Pluang.utils.addFragment
import com.pellator.Pluang.utils.helpers.NavigationHelper
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.domain.model.wallet.usd.yield.OnBoardingDialogButton
import com.pellator.domain.model.wallet.usd.yield.OnBoardingFeatureItem
import com.pellator.domain.model.wallet.usd.yield.TncData
import com.google.android.material.snackbar.Snackbar

// The click behaviour is chosen by actionId; the meaning of both arguments depends on it.
class MultiActionClickListener(
    val actionId: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : View.OnClickListener {

    /**
     * Maps text to primaryArg and target to secondaryArg. For actions 0 and 2, that makes text the
     * URL and target the activity.
     */
    constructor(target: Any?, text: String?, actionId: Int) :
            this(actionId, text, target)

    override fun onClick(v: View?) {
        when (actionId) {
            // Opens the help centre page only for a non-empty URL; an empty string makes the click
            // do nothing.
            0 -> (secondaryArg as UsdIdrConversionActivity).also {
                val url = primaryArg as String
                with(UsdIdrConversionActivity.Companion) {
                    if (url.isNotEmpty()) {
                        it.startActivity(
                            WebViewActivity.createIntent(it, url, it.getString(R.string.help_centre_text))
                        )
                    }
                }
            }

            // The dialog is dismissed before the activity goes back, so it never stays over the
            // previous screen.
            1 -> (primaryArg as BaseSingleButtonBottomSheetDialog).also {
                val activity = secondaryArg as UsdMarginConfirmationActivity
                with(UsdMarginConfirmationActivity.Companion) {
                    it.dismiss()
                    activity.onBackPressed()
                }
            }

            2 -> (secondaryArg as UsdMarginConfirmationActivity).also {
                val url = primaryArg as String
                with(UsdMarginConfirmationActivity.Companion) {
                    if (url.isNotEmpty()) {
                        it.startActivity(
                            WebViewActivity.createIntent(it, url, it.getString(R.string.help_centre_text))
                        )
                    }
                }
            }

            3 -> (secondaryArg as GssKycOnBoardingFragment).also {
                val item = primaryArg as OnBoardingFeatureItem
                with(GssKycOnBoardingFragment.Companion) {
                    // Only two targets do anything; a null clickAction or any other target makes
                    // the click a no-op. The FAQ fragment is added with showHeader set to true.
                    when (item.clickAction?.target) {
                        "USD_YIELD_FAQ" -> {
                            addFragment(
                                it.activity, R.id.container_usd_yield_on_boarding,
                                UsdYieldFaqsFragment().apply {
                                    arguments = Bundle().apply { putBoolean("showHeader", true) }
                                }, "UsdYieldFaqsFragment", true
                            )
                        }

                        "MISSION_DETAIL_SCREEN" -> {
                            // Nothing opens when the mission id is null.
                            item.clickAction?.missionId?.let { missionId ->
                                MissionsDetailsActivity.Companion.createIntent(it.requireActivity(), missionId.toLong())
                                    .let { intent -> it.startActivity(intent) }
                            }
                        }
                    }
                }
            }

            // The click does nothing while the adapter's context is null.
            4 -> (secondaryArg as UsdYieldCalculationAdapter).also {
                val tncUrl = primaryArg as String
                it.context?.let { context ->
                    context.startActivity(
                        WebViewActivity.createContextIntent(
                            context,
                            tncUrl,
                            context.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }

            5 -> (primaryArg as UsdYieldOnBoardingFragment).also {
                val button = secondaryArg as OnBoardingDialogButton
                with(UsdYieldOnBoardingFragment.Companion) {
                    // The fragment must be attached, and the target must equal USD_YIELD_FAQ
                    // ignoring case. The replacement screen is told not to open its calculation
                    // tab, and "FAQ" is tracked only after the replace.
                    if (it.isAdded && button.clickAction?.target.equals(other = "USD_YIELD_FAQ", ignoreCase = true)) {
                        replaceFragment(
                            it.activity,
                            R.id.container_usd_yield_on_boarding,
                            UsdYieldFaqAndCalculationFragment().apply {
                                arguments = Bundle().apply { putBoolean("openCalculationFragment", false) }
                            },
                            "UsdYieldFaqAndCalculationFragment",
                            true
                        )
                        it.trackEvent("FAQ")
                    }
                }
            }

            6 -> (primaryArg as UsdYieldOnBoardingFragment).also { it ->
                val tncData = secondaryArg as TncData
                with(UsdYieldOnBoardingFragment.Companion) {
                    // The terms page opens only when the context, the activity and the URL are all
                    // non-null.
                    it.context?.let { context ->
                        it.activity?.let { activity ->
                            tncData.url?.let { url ->
                                context.startActivity(
                                    WebViewActivity.createIntent(activity, url, it.getString(R.string.term_and_condition_text))
                                )
                            }
                        }
                    }
                }
            }

            7 -> (secondaryArg as (String) -> Unit).also {
                // Calling toString on a null String? returns "null", so a null primaryArg reaches
                // the callback as the text "null".
                val emoji = primaryArg as String?
                it.invoke(emoji.toString())
            }

            8 -> (primaryArg as (Int) -> Unit).also {
                val holder = secondaryArg as DraggableWatchlistAdapter.AddSectionViewHolder
                // The callback receives the holder's absolute position, which is
                // RecyclerView.NO_POSITION (-1) while the holder is unbound.
                it.invoke(holder.absoluteAdapterPosition)
            }

            9 -> (primaryArg as DraggableWatchlistAdapter.DraggableWatchHeaderViewHolder).also {
                val adapter = secondaryArg as DraggableWatchlistAdapter
                // The exit animation starts before the position check, so it plays even when no
                // row is removed.
                AnimationUtils.loadAnimation(it.itemView.context, R.anim.exit_to_left).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    it.binding.root.setAnimation(this)
                    start()
                }
                if (it.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    val watchlistSize = adapter.assetList.size
                    val onRemoveClick = adapter.onItemRemoveClick
                    // A row is removed only when the list holds more than two items. Example: with
                    // size 3 the row is removed, the adapter is notified, and the callback gets
                    // ("section", false); with size 2 nothing is removed and the callback gets
                    // ("section", true).
                    if (watchlistSize > 2) {
                        adapter.assetList.removeAt(it.bindingAdapterPosition)
                        adapter.notifyItemRemoved(it.getBindingAdapterPosition())
                        onRemoveClick.invoke("section", false)
                    } else {
                        onRemoveClick.invoke("section", true)
                    }
                }
            }

            // Same flow as action 9 but for an asset row, so the callback receives "asset" instead
            // of "section".
            10 -> (primaryArg as DraggableWatchlistAdapter.DraggableWatchlistViewHolder).also {
                val adapter = secondaryArg as DraggableWatchlistAdapter
                AnimationUtils.loadAnimation(it.itemView.context, R.anim.exit_to_left).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    it.binding.root.setAnimation(this)
                    start()
                }
                if (it.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    val watchlistSize = adapter.assetList.size
                    val onRemoveClick = adapter.onItemRemoveClick
                    if (watchlistSize > 2) {
                        adapter.assetList.removeAt(it.bindingAdapterPosition)
                        adapter.notifyItemRemoved(it.getBindingAdapterPosition())
                        onRemoveClick.invoke("asset", false)
                    } else {
                        onRemoveClick.invoke("asset", true)
                    }
                }
            }

            // The click is tracked before the store is opened.
            11 -> (primaryArg as ForceUpdateCheck).also {
                val context = secondaryArg as Context
                it.eventHelper.trackEvent("force_update_button_clicked")
                NavigationHelper.openPlayStore(context)
            }

            12 -> (primaryArg as NumberKeyboardLayout).also {
                val editText = secondaryArg as EditText
                it.showCustomKeyboard(editText, true)
            }

            else -> run {
                // Any other actionId expects a no-argument function and a Snackbar. The snackbar
                // is dismissed only after the function returns, so if the function throws, the
                // snackbar stays visible.
                val onClick = primaryArg as () -> Unit
                val snackbar = secondaryArg as Snackbar
                onClick.invoke().also {
                    snackbar.dismiss()
                }
            }
        }
    }
}
