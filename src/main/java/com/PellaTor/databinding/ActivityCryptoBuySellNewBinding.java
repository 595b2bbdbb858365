package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_new.xml
 */
public final class ActivityCryptoBuySellNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ShimmerFrameLayout animates only while its shimmer is started. Nothing in this class starts
   * or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Uses the text-start header binding, unlike the text-center header on other screens. The two
   * binding types are not interchangeable.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBinding;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The constructor only assigns fields. It sets no listeners and performs no null checks.
   */
  public ActivityCryptoBuySellNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull FrameLayout contentFrame,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBinding,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout listContainer,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.iconImage = iconImage;
    this.listContainer = listContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
