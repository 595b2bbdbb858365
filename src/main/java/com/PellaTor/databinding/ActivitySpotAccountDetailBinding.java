package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds typed references to the spot account detail screen.
 */
public final class ActivitySpotAccountDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnFirst;

    @NonNull
    public final AppCompatButton btnSecond;

    /**
     * bannerLayout is a CustomBannerLayout, so only that class's API is available through this
     * field.
     */
    @NonNull
    public final CustomBannerLayout bannerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon2;

    @NonNull
    public final AppCompatImageView ivIcon3;

    @NonNull
    public final AppCompatImageView ivIcon4;

    @NonNull
    public final AppCompatImageView ivIcon5;

    /**
     * The two dividers are typed as plain View, so only View methods are available on them.
     */
    @NonNull
    public final View layoutDivider1;

    @NonNull
    public final View layoutDivider2;

    @NonNull
    public final LinearLayoutCompat layoutOptions;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final RecyclerView rvAccounts;

    @NonNull
    public final AppCompatRadioButton rbOption;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView tvLabel1;

    @NonNull
    public final AppCompatTextView tvLabel2;

    @NonNull
    public final AppCompatTextView tvLabel3;

    /**
     * The argument order differs from the field order; for example, bottomLayout comes before
     * bannerLayout, and the three section layouts follow. Buttons, icons, dividers and labels
     * repeat types, so a swapped argument compiles and wires the wrong view.
     */
    public ActivitySpotAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFirst, @NonNull AppCompatButton btnSecond,
            @NonNull ConstraintLayout bottomLayout, @NonNull CustomBannerLayout bannerLayout,
            @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout topLayout,
            @NonNull AppCompatEditText etAmount,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
            @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
            @NonNull AppCompatImageView ivIcon5, @NonNull View layoutDivider1,
            @NonNull View layoutDivider2, @NonNull LinearLayoutCompat layoutOptions,
            @NonNull AppCompatRadioButton rbOption, @NonNull RecyclerView rvAccounts,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvLabel1,
            @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3) {
        // Views are stored unchecked, exactly as they are passed in.
        this.rootView = rootView;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.bottomLayout = bottomLayout;
        this.bannerLayout = bannerLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.etAmount = etAmount;
        this.headerLayout = headerLayout;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.layoutDivider1 = layoutDivider1;
        this.layoutDivider2 = layoutDivider2;
        this.layoutOptions = layoutOptions;
        this.rbOption = rbOption;
        this.rvAccounts = rvAccounts;
        this.shimmerLayout = shimmerLayout;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
