/*
 * Holds the child views of R.layout.item_asset_transaction_history for one row. The two-argument
 * inflate inflates the layout and resolves eight child ids in sequence, throwing a
 * NullPointerException that names the first missing one. The three-argument overload calls it and
 * then can add the root to the parent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Some field names differ from the layout ids: icon holds R.id.ivIcon, and bottomLeft,
 * bottomRight, topLeft and topRight hold the tvBottomLeft, tvBottomRight, tvTopLeft and tvTopRight
 * views.
 */
public final class ItemAssetTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView bottomLeft;

  @NonNull
  public final AppCompatTextView bottomRight;

  @NonNull
  public final AppCompatTextView topLeft;

  @NonNull
  public final AppCompatTextView topRight;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * The four AppCompatTextView parameters run bottomLeft, bottomRight, topLeft, topRight; because
   * they share a type, the compiler cannot catch a swap between them.
   */
  public ItemAssetTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView bottomLeft, @NonNull AppCompatTextView bottomRight,
      @NonNull AppCompatTextView topLeft, @NonNull AppCompatTextView topRight,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only to give the root matching layout params; the view is never attached
    // here, and attaching is left to the three-argument overload.
    View rootView = inflater.inflate(R.layout.item_asset_transaction_history, parent, false);
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break jumps to the throw with id still set to the lookup that failed, so only the first
    // missing view is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      AppCompatTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      AppCompatTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tvTopLeft;
      AppCompatTextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tvTopRight;
      AppCompatTextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout; the
      // argument order must match the constructor's parameter order.
      return new ItemAssetTransactionHistoryBinding((ConstraintLayout) rootView, divider, ivIcon,
          tvBottomLeft, tvBottomRight, tvTopLeft, tvTopRight, viewBottom, viewTop);
    }
    // For example, if view_top is absent the message reads "Missing required view with ID:
    // <package>:id/view_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAssetTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // All lookups finish before addView, so a layout that lacks a view throws without touching
    // parent; attachToParent true requires a non-null parent.
    ItemAssetTransactionHistoryBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
