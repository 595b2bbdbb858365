package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;

/**
 * Groups a header, a tab strip and a pager under one root. headerLayout is a nested binding, so
 * its views are reached through it rather than through this class.
 */
public final class FragmentUsdYieldFaqAndCalculationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding headerLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes exactly one argument per field, in field order.
     */
    public FragmentUsdYieldFaqAndCalculationBinding(@NonNull ConstraintLayout rootLayout, @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerLayout, @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
