package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding for a root and one text view. Neither argument is checked for null at
 * runtime.
 */
public final class ItemWatchlistEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emoji;

  public ItemWatchlistEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
