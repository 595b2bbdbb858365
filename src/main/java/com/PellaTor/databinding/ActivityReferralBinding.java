package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds typed references to the views of the referral screen. There is no inflate or bind here, so
 * every reference must be found elsewhere and passed to the constructor.
 */
public final class ActivityReferralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * assetQuestionAnswer, headerLayout and referredFriendList are nested bindings, not Views.
     * Reach their root views through getRoot().
     */
    @NonNull
    public final AssetQuestionAnswerLayoutBinding assetQuestionAnswer;

    @NonNull
    public final AppCompatButton btnPrimary;

    @NonNull
    public final AppCompatButton btnQuaternary;

    @NonNull
    public final AppCompatButton btnSecondary;

    @NonNull
    public final AppCompatButton btnTertiary;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    /**
     * The two banner images and fourteen icons are all AppCompatImageView. Only the argument
     * position decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView ivBanner1;

    @NonNull
    public final AppCompatImageView ivBanner2;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon10;

    @NonNull
    public final AppCompatImageView ivIcon11;

    @NonNull
    public final AppCompatImageView ivIcon12;

    @NonNull
    public final AppCompatImageView ivIcon13;

    @NonNull
    public final AppCompatImageView ivIcon14;

    @NonNull
    public final AppCompatImageView ivIcon2;

    @NonNull
    public final AppCompatImageView ivIcon3;

    @NonNull
    public final AppCompatImageView ivIcon4;

    @NonNull
    public final AppCompatImageView ivIcon5;

    @NonNull
    public final AppCompatImageView ivIcon6;

    @NonNull
    public final AppCompatImageView ivIcon7;

    @NonNull
    public final AppCompatImageView ivIcon8;

    @NonNull
    public final AppCompatImageView ivIcon9;

    /**
     * layoutBottom and the four section layouts share the root's type, ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutSection1;

    @NonNull
    public final ConstraintLayout layoutSection2;

    @NonNull
    public final ConstraintLayout layoutSection3;

    @NonNull
    public final ConstraintLayout layoutSection4;

    @NonNull
    public final ReferralReferredFriendListLayoutBinding referredFriendList;

    @NonNull
    public final RecyclerView rvFriends;

    @NonNull
    public final RecyclerView rvReferrals;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView tvHeading;

    @NonNull
    public final AppCompatTextView tvLabel1;

    @NonNull
    public final AppCompatTextView tvLabel10;

    @NonNull
    public final AppCompatTextView tvLabel11;

    @NonNull
    public final AppCompatTextView tvLabel2;

    @NonNull
    public final AppCompatTextView tvLabel3;

    @NonNull
    public final AppCompatTextView tvLabel4;

    @NonNull
    public final AppCompatTextView tvLabel5;

    @NonNull
    public final AppCompatTextView tvLabel6;

    @NonNull
    public final AppCompatTextView tvLabel7;

    @NonNull
    public final AppCompatTextView tvLabel8;

    @NonNull
    public final AppCompatTextView tvLabel9;

    /**
     * Arguments follow a different order from the field declarations, starting with shimmerLayout
     * right after rootView. Many arguments share a type: fourteen icons, two banners and eleven
     * labels. A caller that misorders them compiles but binds the wrong views, and nothing here
     * checks for null.
     */
    public ActivityReferralBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull AppCompatButton btnPrimary, @NonNull AppCompatButton btnQuaternary,
            @NonNull AppCompatButton btnSecondary, @NonNull AppCompatButton btnTertiary,
            @NonNull ConstraintLayout layoutSection1, @NonNull ConstraintLayout layoutSection2,
            @NonNull ConstraintLayout layoutSection3, @NonNull ConstraintLayout layoutSection4,
            @NonNull AssetQuestionAnswerLayoutBinding assetQuestionAnswer,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatTextView tvHeading,
            @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
            @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
            @NonNull AppCompatImageView ivIcon5, @NonNull AppCompatImageView ivIcon6,
            @NonNull AppCompatImageView ivIcon7, @NonNull AppCompatImageView ivIcon8,
            @NonNull AppCompatImageView ivIcon9, @NonNull AppCompatImageView ivIcon10,
            @NonNull AppCompatImageView ivIcon11, @NonNull AppCompatImageView ivIcon12,
            @NonNull AppCompatImageView ivIcon13, @NonNull AppCompatImageView ivIcon14,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull ReferralReferredFriendListLayoutBinding referredFriendList,
            @NonNull RecyclerView rvFriends, @NonNull RecyclerView rvReferrals,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView ivBanner1, @NonNull AppCompatImageView ivBanner2,
            @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2,
            @NonNull AppCompatTextView tvLabel3, @NonNull AppCompatTextView tvLabel4,
            @NonNull AppCompatTextView tvLabel5, @NonNull AppCompatTextView tvLabel6,
            @NonNull AppCompatTextView tvLabel7, @NonNull AppCompatTextView tvLabel8,
            @NonNull AppCompatTextView tvLabel9, @NonNull AppCompatTextView tvLabel10,
            @NonNull AppCompatTextView tvLabel11) {
        // Each field is assigned exactly once and is final, so a binding never switches to a
        // different view.
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.btnPrimary = btnPrimary;
        this.btnQuaternary = btnQuaternary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.layoutSection1 = layoutSection1;
        this.layoutSection2 = layoutSection2;
        this.layoutSection3 = layoutSection3;
        this.layoutSection4 = layoutSection4;
        this.assetQuestionAnswer = assetQuestionAnswer;
        this.headerLayout = headerLayout;
        this.tvHeading = tvHeading;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.ivIcon6 = ivIcon6;
        this.ivIcon7 = ivIcon7;
        this.ivIcon8 = ivIcon8;
        this.ivIcon9 = ivIcon9;
        this.ivIcon10 = ivIcon10;
        this.ivIcon11 = ivIcon11;
        this.ivIcon12 = ivIcon12;
        this.ivIcon13 = ivIcon13;
        this.ivIcon14 = ivIcon14;
        this.layoutBottom = layoutBottom;
        this.referredFriendList = referredFriendList;
        this.rvFriends = rvFriends;
        this.rvReferrals = rvReferrals;
        this.scrollView = scrollView;
        this.ivBanner1 = ivBanner1;
        this.ivBanner2 = ivBanner2;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLabel10 = tvLabel10;
        this.tvLabel11 = tvLabel11;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
