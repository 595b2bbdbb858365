package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Forty views, each stored once in a final field. While this binding is held, every one of them
 * stays reachable, so it should not outlive the screen's views.
 */
public final class ActivityFundsBuyBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bankNameText;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final ConstraintLayout feeLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  /**
   * One of two RecyclerViews on this screen. Each needs its own adapter and layout manager, and
   * shows no items until it has both.
   */
  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView minAmountText;

  @NonNull
  public final AppCompatTextView maxAmountText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatImageView bankIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to every view it
   * references, so a visibility set directly on a member view can be overwritten when the group's
   * visibility is applied again.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * CardView is the only view of its type here, so it is the one field that a misplaced argument
   * cannot reach silently.
   */
  @NonNull
  public final CardView infoCard;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView footnoteText;

  /**
   * Thirty-nine arguments: twenty-one AppCompatTextView, eight ConstraintLayout besides the root,
   * five AppCompatImageView and two RecyclerView. Position alone decides which view lands in which
   * field, so any reorder here must be mirrored at every call site.
   */
  public ActivityFundsBuyBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView bankNameText, @NonNull AppCompatTextView accountText,
      @NonNull ConstraintLayout bankLayout, @NonNull ConstraintLayout amountLayout,
      @NonNull ConstraintLayout feeLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull ConstraintLayout noticeLayout, @NonNull RecyclerView bankRecycler,
      @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView feeText,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull AppCompatTextView minAmountText,
      @NonNull AppCompatTextView maxAmountText, @NonNull AppCompatTextView balanceText,
      @NonNull AppCompatImageView bankIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView helperText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView priceText, @NonNull Group detailsGroup,
      @NonNull AppCompatImageView closeIcon, @NonNull CardView infoCard,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView referenceText, @NonNull AppCompatTextView statusText,
      @NonNull RecyclerView historyRecycler, @NonNull AppCompatTextView emptyText,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView footnoteText) {
    // No assignment reads another field, so the order of these lines has no effect on the result.
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bankNameText = bankNameText;
    this.accountText = accountText;
    this.bankLayout = bankLayout;
    this.amountLayout = amountLayout;
    this.feeLayout = feeLayout;
    this.summaryLayout = summaryLayout;
    this.noticeLayout = noticeLayout;
    this.bankRecycler = bankRecycler;
    this.totalText = totalText;
    this.feeText = feeText;
    this.footerLayout = footerLayout;
    this.continueButton = continueButton;
    this.buttonLayout = buttonLayout;
    this.minAmountText = minAmountText;
    this.maxAmountText = maxAmountText;
    this.balanceText = balanceText;
    this.bankIcon = bankIcon;
    this.infoIcon = infoIcon;
    this.arrowIcon = arrowIcon;
    this.errorText = errorText;
    this.helperText = helperText;
    this.hintText = hintText;
    this.priceText = priceText;
    this.detailsGroup = detailsGroup;
    this.closeIcon = closeIcon;
    this.infoCard = infoCard;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.historyRecycler = historyRecycler;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
