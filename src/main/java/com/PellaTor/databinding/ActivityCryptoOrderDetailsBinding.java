/*
 * Binds the crypto order details layout to typed fields. Only bind is offered, so the caller must
 * inflate the layout and pass in its root. bind checks the header first, then the icon, the list
 * and three text views. It casts the root to ConstraintLayout and throws a NullPointerException
 * naming the first ID that is not found.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityCryptoOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding of the included header layout, built in bind from the view with ID header.
   */
  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  /**
   * ivOrderIcon is its own field, separate from anything inside header.
   */
  @NonNull
  public final AppCompatImageView ivOrderIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvOrderDescription;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  /**
   * tvDescription, tvOrderDescription and tvOrderTitle are adjacent parameters of one type, so
   * their order must match the fields, and a swap compiles unnoticed. No argument is checked for
   * null.
   */
  public ActivityCryptoOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatImageView ivOrderIcon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvOrderDescription,
      @NonNull AppCompatTextView tvOrderTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivOrderIcon = ivOrderIcon;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects the root of a layout that has already been inflated. A root that is not a
   * ConstraintLayout gives a ClassCastException, and a lookup that fails gives a
   * NullPointerException naming that ID.
   */
  @NonNull
  public static ActivityCryptoOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested bind runs before iv_order_icon is looked up, so any failure raised
      // inside it comes first.
      HeaderLayoutCrossButtonWithoutTextBinding binding_header = HeaderLayoutCrossButtonWithoutTextBinding.bind(header);

      id = R.id.iv_order_icon;
      AppCompatImageView ivOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_description;
      AppCompatTextView tvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }
      return new ActivityCryptoOrderDetailsBinding((ConstraintLayout) rootView, binding_header, ivOrderIcon, recyclerView, tvDescription, tvOrderDescription, tvOrderTitle);
    }
    // For example, if only tv_order_title is absent, the five lookups before it pass, and the
    // message names tv_order_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
