/*
 * Binds the activity_demo_global_stock_buy_sell_completed layout, whose root is a LinearLayout, to
 * six typed child view fields. inflate creates the tree without a parent and passes it to bind.
 * bind looks up the button, status image, simulation container and three text views in that order.
 * It builds the instance only when all are present, and otherwise throws with the first missing
 * id's resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityDemoGlobalStockBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ConstraintLayout simulationLayout;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final TextView tvSimulationText;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Stores references only and does no lookup, so a caller using it directly must pass views that
   * belong to one tree. tvQuantity and tvStatus are both AppCompatTextView, so swapping them still
   * compiles.
   */
  public ActivityDemoGlobalStockBuySellCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivStatus,
      @NonNull ConstraintLayout simulationLayout, @NonNull AppCompatTextView tvQuantity,
      @NonNull TextView tvSimulationText, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivStatus = ivStatus;
    this.simulationLayout = simulationLayout;
    this.tvQuantity = tvQuantity;
    this.tvSimulationText = tvSimulationText;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoGlobalStockBuySellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the root element are not applied to any
    // parent, and nothing is attached.
    View root = inflater.inflate(R.layout.activity_demo_global_stock_buy_sell_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDemoGlobalStockBuySellCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed. For example, if btn_done exists but
    // iv_status does not, the second check breaks and the message names iv_status, not any later
    // id.
    missingId: {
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

      id = R.id.simulation_layout;
      ConstraintLayout simulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (simulationLayout == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_simulation_text;
      TextView tvSimulationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here, so binding a tree whose root is another type fails
      // with ClassCastException even when every child is found.
      return new ActivityDemoGlobalStockBuySellCompletedBinding((LinearLayout) rootView, btnDone, ivStatus, simulationLayout, tvQuantity, tvSimulationText, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
