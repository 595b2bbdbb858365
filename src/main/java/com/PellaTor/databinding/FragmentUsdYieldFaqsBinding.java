/*
 * Binds the fragment_usd_yield_faqs layout to four children under a ConstraintLayout root: a
 * nested back-button header binding, the rvFaqs RecyclerView, a shimmer layout, and a separate
 * plain View found under the id header. inflate produces the tree, and bind resolves the four
 * children in order, failing on the first one that is absent. bind hands them to the constructor
 * in the constructor's own parameter order rather than field order.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUsdYieldFaqsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;
    @NonNull
    public final RecyclerView rvFaqs;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Typed only as View, so callers get no widget-specific methods from it. It comes from a
     * different lookup than headerLayout, which uses the id header_layout.
     */
    @NonNull
    public final View header;

    /**
     * Takes rvFaqs before headerLayout, the reverse of the field order. Because the two
     * types differ, passing them the other way round fails to compile rather than binding the
     * wrong view.
     */
    public FragmentUsdYieldFaqsBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvFaqs, @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View header) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.rvFaqs = rvFaqs;
        this.shimmerLayout = shimmerLayout;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUsdYieldFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached only on request; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_usd_yield_faqs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsdYieldFaqsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Wraps the found header view so its children are reached through headerLayout. This
            // step runs before rv_faqs is looked up.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.rv_faqs;
            RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
            if (rvFaqs == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // rvFaqs precedes binding_headerLayout here to match the constructor's parameters. The
            // root cast needs a ConstraintLayout root.
            return new FragmentUsdYieldFaqsBinding((ConstraintLayout) rootView, rvFaqs, binding_headerLayout, shimmerLayout, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
