/*
 * Binds the fragment_usd_yield_faq_and_calculation layout to a nested header binding, a
 * CustomTabLayout and a ViewPager2 under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind resolves the header as a plain View, hands it to
 * HeaderLayoutCrossButtonWithoutTextBinding.bind, then finds the tab layout and pager. Any child
 * not found ends the lookup and raises a NullPointerException naming its id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;


public final class FragmentUsdYieldFaqAndCalculationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding headerLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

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

    @NonNull
    public static FragmentUsdYieldFaqAndCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; addView runs only when attachToParent is true, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_usd_yield_faq_and_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsdYieldFaqAndCalculationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_layout;
            // Looked up as a plain View. The nested binding's bind then builds the header's own
            // references from it, and that runs before tab_layout and view_pager are looked up.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            HeaderLayoutCrossButtonWithoutTextBinding binding_headerLayout = HeaderLayoutCrossButtonWithoutTextBinding.bind(headerLayout);

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentUsdYieldFaqAndCalculationBinding((ConstraintLayout) rootView, binding_headerLayout, tabLayout, viewPager);
        }
        // Reached only through a break. getResourceName turns the last assigned id into its
        // resource name, of the form package:id/view_pager when the pager is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
