/*
 * Binds an allocation row from R.layout.item_fund_overview_allocation: a colour image, a name, a
 * percentage text and a separator view under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind resolves the four children in a fixed order and returns a holder only if
 * every one is found.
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

public final class ItemFundOverviewAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPercentage;

  /**
   * The name follows the id view_seprator used in bind; changing that id in the layout means
   * changing the lookup below too.
   */
  @NonNull
  public final View viewSeprator;

  private ItemFundOverviewAllocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivColor, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPercentage, @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.viewSeprator = viewSeprator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundOverviewAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the view; attaching is done
    // below, and only in that case is a non-null parent required.
    View root = inflater.inflate(R.layout.item_fund_overview_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundOverviewAllocationBinding bind(@NonNull View rootView) {
    // A failed lookup jumps out of the labeled block with id still set, so the exception names the
    // exact missing child; for example, tv_percentage if iv_color and tv_name resolved.
    int id;
    missingId: {
      id = R.id.iv_color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.view_seprator;
      View viewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      return new ItemFundOverviewAllocationBinding((ConstraintLayout) rootView, ivColor, tvName, tvPercentage, viewSeprator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
