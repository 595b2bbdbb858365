package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityRecurringAssetListBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootLayout;

    @NonNull
    public final ConstraintLayout assetLayout;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * A ConstraintLayout Group has no children of its own. It only applies visibility and similar
     * properties to the views it references.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final AppCompatImageView clearImage;

    /**
     * This is a second MotionLayout besides the root. getRoot() returns rootLayout, not this one.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView assetList;

    @NonNull
    public final RecyclerView recurringList;

    @NonNull
    public final ShimmerFrameLayout assetShimmer;

    @NonNull
    public final ShimmerFrameLayout recurringShimmer;

    @NonNull
    public final CustomChipTabLayout chipTabs;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Several parameters share a type: rootView and motionLayout are both MotionLayouts, and there
     * are two RecyclerViews, two shimmers and three trailing text views. A swap among any of them
     * compiles and silently binds the wrong view.
     */
    public ActivityRecurringAssetListBinding(@NonNull MotionLayout rootView,
            @NonNull ConstraintLayout assetLayout, @NonNull ConstraintLayout filterLayout,
            @NonNull AppCompatEditText searchInput, @NonNull Group contentGroup,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull AppCompatImageView clearImage, @NonNull MotionLayout motionLayout,
            @NonNull RecyclerView assetList, @NonNull RecyclerView recurringList,
            @NonNull ShimmerFrameLayout assetShimmer, @NonNull ShimmerFrameLayout recurringShimmer,
            @NonNull CustomChipTabLayout chipTabs, @NonNull AppCompatTextView totalText,
            @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText) {
        this.rootLayout = rootView;
        this.assetLayout = assetLayout;
        this.filterLayout = filterLayout;
        this.searchInput = searchInput;
        this.contentGroup = contentGroup;
        this.headerBinding = headerBinding;
        this.clearImage = clearImage;
        this.motionLayout = motionLayout;
        this.assetList = assetList;
        this.recurringList = recurringList;
        this.assetShimmer = assetShimmer;
        this.recurringShimmer = recurringShimmer;
        this.chipTabs = chipTabs;
        this.totalText = totalText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
