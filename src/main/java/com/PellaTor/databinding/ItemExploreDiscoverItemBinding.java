/*
 * Binds the arrow image and the name, percentage and price text views of one discover row into
 * final fields. Callers pass an already inflated row to bind, which finds each child by ID and
 * hands all four, plus the cast root, to the private constructor. A child that cannot be found
 * stops the lookups and raises a NullPointerException naming its resource ID.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemExploreDiscoverItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvAssetName;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been checked
   * for null first.
   */
  private ItemExploreDiscoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvAssetName,
      @NonNull AppCompatTextView tvPercentage, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAssetName = tvAssetName;
    this.tvPercentage = tvPercentage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreDiscoverItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so that, when a search fails and the block is left, id
    // still identifies the view that was missing.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all four searches succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemExploreDiscoverItemBinding((ConstraintLayout) rootView, ivArrow, tvAssetName, tvPercentage, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the readable name, such as one ending in id/tv_price, that is
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
