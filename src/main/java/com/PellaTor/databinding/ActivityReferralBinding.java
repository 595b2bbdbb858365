/*
 * Binds the referral screen's activity_referral layout. inflate creates the tree with no parent
 * and passes it to bind, which looks up each child by id in a fixed order and wraps the faq,
 * header and referred-friend views in their own nested bindings. The first id that is not found
 * stops the lookups and is reported in a NullPointerException; otherwise all results go to the
 * long constructor, which only assigns fields. Each bind call makes its own lookups and a new
 * instance, and the root must be a ConstraintLayout for the final cast to succeed.
 */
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
 * All fields are final public references set once in the constructor; the class holds no screen
 * logic or other state.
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
    public final AppCompatButton btnExploreAssets;

    @NonNull
    public final AppCompatButton btnRemainingDays;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;

    @NonNull
    public final AppCompatImageView ivBackArrow;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivOne;

    @NonNull
    public final AppCompatImageView stepTwoLeft;

    @NonNull
    public final AppCompatImageView ivStepTwoRight;

    @NonNull
    public final AppCompatImageView ivStepThreeLeft;

    @NonNull
    public final AppCompatImageView ivStepThreeRight;

    @NonNull
    public final AppCompatImageView ivStepFourCenter;

    @NonNull
    public final AppCompatImageView ivTwo;

    @NonNull
    public final AppCompatImageView ivThree;

    @NonNull
    public final AppCompatImageView ivFour;

    @NonNull
    public final AppCompatImageView ivStepOne;

    @NonNull
    public final AppCompatImageView ivStepTwo;

    @NonNull
    public final AppCompatImageView ivStepThree;

    @NonNull
    public final AppCompatImageView ivStepFour;

    @NonNull
    public final AppCompatImageView stepOneLine;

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
    public final ConstraintLayout clAntiAbuseReferee;

    @NonNull
    public final ConstraintLayout kycAntiAbuse;

    /**
     * Wraps the view with id referred_friend_list; layoutReferredList is built from the same id.
     */
    @NonNull
    public final ReferralReferredFriendListLayoutBinding referredFriendList;

    @NonNull
    public final RecyclerView rvHowReferralsWork;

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
    public final AppCompatTextView tvMinTransactionStep;

    @NonNull
    public final AppCompatTextView tvTncReferee;

    @NonNull
    public final AppCompatTextView tvLabel5;

    @NonNull
    public final AppCompatTextView howReferralsWork;

    @NonNull
    public final AppCompatTextView tvLabel7;

    @NonNull
    public final AppCompatTextView tvLabel8;

    @NonNull
    public final AppCompatTextView tvLabel9;

    /**
     * bind builds this from a second lookup of referred_friend_list, so it and referredFriendList
     * both wrap the one view found under that id.
     */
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
            @NonNull AppCompatButton btnExploreAssets, @NonNull AppCompatButton btnRemainingDays,
            @NonNull ConstraintLayout clReferralError, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clAntiAbuseReferee, @NonNull ConstraintLayout kycAntiAbuse,
            @NonNull AssetQuestionAnswerLayoutBinding faqLayout,
            @NonNull HeaderLayoutBackButtonTextCenterBinding header,
            @NonNull AppCompatTextView tvBanner,
            @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivTwo,
            @NonNull AppCompatImageView ivThree, @NonNull AppCompatImageView ivFour,
            @NonNull AppCompatImageView ivStepOne, @NonNull AppCompatImageView ivStepTwo,
            @NonNull AppCompatImageView ivStepThree, @NonNull AppCompatImageView ivStepFour,
            @NonNull AppCompatImageView stepOneLine, @NonNull AppCompatImageView stepTwoLeft,
            @NonNull AppCompatImageView ivStepTwoRight, @NonNull AppCompatImageView ivStepThreeLeft,
            @NonNull AppCompatImageView ivStepThreeRight, @NonNull AppCompatImageView ivStepFourCenter,
            @NonNull ConstraintLayout clReferral,
            @NonNull ReferralReferredFriendListLayoutBinding referredFriendList,
            @NonNull RecyclerView rvHowReferralsWork, @NonNull RecyclerView rvReferrals,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView ivBackArrow, @NonNull AppCompatImageView ivBanner,
            @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvShowAllReferrals,
            @NonNull AppCompatTextView tvMinTransactionStep, @NonNull AppCompatTextView tvTncReferee,
            @NonNull AppCompatTextView tvLabel5, @NonNull AppCompatTextView howReferralsWork,
            @NonNull AppCompatTextView tvLabel7, @NonNull AppCompatTextView tvLabel8,
            @NonNull AppCompatTextView tvLabel9, @NonNull AppCompatTextView tvError,
            @NonNull AppCompatTextView tvReadTermsCondition,
            @NonNull ReferralReferredFriendListLayoutBinding layoutReferredList) {
        // Each argument is stored as passed, without checks, so whatever bind supplies, including
        // the cast root, becomes the field value.
        this.rootView = rootView;
        this.bannerShimmerLayout = bannerShimmerLayout;
        this.btnShareReferral = btnShareReferral;
        this.btnQuaternary = btnQuaternary;
        this.btnExploreAssets = btnExploreAssets;
        this.btnRemainingDays = btnRemainingDays;
        this.clReferralError = clReferralError;
        this.clHeader = clHeader;
        this.clAntiAbuseReferee = clAntiAbuseReferee;
        this.kycAntiAbuse = kycAntiAbuse;
        this.faqLayout = faqLayout;
        this.header = header;
        this.tvBanner = tvBanner;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.ivStepOne = ivStepOne;
        this.ivStepTwo = ivStepTwo;
        this.ivStepThree = ivStepThree;
        this.ivStepFour = ivStepFour;
        this.stepOneLine = stepOneLine;
        this.stepTwoLeft = stepTwoLeft;
        this.ivStepTwoRight = ivStepTwoRight;
        this.ivStepThreeLeft = ivStepThreeLeft;
        this.ivStepThreeRight = ivStepThreeRight;
        this.ivStepFourCenter = ivStepFourCenter;
        this.clReferral = clReferral;
        this.referredFriendList = referredFriendList;
        this.rvHowReferralsWork = rvHowReferralsWork;
        this.rvReferrals = rvReferrals;
        this.scrollView = scrollView;
        this.ivBackArrow = ivBackArrow;
        this.ivBanner = ivBanner;
        this.tvCopy = tvCopy;
        this.tvShowAllReferrals = tvShowAllReferrals;
        this.tvMinTransactionStep = tvMinTransactionStep;
        this.tvTncReferee = tvTncReferee;
        this.tvLabel5 = tvLabel5;
        this.howReferralsWork = howReferralsWork;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvError = tvError;
        this.tvReadTermsCondition = tvReadTermsCondition;
        this.layoutReferredList = layoutReferredList;
    }

    /**
     * Returns the root typed as View; callers that need it as a ConstraintLayout can read the
     * public rootView field instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is neither attached nor given
        // parent-based LayoutParams; the caller attaches getRoot() itself.
        View root = inflater.inflate(R.layout.activity_referral, null, false);
        // Delegates to bind, so inflating and binding an existing view share one set of lookups
        // and one failure path.
        return bind(root);
    }

    /**
     * Accepts an already inflated view and looks up every id under it, so rootView must be the
     * activity_referral root or a tree that holds the same ids.
     */
    @NonNull
    public static ActivityReferralBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives a break and can
        // be named in the exception.
        int id;
        missingId: {
            // faq_layout is checked first, so if it and any later ids are all absent, the error
            // names faq_layout alone.
            id = R.id.faq_layout;
            View faqLayout = ViewBindings.findChildViewById(rootView, id);
            if (faqLayout == null) {
                break missingId;
            }
            // The nested binding is built right after its null check, and any exception from
            // AssetQuestionAnswerLayoutBinding.bind propagates from here before later ids are
            // checked.
            AssetQuestionAnswerLayoutBinding binding_faqLayout = AssetQuestionAnswerLayoutBinding.bind(faqLayout);

            // findChildViewById is generic, so each result takes the type of its target variable;
            // a view of an incompatible type under this id fails with ClassCastException at the
            // assignment, not with the missing-view error.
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

            id = R.id.btn_explore_assets;
            AppCompatButton btnExploreAssets = ViewBindings.findChildViewById(rootView, id);
            if (btnExploreAssets == null) {
                break missingId;
            }

            id = R.id.btn_remaining_days;
            AppCompatButton btnRemainingDays = ViewBindings.findChildViewById(rootView, id);
            if (btnRemainingDays == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is wrapped as soon as it is found, in the same way as faq_layout.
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

            id = R.id.iv_one;
            AppCompatImageView ivOne = ViewBindings.findChildViewById(rootView, id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.step_two_left;
            AppCompatImageView stepTwoLeft = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoLeft == null) {
                break missingId;
            }

            id = R.id.iv_step_two_right;
            AppCompatImageView ivStepTwoRight = ViewBindings.findChildViewById(rootView, id);
            if (ivStepTwoRight == null) {
                break missingId;
            }

            id = R.id.iv_step_three_left;
            AppCompatImageView ivStepThreeLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivStepThreeLeft == null) {
                break missingId;
            }

            id = R.id.iv_step_three_right;
            AppCompatImageView ivStepThreeRight = ViewBindings.findChildViewById(rootView, id);
            if (ivStepThreeRight == null) {
                break missingId;
            }

            id = R.id.iv_step_four_center;
            AppCompatImageView ivStepFourCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivStepFourCenter == null) {
                break missingId;
            }

            id = R.id.iv_two;
            AppCompatImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.iv_three;
            AppCompatImageView ivThree = ViewBindings.findChildViewById(rootView, id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_four;
            AppCompatImageView ivFour = ViewBindings.findChildViewById(rootView, id);
            if (ivFour == null) {
                break missingId;
            }

            id = R.id.iv_step_one;
            AppCompatImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
            if (ivStepOne == null) {
                break missingId;
            }

            id = R.id.iv_step_two;
            AppCompatImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivStepTwo == null) {
                break missingId;
            }

            id = R.id.iv_step_three;
            AppCompatImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
            if (ivStepThree == null) {
                break missingId;
            }

            id = R.id.iv_step_four;
            AppCompatImageView ivStepFour = ViewBindings.findChildViewById(rootView, id);
            if (ivStepFour == null) {
                break missingId;
            }

            id = R.id.step_one_line;
            AppCompatImageView stepOneLine = ViewBindings.findChildViewById(rootView, id);
            if (stepOneLine == null) {
                break missingId;
            }

            // The five ConstraintLayout sections are looked up in a row; as with every check here,
            // the first absent one ends the lookups.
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

            id = R.id.cl_anti_abuse_referee;
            ConstraintLayout clAntiAbuseReferee = ViewBindings.findChildViewById(rootView, id);
            if (clAntiAbuseReferee == null) {
                break missingId;
            }

            id = R.id.kyc_anti_abuse;
            ConstraintLayout kycAntiAbuse = ViewBindings.findChildViewById(rootView, id);
            if (kycAntiAbuse == null) {
                break missingId;
            }

            // This is the first lookup of referred_friend_list; the same id is looked up again
            // near the end for layoutReferredList.
            id = R.id.referred_friend_list;
            View referredFriendList = ViewBindings.findChildViewById(rootView, id);
            if (referredFriendList == null) {
                break missingId;
            }
            // The referred-friend section is exposed only through this nested binding, not as a
            // plain view field.
            ReferralReferredFriendListLayoutBinding binding_referredFriendList = ReferralReferredFriendListLayoutBinding.bind(referredFriendList);

            id = R.id.rv_how_referrals_work;
            RecyclerView rvHowReferralsWork = ViewBindings.findChildViewById(rootView, id);
            if (rvHowReferralsWork == null) {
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

            // bannerShimmerLayout is looked up late although it is the second constructor
            // argument, since lookup order and argument order are independent.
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

            id = R.id.tv_min_transaction_step;
            AppCompatTextView tvMinTransactionStep = ViewBindings.findChildViewById(rootView, id);
            if (tvMinTransactionStep == null) {
                break missingId;
            }

            id = R.id.tv_tnc_referee;
            AppCompatTextView tvTncReferee = ViewBindings.findChildViewById(rootView, id);
            if (tvTncReferee == null) {
                break missingId;
            }

            id = R.id.tv_label5;
            AppCompatTextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel5 == null) {
                break missingId;
            }

            // howReferralsWork is the text view under how_referrals_work, separate from the
            // rv_how_referrals_work list found earlier.
            id = R.id.how_referrals_work;
            AppCompatTextView howReferralsWork = ViewBindings.findChildViewById(rootView, id);
            if (howReferralsWork == null) {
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

            // This is the same id as the referredFriendList lookup, so the check can fail only if
            // that one failed, and that failure would already have broken out of the block.
            id = R.id.referred_friend_list;
            View layoutReferredList = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferredList == null) {
                break missingId;
            }
            // ReferralReferredFriendListLayoutBinding.bind is called a second time on that same
            // view.
            ReferralReferredFriendListLayoutBinding binding_layoutReferredList = ReferralReferredFriendListLayoutBinding.bind(layoutReferredList);
            // Views are passed in constructor order, which differs from lookup order, and the root
            // is cast to ConstraintLayout here, so a root of any other type throws
            // ClassCastException even when every id was found.
            return new ActivityReferralBinding((ConstraintLayout) rootView, bannerShimmerLayout, btnShareReferral, btnQuaternary, btnExploreAssets, btnRemainingDays, clReferralError, clHeader, clAntiAbuseReferee, kycAntiAbuse, binding_faqLayout, binding_header, tvBanner, ivOne, ivTwo, ivThree, ivFour, ivStepOne, ivStepTwo, ivStepThree, ivStepFour, stepOneLine, stepTwoLeft, ivStepTwoRight, ivStepThreeLeft, ivStepThreeRight, ivStepFourCenter, clReferral, binding_referredFriendList, rvHowReferralsWork, rvReferrals, scrollView, ivBackArrow, ivBanner, tvCopy, tvShowAllReferrals, tvMinTransactionStep, tvTncReferee, tvLabel5, howReferralsWork, tvLabel7, tvLabel8, tvLabel9, tvError, tvReadTermsCondition, binding_layoutReferredList);
        }
        // Reached only by a break; id holds the first id not found, and getResourceName turns it
        // into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The throw means a caller gets either a complete binding or no binding, never one with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
