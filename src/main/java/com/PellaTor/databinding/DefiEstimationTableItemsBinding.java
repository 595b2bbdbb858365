/*
 * Binds one estimation table row: a ConstraintLayout root holding a period text, two return texts
 * and one plain view. bind looks up each child in a fixed order and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DefiEstimationTableItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView periodTv;

  @NonNull
  public final AppCompatTextView tvReturnBtc;

  @NonNull
  public final AppCompatTextView tvReturnIdr;

  /**
   * view is the last parameter even though it is the first field after the root, and bind also
   * checks it last.
   */
  public DefiEstimationTableItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView periodTv, @NonNull AppCompatTextView tvReturnBtc,
      @NonNull AppCompatTextView tvReturnIdr, @NonNull View view) {
    this.rootView = rootView;
    this.periodTv = periodTv;
    this.tvReturnBtc = tvReturnBtc;
    this.tvReturnIdr = tvReturnIdr;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefiEstimationTableItemsBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when the labeled block is left early it still holds the
    // id that failed.
    int id;
    missingId: {
      id = R.id.period_tv;
      AppCompatTextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.tv_return_btc;
      AppCompatTextView tvReturnBtc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBtc == null) {
        break missingId;
      }

      id = R.id.tv_return_idr;
      AppCompatTextView tvReturnIdr = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnIdr == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast expects the row's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all four children were found.
      return new DefiEstimationTableItemsBinding((ConstraintLayout) rootView, periodTv, tvReturnBtc, tvReturnIdr, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
