package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PellaTor.R;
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
   * assetLayout is a nested binding of an included layout. Its views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final SynoRioAssetsLayoutBinding assetLayout;

  @NonNull
  public final RecyclerView assetsRv;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  /**
   * betaFeedback is a nested binding like assetLayout; this class keeps only the binding, not its
   * inner views.
   */
  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedback;

  @NonNull
  public final AppCompatButton btnTopUp;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final JellyRefreshLayout homeFragmentSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView iconPluangLogo;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ConstraintLayout inboxCardCl;

  /**
   * This is the androidx ViewPager, not ViewPager2, so any adapter set on it must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager inboxCardsVp;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivOblaLixLogo;

  @NonNull
  public final AppCompatImageView ivPlus;

  /**
   * Both nux bindings are held at the same time. This class sets no visibility on either one.
   */
  @NonNull
  public final LayoutSynoRioNuxBinding nuxLayout;

  @NonNull
  public final LayoutSynoRioNuxLogoutUserBinding nuxLogoutLayout;

  @NonNull
  public final AppCompatImageView layoutLoginUserOnboarding;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout portfolioLayout;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView footerSubtitle;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final ShimmerFrameLayout portfolioShimmerLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final ShimmerFrameLayout quickBtnsShimmerLayout;

  @NonNull
  public final RecyclerView rvQuickBtns;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvWatchlistTabCoachmark;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final ShimmerFrameLayout userOnboardingShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSummary;

  /**
   * There are forty-two positional arguments, including ten AppCompatImageView and six
   * ShimmerFrameLayout. Same-typed neighbours such as ivChat, ivOblaLixLogo and ivPlus can be
   * swapped without a compile error.
   */
  public FragmentSynoRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SynoRioAssetsLayoutBinding assetLayout,
      @NonNull RecyclerView assetsRv, @NonNull ShimmerFrameLayout shimmerList,
      @NonNull LayoutBetaFeedbackBinding betaFeedback, @NonNull AppCompatButton btnTopUp,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull AppCompatImageView profileImage, @NonNull JellyRefreshLayout homeFragmentSwipeRefreshLayout,
      @NonNull AppCompatImageView iconPluangLogo, @NonNull AppCompatImageView iconRight,
      @NonNull ConstraintLayout inboxCardCl, @NonNull ViewPager inboxCardsVp,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivOblaLixLogo,
      @NonNull AppCompatImageView ivPlus, @NonNull LayoutSynoRioNuxBinding nuxLayout,
      @NonNull LayoutSynoRioNuxLogoutUserBinding nuxLogoutLayout,
      @NonNull AppCompatImageView layoutLoginUserOnboarding, @NonNull ShimmerFrameLayout shimmerBanner,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView closeImage,
      @NonNull ConstraintLayout portfolioLayout, @NonNull AppCompatTextView footerTitle,
      @NonNull AppCompatTextView footerSubtitle, @NonNull AppCompatImageView footerIcon,
      @NonNull ShimmerFrameLayout portfolioShimmerLayout, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView balanceText, @NonNull ShimmerFrameLayout quickBtnsShimmerLayout,
      @NonNull RecyclerView rvQuickBtns, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvWatchlistTabCoachmark,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull ShimmerFrameLayout userOnboardingShimmerLayout, @NonNull ShimmerFrameLayout shimmerSummary) {
    // Every field is final and assigned only here, so pointing a field at another view means
    // building a new binding.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.assetLayout = assetLayout;
    this.assetsRv = assetsRv;
    this.shimmerList = shimmerList;
    this.betaFeedback = betaFeedback;
    this.btnTopUp = btnTopUp;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.profileImage = profileImage;
    this.homeFragmentSwipeRefreshLayout = homeFragmentSwipeRefreshLayout;
    this.iconPluangLogo = iconPluangLogo;
    this.iconRight = iconRight;
    this.inboxCardCl = inboxCardCl;
    this.inboxCardsVp = inboxCardsVp;
    this.ivChat = ivChat;
    this.ivOblaLixLogo = ivOblaLixLogo;
    this.ivPlus = ivPlus;
    this.nuxLayout = nuxLayout;
    this.nuxLogoutLayout = nuxLogoutLayout;
    this.layoutLoginUserOnboarding = layoutLoginUserOnboarding;
    this.shimmerBanner = shimmerBanner;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.portfolioLayout = portfolioLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerIcon = footerIcon;
    this.portfolioShimmerLayout = portfolioShimmerLayout;
    this.priceText = priceText;
    this.balanceText = balanceText;
    this.quickBtnsShimmerLayout = quickBtnsShimmerLayout;
    this.rvQuickBtns = rvQuickBtns;
    this.scrollerLayout = scrollerLayout;
    this.scrollView = scrollView;
    // tvWatchlistTabCoachmark to labelFive take their argument order, not their layout position.
    this.tvWatchlistTabCoachmark = tvWatchlistTabCoachmark;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.userOnboardingShimmerLayout = userOnboardingShimmerLayout;
    // userOnboardingShimmerLayout and shimmerSummary are the last two arguments and share a type; keep their
    // order matched to the fields.
    this.shimmerSummary = shimmerSummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynoRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_syno_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynoRioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      View assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }
      SynoRioAssetsLayoutBinding binding_assetLayout = SynoRioAssetsLayoutBinding.bind(assetLayout);

      id = R.id.assets_rv;
      RecyclerView assetsRv = ViewBindings.findChildViewById(rootView, id);
      if (assetsRv == null) {
        break missingId;
      }

      id = R.id.shimmer_list;
      ShimmerFrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }

      id = R.id.beta_feedback;
      View betaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (betaFeedback == null) {
        break missingId;
      }
      LayoutBetaFeedbackBinding binding_betaFeedback = LayoutBetaFeedbackBinding.bind(betaFeedback);

      id = R.id.btn_top_up;
      AppCompatButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.home_fragment_swipe_refresh_layout;
      JellyRefreshLayout homeFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.icon_pluang_logo;
      AppCompatImageView iconPluangLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconPluangLogo == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.inbox_card_cl;
      ConstraintLayout inboxCardCl = ViewBindings.findChildViewById(rootView, id);
      if (inboxCardCl == null) {
        break missingId;
      }

      id = R.id.inbox_cards_vp;
      ViewPager inboxCardsVp = ViewBindings.findChildViewById(rootView, id);
      if (inboxCardsVp == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_obla_lix_logo;
      AppCompatImageView ivOblaLixLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOblaLixLogo == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.nux_layout;
      View nuxLayout = ViewBindings.findChildViewById(rootView, id);
      if (nuxLayout == null) {
        break missingId;
      }
      LayoutSynoRioNuxBinding binding_nuxLayout = LayoutSynoRioNuxBinding.bind(nuxLayout);

      id = R.id.nux_logout_layout;
      View nuxLogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (nuxLogoutLayout == null) {
        break missingId;
      }
      LayoutSynoRioNuxLogoutUserBinding binding_nuxLogoutLayout = LayoutSynoRioNuxLogoutUserBinding.bind(nuxLogoutLayout);

      id = R.id.layout_login_user_onboarding;
      AppCompatImageView layoutLoginUserOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginUserOnboarding == null) {
        break missingId;
      }

      id = R.id.shimmer_banner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.portfolio_layout;
      ConstraintLayout portfolioLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioLayout == null) {
        break missingId;
      }

      id = R.id.footer_title;
      AppCompatTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      AppCompatTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.portfolio_shimmer_layout;
      ShimmerFrameLayout portfolioShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioShimmerLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.quick_btns_shimmer_layout;
      ShimmerFrameLayout quickBtnsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickBtnsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rv_quick_btns;
      RecyclerView rvQuickBtns = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickBtns == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_watchlist_tab_coachmark;
      AppCompatTextView tvWatchlistTabCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistTabCoachmark == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.user_onboarding_shimmer_layout;
      ShimmerFrameLayout userOnboardingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOnboardingShimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_summary;
      ShimmerFrameLayout shimmerSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSummary == null) {
        break missingId;
      }
      return new FragmentSynoRioBinding((ConstraintLayout) rootView, contentLayout, binding_assetLayout, assetsRv, shimmerList, binding_betaFeedback, btnTopUp, headerLayout, bannerLayout, profileImage, homeFragmentSwipeRefreshLayout, iconPluangLogo, iconRight, inboxCardCl, inboxCardsVp, ivChat, ivOblaLixLogo, ivPlus, binding_nuxLayout, binding_nuxLogoutLayout, layoutLoginUserOnboarding, shimmerBanner, arrowImage, closeImage, portfolioLayout, footerTitle, footerSubtitle, footerIcon, portfolioShimmerLayout, priceText, balanceText, quickBtnsShimmerLayout, rvQuickBtns, scrollerLayout, scrollView, tvWatchlistTabCoachmark, labelTwo, labelThree, labelFour, labelFive, userOnboardingShimmerLayout, shimmerSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
