/*
 * Binds the activity_referral_cards layout, whose views include a scratch card, two card lists,
 * Lottie animation views and a shimmer placeholder. inflate creates the tree with no parent and
 * hands it to bind, which checks each required id in turn inside a labeled block. bind also wraps
 * header_layout in a cross-button header binding and throws a NullPointerException naming the
 * first id it cannot find. On success every view goes to the constructor, which only stores them;
 * ivCard receives the same view as ivImage2, and no separate id is looked up for it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import in.myinnos.androidscratchcard.ScratchCard;

/**
 * All fields are final and public and are fixed at construction; the instance holds no other
 * state.
 */
public final class ActivityReferralCardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as an AppCompatButton, so the view under tv_scratch_title must be one for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatButton tvScratchTitle;

    /**
     * A nested binding for the cross-button header, built in bind by
     * HeaderLayoutCrossButtonWithoutTextBinding.bind from the header_layout view.
     */
    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding headerLayout;

    @NonNull
    public final AppCompatImageView backgroundAssetIv;

    @NonNull
    public final AppCompatImageView ivImage2;

    @NonNull
    public final AppCompatImageView ivImage3;

    @NonNull
    public final LottieAnimationView contentBackgroundIv;

    @NonNull
    public final ConstraintLayout itemContentCons;

    @NonNull
    public final ConstraintLayout scratchCons;

    @NonNull
    public final RecyclerView rvCards;

    /**
     * The ScratchCard widget from the androidscratchcard library, bound from scratch_card like any
     * other view.
     */
    @NonNull
    public final ScratchCard scratchCard;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView tvText1;

    @NonNull
    public final AppCompatTextView scratchForMeTv;

    @NonNull
    public final AppCompatTextView tvText3;

    @NonNull
    public final AppCompatTextView tvSwipeToChoose;

    @NonNull
    public final AppCompatTextView tvText5;

    @NonNull
    public final ConstraintLayout cardsContainer;

    @NonNull
    public final AppCompatTextView doneText;

    /**
     * The same view as ivImage2, because bind passes its iv_image2 result for this argument, so an
     * image or visibility set through either field lands on one view.
     */
    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final AppCompatImageView pluangRewardIv;

    @NonNull
    public final AppCompatTextView rewardDataTextTv;

    @NonNull
    public final RecyclerView scratchCardRv;

    @NonNull
    public final ConstraintLayout scratchLayout;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View scratchView;

    @NonNull
    public final AppCompatButton shareButton;

    @NonNull
    public final AppCompatTextView tvChooseCard;

    @NonNull
    public final AppCompatTextView tvDescriptionShimmer;

    @NonNull
    public final LottieAnimationView viewLottie;

    /**
     * Parameters run in a different order from the fields; for example, backgroundAssetIv and
     * tvText1 come right after rootView. Several parameters share a type, so a swapped pair
     * compiles and binds the wrong views, and nothing here checks for null.
     */
    public ActivityReferralCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundAssetIv, @NonNull AppCompatTextView tvText1,
            @NonNull AppCompatImageView ivImage2, @NonNull AppCompatTextView scratchForMeTv,
            @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerLayout,
            @NonNull ConstraintLayout itemContentCons, @NonNull AppCompatImageView ivImage3,
            @NonNull AppCompatTextView tvText3, @NonNull ScratchCard scratchCard,
            @NonNull RecyclerView rvCards, @NonNull ConstraintLayout scratchCons,
            @NonNull AppCompatTextView tvSwipeToChoose, @NonNull AppCompatButton tvScratchTitle,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvText5,
            @NonNull LottieAnimationView contentBackgroundIv,
            @NonNull ConstraintLayout cardsContainer,
            @NonNull AppCompatTextView doneText,
            @NonNull AppCompatImageView ivCard,
            @NonNull AppCompatImageView pluangRewardIv,
            @NonNull AppCompatTextView rewardDataTextTv,
            @NonNull RecyclerView scratchCardRv,
            @NonNull ConstraintLayout scratchLayout,
            @NonNull View scratchView,
            @NonNull AppCompatButton shareButton,
            @NonNull AppCompatTextView tvChooseCard,
            @NonNull AppCompatTextView tvDescriptionShimmer,
            @NonNull LottieAnimationView viewLottie) {
        this.rootView = rootView;
        this.backgroundAssetIv = backgroundAssetIv;
        this.tvText1 = tvText1;
        this.ivImage2 = ivImage2;
        this.scratchForMeTv = scratchForMeTv;
        this.headerLayout = headerLayout;
        this.itemContentCons = itemContentCons;
        this.ivImage3 = ivImage3;
        this.tvText3 = tvText3;
        this.scratchCard = scratchCard;
        this.rvCards = rvCards;
        this.scratchCons = scratchCons;
        this.tvSwipeToChoose = tvSwipeToChoose;
        this.tvScratchTitle = tvScratchTitle;
        this.shimmerLayout = shimmerLayout;
        this.tvText5 = tvText5;
        this.contentBackgroundIv = contentBackgroundIv;
        this.cardsContainer = cardsContainer;
        this.doneText = doneText;
        this.ivCard = ivCard;
        this.pluangRewardIv = pluangRewardIv;
        this.rewardDataTextTv = rewardDataTextTv;
        this.scratchCardRv = scratchCardRv;
        this.scratchLayout = scratchLayout;
        this.scratchView = scratchView;
        this.shareButton = shareButton;
        this.tvChooseCard = tvChooseCard;
        this.tvDescriptionShimmer = tvDescriptionShimmer;
        this.viewLottie = viewLottie;
    }

    /**
     * Returns the root ConstraintLayout typed as View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no parent LayoutParams and is not added
        // anywhere until the caller adds it.
        View root = inflater.inflate(R.layout.activity_referral_cards, null, false);
        // Delegates to bind, so both entry points share the same lookups and the same exception.
        return bind(root);
    }

    /**
     * Looks up every id under the given view, which must be the activity_referral_cards root or a
     * tree that holds the same ids.
     */
    @NonNull
    public static ActivityReferralCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tv_scratch_title is checked first, and when several ids are absent only the first in
            // this sequence is reported.
            id = R.id.tv_scratch_title;
            AppCompatButton tvScratchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScratchTitle == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header is wrapped only after the null check, and any exception from the nested
            // bind propagates before later ids are checked.
            HeaderLayoutCrossButtonWithoutTextBinding binding_headerLayout = HeaderLayoutCrossButtonWithoutTextBinding.bind(headerLayout);

            id = R.id.background_asset_iv;
            AppCompatImageView backgroundAssetIv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAssetIv == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            AppCompatImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            AppCompatImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            // The Lottie view is resolved with a generic lookup, so a view of another type under
            // content_background_iv fails with ClassCastException at this assignment.
            id = R.id.content_background_iv;
            LottieAnimationView contentBackgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (contentBackgroundIv == null) {
                break missingId;
            }

            id = R.id.item_content_cons;
            ConstraintLayout itemContentCons = ViewBindings.findChildViewById(rootView, id);
            if (itemContentCons == null) {
                break missingId;
            }

            id = R.id.scratch_cons;
            ConstraintLayout scratchCons = ViewBindings.findChildViewById(rootView, id);
            if (scratchCons == null) {
                break missingId;
            }

            id = R.id.rv_cards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.scratch_card;
            ScratchCard scratchCard = ViewBindings.findChildViewById(rootView, id);
            if (scratchCard == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.scratch_for_me_tv;
            AppCompatTextView scratchForMeTv = ViewBindings.findChildViewById(rootView, id);
            if (scratchForMeTv == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            AppCompatTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_swipe_to_choose;
            AppCompatTextView tvSwipeToChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvSwipeToChoose == null) {
                break missingId;
            }

            id = R.id.tv_text5;
            AppCompatTextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            // cards_container, like each id here, must be present; there is no optional lookup in
            // this method.
            id = R.id.cards_container;
            ConstraintLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardsContainer == null) {
                break missingId;
            }

            id = R.id.done_text;
            AppCompatTextView doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.pluang_reward_iv;
            AppCompatImageView pluangRewardIv = ViewBindings.findChildViewById(rootView, id);
            if (pluangRewardIv == null) {
                break missingId;
            }

            id = R.id.reward_data_text_tv;
            AppCompatTextView rewardDataTextTv = ViewBindings.findChildViewById(rootView, id);
            if (rewardDataTextTv == null) {
                break missingId;
            }

            id = R.id.scratch_card_rv;
            RecyclerView scratchCardRv = ViewBindings.findChildViewById(rootView, id);
            if (scratchCardRv == null) {
                break missingId;
            }

            id = R.id.scratch_layout;
            ConstraintLayout scratchLayout = ViewBindings.findChildViewById(rootView, id);
            if (scratchLayout == null) {
                break missingId;
            }

            // scratch_view is assigned to a View, so any view type under this id passes the
            // assignment.
            id = R.id.scratch_view;
            View scratchView = ViewBindings.findChildViewById(rootView, id);
            if (scratchView == null) {
                break missingId;
            }

            id = R.id.share_button;
            AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.tv_choose_card;
            AppCompatTextView tvChooseCard = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseCard == null) {
                break missingId;
            }

            id = R.id.tv_description_shimmer;
            AppCompatTextView tvDescriptionShimmer = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionShimmer == null) {
                break missingId;
            }

            // view_lottie is the last check; after it passes, the return can fail only on the
            // ConstraintLayout cast of the root.
            id = R.id.view_lottie;
            LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
            if (viewLottie == null) {
                break missingId;
            }
            // ivCard, the card that Share posts, is the reward card drawn in iv_image2.
            return new ActivityReferralCardsBinding((ConstraintLayout) rootView, backgroundAssetIv, tvText1, ivImage2, scratchForMeTv, binding_headerLayout, itemContentCons, ivImage3, tvText3, scratchCard, rvCards, scratchCons, tvSwipeToChoose, tvScratchTitle, shimmerLayout, tvText5, contentBackgroundIv, cardsContainer, doneText, ivImage2, pluangRewardIv, rewardDataTextTv, scratchCardRv, scratchLayout, scratchView, shareButton, tvChooseCard, tvDescriptionShimmer, viewLottie);
        }
        // Reached only by a break, with id holding the first id not found; getResourceName expands
        // it to a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The throw stops construction, so callers never receive a binding with null view fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
