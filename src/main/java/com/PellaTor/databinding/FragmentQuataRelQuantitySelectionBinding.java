package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the withdrawal quantity selection views.
 */
public final class FragmentQuataRelQuantitySelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView quantityList;

  /**
   * This is the nested header binding. Reach the header's views through this object.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Four AppCompatTextView arguments are positional: titleText, subtitleText, priceText,
   * totalText. Swapping two of them still compiles and shows values in the wrong place.
   */
  public FragmentQuataRelQuantitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RecyclerView quantityList,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.quantityList = quantityList;
    this.headerSection = headerSection;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
