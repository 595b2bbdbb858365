package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root, closeImage and searchInput can be reached from this binding.
 */
public final class DialogCitySubDistrictBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  /**
   * The header binding and the RecyclerView are taken as arguments but are not stored.
   */
  public DialogCitySubDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatAutoCompleteTextView searchInput,
      @NonNull HeaderLayoutCrossButtonTextCenterBinding header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
