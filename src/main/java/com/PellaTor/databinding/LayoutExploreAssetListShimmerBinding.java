/*
 * Binds a shimmer placeholder list of nine included items, item1 through item9. For each one, bind
 * finds the child by id and passes it to ItemAssetListShimmerBinding.bind, then discards the
 * result, so only that call's own checks matter. The binding keeps just the root. The first absent
 * item id becomes the message of the thrown NullPointerException.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutExploreAssetListShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutExploreAssetListShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAssetListShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Items are checked strictly from 1 to 9, and each item's ItemAssetListShimmerBinding.bind
      // runs before the next item is looked up. An exception from that call on item1 therefore
      // stops the method before item2 is touched.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item7);

      id = R.id.item8;
      View item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item8);

      id = R.id.item9;
      View item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }
      ItemAssetListShimmerBinding.bind(item9);

      // The root cast comes last, after all nine items pass; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new LayoutExploreAssetListShimmerBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break; id holds the first item not found, e.g. item4 when items 1 to
    // 3 exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
