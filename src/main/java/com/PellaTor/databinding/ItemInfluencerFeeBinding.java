/*
 * Binds the item_influencer_fee row: an arrow image, three text views and a divider view under a
 * ConstraintLayout root. inflate creates the row unattached and adds it to parent when asked. It
 * then delegates to bind, which resolves all five children by id or throws naming the first one
 * missing.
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

public final class ItemInfluencerFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvFeeStrike;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewPerformanceDivider;

  /**
   * Fields are assigned in the same order as the parameters, and bind calls this with the children
   * in that order.
   */
  public ItemInfluencerFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvFeeStrike, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvTitle,
      @NonNull View viewPerformanceDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvFeeStrike = tvFeeStrike;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
    this.viewPerformanceDivider = viewPerformanceDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfluencerFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row's own root rather than
    // the parent, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_influencer_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfluencerFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in parameter order and the first null breaks out with id naming it; e.g. a
      // layout lacking tv_percentage passes iv_arrow and tv_fee_strike and fails on tv_percentage.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_fee_strike;
      AppCompatTextView tvFeeStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeStrike == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_performance_divider;
      View viewPerformanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceDivider == null) {
        break missingId;
      }

      return new ItemInfluencerFeeBinding((ConstraintLayout) rootView, ivArrow, tvFeeStrike, tvPercentage, tvTitle, viewPerformanceDivider);
    }
    // Only reachable by break; the resource name, not the raw int, goes into the
    // NullPointerException message so the missing view can be read off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
