/*
 * Draws the three OblaLix home states onto OblaLixHomeActivity's binding, with one observer
 * instance per LiveData chosen by type: 1 for the feature list, 0 for the account fee cards and
 * any other value for the header. Loading hides the content and, for the cards and header, starts
 * the shimmer placeholders; Success stops the shimmer and fills the views from the response; Error
 * hides both. The type must match the LiveData being observed, because each Success branch casts
 * its value to that stream's response type and a mismatch throws ClassCastException. The
 * activity's binding must exist before the first event arrives.
 */
package com.pellator.Pluang.ui.oblaLix.home

import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixAdapter
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixFeeCardAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.OblaLixResponse
import com.pellator.domain.model.Values
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse

class OblaLixHomeObserver(private val activity: OblaLixHomeActivity, private val type: Int) : Observer<Any?> {


    override fun onChanged(it: Any?) {

        // Only 0 and 1 are matched explicitly, so a type of 2 or -1 both fall through to the
        // header branch.
        when (type) {

            // feature list
            1 -> {
                with(activity) {
                    with(binding) {
                        when (it) {
                            is UIState.Error<*> -> {
                                // On error, the list and its shimmer are both left gone and no
                                // retry view is shown here.
                                setVisibilityOnViews(View.GONE, rvMain, bottomShimmerLayout)
                                bottomShimmerLayout.stopShimmer()
                            }
                            is UIState.Success<*> -> {
                                (it.value as OblaLixResponse?)?.let {
                                    // The list is shown before the values are checked, so an empty
                                    // result leaves rvMain visible with whatever adapter it
                                    // already had, or none.
                                    rvMain.showView()
                                    CommonHelpers.stopShimmerAndHide(bottomShimmerLayout, bottomShimmerLayout, "bottomShimmerLayout", bottomShimmerLayout)
                                    var listOfValues: MutableList<Values> = oblaLixHelper.getListOfValues(it)
                                    if (listOfValues.isNotEmpty()) {
                                        // A fresh adapter and layout manager replace the old ones
                                        // on every Success; the two lambdas drop a null
                                        // clickAction before it reaches its handler, while the
                                        // other three handlers are passed in directly and the
                                        // values are copied into a new ArrayList.
                                        rvMain.adapter = OblaLixAdapter(
                                            { clickAction -> clickAction?.let(FeatureActionClickHandler(activity)) },
                                            FeatureWebViewHandler(activity),
                                            FeatureShareHandler(activity),
                                            { clickAction -> clickAction?.let(FeatureReferralClickHandler(activity)) },
                                            FeaturePromoCardClickHandler(activity),
                                            ArrayList(listOfValues)
                                        )
                                        rvMain.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                    }
                                }
                            }
                            is UIState.Loading<*> -> {

                                // Loading hides only the list; the shimmer call is left to
                                // ViewUtils.checkAndStopShimmer.
                                rvMain.hideView()
                                ViewUtils.checkAndStopShimmer(bottomShimmerLayout, bottomShimmerLayout, "bottomShimmerLayout", bottomShimmerLayout)}
                        }
                    }
                }

            }

            // account fee cards
            0 -> {
                with(activity) {
                    with(binding) {
                        when (it) {
                            is UIState.Error<*> -> {
                                // An error hides both the shimmer and the cards, so the fee-card
                                // area disappears entirely.
                                cardShimmerLayout.hideView()
                                cardShimmerLayout.stopShimmer()
                                cardRv.hideView()
                            }
                            is UIState.Success<*> -> {
                                // The shimmer is hidden and cardRv shown before the null check, so
                                // a Success carrying a null response leaves an empty, visible card
                                // list.
                                cardShimmerLayout.hideView()
                                cardShimmerLayout.stopShimmer()
                                cardRv.showView()
                                (it.value as OblaLixAccountResponse?)?.let {
                                    // The list's current width is passed on (0 while it was hidden,
                                    // when the adapter takes the list's own width).
                                    cardRv.adapter = OblaLixFeeCardAdapter(
                                        it.cardData,
                                        cardRv.width, FeeCardInfoClickHandler(activity)
                                    )
                                    // The cards scroll sideways, and LinearSnapHelper settles each
                                    // fling on the card nearest the centre.
                                    cardRv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                                    LinearSnapHelper().attachToRecyclerView(binding.cardRv)
                                }
                            }
                            is UIState.Loading<*> -> {
                                // Loading swaps the card list for the running shimmer until
                                // Success or Error arrives.
                                cardRv.hideView()
                                cardShimmerLayout.showView()
                                cardShimmerLayout.startShimmer()
                            }
                        }
                    }
                }
            }

            // header
            else -> {
                with(activity) {
                    with(binding) {
                        when (it) {
                            is UIState.Error<*> -> {
                                // Both header shimmers stop and hide; cardView and clAnnouncement
                                // keep their visibility, which is gone after a preceding Loading.
                                rmManagerBannerShimmerLayout.stopShimmer()
                                rmManagerShimmerLayout.stopShimmer()
                                setVisibilityOnViews(View.GONE, rmManagerShimmerLayout, rmManagerBannerShimmerLayout)
                            }
                            is UIState.Success<*> -> {
                                (it.value as OblaLixHeaderResponse?)?.let { header ->
                                    rmManagerShimmerLayout.stopShimmer()
                                    // Only the manager shimmer is handled here; the banner shimmer
                                    // is stopped in both banner branches below.
                                    rmManagerShimmerLayout.hideView()
                                    // A null name leaves tvBuyPlan with its previous text.
                                    header.name?.let {
                                        tvBuyPlan.text = it
                                    }
                                    header.priorityLineService?.let {
                                        cardView.showView()

                                        // When isRmActive is false, tvNoLongerAvailable's
                                        // visibility is not changed here.
                                        if (!header.isRmActive) {
                                            tvRelationshipManager.hideView()
                                        } else {
                                            tvRelationshipManager.showView()
                                            tvNoLongerAvailable.hideView()
                                        }

                                        // A null name hides tvRelationshipManager even when
                                        // isRmActive is true, so this check overrides the one
                                        // above.
                                        it.name?.let {
                                            ViewUtils.setTextChecked(tvRelationshipManager, "tvRelationshipManager", tvRelationshipManager, it)
                                        } ?: tvRelationshipManager.hideView()
                                        it.description?.let {
                                            ViewUtils.setTextChecked(tvRelationshipName, "tvRelationshipName", tvRelationshipName, it)
                                        } ?: tvRelationshipName.hideView()
                                        // ivInitial is shown only when an image URL exists, and it
                                        // is loaded with R.color.greyF0 as the colour argument.
                                        it.image?.let { ivInitial.showView();ImageHelper.loadImageWithFade(activity, it, ivInitial, R.color.greyF0) } ?: ivInitial.hideView()
                                        // lastTitle changes only for a non-empty target; a null or
                                        // empty target keeps the earlier title.
                                        it.clickAction?.target?.let { if (it.isNotEmpty()) activity.lastTitle = it }
                                    }
                                    // This is the counterpart of the let above: with no
                                    // priority-line service the whole manager card is hidden.
                                    if (header.priorityLineService == null) {
                                        cardView.hideView()
                                    }

                                    // It is copied into a local val so that the else branch can
                                    // use it as non-null through a smart cast.
                                    val warningBanner = header.warningBanner
                                    if (warningBanner == null) {
                                        // Both branches stop and hide the banner shimmer and
                                        // differ only in whether clAnnouncement is shown.
                                        rmManagerBannerShimmerLayout.stopShimmer()
                                        rmManagerBannerShimmerLayout.hideView()
                                        clAnnouncement.hideView()
                                    }
                                    else {
                                        rmManagerBannerShimmerLayout.stopShimmer()
                                        rmManagerBannerShimmerLayout.hideView()
                                        clAnnouncement.showView()
                                        // The description is shown explicitly, while a non-null
                                        // title only sets its text and leaves the view's
                                        // visibility as it was.
                                        warningBanner.description?.let { tvAnnouncementDesc.text = it; tvAnnouncementDesc.showView() } ?: tvAnnouncementDesc.hideView()
                                        warningBanner.title?.let { tvAnnouncementTitle.text = it } ?: tvAnnouncementTitle.hideView()

                                    }
                                }
                            }

                            is UIState.Loading<*> -> {

                                // Loading runs both shimmers, hides the manager card and the
                                // announcement, and makes the shimmers visible so they take their
                                // place.
                                rmManagerBannerShimmerLayout.startShimmer()
                                rmManagerShimmerLayout.startShimmer()

                                setVisibilityOnViews(View.GONE, cardView, clAnnouncement)

                                setVisibilityOnViews(View.VISIBLE, rmManagerShimmerLayout, rmManagerBannerShimmerLayout)

                            }
                        }
                    }
                }
            }
        }
    }
}
