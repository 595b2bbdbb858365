/*
 * Binds the crypto send and receive history screen: a header, a shimmer placeholder, a
 * RecyclerView and two empty-state text views on a ConstraintLayout root. inflate builds
 * R.layout.activity_crypto_send_receive_history with no parent. bind checks five IDs in order,
 * wrapping the header in its own binding first, and throws a NullPointerException naming the first
 * ID absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCryptoSendReceiveHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding keeps no field for the raw layout_header view, only this nested binding built from
   * it.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding layoutHeader;

  /**
   * The shimmer, the list and both empty-state texts are all held together, and the binding sets
   * no visibility, so the caller decides which of them shows.
   */
  @NonNull
  public final ShimmerFrameLayout layoutHistoryShimmer;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvNoTransaction;

  @NonNull
  public final AppCompatTextView tvNoTransactionDesc;

  /**
   * tvNoTransaction and tvNoTransactionDesc are adjacent and share a type, so their order here must match
   * the fields. Arguments are not null-checked.
   */
  public ActivityCryptoSendReceiveHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding layoutHeader,
      @NonNull ShimmerFrameLayout layoutHistoryShimmer, @NonNull RecyclerView rvHistory,
      @NonNull AppCompatTextView tvNoTransaction, @NonNull AppCompatTextView tvNoTransactionDesc) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutHistoryShimmer = layoutHistoryShimmer;
    this.rvHistory = rvHistory;
    this.tvNoTransaction = tvNoTransaction;
    this.tvNoTransactionDesc = tvNoTransactionDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoSendReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_crypto_send_receive_history, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoSendReceiveHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header's nested bind runs before layout_history_shimmer is checked, so any failure
      // raised inside it is reported first.
      HeaderLayoutBackButtonTextCenterBinding binding_layoutHeader = HeaderLayoutBackButtonTextCenterBinding.bind(layoutHeader);

      id = R.id.layout_history_shimmer;
      ShimmerFrameLayout layoutHistoryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryShimmer == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction;
      AppCompatTextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransaction == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction_desc;
      AppCompatTextView tvNoTransactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactionDesc == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCryptoSendReceiveHistoryBinding((ConstraintLayout) rootView, binding_layoutHeader, layoutHistoryShimmer, rvHistory, tvNoTransaction, tvNoTransactionDesc);
    }
    // Lookups stop at the first miss: if rv_history and tv_no_transaction were both absent, the
    // message would name only rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
