/*
 * Holds typed references to the transaction status timeline layout: a RecyclerView with id
 * cash_out_item_rv, a date text and an included centered-title header. inflate() builds the tree
 * from R.layout.activity_transaction_status_timeline, and bind() finds each view by id beneath the
 * root. bind() then builds the object, or throws a NullPointerException naming the first id that
 * was not found.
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

public final class ActivityTransactionStatusTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView cashOutItemRv;

  @NonNull
  public final AppCompatTextView dateValueTv;

  /**
   * This child binding is built from the view with id header.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * Each parameter is stored unchanged. All four have different types, so a misordered call fails
   * to compile.
   */
  public ActivityTransactionStatusTimelineBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView cashOutItemRv, @NonNull AppCompatTextView dateValueTv,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
    this.rootLayout = rootLayout;
    this.cashOutItemRv = cashOutItemRv;
    this.dateValueTv = dateValueTv;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTransactionStatusTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, and the caller must attach getRoot().
    View root = inflater.inflate(R.layout.activity_transaction_status_timeline, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionStatusTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cash_out_item_rv;
      RecyclerView cashOutItemRv = ViewBindings.findChildViewById(rootView, id);
      if (cashOutItemRv == null) {
        break missingId;
      }

      id = R.id.date_value_tv;
      AppCompatTextView dateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's own bind() can throw for an id absent inside the header layout.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityTransactionStatusTimelineBinding((ConstraintLayout) rootView, cashOutItemRv, dateValueTv, binding_header);
    }
    // getResourceName gives the failed id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
