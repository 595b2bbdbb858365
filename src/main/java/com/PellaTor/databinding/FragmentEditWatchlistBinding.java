package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the watchlist editor. contentLayout is a second ConstraintLayout alongside rootView,
 * and progressLayout is a nested binding whose views are reached through it.
 */
public final class FragmentEditWatchlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ProgressBarFrameBinding progressLayout;

  @NonNull
  public final RecyclerView watchlistRecycler;

  /**
   * cancelButton and saveButton share a type, as do rootView and contentLayout. Assignment is by
   * position with no checks, so a swapped argument compiles and binds the wrong view without any
   * error.
   */
  public FragmentEditWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton saveButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextInputEditText searchInput,
      @NonNull ProgressBarFrameBinding progressLayout, @NonNull RecyclerView watchlistRecycler) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.progressLayout = progressLayout;
    this.watchlistRecycler = watchlistRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
