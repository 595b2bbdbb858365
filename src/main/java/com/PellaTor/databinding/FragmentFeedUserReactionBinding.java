/*
 * Binds the feed reaction card: a ConstraintLayout Group, like and dislike icons and two text
 * views. Only bind is provided, so the card must already be inflated. bind resolves five IDs in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Binding rooted at a CardView rather than a ConstraintLayout, so getRoot yields the card.
 * gpGroup is a ConstraintLayout Group, which refers to other views by ID instead of holding
 * them as children.
 */
public final class FragmentFeedUserReactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Group gpGroup;

  /**
   * icDislike and icLike share a type, as do tvTotalUseful and commentCount, so argument order
   * alone decides which field gets which view.
   */
  @NonNull
  public final AppCompatImageView icDislike;

  @NonNull
  public final AppCompatImageView icLike;

  @NonNull
  public final AppCompatTextView tvTotalUseful;

  @NonNull
  public final AppCompatTextView commentCount;

  public FragmentFeedUserReactionBinding(@NonNull CardView rootView, @NonNull Group gpGroup,
      @NonNull AppCompatImageView icDislike, @NonNull AppCompatImageView icLike,
      @NonNull AppCompatTextView tvTotalUseful, @NonNull AppCompatTextView commentCount) {
    this.rootView = rootView;
    this.gpGroup = gpGroup;
    this.icDislike = icDislike;
    this.icLike = icLike;
    this.tvTotalUseful = tvTotalUseful;
    this.commentCount = commentCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedUserReactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gp_group;
      // The Group is a View in the hierarchy, so it is found like the others; the views it
      // references are not resolved through it here.
      Group gpGroup = ViewBindings.findChildViewById(rootView, id);
      if (gpGroup == null) {
        break missingId;
      }

      id = R.id.ic_dislike;
      AppCompatImageView icDislike = ViewBindings.findChildViewById(rootView, id);
      if (icDislike == null) {
        break missingId;
      }

      id = R.id.ic_like;
      AppCompatImageView icLike = ViewBindings.findChildViewById(rootView, id);
      if (icLike == null) {
        break missingId;
      }

      id = R.id.tv_total_useful;
      AppCompatTextView tvTotalUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUseful == null) {
        break missingId;
      }

      id = R.id.comment_count;
      AppCompatTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }
      // The root must be a CardView; a ConstraintLayout or any other root type makes this cast
      // throw ClassCastException.
      return new FragmentFeedUserReactionBinding((CardView) rootView, gpGroup, icDislike, icLike, tvTotalUseful, commentCount);
    }
    // Reached only by a break, so id names the missing view; with ic_like absent, tv_total_useful
    // and comment_count are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
