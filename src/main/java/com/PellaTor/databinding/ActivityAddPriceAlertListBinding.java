/*
 * Maps the add price alert list layout to typed fields: bind looks up nine views by id in a fixed
 * order and throws on the first one missing, and inflate builds the tree with no parent before
 * calling bind. Three further fields get no lookup; bind fills them with views it already found,
 * so each shares an object with another field.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once, so a new binding is needed to point at other views.
 */
public final class ActivityAddPriceAlertListBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Same object as etSearch; bind passes this view for both, so text or listeners set through
     * either reach one view.
     */
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatTextView headerTv;
    @NonNull
    public final AppCompatImageView ivBack;
    /**
     * ivClose, ivBack and addIcon come from three separate ids.
     */
    @NonNull
    public final AppCompatImageView ivClose;
    /**
     * Same object as ivCross, which bind fills with this icon.
     */
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatTextView noResultFoundTv;
    /**
     * priceAlertShimmerLayout and rvAddPriceAlert are separate views, so showing one does not hide the other by
     * itself.
     */
    @NonNull
    public final ShimmerFrameLayout priceAlertShimmerLayout;
    @NonNull
    public final RecyclerView rvAddPriceAlert;
    /**
     * Same object as tabLayoutAddPriceAlert; tabs added through one field show up when read
     * through the other.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * No lookup of its own; holds the view found for search_input.
     */
    @NonNull
    public final AppCompatEditText etSearch;

    /**
     * No lookup of its own; holds addIcon.
     */
    @NonNull
    public final AppCompatImageView ivCross;

    /**
     * No lookup of its own; holds the view found for tab_layout.
     */
    @NonNull
    public final TabLayout tabLayoutAddPriceAlert;

    /**
     * Stores arguments by name without checks; the last three parameters repeat earlier types, so
     * a mix-up there still compiles.
     */
    public ActivityAddPriceAlertListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatEditText searchInput,
                                             @NonNull AppCompatTextView headerTv,
                                             @NonNull AppCompatImageView ivBack,
                                             @NonNull AppCompatImageView ivClose,
                                             @NonNull AppCompatImageView addIcon,
                                             @NonNull AppCompatTextView noResultFoundTv,
                                             @NonNull ShimmerFrameLayout priceAlertShimmerLayout,
                                             @NonNull RecyclerView rvAddPriceAlert,
                                             @NonNull TabLayout tabLayout,
                                             @NonNull AppCompatEditText etSearch,
                                             @NonNull AppCompatImageView ivCross,
                                             @NonNull TabLayout tabLayoutAddPriceAlert) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.headerTv = headerTv;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.addIcon = addIcon;
        this.noResultFoundTv = noResultFoundTv;
        this.priceAlertShimmerLayout = priceAlertShimmerLayout;
        this.rvAddPriceAlert = rvAddPriceAlert;
        this.tabLayout = tabLayout;
        this.etSearch = etSearch;
        this.ivCross = ivCross;
        this.tabLayoutAddPriceAlert = tabLayoutAddPriceAlert;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attach, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityAddPriceAlertListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_price_alert_list, null, false);
        return bind(root);
    }

    /**
     * Looks up nine ids from search_input to tab_layout, and the first null breaks out to the
     * throw: if rv_add_price_alert alone is missing, the eighth lookup breaks and the message
     * names that id.
     */
    @NonNull
    public static ActivityAddPriceAlertListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so it names the failing id after a break.
        int id;
        missingId: {
            id = R.id.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.header_tv;
            AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.add_icon;
            AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.no_result_found_tv;
            AppCompatTextView noResultFoundTv = ViewBindings.findChildViewById(rootView, id);
            if (noResultFoundTv == null) {
                break missingId;
            }

            id = R.id.price_alert_shimmer_layout;
            ShimmerFrameLayout priceAlertShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceAlertShimmerLayout == null) {
                break missingId;
            }

            id = R.id.rv_add_price_alert;
            RecyclerView rvAddPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (rvAddPriceAlert == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ActivityAddPriceAlertListBinding((ConstraintLayout) rootView, searchInput, headerTv, ivBack, ivClose, addIcon, noResultFoundTv, priceAlertShimmerLayout, rvAddPriceAlert, tabLayout,
                    // The screen's code names the search field, its clear icon and the category
                    // tabs both ways: one view each.
                    searchInput, addIcon, tabLayout);
        }
        // Resolves the failing id to its resource name for the message; the NullPointerException
        // that follows means no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
