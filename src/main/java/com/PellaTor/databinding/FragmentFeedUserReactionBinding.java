package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a CardView rather than a ConstraintLayout, so getRoot yields the card.
 * reactionGroup is a ConstraintLayout Group, which refers to other views by ID instead of holding
 * them as children.
 */
public final class FragmentFeedUserReactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Group reactionGroup;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatTextView commentCount;

  public FragmentFeedUserReactionBinding(@NonNull CardView rootView, @NonNull Group reactionGroup,
      @NonNull AppCompatImageView likeIcon, @NonNull AppCompatImageView commentIcon,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatTextView commentCount) {
    this.rootView = rootView;
    this.reactionGroup = reactionGroup;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
