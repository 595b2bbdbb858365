/*
 * Binds an income statement data section. bind checks four ids under the root in order and wraps
 * layout_no_data_text and text_data_header in nested bindings as soon as each is found. The
 * shimmer and the RecyclerView are kept as plain views. The holder is built with the root cast to
 * ConstraintLayout, and a missing id throws an exception naming it.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutIncomeStatementDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding built from layout_no_data_text; its views are reached through its own
     * fields.
     */
    @NonNull
    public final LayoutFinancialsEmptyStateBinding layoutNoDataText;

    @NonNull
    public final ShimmerFrameLayout layoutTextShimmer;

    @NonNull
    public final RecyclerView rvIncomeStatement;

    /**
     * A nested binding built from text_data_header, kept whole rather than as a view.
     */
    @NonNull
    public final LayoutStocksTimeframeSelectorBinding textDataHeader;

    /**
     * Both nested bindings are taken whole. Nothing checks that their roots, layoutTextShimmer or
     * rvIncomeStatement sit under rootLayout.
     */
    public LayoutIncomeStatementDataBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LayoutFinancialsEmptyStateBinding layoutNoDataText,
            @NonNull ShimmerFrameLayout layoutTextShimmer, @NonNull RecyclerView rvIncomeStatement,
            @NonNull LayoutStocksTimeframeSelectorBinding textDataHeader) {
        this.rootLayout = rootLayout;
        this.layoutNoDataText = layoutNoDataText;
        this.layoutTextShimmer = layoutTextShimmer;
        this.rvIncomeStatement = rvIncomeStatement;
        this.textDataHeader = textDataHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutIncomeStatementDataBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup and skips the return. Earlier lookups win, so a
        // missing layout_no_data_text is reported before a missing rv_income_statement.
        missingId: {
            id = R.id.layout_no_data_text;
            View layoutNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDataText == null) {
                break missingId;
            }
            // This runs before layout_text_shimmer is looked up. If the nested bind throws, the
            // remaining lookups never happen, and the exception comes from that binding rather
            // than from the message below.
            LayoutFinancialsEmptyStateBinding layoutNoDataTextBinding = LayoutFinancialsEmptyStateBinding.bind(layoutNoDataText);

            id = R.id.layout_text_shimmer;
            ShimmerFrameLayout layoutTextShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextShimmer == null) {
                break missingId;
            }

            id = R.id.rv_income_statement;
            RecyclerView rvIncomeStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvIncomeStatement == null) {
                break missingId;
            }

            // Typed as plain View, so only presence is checked here. The nested bind on the next
            // step works on whatever view has this id.
            id = R.id.text_data_header;
            View textDataHeader = ViewBindings.findChildViewById(rootView, id);
            if (textDataHeader == null) {
                break missingId;
            }
            LayoutStocksTimeframeSelectorBinding textDataHeaderBinding = LayoutStocksTimeframeSelectorBinding.bind(textDataHeader);

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            // Arguments follow the constructor's order.
            return new LayoutIncomeStatementDataBinding((ConstraintLayout) rootView, layoutNoDataTextBinding, layoutTextShimmer, rvIncomeStatement, textDataHeaderBinding);
        }
        // Only a break in this block reaches here, so id is one of the four looked up above, never
        // an id inside the nested layouts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
