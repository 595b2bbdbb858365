package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View references for the top-up detail screen. It holds many views of the same type (six buttons,
 * five row layouts and many text views), told apart only by name.
 */
public final class ActivityTopUpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final AppCompatButton sixthButton;

  /**
   * rowOne to rowFive are ConstraintLayouts, the same type as rootLayout and contentLayout, so
   * only the name tells them apart.
   */
  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final ConstraintLayout rowFive;

  /**
   * header is a nested binding for its own layout, so its views are reached through it.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView taxText;

  /**
   * dividerView is typed as a plain View, unlike the other fields here, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Takes thirty-four arguments, most sharing a type with a neighbour. Each must go in its
   * declared slot, since a swap among the buttons, rows or text views compiles without error and
   * binds the wrong view.
   */
  public ActivityTopUpDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull AppCompatButton thirdButton,
      @NonNull AppCompatButton fourthButton, @NonNull AppCompatButton fifthButton,
      @NonNull AppCompatButton sixthButton, @NonNull ConstraintLayout rowOne,
      @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
      @NonNull ConstraintLayout rowFour, @NonNull ConstraintLayout rowFive,
      @NonNull HeaderLayoutWithBackButtonBinding header, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView referenceText, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView feeText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView taxText, @NonNull View dividerView,
      @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.header = header;
    this.statusIcon = statusIcon;
    this.shareIcon = shareIcon;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.taxText = taxText;
    this.dividerView = dividerView;
    this.footerText = footerText;
  }

  /**
   * Returns rootLayout rather than scrollView or contentLayout. This is the view to set as
   * content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
