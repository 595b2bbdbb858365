/*
 * Binds a cash-flow data layout: a nested empty-state binding, a shimmer placeholder, a list and a
 * nested timeframe-selector header. bind checks the four IDs in constructor order. Each of the two
 * nested-layout views is wrapped in its own binding right after it is found, before the next
 * lookup runs. If any ID is not found, the search stops and a NullPointerException names that ID.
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

public final class LayoutCashFlowDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutFinancialsEmptyStateBinding layoutNoDataText;

  @NonNull
  public final ShimmerFrameLayout layoutTextShimmer;

  @NonNull
  public final RecyclerView rvCashFlow;

  /**
   * Holds the nested selector binding built from the view found under text_data_header, not that
   * view itself.
   */
  @NonNull
  public final LayoutStocksTimeframeSelectorBinding textDataHeader;

  /**
   * layoutNoDataText comes second here, not last as in the chart bindings, so positional calls must not
   * be copied between them.
   */
  public LayoutCashFlowDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFinancialsEmptyStateBinding layoutNoDataText,
      @NonNull ShimmerFrameLayout layoutTextShimmer, @NonNull RecyclerView rvCashFlow,
      @NonNull LayoutStocksTimeframeSelectorBinding textDataHeader) {
    this.rootView = rootView;
    this.layoutNoDataText = layoutNoDataText;
    this.layoutTextShimmer = layoutTextShimmer;
    this.rvCashFlow = rvCashFlow;
    this.textDataHeader = textDataHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashFlowDataBinding bind(@NonNull View rootView) {
    int id;
    // Only the ID of the lookup that failed is still in id when a break reaches the throw. With
    // layout_no_data_text and layout_text_shimmer present but rv_cash_flow absent, the message
    // names rv_cash_flow.
    missingId: {
      id = R.id.layout_no_data_text;
      View layoutNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataText == null) {
        break missingId;
      }
      // This nested binding is built before the shimmer lookup, so its bind runs even if a later
      // lookup then fails and the whole bind throws.
      LayoutFinancialsEmptyStateBinding layoutNoDataTextBinding = LayoutFinancialsEmptyStateBinding.bind(layoutNoDataText);

      id = R.id.layout_text_shimmer;
      ShimmerFrameLayout layoutTextShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextShimmer == null) {
        break missingId;
      }

      id = R.id.rv_cash_flow;
      RecyclerView rvCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvCashFlow == null) {
        break missingId;
      }

      id = R.id.text_data_header;
      View textDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDataHeader == null) {
        break missingId;
      }
      // As with the empty-state child, the header view is wrapped only once it is known to be
      // non-null.
      LayoutStocksTimeframeSelectorBinding textDataHeaderBinding = LayoutStocksTimeframeSelectorBinding.bind(textDataHeader);

      // The arguments follow the constructor's order, with the empty-state binding second. The
      // root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCashFlowDataBinding((ConstraintLayout) rootView, layoutNoDataTextBinding, layoutTextShimmer, rvCashFlow, textDataHeaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
