/*
 * Wraps the item_obla_lix_list_view layout's tree, exposing a Lottie animation view, five image
 * views and four text views as typed fields. inflate builds the tree without attaching it, adds it
 * to the parent on request, and passes the root to bind. bind looks each child up by id in
 * alphabetical order of id name, throws naming the first id it cannot find, and otherwise gives
 * every view to the private constructor. getRoot returns the outer ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemOblaLixListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must declare that class under anim_new or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animNew;

  @NonNull
  public final AppCompatImageView ivLarge;

  @NonNull
  public final AppCompatImageView ivMediaSource;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSmall;

  /**
   * An AppCompatImageView, not a boolean; bind requires it under should_attach_image like the
   * other views.
   */
  @NonNull
  public final AppCompatImageView shouldAttachImage;

  @NonNull
  public final AppCompatTextView tvMediaSource;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeHeadlines;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and each argument has passed its null check
   * there.
   */
  private ItemOblaLixListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animNew, @NonNull AppCompatImageView ivLarge,
      @NonNull AppCompatImageView ivMediaSource, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSmall, @NonNull AppCompatImageView shouldAttachImage,
      @NonNull AppCompatTextView tvMediaSource, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeHeadlines, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animNew = animNew;
    this.ivLarge = ivLarge;
    this.ivMediaSource = ivMediaSource;
    this.ivShare = ivShare;
    this.ivSmall = ivSmall;
    this.shouldAttachImage = shouldAttachImage;
    this.tvMediaSource = tvMediaSource;
    this.tvTime = tvTime;
    this.tvTimeHeadlines = tvTimeHeadlines;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOblaLixListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind needs; with
    // attachToParent true the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_obla_lix_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOblaLixListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups follow, each setting id first; if both tv_time and tv_title were missing, the
      // break at tv_time would end the block and only tv_time would be named.
      id = R.id.anim_new;
      LottieAnimationView animNew = ViewBindings.findChildViewById(rootView, id);
      if (animNew == null) {
        break missingId;
      }

      id = R.id.iv_large;
      AppCompatImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.iv_media_source;
      AppCompatImageView ivMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_small;
      AppCompatImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.should_attach_image;
      AppCompatImageView shouldAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (shouldAttachImage == null) {
        break missingId;
      }

      id = R.id.tv_media_source;
      AppCompatTextView tvMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_headlines;
      AppCompatTextView tvTimeHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHeadlines == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tree with another root class fails with
      // ClassCastException after all lookups succeed.
      return new ItemOblaLixListViewBinding((ConstraintLayout) rootView, animNew, ivLarge, ivMediaSource, ivShare, ivSmall, shouldAttachImage, tvMediaSource, tvTime, tvTimeHeadlines, tvTitle);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
