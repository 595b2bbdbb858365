/*
 * Binds a pocket transaction detail screen built on a ConstraintLayout. bind is the only factory
 * here, so the caller must supply a view tree that is already inflated. bind finds a header
 * container, an included back-button header that it wraps in its own binding, two linear sections
 * for details and fees, a loading shimmer and a status label. The constructor is reached only when
 * all six are found. Otherwise a NullPointerException names the first absent ID.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityPocketTransactionDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A plain ConstraintLayout found under the ID header. The included back-button layout is a
     * different view, found under header_binding and exposed as headerBinding.
     */
    @NonNull
    public final ConstraintLayout header;

    /**
     * The nested binding for the include, not a view. Its widgets are reached through
     * HeaderLayoutBackButtonTextCenterBinding's fields.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

    @NonNull
    public final LinearLayoutCompat detailsLayout;

    @NonNull
    public final LinearLayoutCompat feesLayout;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Two ConstraintLayout and two LinearLayoutCompat parameters sit side by side. Swapping either
     * pair compiles, but makes rootLayout and header, or detailsLayout and feesLayout,
     * point at each other's views.
     */
    public ActivityPocketTransactionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout header,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
            @NonNull LinearLayoutCompat detailsLayout, @NonNull LinearLayoutCompat feesLayout,
            @NonNull ShimmerFrameLayout loadingShimmer, @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootView;
        this.header = header;
        this.headerBinding = headerBinding;
        this.detailsLayout = detailsLayout;
        this.feesLayout = feesLayout;
        this.loadingShimmer = loadingShimmer;
        this.statusText = statusText;
    }

    /**
     * Returns the outer layout, never header, even though both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPocketTransactionDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out of this block keeps the first missing ID
        // for the message below.
        missingId: {
            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The nested bind runs before details_layout is looked up. Any exception it throws
            // therefore comes before a missing later view is reported.
            HeaderLayoutBackButtonTextCenterBinding binding_headerBinding = HeaderLayoutBackButtonTextCenterBinding.bind(headerBinding);

            id = R.id.details_layout;
            LinearLayoutCompat detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.fees_layout;
            LinearLayoutCompat feesLayout = ViewBindings.findChildViewById(rootView, id);
            if (feesLayout == null) {
                break missingId;
            }

            id = R.id.loading_shimmer;
            ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
            if (loadingShimmer == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed. The arguments keep the
            // constructor's order, which puts the plain header view before the nested header
            // binding.
            return new ActivityPocketTransactionDetailBinding((ConstraintLayout) rootView, header, binding_headerBinding, detailsLayout, feesLayout, loadingShimmer, statusText);
        }
        // Turns the int ID into its resource name, so a missing fees section reads "Missing
        // required view with ID: <package>:id/fees_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
