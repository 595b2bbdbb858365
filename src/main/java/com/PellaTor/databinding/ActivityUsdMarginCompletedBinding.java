/*
 * Binds the activity_usd_margin_completed layout: a result screen with a status icon, status and
 * quantity texts, a text under the unit price id, a help text and a done button. inflate creates a
 * detached tree and calls bind. bind finds the six required children under the root in order and
 * builds the binding. The first missing child makes it throw a NullPointerException naming that
 * id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityUsdMarginCompletedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * In this layout layout_unit_price resolves to a plain text view, not to an included layout with
   * its own binding as on the margin entry screen.
   */
  @NonNull
  public final AppCompatTextView layoutUnitPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvSomethingWrong;

  @NonNull
  public final AppCompatTextView tvStatus;

  public ActivityUsdMarginCompletedBinding(@NonNull FrameLayout rootFrame,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView layoutUnitPrice, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvSomethingWrong, @NonNull AppCompatTextView tvStatus) {
    this.rootFrame = rootFrame;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.layoutUnitPrice = layoutUnitPrice;
    this.tvQuantity = tvQuantity;
    this.tvSomethingWrong = tvSomethingWrong;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityUsdMarginCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_usd_margin_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdMarginCompletedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message can name the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run btn_done, iv_status, layout_unit_price, tv_quantity, tv_something_wrong,
      // tv_status. If tv_quantity and tv_status are both absent, only tv_quantity is reported.
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_unit_price;
      AppCompatTextView layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_something_wrong;
      AppCompatTextView tvSomethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWrong == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The root element must be a FrameLayout, which getRoot then returns.
      return new ActivityUsdMarginCompletedBinding((FrameLayout) rootView, btnDone, ivStatus, layoutUnitPrice, tvQuantity, tvSomethingWrong, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
