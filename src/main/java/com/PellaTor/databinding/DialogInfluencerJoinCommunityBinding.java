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
 * Only rootView is exposed. No child view is reachable as a field of this binding.
 */
public final class DialogInfluencerJoinCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // Only the root is kept; the child views are accepted but not stored.
  public DialogInfluencerJoinCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentContainer, @NonNull AppCompatImageView profileIv,
      @NonNull RecyclerView rvData, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnJoin, @NonNull AppCompatTextView tvDetail1,
      @NonNull AppCompatTextView tvDetail2, @NonNull AppCompatTextView tvDetail3,
      @NonNull AppCompatTextView tvDetail4, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
  }

  /**
   * Returns the ConstraintLayout passed as rootView. parentContainer is a separate argument and is
   * never returned.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
