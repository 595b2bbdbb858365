package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds typed references to the views of the referral screen. There is no inflate or bind here, so
 * every reference must be found elsewhere and passed to the constructor.
 */
public final class ActivityReferralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * faqLayout, header and referredFriendList are nested bindings, not Views.
     * Reach their root views through getRoot().
     */
    @NonNull
    public final AssetQuestionAnswerLayoutBinding faqLayout;

    @NonNull
    public final AppCompatButton btnShareReferral;

    @NonNull
    public final AppCompatButton btnQuaternary;

    @NonNull
    public final AppCompatButton btnSecondary;

    @NonNull
    public final AppCompatButton btnTertiary;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;

    /**
     * The two banner images and fourteen icons are all AppCompatImageView. Only the argument
     * position decides which view lands in which field.
     */
    @NonNull
    public final AppCompatImageView ivBackArrow;

    @NonNull
    public final AppCompatImageView ivBanner;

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
     * clReferral and the four section layouts share the root's type, ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clReferral;

    @NonNull
    public final ConstraintLayout clReferralError;

    @NonNull
    public final ConstraintLayout clHeader;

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
    public final ShimmerFrameLayout bannerShimmerLayout;

    @NonNull
    public final AppCompatTextView tvBanner;

    @NonNull
    public final AppCompatTextView tvCopy;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvReadTermsCondition;

    @NonNull
    public final AppCompatTextView tvShowAllReferrals;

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

    @NonNull
    public final ReferralReferredFriendListLayoutBinding layoutReferredList;

    /**
     * Arguments follow a different order from the field declarations, starting with bannerShimmerLayout
     * right after rootView. Many arguments share a type: fourteen icons, two banners and eleven
     * labels. A caller that misorders them compiles but binds the wrong views, and nothing here
     * checks for null.
     */
    public ActivityReferralBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout bannerShimmerLayout,
            @NonNull AppCompatButton btnShareReferral, @NonNull AppCompatButton btnQuaternary,
            @NonNull AppCompatButton btnSecondary, @NonNull AppCompatButton btnTertiary,
            @NonNull ConstraintLayout clReferralError, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout layoutSection3, @NonNull ConstraintLayout layoutSection4,
            @NonNull AssetQuestionAnswerLayoutBinding faqLayout,
            @NonNull HeaderLayoutBackButtonTextCenterBinding header,
            @NonNull AppCompatTextView tvBanner,
            @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
            @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
            @NonNull AppCompatImageView ivIcon5, @NonNull AppCompatImageView ivIcon6,
            @NonNull AppCompatImageView ivIcon7, @NonNull AppCompatImageView ivIcon8,
            @NonNull AppCompatImageView ivIcon9, @NonNull AppCompatImageView ivIcon10,
            @NonNull AppCompatImageView ivIcon11, @NonNull AppCompatImageView ivIcon12,
            @NonNull AppCompatImageView ivIcon13, @NonNull AppCompatImageView ivIcon14,
            @NonNull ConstraintLayout clReferral,
            @NonNull ReferralReferredFriendListLayoutBinding referredFriendList,
            @NonNull RecyclerView rvFriends, @NonNull RecyclerView rvReferrals,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView ivBackArrow, @NonNull AppCompatImageView ivBanner,
            @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvShowAllReferrals,
            @NonNull AppCompatTextView tvLabel3, @NonNull AppCompatTextView tvLabel4,
            @NonNull AppCompatTextView tvLabel5, @NonNull AppCompatTextView tvLabel6,
            @NonNull AppCompatTextView tvLabel7, @NonNull AppCompatTextView tvLabel8,
            @NonNull AppCompatTextView tvLabel9, @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvReadTermsCondition,
            @NonNull ReferralReferredFriendListLayoutBinding layoutReferredList) {
        // Each field is assigned exactly once and is final, so a binding never switches to a
        // different view.
        this.rootView = rootView;
        this.bannerShimmerLayout = bannerShimmerLayout;
        this.btnShareReferral = btnShareReferral;
        this.btnQuaternary = btnQuaternary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.clReferralError = clReferralError;
        this.clHeader = clHeader;
        this.layoutSection3 = layoutSection3;
        this.layoutSection4 = layoutSection4;
        this.faqLayout = faqLayout;
        this.header = header;
        this.tvBanner = tvBanner;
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
        this.clReferral = clReferral;
        this.referredFriendList = referredFriendList;
        this.rvFriends = rvFriends;
        this.rvReferrals = rvReferrals;
        this.scrollView = scrollView;
        this.ivBackArrow = ivBackArrow;
        this.ivBanner = ivBanner;
        this.tvCopy = tvCopy;
        this.tvShowAllReferrals = tvShowAllReferrals;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvError = tvError;
        this.tvReadTermsCondition = tvReadTermsCondition;
        this.layoutReferredList = layoutReferredList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_referral, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.faq_layout;
            View faqLayout = ViewBindings.findChildViewById(rootView, id);
            if (faqLayout == null) {
                break missingId;
            }
            AssetQuestionAnswerLayoutBinding binding_faqLayout = AssetQuestionAnswerLayoutBinding.bind(faqLayout);

            id = R.id.btn_share_referral;
            AppCompatButton btnShareReferral = ViewBindings.findChildViewById(rootView, id);
            if (btnShareReferral == null) {
                break missingId;
            }

            id = R.id.btn_quaternary;
            AppCompatButton btnQuaternary = ViewBindings.findChildViewById(rootView, id);
            if (btnQuaternary == null) {
                break missingId;
            }

            id = R.id.btn_secondary;
            AppCompatButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.btn_tertiary;
            AppCompatButton btnTertiary = ViewBindings.findChildViewById(rootView, id);
            if (btnTertiary == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

            id = R.id.iv_back_arrow;
            AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBackArrow == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_icon1;
            AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon10;
            AppCompatImageView ivIcon10 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon10 == null) {
                break missingId;
            }

            id = R.id.iv_icon11;
            AppCompatImageView ivIcon11 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon11 == null) {
                break missingId;
            }

            id = R.id.iv_icon12;
            AppCompatImageView ivIcon12 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon12 == null) {
                break missingId;
            }

            id = R.id.iv_icon13;
            AppCompatImageView ivIcon13 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon13 == null) {
                break missingId;
            }

            id = R.id.iv_icon14;
            AppCompatImageView ivIcon14 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon14 == null) {
                break missingId;
            }

            id = R.id.iv_icon2;
            AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_icon3;
            AppCompatImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_icon4;
            AppCompatImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon4 == null) {
                break missingId;
            }

            id = R.id.iv_icon5;
            AppCompatImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon5 == null) {
                break missingId;
            }

            id = R.id.iv_icon6;
            AppCompatImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon6 == null) {
                break missingId;
            }

            id = R.id.iv_icon7;
            AppCompatImageView ivIcon7 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon7 == null) {
                break missingId;
            }

            id = R.id.iv_icon8;
            AppCompatImageView ivIcon8 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon8 == null) {
                break missingId;
            }

            id = R.id.iv_icon9;
            AppCompatImageView ivIcon9 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon9 == null) {
                break missingId;
            }

            id = R.id.cl_referral;
            ConstraintLayout clReferral = ViewBindings.findChildViewById(rootView, id);
            if (clReferral == null) {
                break missingId;
            }

            id = R.id.cl_referral_error;
            ConstraintLayout clReferralError = ViewBindings.findChildViewById(rootView, id);
            if (clReferralError == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.layout_section3;
            ConstraintLayout layoutSection3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection3 == null) {
                break missingId;
            }

            id = R.id.layout_section4;
            ConstraintLayout layoutSection4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection4 == null) {
                break missingId;
            }

            id = R.id.referred_friend_list;
            View referredFriendList = ViewBindings.findChildViewById(rootView, id);
            if (referredFriendList == null) {
                break missingId;
            }
            ReferralReferredFriendListLayoutBinding binding_referredFriendList = ReferralReferredFriendListLayoutBinding.bind(referredFriendList);

            id = R.id.rv_friends;
            RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
            if (rvFriends == null) {
                break missingId;
            }

            id = R.id.rv_referrals;
            RecyclerView rvReferrals = ViewBindings.findChildViewById(rootView, id);
            if (rvReferrals == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.banner_shimmer_layout;
            ShimmerFrameLayout bannerShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerShimmerLayout == null) {
                break missingId;
            }

            id = R.id.tv_banner;
            AppCompatTextView tvBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvBanner == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_error;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_read_terms_condition;
            AppCompatTextView tvReadTermsCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvReadTermsCondition == null) {
                break missingId;
            }

            id = R.id.tv_show_all_referrals;
            AppCompatTextView tvShowAllReferrals = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAllReferrals == null) {
                break missingId;
            }

            id = R.id.tv_label3;
            AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tv_label4;
            AppCompatTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel4 == null) {
                break missingId;
            }

            id = R.id.tv_label5;
            AppCompatTextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel5 == null) {
                break missingId;
            }

            id = R.id.tv_label6;
            AppCompatTextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel6 == null) {
                break missingId;
            }

            id = R.id.tv_label7;
            AppCompatTextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel7 == null) {
                break missingId;
            }

            id = R.id.tv_label8;
            AppCompatTextView tvLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel8 == null) {
                break missingId;
            }

            id = R.id.tv_label9;
            AppCompatTextView tvLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel9 == null) {
                break missingId;
            }

            id = R.id.referred_friend_list;
            View layoutReferredList = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferredList == null) {
                break missingId;
            }
            ReferralReferredFriendListLayoutBinding binding_layoutReferredList = ReferralReferredFriendListLayoutBinding.bind(layoutReferredList);
            return new ActivityReferralBinding((ConstraintLayout) rootView, bannerShimmerLayout, btnShareReferral, btnQuaternary, btnSecondary, btnTertiary, clReferralError, clHeader, layoutSection3, layoutSection4, binding_faqLayout, binding_header, tvBanner, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6, ivIcon7, ivIcon8, ivIcon9, ivIcon10, ivIcon11, ivIcon12, ivIcon13, ivIcon14, clReferral, binding_referredFriendList, rvFriends, rvReferrals, scrollView, ivBackArrow, ivBanner, tvCopy, tvShowAllReferrals, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLabel8, tvLabel9, tvError, tvReadTermsCondition, binding_layoutReferredList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
