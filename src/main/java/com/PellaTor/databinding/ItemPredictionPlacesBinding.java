/*
 * Inflates the place-prediction row layout, confirms that four child IDs exist, and keeps
 * references to the root and its two address text views. The two-argument inflate does the lookups
 * and throws a NullPointerException naming the first missing ID. The three-argument inflate calls
 * it and then adds the root to the parent when asked.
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

public final class ItemPredictionPlacesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView primaryAddressText;

  @NonNull
  public final AppCompatTextView secondAddressText;

  /**
   * The root comes last here, and both address views share one type, so swapping the first two
   * arguments would compile but put each address in the other view.
   */
  public ItemPredictionPlacesBinding(@NonNull AppCompatTextView primaryAddressText,
      @NonNull AppCompatTextView secondAddressText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.primaryAddressText = primaryAddressText;
    this.secondAddressText = secondAddressText;
  }

  @NonNull
  public static ItemPredictionPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_prediction_places, parent, false);
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // A break leaves id on the first missing ID; if only second_address_tv is absent, location_iv
    // and primary_address_tv pass and the message names R.id.second_address_tv.
    missingId: {
      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.primary_address_tv;
      AppCompatTextView primaryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressTv == null) {
        break missingId;
      }

      id = R.id.second_address_tv;
      AppCompatTextView secondAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (secondAddressTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast here, after all children are found, so a root that is not a
      // ConstraintLayout fails only once every child check has passed.
      return new ItemPredictionPlacesBinding(primaryAddressTv, secondAddressTv,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictionPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemPredictionPlacesBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
