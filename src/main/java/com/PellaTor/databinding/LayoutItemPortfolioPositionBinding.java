/*
 * Binds a portfolio position row: a title and total value, several icons, a clickable area and a
 * RecyclerView. Both inflate overloads create the row and hand its root to bind. bind looks up
 * nine child views by ID in a fixed order, null-checks each, and throws with the resource name of
 * the first one missing. Otherwise it passes them to a public constructor that simply stores them.
 * getRoot returns the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

/**
 * The position row that ItemPortfolioAssetAllocationBinding builds; its root is also kept as positionCl.
 */
public final class LayoutItemPortfolioPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView positionInfoIv;

  @NonNull
  public final AppCompatImageView positionIvArrow;

  @NonNull
  public final AppCompatTextView positionTitleTv;

  @NonNull
  public final AppCompatTextView positionTotalValue;

  @NonNull
  public final AppCompatTextView tvPnlType;

  /**
   * Found under the root by the ID position_cl, so it is a reference separate from rootView.
   */
  @NonNull
  public final ConstraintLayout positionCl;

  /**
   * A ConstraintLayout looked up by click_area, separate from positionCl, so a listener set on one
   * does not apply to the other.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final RecyclerView positionRv;

  /**
   * Public, so an instance can be built from any views without bind's lookups or null checks; the
   * caller then has to supply non-null views.
   */
  public LayoutItemPortfolioPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView positionInfoIv,
      @NonNull AppCompatImageView positionIvArrow,
      @NonNull AppCompatTextView positionTitleTv,
      @NonNull AppCompatTextView positionTotalValue,
      @NonNull AppCompatTextView tvPnlType,
      @NonNull ConstraintLayout positionCl,
      @NonNull ConstraintLayout clickArea,
      @NonNull RecyclerView positionRv) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.positionInfoIv = positionInfoIv;
    this.positionIvArrow = positionIvArrow;
    this.positionTitleTv = positionTitleTv;
    this.positionTotalValue = positionTotalValue;
    this.tvPnlType = tvPnlType;
    this.positionCl = positionCl;
    this.clickArea = clickArea;
    this.positionRv = positionRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPortfolioPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPortfolioPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row, not the parent, and bind is given
    // the row; the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_portfolio_position, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPortfolioPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, which is what the throw reports after a
      // break.
      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.position_info_iv;
      AppCompatImageView positionInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (positionInfoIv == null) {
        break missingId;
      }

      id = R.id.position_iv_arrow;
      AppCompatImageView positionIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (positionIvArrow == null) {
        break missingId;
      }

      id = R.id.position_title_tv;
      AppCompatTextView positionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleTv == null) {
        break missingId;
      }

      id = R.id.position_total_value;
      AppCompatTextView positionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_pnl_type;
      AppCompatTextView tvPnlType = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlType == null) {
        break missingId;
      }

      id = R.id.position_cl;
      ConstraintLayout positionCl = ViewBindings.findChildViewById(rootView, id);
      if (positionCl == null) {
        break missingId;
      }

      id = R.id.click_area;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.position_rv;
      RecyclerView positionRv = ViewBindings.findChildViewById(rootView, id);
      if (positionRv == null) {
        break missingId;
      }

      // Runs only when all nine views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new LayoutItemPortfolioPositionBinding((ConstraintLayout) rootView, ivSwitch, positionInfoIv, positionIvArrow, positionTitleTv, positionTotalValue, tvPnlType, positionCl, clickArea, positionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the nine views fails here with that view's name, so no binding is
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
