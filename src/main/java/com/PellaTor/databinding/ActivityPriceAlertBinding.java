/*
 * Binds the price alert screen of a ConstraintLayout layout. It gives typed access to several
 * container layouts for the empty state, the list, sorting and tabs, plus the alert and coachmark
 * buttons, the alert RecyclerView with its shimmer placeholder, a custom chip tab bar, a Material
 * TabLayout and an included progress bar. inflate builds the tree detached and calls bind. bind
 * resolves eighteen children in order and wraps the progress bar include in its own binding. The
 * first missing one ends the process with a NullPointerException that names its resource ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomChipTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPriceAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clNewAlert;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ConstraintLayout clEmptyState;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final AppCompatButton createAlertBtn;

    @NonNull
    public final AppCompatImageView learnMoreIv;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final ShimmerFrameLayout priceAlertShimmerLayout;

    /**
     * The binding of the included progress bar layout, not a view. Show or hide it through the
     * view returned by that binding's getRoot().
     */
    @NonNull
    public final ProgressBarFrameBinding progressBar;

    @NonNull
    public final RecyclerView rvPriceAlert;

    /**
     * A CustomChipTabLayout from the app's UI components, held alongside the Material TabLayout in
     * tabLayoutPriceAlert. The two are separate views with separate IDs.
     */
    @NonNull
    public final CustomChipTabLayout chipTabs;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final AppCompatButton btnCoachmark;

    @NonNull
    public final AppCompatButton newAlertBtn;

    @NonNull
    public final TabLayout tabLayoutPriceAlert;

    /**
     * Seven ConstraintLayouts, counting the root, three AppCompatButtons and two
     * AppCompatImageViews appear among the parameters. Exchanging two of the same type compiles
     * but wires the wrong view to a field. bind supplies them in exactly this order.
     */
    public ActivityPriceAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNewAlert, @NonNull ConstraintLayout emptyLayout,
            @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout clEmptyState,
            @NonNull ConstraintLayout sortLayout, @NonNull ConstraintLayout tabContainer,
            @NonNull AppCompatButton createAlertBtn, @NonNull AppCompatImageView learnMoreIv,
            @NonNull ConstraintLayout listLayout, @NonNull ShimmerFrameLayout priceAlertShimmerLayout,
            @NonNull ProgressBarFrameBinding progressBar, @NonNull RecyclerView rvPriceAlert,
            @NonNull CustomChipTabLayout chipTabs, @NonNull TextView tvLearnMore,
            @NonNull AppCompatButton btnCoachmark,
            @NonNull AppCompatButton newAlertBtn,
            @NonNull TabLayout tabLayoutPriceAlert) {
        this.rootLayout = rootView;
        this.clNewAlert = clNewAlert;
        this.emptyLayout = emptyLayout;
        this.backIv = backIv;
        this.clEmptyState = clEmptyState;
        this.sortLayout = sortLayout;
        this.tabContainer = tabContainer;
        this.createAlertBtn = createAlertBtn;
        this.learnMoreIv = learnMoreIv;
        this.listLayout = listLayout;
        this.priceAlertShimmerLayout = priceAlertShimmerLayout;
        this.progressBar = progressBar;
        this.rvPriceAlert = rvPriceAlert;
        this.chipTabs = chipTabs;
        this.tvLearnMore = tvLearnMore;
        this.btnCoachmark = btnCoachmark;
        this.newAlertBtn = newAlertBtn;
        this.tabLayoutPriceAlert = tabLayoutPriceAlert;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // The result's root is detached because the parent is null and attachToRoot is false. The
        // caller must attach getRoot().
        View root = inflater.inflate(R.layout.activity_price_alert, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPriceAlertBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id first. A break therefore leaves the ID of the first view not
        // found, and the lookups after it never run.
        missingId: {
            id = R.id.cl_new_alert;
            ConstraintLayout clNewAlert = ViewBindings.findChildViewById(rootView, id);
            if (clNewAlert == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.cl_empty_state;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.sort_layout;
            ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.tab_container;
            ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.create_alert_btn;
            AppCompatButton createAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (createAlertBtn == null) {
                break missingId;
            }

            id = R.id.learn_more_iv;
            AppCompatImageView learnMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreIv == null) {
                break missingId;
            }

            id = R.id.list_layout;
            ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.price_alert_shimmer_layout;
            ShimmerFrameLayout priceAlertShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceAlertShimmerLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // The progress bar is an include, so it is fetched as a plain View and handed to its
            // own binding below.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Built before rv_price_alert is looked up. If the include's own bind throws, none of
            // the later IDs are checked.
            ProgressBarFrameBinding binding_progressBar = ProgressBarFrameBinding.bind(progressBar);

            id = R.id.rv_price_alert;
            RecyclerView rvPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceAlert == null) {
                break missingId;
            }

            id = R.id.chip_tabs;
            CustomChipTabLayout chipTabs = ViewBindings.findChildViewById(rootView, id);
            if (chipTabs == null) {
                break missingId;
            }

            id = R.id.tv_learn_more;
            TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = R.id.btn_coachmark;
            AppCompatButton btnCoachmark = ViewBindings.findChildViewById(rootView, id);
            if (btnCoachmark == null) {
                break missingId;
            }

            id = R.id.new_alert_btn;
            AppCompatButton newAlertBtn = ViewBindings.findChildViewById(rootView, id);
            if (newAlertBtn == null) {
                break missingId;
            }

            id = R.id.tab_layout_price_alert;
            TabLayout tabLayoutPriceAlert = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutPriceAlert == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout. binding_progressBar is
            // passed in place of the raw include view.
            return new ActivityPriceAlertBinding((ConstraintLayout) rootView, clNewAlert, emptyLayout, backIv, clEmptyState, sortLayout, tabContainer, createAlertBtn, learnMoreIv, listLayout, priceAlertShimmerLayout, binding_progressBar, rvPriceAlert, chipTabs, tvLearnMore, btnCoachmark, newAlertBtn, tabLayoutPriceAlert);
        }
        // Reports the first missing ID. For example, a layout without new_alert_btn throws
        // "Missing required view with ID: <package>:id/new_alert_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
