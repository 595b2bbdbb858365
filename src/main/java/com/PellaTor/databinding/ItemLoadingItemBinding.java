/*
 * Binds the item_loading_item row, a ConstraintLayout root with a progress bar. Here the
 * two-argument inflate does the lookups itself, with no separate bind. The one-argument overload
 * forwards a null parent. The three-argument one builds the binding first and then adds its root
 * to parent when asked.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ItemLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false so rootView is the row's own root, which is cast below and becomes the
    // binding root.
    View rootView = inflater.inflate(R.layout.item_loading_item, parent, false);
    // Each required child is looked up in turn; the last id tried names the missing view.
    int id;
    missingId: {
      ConstraintLayout fraAppBar = (ConstraintLayout) rootView;

      id = R.id.loading_data_tv;
      AppCompatTextView loadingDataTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataTv == null) {
        break missingId;
      }

      // A missing progressBar breaks out with id still holding R.id.progressBar, which then names
      // it in the exception.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemLoadingItemBinding(fraAppBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookups finish before addView, so a row missing a required child throws without ever being
    // added to parent.
    ItemLoadingItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
