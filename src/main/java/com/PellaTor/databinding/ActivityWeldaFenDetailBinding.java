package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one final reference per view of the DeFi detail screen, all set once by the constructor.
 * The class never looks views up itself, so each field is only as correct as the argument the
 * caller passed for it.
 */
public final class ActivityWeldaFenDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout topSectionLayout;

  @NonNull
  public final ConstraintLayout middleSectionLayout;

  @NonNull
  public final ConstraintLayout bottomSectionLayout;

  /**
   * This and yieldSummaryBottomBinding share the type DefiYieldSummaryLayoutBinding but are
   * separate instances. Writing to one leaves the other unchanged, so any update meant for both
   * has to be applied twice.
   */
  @NonNull
  public final DefiYieldSummaryLayoutBinding yieldSummaryTopBinding;

  @NonNull
  public final ConstraintLayout yieldSectionLayout;

  @NonNull
  public final DefiYieldSummaryLayoutBinding yieldSummaryBottomBinding;

  @NonNull
  public final CustomBannerLayout bannerLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is a binding object, not a view. Reach its views through its own fields.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBinding;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView shareImageView;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final AppCompatImageView chartImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayout buttonRowLayout;

  @NonNull
  public final AssetHistoryLayoutBinding assetHistoryBinding;

  @NonNull
  public final AssetQuestionAnswerLayoutBinding questionAnswerBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView changeTextView;

  @NonNull
  public final AppCompatTextView volumeTextView;

  @NonNull
  public final AppCompatTextView marketCapTextView;

  @NonNull
  public final AppCompatTextView yieldTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  public ActivityWeldaFenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout topSectionLayout,
      @NonNull ConstraintLayout middleSectionLayout,
      @NonNull ConstraintLayout bottomSectionLayout,
      @NonNull DefiYieldSummaryLayoutBinding yieldSummaryTopBinding,
      @NonNull ConstraintLayout yieldSectionLayout,
      @NonNull DefiYieldSummaryLayoutBinding yieldSummaryBottomBinding,
      @NonNull CustomBannerLayout bannerLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBinding,
      @NonNull AppCompatImageView backImageView, @NonNull AppCompatImageView shareImageView,
      @NonNull AppCompatImageView infoImageView, @NonNull AppCompatImageView chartImageView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayout buttonRowLayout,
      @NonNull AssetHistoryLayoutBinding assetHistoryBinding,
      @NonNull AssetQuestionAnswerLayoutBinding questionAnswerBinding,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView valueTextView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatTextView changeTextView, @NonNull AppCompatTextView volumeTextView,
      @NonNull AppCompatTextView marketCapTextView, @NonNull AppCompatTextView yieldTextView,
      @NonNull AppCompatTextView dateTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.topSectionLayout = topSectionLayout;
    this.middleSectionLayout = middleSectionLayout;
    this.bottomSectionLayout = bottomSectionLayout;
    this.yieldSummaryTopBinding = yieldSummaryTopBinding;
    this.yieldSectionLayout = yieldSectionLayout;
    this.yieldSummaryBottomBinding = yieldSummaryBottomBinding;
    this.bannerLayout = bannerLayout;
    this.detailsLayout = detailsLayout;
    this.priceLayout = priceLayout;
    this.shimmerLayout = shimmerLayout;
    this.headerBinding = headerBinding;
    this.backImageView = backImageView;
    this.shareImageView = shareImageView;
    this.infoImageView = infoImageView;
    this.chartImageView = chartImageView;
    this.closeImageView = closeImageView;
    this.buttonRowLayout = buttonRowLayout;
    this.assetHistoryBinding = assetHistoryBinding;
    this.questionAnswerBinding = questionAnswerBinding;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.valueTextView = valueTextView;
    this.priceTextView = priceTextView;
    this.changeTextView = changeTextView;
    this.volumeTextView = volumeTextView;
    this.marketCapTextView = marketCapTextView;
    this.yieldTextView = yieldTextView;
    this.dateTextView = dateTextView;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, typed as View to meet the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
