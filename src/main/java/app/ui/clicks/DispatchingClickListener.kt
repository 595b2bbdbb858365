/*
 * Routes one shared View.OnClickListener to many click handlers. The constructor stores an integer
 * kind and two untyped values. onClick picks a branch by kind, casts both values to the types that
 * branch expects, and calls into the adapter, fragment, activity, dialog or view holder they name.
 * Nothing is kept between clicks except the three constructor values, though some branches change
 * the objects handed in, such as a BooleanArray flag, a preference or a view model. Callers must
 * pair each kind with values of the matching types, since a mismatch fails only as a
 * ClassCastException when the view is clicked, and any kind without its own branch, including 22
 * and 23, falls through to the KycPictureFragment handler.
 */
package app.ui.clicks

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.PellaTor.databinding.FragmentPocketSellInputBinding
import com.PellaTor.databinding.FragmentPortfolioOverviewBinding
import com.PellaTor.databinding.FragmentSelectPocketAssetListBinding
import com.PellaTor.databinding.ItemDescriptionPocketDetailBinding
import com.PellaTor.databinding.ItemFundUserPositionBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonVerticalBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixFeeCardAdapter
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.pocket.RecurringPlanDetailActivity
import com.pellator.Pluang.ui.pocket.createPocket.GridViewCommonAdapter
import com.pellator.Pluang.ui.pocket.createPocket.PocketDeleteAssetListAdapter
import com.pellator.Pluang.ui.pocket.createPocket.SelectPocketAssetListFragment
import com.pellator.Pluang.ui.pockets.showInfoDialog
import com.pellator.Pluang.ui.portfolio.adapter.PortfolioHoldingParticularAssetAdapter
import com.pellator.Pluang.ui.portfolio.adapter.holdings.PortfolioAllTabAdapter
import com.pellator.Pluang.ui.portfolio.adapter.viewHolders.RowItemViewHolder
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.Pluang.ui.priceAlert.PriceAlertActivity
import com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity
import com.pellator.Pluang.ui.priceAlert.helpers.PriceAlertHelper
import com.pellator.Pluang.ui.profile.KycCommonDialogs
import com.pellator.Pluang.ui.profile.ProfileActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubdistrictListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.map.PlacesItemAdapter
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.domain.model.Link
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.AssetCategoryData
import com.pellator.domain.model.synoRio.synoRioTiles.SeeAll
import com.pellator.domain.model.oblaLix.CardData
import com.pellator.domain.model.pocket.PocketInfoPopUp
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.utils.KycFlowType
import kotlin.jvm.internal.Ref
import java.util.HashMap

/**
 * Click listener that runs one of several handlers, chosen by [kind].
 * [first] and [second] are the values the chosen handler works on.
 */
class DispatchingClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * Secondary constructor for dialog buttons that puts target in first and the dialog in second,
     * so DispatchingClickListener(dialog, profileActivity, 20) gives first = profileActivity and
     * second = dialog, the order the kind 20 branch casts.
     */
    constructor(dialog: BaseTwoButtonDialog, target: Any?, kind: Int) : this(kind, target, dialog)

    /**
     * Each branch is wrapped in run so that return@run leaves only that branch early, and every
     * cast happens here at click time, not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            1 -> run {
            val adapter = first as OblaLixFeeCardAdapter
            val cardData = second as CardData

            // Only the card's info reaches the adapter's details callback, not the whole CardData.
            adapter.detailsClickListener(cardData.info)

        }
            2 -> run {
            val link = first as Link
            // Because of erasure this cast only checks that the value is a function of one
            // argument, not its parameter type.
            val onHeaderSeeAllClick = second as (ClickAction) -> Unit
            // A link with no clickAction makes the click a no-op instead of calling the callback
            // with null.
            link.clickAction?.let(onHeaderSeeAllClick)
        }
            3 -> run {
            val binding = first as ItemDescriptionPocketDetailBinding
            val info = second as PocketInfoPopUp
            // The popup takes its context from the item's root view, so no activity reference is
            // needed inside the list item.
            showInfoDialog(binding.root.context, info.title, info.information, null)
        }
            4 -> run {
            val adapter = first as PocketSellInputFragment
            val fragBinding = second as FragmentPocketSellInputBinding
            // The click is ignored when the fragment is detached, has no activity or the clicked
            // view is disabled, which keeps requireActivity below from throwing.
            if (adapter.isAdded && adapter.activity != null && v.isEnabled) {
                // All three values must be non-null, and if any is null the click does nothing and
                // shows no message.
                if (adapter.unitPrice != null && adapter.balance != null && adapter.estimatedValue != null) {
                    // The balance test runs first, so with unitPrice 5 and balance 3 the balance
                    // toast shows and estimatedValue is never compared.
                    if (adapter.unitPrice!! > adapter.balance!!) {
                        showDefaultToast(
                            adapter.requireActivity(), adapter.getString(R.string.dont_have_enough_balance_to_sell)
                        )
                    } else if (adapter.unitPrice!! > adapter.estimatedValue!!) {
                        // With unitPrice 5, balance 10 and estimatedValue 4, this branch shows the
                        // maximum-quantity message built from assetName.
                        val message = String.format(
                            adapter.getString(R.string.max_sell_quantity, adapter.assetName)
                        )

                        showDefaultToast(
                            adapter.requireActivity(), message
                        )
                    } else {
                        // Reached only when unitPrice is at most both balance and estimatedValue,
                        // for example 5 against 10 and 8, and that value goes on as the sell
                        // amount.
                        val amount = adapter.unitPrice
                        if (adapter.isAdded && adapter.activity != null) {
                            (adapter.activity as? PocketSellActivity)?.apply {
                                // Adds the confirmation screen to the back stack so that Back
                                // returns to this input fragment, and nothing happens if the host
                                // is not a PocketSellActivity.
                                replaceFragment(
                                    id = R.id.pocket_container, fragment = PocketConfirmationFragment.newSellInstance(
                                        userPocketId = adapter.userPocketId,
                                        amount = amount,
                                        assetCategory = adapter.assetCategory,
                                        assetId = adapter.assetId,
                                        pocketType = adapter.pocketType,
                                        orderType = "partialSell"
                                    ), tag = "PocketSwipeFragment", addToBackStack = true
                                )
                            }
                        }
                        // The search text is cleared after the navigation call, even when the host
                        // cast failed and no navigation took place.
                        fragBinding.searchEditText.text?.clear()
                    }
                }
            }
        }
            5 -> run {
                val dialog = first as BaseTwoButtonBottomSheetDialog
                val activity = second as RecurringPlanDetailActivity

                // The sheet is dismissed before the pause request is sent, so it closes whatever
                // the request's outcome.
                dialog.dismiss()
                activity.pocketViewModel.toggleRecurringOrder(
                    RecurringOrderToggleRequest(
                        pocketId = activity.userPocketId, requestType = "PAUSE"
                    )
                )
            }
            6 -> run {
            val adapter = first as GridViewCommonAdapter
            val holder = second as GridViewCommonAdapter.ImojiViewHolder
            // A holder that is being removed or is not yet bound reports NO_POSITION, which cannot
            // serve as an index, so the click is dropped.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@run
            // A null emoji list, or an entry without a URL, leads to no callback.
            val emoji = adapter.emojis?.get(holder.bindingAdapterPosition)
            val emojiUrl = emoji?.emojiUrl
            if (emojiUrl != null) {
                adapter.clickListener?.onEmojiClick(emojiUrl)
            }
        }
            7 -> run {
                val adapter = first as PocketDeleteAssetListAdapter
                val item = second as PocketSearchAssetItem

                // Removing the item is left to the listener, and a null listener drops the click.
                adapter.listener?.onDelete(item)
            }
            8 -> run {
            val binding = first as FragmentSelectPocketAssetListBinding
            val adapter = second as SelectPocketAssetListFragment
            // Resets the search in order: hides the clear icon, empties the text, drops focus,
            // then hides the keyboard through the clicked view, and a detached fragment skips only
            // the keyboard step.
            binding.ivCross.hideView()
            binding.searchEditText.setText("")
            binding.searchEditText.clearFocus()
            adapter.activity?.hideSoftKeyboard(v)
        }
            9 -> run {
            val binding = first as ItemFundUserPositionBinding
            val info = second as PocketInfoPopUp
            showInfoDialog(binding.root.context, info.title, info.information, null)
        }
            10 -> run {
            // item may be null, in which case a null tile info and click action are passed and the
            // announcement flag defaults to false.
            val adapter = first as PortfolioHoldingParticularAssetAdapter
            val item = second as AssetCategoryData?
            adapter.onAssetSelected(item?.tileInfo, item?.clickAction, item?.showFullPageAnnouncement ?: false)
        }
            11 -> run {
            val holder = first as PortfolioHoldingParticularAssetAdapter.SortByViewHolder
            val adapter = second as PortfolioHoldingParticularAssetAdapter
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // The position check only gates the call, because the position itself is not
                // passed and the sort argument is fixed.
                adapter.onSortSelected(1)
            }
        }
            12 -> run {
            val adapter = first as PortfolioAllTabAdapter
            // A null SeeAll passes a null category to the adapter.
            val seeAllModel = second as SeeAll?
            adapter.onSeeAllSelected(seeAllModel?.assetCategory)
        }
            13 -> run {
            val holder = first as RowItemViewHolder
            val item = second as AssetCategoryData?
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // Same call shape as kind 10, but made on the view holder and only while the
                // holder is still bound.
                holder.onAssetSelected(
                    item?.tileInfo, item?.clickAction, item?.showFullPageAnnouncement ?: false
                )
            }
        }
            14 -> run {
            val adapter = first as PortfolioOverViewFragment
            val fragBinding = second as FragmentPortfolioOverviewBinding
            // Storing false under this key persists the dismissal, while hiding the view on the
            // next line only changes the current layout.
            adapter.sharedPreferenceHelper.samplePreference.putBoolean("is_show_portfolio_blue_banner", false)
            fragBinding.bannerLayout.root.hideView()
            adapter.trackPortfolioInteraction("blue_banner", null)
        }
            15 -> run {
            val id = first as Long?
            val activity = second as PriceAlertActivity
            // A null id skips the delete, but the dialog is still dismissed.
            id?.let {
                activity.viewModel.deletePriceAlert(it)
            }
            activity.deleteDialog?.dismiss()
        }
            16 -> run {
            val activity = first as PriceAlertAssetsListActivity
            val adapter = second as ActivityAddPriceAlertListBinding
            activity.hideKeyboard()
            // Hides the add icon and empties the search input after the keyboard is hidden.
            adapter.addIcon.visibility = View.GONE
            adapter.searchInput.setText("")
        }
            17 -> run {
            val baseSingleButtonBottomSheetDialog = first as BaseSingleButtonBottomSheetDialog
            val okButtonAction = second as () -> Unit

            PriceAlertHelper.run {
                // Dismisses first and then runs the caller's action, so the action runs with the
                // sheet already closing.
                baseSingleButtonBottomSheetDialog.dismiss()
                okButtonAction()
            }
        }
            18 -> run {
            // The dialog sits in a shared reference cell that is read only at click time, so it
            // can be assigned after this listener is created. It must hold a non-null
            // BaseFullScreenDialog by the first click, or the cast throws.
            val priceAlertFaqDialog = first as Ref.ObjectRef<*>
            val createAlert = second as () -> Unit

            PriceAlertHelper.run {
                (priceAlertFaqDialog.element as BaseFullScreenDialog).dismiss()
                createAlert()
            }
        }
            19 -> run {
            val activity = first as Activity
            val baseTwoButtonVerticalBottomSheetDialog = second as BaseTwoButtonVerticalBottomSheetDialog

            KycCommonDialogs.run {
                // Starts level one KYC in the basic verification flow before dismissing the sheet,
                // with the given activity as both context and starter.
                activity.startActivity(
                    KycLevelOneActivity.createIntent(activity, KycFlowType.BASIC_VERIFICATION)
                )
                baseTwoButtonVerticalBottomSheetDialog.dismiss()
            }

        }
            20 -> run {
            val activity = first as ProfileActivity
            val dialog = second as BaseTwoButtonDialog
            // Delegates the confirmation to ProfileActivity.logoutOnConfirm, with the dialog as
            // the first argument.
            ProfileActivity.logoutOnConfirm(dialog, activity)
        }
            21 -> run {
            val disableClicked = first as BooleanArray
            val dialog = second as BaseTwoButtonBottomSheetDialog

            // Sets the shared flag before dismissing, so any code holding the same array that runs
            // on dismissal already sees true.
            disableClicked[0] = true
            dialog.dismiss()
        }
            24 -> run {
            val holder = first as CountryListAdapter.CountryViewHolder
            val adapter = second as CountryListAdapter
            // bindingAdapterPosition is relative to this adapter, so the index matches
            // displayedCountryList even when the adapter sits inside a ConcatAdapter.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@run
            val country = adapter.displayedCountryList[bindingAdapterPosition]
            adapter.callback.onCountryClick(country)
        }
            25 -> run {
            val holder = first as CitySubdistrictListAdapter.CitySubdistrictItemViewHolder
            val adapter = second as CitySubdistrictListAdapter
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // absoluteAdapterPosition is used directly as an index into subDistrictList, and
                // it equals this adapter's own position only when the adapter is the
                // RecyclerView's direct adapter.
                val city = adapter.subDistrictList[holder.absoluteAdapterPosition]
                adapter.onItemSelected(city)
            }
        }
            26 -> run {
            val holder = first as PlacesItemAdapter.PlaceItemViewHolder
            val adapter = second as PlacesItemAdapter
            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // Same rule as kind 25: the absolute position indexes predictions directly.
                adapter.onItemSelected(adapter.predictions[holder.absoluteAdapterPosition])
            }
        }
            27 -> run {
            val adapter = first as KycForeignerFragment
            val baseTwoButtonDialog = second as BaseTwoButtonDialog
            // Kinds 27 and 28 differ only in which fragment's view model logs out, and both
            // dismiss the dialog first.
            baseTwoButtonDialog.dismiss()
            adapter.viewModel.logout()
        }
            28 -> run {
            val adapter = first as KycIndonesianFragment
            val baseTwoButtonDialog = second as BaseTwoButtonDialog
            baseTwoButtonDialog.dismiss()
            adapter.kycViewModel.logout()
        }
            else -> run {
            val adapter = first as KycPictureFragment
            val baseTwoButtonBottomSheetDialog = second as BaseTwoButtonBottomSheetDialog

            // Reached for every unmatched kind, this turns the frame hint off before closing the
            // sheet.
            adapter.updateFrameHint(false)
            baseTwoButtonBottomSheetDialog.dismiss()
        }
        }
    }
}
