/*
 * Wraps the inflated activity_switch_completed layout and holds typed references to a shimmer
 * container, a nested header binding, a Group and one text view. inflate creates the tree and
 * passes it to bind, which checks the four ids in order and throws a NullPointerException naming
 * the first one that is missing. The header's nested binding is created only in the final return,
 * after every id has been found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_switch_completed.
 */
public final class ActivitySwitchCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, which draws a shimmer animation over
   * its children.
   */
  @NonNull
  public final ShimmerFrameLayout fundOrderDetailShimmerLayout;

  /**
   * Nested binding built from the view under the header id; the id header is also used in
   * activity_switch_confirmation, but each lookup searches only its own root, so the two do not
   * clash.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  /**
   * Group whose visibility changes the visibility of each view it references at once.
   */
  @NonNull
  public final Group mainLayoutGroup;

  @NonNull
  public final AppCompatTextView tvSwitchFromProductText;

  private ActivitySwitchCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout fundOrderDetailShimmerLayout,
      @NonNull HeaderLayoutWithBackButtonBinding header,
      @NonNull Group mainLayoutGroup,
      @NonNull AppCompatTextView tvSwitchFromProductText) {
    this.rootView = rootView;
    this.fundOrderDetailShimmerLayout = fundOrderDetailShimmerLayout;
    this.header = header;
    this.mainLayoutGroup = mainLayoutGroup;
    this.tvSwitchFromProductText = tvSwitchFromProductText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached; the caller must add getRoot() to the
    // screen.
    View root = inflater.inflate(R.layout.activity_switch_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fund_order_detail_shimmer_layout;
      ShimmerFrameLayout fundOrderDetailShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundOrderDetailShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View here; it is not bound until every remaining id has been checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_layout_group;
      Group mainLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutGroup == null) {
        break missingId;
      }

      id = R.id.tv_switch_from_product_text;
      AppCompatTextView tvSwitchFromProductText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchFromProductText == null) {
        break missingId;
      }
      // The header is bound only here, so a missing tv_switch_from_product_text is reported before
      // any exception the header's own bind might raise; the cast also requires the root to be a
      // ConstraintLayout.
      return new ActivitySwitchCompletedBinding((ConstraintLayout) rootView, fundOrderDetailShimmerLayout, HeaderLayoutWithBackButtonBinding.bind(header), mainLayoutGroup, tvSwitchFromProductText);
    }
    // Resolves the id left by the last lookup into package:type/entry form, so the message names
    // the first missing view, for example one ending in id/main_layout_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
