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
import androidx.viewpager.widget.ViewPager;

import com.pellator.Pluang.utils.infiniteScroll.ConsecutiveScrollerLayout;
import com.pellator.Pluang.utils.uiUtils.pullToRefresh.JellyRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View Binding for the master home fragment.
 */
public final class FragmentSynoRioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * assetsLayout is a nested binding of an included layout. Its views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final SynoRioAssetsLayoutBinding assetsLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  /**
   * betaFeedback is a nested binding like assetsLayout; this class keeps only the binding, not its
   * inner views.
   */
  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedback;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final JellyRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ConstraintLayout pagerLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so any adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Both nux bindings are held at the same time. This class sets no visibility on either one.
   */
  @NonNull
  public final LayoutSynoRioNuxBinding nuxLayout;

  @NonNull
  public final LayoutSynoRioNuxLogoutUserBinding nuxLogoutLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView footerSubtitle;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerFooter;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final ShimmerFrameLayout shimmerPrice;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final ShimmerFrameLayout shimmerLabel;

  @NonNull
  public final ShimmerFrameLayout shimmerSummary;

  /**
   * There are forty-two positional arguments, including ten AppCompatImageView and six
   * ShimmerFrameLayout. Same-typed neighbours such as imageOne, imageTwo and imageThree can be
   * swapped without a compile error.
   */
  public FragmentSynoRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SynoRioAssetsLayoutBinding assetsLayout,
      @NonNull RecyclerView itemList, @NonNull ShimmerFrameLayout shimmerList,
      @NonNull LayoutBetaFeedbackBinding betaFeedback, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull AppCompatImageView profileImage, @NonNull JellyRefreshLayout refreshLayout,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull ConstraintLayout pagerLayout, @NonNull ViewPager bannerPager,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull LayoutSynoRioNuxBinding nuxLayout,
      @NonNull LayoutSynoRioNuxLogoutUserBinding nuxLogoutLayout,
      @NonNull AppCompatImageView badgeImage, @NonNull ShimmerFrameLayout shimmerBanner,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView closeImage,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView footerTitle,
      @NonNull AppCompatTextView footerSubtitle, @NonNull AppCompatImageView footerIcon,
      @NonNull ShimmerFrameLayout shimmerFooter, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView balanceText, @NonNull ShimmerFrameLayout shimmerPrice,
      @NonNull RecyclerView secondaryList, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull ShimmerFrameLayout shimmerLabel, @NonNull ShimmerFrameLayout shimmerSummary) {
    // Every field is final and assigned only here, so pointing a field at another view means
    // building a new binding.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.assetsLayout = assetsLayout;
    this.itemList = itemList;
    this.shimmerList = shimmerList;
    this.betaFeedback = betaFeedback;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.profileImage = profileImage;
    this.refreshLayout = refreshLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.pagerLayout = pagerLayout;
    this.bannerPager = bannerPager;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.nuxLayout = nuxLayout;
    this.nuxLogoutLayout = nuxLogoutLayout;
    this.badgeImage = badgeImage;
    this.shimmerBanner = shimmerBanner;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerIcon = footerIcon;
    this.shimmerFooter = shimmerFooter;
    this.priceText = priceText;
    this.balanceText = balanceText;
    this.shimmerPrice = shimmerPrice;
    this.secondaryList = secondaryList;
    this.scrollerLayout = scrollerLayout;
    this.scrollView = scrollView;
    // labelOne to labelFive take their argument order, not their layout position.
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.shimmerLabel = shimmerLabel;
    // shimmerLabel and shimmerSummary are the last two arguments and share a type; keep their
    // order matched to the fields.
    this.shimmerSummary = shimmerSummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
