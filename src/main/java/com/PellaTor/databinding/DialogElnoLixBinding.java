package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Keeps every argument. header and progressBar are nested bindings, and their views are reached
 * through their own fields or getRoot().
 */
public final class DialogElnoLixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CustomBannerLayout banner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final AppCompatImageView image7;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ProgressBarFrameBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * The parameters do not follow the field order. header and shimmerLayout come right after
   * container2, and shimmerLayout2 comes after recyclerView. The seven images and the ten texts
   * share types, and so do the two containers and the two shimmer layouts, so a swap among them
   * still compiles and binds the wrong view.
   */
  public DialogElnoLixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull CustomBannerLayout banner,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout container2,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull AppCompatImageView image5, @NonNull AppCompatImageView image6,
      @NonNull AppCompatImageView image7, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ProgressBarFrameBinding progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10) {
    this.rootView = rootView;
    this.button = button;
    this.banner = banner;
    this.container = container;
    this.container2 = container2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayout2 = shimmerLayout2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    // header is assigned last, but it is final like the rest, so the order of assignments here has
    // no effect.
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
