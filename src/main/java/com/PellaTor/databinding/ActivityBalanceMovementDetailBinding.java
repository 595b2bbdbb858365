/*
 * View binding for the balance movement detail layout. inflate creates the layout with no parent
 * and hands it to bind. bind looks up three required children by id, binds the included header
 * through HeaderLayoutBackButtonTextCenterBinding, and stores them in final fields. A missing id
 * ends binding with a NullPointerException that names that id's resource.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.activity_balance_movement_detail.
 */
public final class ActivityBalanceMovementDetailBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts it without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout balanceMovementShimmerLayout;

  /**
   * The included header is held as its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final ConstraintLayout mainLayout;

  private ActivityBalanceMovementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout balanceMovementShimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.balanceMovementShimmerLayout = balanceMovementShimmerLayout;
    this.header = header;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceMovementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container. This
    // overload has no attach option.
    View root = inflater.inflate(R.layout.activity_balance_movement_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceMovementDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first missing view.
    // For example, if only the header is absent, id is R.id.header.
    missingId: {
      id = R.id.balance_movement_shimmer_layout;
      ShimmerFrameLayout balanceMovementShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceMovementShimmerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind runs on the found view before main_layout is looked up.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // The cast is where the ConstraintLayout root requirement is enforced.
      return new ActivityBalanceMovementDetailBinding((ConstraintLayout) rootView, balanceMovementShimmerLayout, binding_header, mainLayout);
    }
    // getResourceName turns the int id into its package:type/name form, such as
    // package:id/main_layout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
