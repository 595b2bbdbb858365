package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Emoji picker bottom sheet. Apart from the root, its only view is one list.
 */
public final class FragmentSelectEmojiDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  public FragmentSelectEmojiDialogBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
