/*
 * Validates an item layout and keeps only its root. bind checks that seven children, from ivAsset
 * through viewDivider, are present in a fixed order, discarding each found view, and then casts
 * the root to ConstraintLayout. The first absent id causes a NullPointerException carrying that
 * id's resource name.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemAssetListShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAssetListShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetListShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAsset;
      // Only the null check matters here. The returned view is not kept, which is why the
      // constructor takes just the root.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivProfit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ItemAssetListShimmerBinding((ConstraintLayout) rootView);
    }
    // For example, if tvPrice is the first id missing, the message names tvPrice and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
