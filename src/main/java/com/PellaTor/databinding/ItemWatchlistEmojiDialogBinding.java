package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemWatchlistEmojiDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final AppCompatTextView title;

  public ItemWatchlistEmojiDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emojiList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.emojiList = emojiList;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
