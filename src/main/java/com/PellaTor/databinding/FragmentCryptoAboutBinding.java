package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the crypto about screen: sections, icons, lists, texts and dividers, each set
 * once.
 */
public final class FragmentCryptoAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout sectionOneLayout;

  @NonNull
  public final ConstraintLayout sectionTwoLayout;

  @NonNull
  public final ConstraintLayout sectionThreeLayout;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RecyclerView reviewList;

  /**
   * shimmerLayout is a nested binding object, not a ShimmerFrameLayout view. Its views are reached
   * through its own fields or its getRoot().
   */
  @NonNull
  public final LayoutCryptoAboutShimmerBinding shimmerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat tabRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Arguments are grouped by type, not by field order. There are eight ConstraintLayouts, counting
   * rootView, and sectionThreeLayout comes after logoImage. There are six icons in order One to
   * Six, four RecyclerViews, eight text views, and four dividers in order One to Four. Within a
   * group every argument has the same type, so a swap compiles and only shows up on screen.
   */
  public FragmentCryptoAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout sectionOneLayout, @NonNull ConstraintLayout sectionTwoLayout,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout sectionThreeLayout,
      @NonNull LayoutCryptoAboutShimmerBinding shimmerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayoutCompat buttonRow,
      @NonNull LinearLayoutCompat tabRow, @NonNull ConstraintLayout priceLayout,
      @NonNull RecyclerView faqList, @NonNull RecyclerView featureList,
      @NonNull RecyclerView newsList, @NonNull RecyclerView reviewList,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footnoteText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonRow = buttonRow;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.captionText = captionText;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.faqList = faqList;
    this.featureList = featureList;
    this.footnoteText = footnoteText;
    this.footerLayout = footerLayout;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconSix = iconSix;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.newsList = newsList;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.reviewList = reviewList;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
    this.tabRow = tabRow;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
