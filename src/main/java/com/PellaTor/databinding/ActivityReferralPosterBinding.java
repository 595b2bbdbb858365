/*
 * Gives typed access to the views of the referral poster screen: a nested header binding, a poster
 * image, a share container and the image and text views beside it. inflate creates the tree and
 * passes it to bind. bind resolves each id in turn, stops at the first missing one, and only then
 * constructs the object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.activity_referral_poster.
 */
public final class ActivityReferralPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included header, built from the view carrying R.id.header, not the view
   * itself.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivFb;

  @NonNull
  public final AppCompatImageView ivInstaFeed;

  @NonNull
  public final AppCompatImageView ivInstaStory;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPoster;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final AppCompatTextView tvFb;

  @NonNull
  public final AppCompatTextView tvInstaFeed;

  @NonNull
  public final AppCompatTextView tvInstaStory;

  @NonNull
  public final AppCompatTextView tvWhatsapp;

  /**
   * The seven AppCompatImageView arguments come in a row, and so do the four AppCompatTextView
   * ones. Swapping two of the same type here or in the call in bind compiles and silently binds
   * the wrong view.
   */
  private ActivityReferralPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivFb,
      @NonNull AppCompatImageView ivInstaFeed,
      @NonNull AppCompatImageView ivInstaStory,
      @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPoster,
      @NonNull AppCompatImageView ivWhatsapp,
      @NonNull ConstraintLayout shareCl,
      @NonNull AppCompatTextView tvFb,
      @NonNull AppCompatTextView tvInstaFeed,
      @NonNull AppCompatTextView tvInstaStory,
      @NonNull AppCompatTextView tvWhatsapp) {
    this.rootView = rootView;
    this.header = header;
    this.ivDownload = ivDownload;
    this.ivFb = ivFb;
    this.ivInstaFeed = ivInstaFeed;
    this.ivInstaStory = ivInstaStory;
    this.ivMore = ivMore;
    this.ivPoster = ivPoster;
    this.ivWhatsapp = ivWhatsapp;
    this.shareCl = shareCl;
    this.tvFb = tvFb;
    this.tvInstaFeed = tvInstaFeed;
    this.tvInstaStory = tvInstaStory;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds getRoot() to the screen.
    View root = inflater.inflate(R.layout.activity_referral_poster, null, false);
    return bind(root);
  }

  /**
   * The header is checked first, so when several ids are absent the exception names only the
   * earliest in this sequence.
   */
  @NonNull
  public static ActivityReferralPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Bound before any later lookup runs; an exception from this nested bind propagates
      // unchanged instead of producing the missing-id message.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      AppCompatImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_insta_feed;
      AppCompatImageView ivInstaFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaFeed == null) {
        break missingId;
      }

      id = R.id.iv_insta_story;
      AppCompatImageView ivInstaStory = ViewBindings.findChildViewById(rootView, id);
      if (ivInstaStory == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      AppCompatImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.share_cl;
      ConstraintLayout shareCl = ViewBindings.findChildViewById(rootView, id);
      if (shareCl == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      AppCompatTextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_insta_feed;
      AppCompatTextView tvInstaFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaFeed == null) {
        break missingId;
      }

      id = R.id.tv_insta_story;
      AppCompatTextView tvInstaStory = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaStory == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      AppCompatTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }
      // Reached only when all twelve children were found; the cast requires the root itself to be
      // a ConstraintLayout.
      return new ActivityReferralPosterBinding((ConstraintLayout) rootView, binding_header, ivDownload, ivFb, ivInstaFeed, ivInstaStory, ivMore, ivPoster, ivWhatsapp, shareCl, tvFb, tvInstaFeed, tvInstaStory, tvWhatsapp);
    }
    // Only reached by a break, with id still holding the failed lookup; its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
