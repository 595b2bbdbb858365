/*
 * Inflates item_country_list, one row with a flag image and a name text, and wraps both children
 * plus the root in a holder of final fields. inflate delegates to bind, which checks the image
 * first, then the text, and throws on the first missing one.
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

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView countryFlagIv;

  @NonNull
  public final AppCompatTextView countryNameTv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after both
   * lookups returned non-null.
   */
  private ItemCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView countryFlagIv, @NonNull AppCompatTextView countryNameTv) {
    this.rootView = rootView;
    this.countryFlagIv = countryFlagIv;
    this.countryNameTv = countryNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_flag_iv;
      AppCompatImageView countryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagIv == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      AppCompatTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root of another layout class throws
      // ClassCastException here, after both children were already found.
      return new ItemCountryListBinding((ConstraintLayout) rootView, countryFlagIv, countryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
