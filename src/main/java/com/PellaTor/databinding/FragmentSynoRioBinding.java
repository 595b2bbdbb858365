/*
 * Binds the layout inflated from R.layout.fragment_syno_rio, whose root is a ConstraintLayout, to
 * forty-two typed references: thirty-eight views and four nested bindings for included layouts.
 * inflate builds the tree, attaches it to parent by hand when asked, and passes it to bind. bind
 * looks each id up in field order, wraps each included layout in its binding as soon as it is
 * found, and throws a NullPointerException naming the first id that is missing. The constructor
 * takes forty-three positional arguments, the root first, and only stores them, so its call in
 * bind must follow parameter order exactly.
 */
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
  /**
   * Filled by bind casting its argument, so the layout's root must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by content_layout below the root. It is a different object from rootView, and
   * headerLayout, bannerLayout, inboxCardCl and portfolioLayout share its type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * assetLayout is a nested binding of an included layout. Its views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final SynoRioAssetsLayoutBinding assetLayout;

  /**
   * assetsRv and rvQuickBtns are the two RecyclerView arguments, so swapping them compiles.
   * Neither gets an adapter here.
   */
  @NonNull
  public final RecyclerView assetsRv;

  /**
   * Paired with assetsRv by name only; nothing in this class switches between the shimmer and the
   * list.
   */
  @NonNull
  public final ShimmerFrameLayout assetsShimmerLayout;

  /**
   * betaFeedback is a nested binding like assetLayout; this class keeps only the binding, not its
   * inner views.
   */
  @NonNull
  public final LayoutBetaFeedbackBinding betaFeedback;

  /**
   * Its type is unique among the arguments, so a misplaced btnTopUp fails to compile.
   */
  @NonNull
  public final AppCompatButton btnTopUp;

  /**
   * Unlike the same-named field in FragmentKycSearchAddressBinding, this headerLayout is a plain
   * ConstraintLayout, not a nested binding.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView homeAccountIv;

  /**
   * Typed as JellyRefreshLayout, so the view under home_fragment_swipe_refresh_layout must be that
   * class or a subclass.
   */
  @NonNull
  public final JellyRefreshLayout homeFragmentSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView iconPluangLogo;

  @NonNull
  public final AppCompatImageView homeNotificationIv;

  @NonNull
  public final ConstraintLayout inboxCardCl;

  /**
   * An androidx ViewPager; no adapter is set here. viewPagerInboxCardShimmerLayout is a separate
   * lookup.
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
   * Both this binding and layoutLogoutUserOnboarding are required and built on every bind, so
   * choosing which one to show is left to callers.
   */
  @NonNull
  public final LayoutSynoRioNuxBinding layoutLoginUserOnboarding;

  @NonNull
  public final LayoutSynoRioNuxLogoutUserBinding layoutLogoutUserOnboarding;

  /**
   * One of the AppCompatImageView arguments; its position between the two onboarding bindings and
   * a ShimmerFrameLayout is checked by type on both sides.
   */
  @NonNull
  public final AppCompatImageView myPortfolioVisibilityIv;

  @NonNull
  public final ShimmerFrameLayout viewPagerInboxCardShimmerLayout;

  /**
   * portfolioRedDotsIv and portfolioGreenDotsIv are adjacent image views, while
   * portfolioBlackDotsIv comes three places later, after portfolioLayout and two text views, so a
   * misplaced dot view still compiles.
   */
  @NonNull
  public final AppCompatImageView portfolioRedDotsIv;

  @NonNull
  public final AppCompatImageView portfolioGreenDotsIv;

  @NonNull
  public final ConstraintLayout portfolioLayout;

  /**
   * footerTitle and tvReadOurLegal are adjacent AppCompatTextView arguments.
   */
  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView tvReadOurLegal;

  @NonNull
  public final AppCompatImageView portfolioBlackDotsIv;

  @NonNull
  public final ShimmerFrameLayout portfolioShimmerLayout;

  /**
   * portfolioValueTv and portfolioMovementsTv are adjacent text views, and a swap between them
   * would compile.
   */
  @NonNull
  public final AppCompatTextView portfolioValueTv;

  @NonNull
  public final AppCompatTextView portfolioMovementsTv;

  @NonNull
  public final ShimmerFrameLayout quickBtnsShimmerLayout;

  @NonNull
  public final RecyclerView rvQuickBtns;

  /**
   * scrollerLayout and scrollView are independent lookups; nothing here relates their scrolling.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tvWatchlistTabCoachmark and tvAllAssetTabCoachmark are two more adjacent text views found by
   * their own ids.
   */
  @NonNull
  public final AppCompatTextView tvWatchlistTabCoachmark;

  @NonNull
  public final AppCompatTextView tvAllAssetTabCoachmark;

  /**
   * portfolioMovementsPercentageTv is passed seven places after portfolioMovementsTv, between the
   * coachmark texts and tvSeeAllWatchlist.
   */
  @NonNull
  public final AppCompatTextView portfolioMovementsPercentageTv;

  @NonNull
  public final AppCompatTextView tvSeeAllWatchlist;

  @NonNull
  public final AppCompatTextView tvAssetsTitle;

  /**
   * No shimmer view is started or stopped by this class; that is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout userOnboardingShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout plaungLogoShimmerLayout;

  /**
   * Typed as plain View, so its lookup fails only on absence, and its argument slot accepts any
   * view.
   */
  @NonNull
  public final View addWatchlistCoachmarkView;

  /**
   * There are forty-two positional arguments, including ten AppCompatImageView and six
   * ShimmerFrameLayout. Same-typed neighbours such as ivChat, ivOblaLixLogo and ivPlus can be
   * swapped without a compile error.
   */
  public FragmentSynoRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SynoRioAssetsLayoutBinding assetLayout,
      @NonNull RecyclerView assetsRv, @NonNull ShimmerFrameLayout assetsShimmerLayout,
      @NonNull LayoutBetaFeedbackBinding betaFeedback, @NonNull AppCompatButton btnTopUp,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull AppCompatImageView homeAccountIv, @NonNull JellyRefreshLayout homeFragmentSwipeRefreshLayout,
      @NonNull AppCompatImageView iconPluangLogo, @NonNull AppCompatImageView homeNotificationIv,
      @NonNull ConstraintLayout inboxCardCl, @NonNull ViewPager inboxCardsVp,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivOblaLixLogo,
      @NonNull AppCompatImageView ivPlus, @NonNull LayoutSynoRioNuxBinding layoutLoginUserOnboarding,
      @NonNull LayoutSynoRioNuxLogoutUserBinding layoutLogoutUserOnboarding,
      @NonNull AppCompatImageView myPortfolioVisibilityIv, @NonNull ShimmerFrameLayout viewPagerInboxCardShimmerLayout,
      @NonNull AppCompatImageView portfolioRedDotsIv, @NonNull AppCompatImageView portfolioGreenDotsIv,
      @NonNull ConstraintLayout portfolioLayout, @NonNull AppCompatTextView footerTitle,
      @NonNull AppCompatTextView tvReadOurLegal, @NonNull AppCompatImageView portfolioBlackDotsIv,
      @NonNull ShimmerFrameLayout portfolioShimmerLayout, @NonNull AppCompatTextView portfolioValueTv,
      @NonNull AppCompatTextView portfolioMovementsTv, @NonNull ShimmerFrameLayout quickBtnsShimmerLayout,
      @NonNull RecyclerView rvQuickBtns, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvWatchlistTabCoachmark,
      @NonNull AppCompatTextView tvAllAssetTabCoachmark, @NonNull AppCompatTextView portfolioMovementsPercentageTv,
      @NonNull AppCompatTextView tvSeeAllWatchlist, @NonNull AppCompatTextView tvAssetsTitle,
      @NonNull ShimmerFrameLayout userOnboardingShimmerLayout, @NonNull ShimmerFrameLayout plaungLogoShimmerLayout,
      @NonNull View addWatchlistCoachmarkView) {
    // Only assignments, one per parameter, with no validation.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // Stores the nested binding object itself, not a view.
    this.assetLayout = assetLayout;
    this.assetsRv = assetsRv;
    this.assetsShimmerLayout = assetsShimmerLayout;
    // Another nested binding; its inner views are not copied into fields here.
    this.betaFeedback = betaFeedback;
    this.btnTopUp = btnTopUp;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.homeAccountIv = homeAccountIv;
    this.homeFragmentSwipeRefreshLayout = homeFragmentSwipeRefreshLayout;
    this.iconPluangLogo = iconPluangLogo;
    this.homeNotificationIv = homeNotificationIv;
    this.inboxCardCl = inboxCardCl;
    this.inboxCardsVp = inboxCardsVp;
    this.ivChat = ivChat;
    this.ivOblaLixLogo = ivOblaLixLogo;
    this.ivPlus = ivPlus;
    // The two onboarding bindings have different types, so swapping them fails to compile.
    this.layoutLoginUserOnboarding = layoutLoginUserOnboarding;
    this.layoutLogoutUserOnboarding = layoutLogoutUserOnboarding;
    this.myPortfolioVisibilityIv = myPortfolioVisibilityIv;
    this.viewPagerInboxCardShimmerLayout = viewPagerInboxCardShimmerLayout;
    this.portfolioRedDotsIv = portfolioRedDotsIv;
    this.portfolioGreenDotsIv = portfolioGreenDotsIv;
    this.portfolioLayout = portfolioLayout;
    this.footerTitle = footerTitle;
    this.tvReadOurLegal = tvReadOurLegal;
    this.portfolioBlackDotsIv = portfolioBlackDotsIv;
    this.portfolioShimmerLayout = portfolioShimmerLayout;
    this.portfolioValueTv = portfolioValueTv;
    this.portfolioMovementsTv = portfolioMovementsTv;
    this.quickBtnsShimmerLayout = quickBtnsShimmerLayout;
    this.rvQuickBtns = rvQuickBtns;
    this.scrollerLayout = scrollerLayout;
    this.scrollView = scrollView;
    // tvWatchlistTabCoachmark to tvAssetsTitle take their argument order, not their layout position.
    this.tvWatchlistTabCoachmark = tvWatchlistTabCoachmark;
    this.tvAllAssetTabCoachmark = tvAllAssetTabCoachmark;
    this.portfolioMovementsPercentageTv = portfolioMovementsPercentageTv;
    this.tvSeeAllWatchlist = tvSeeAllWatchlist;
    this.tvAssetsTitle = tvAssetsTitle;
    this.userOnboardingShimmerLayout = userOnboardingShimmerLayout;
    // userOnboardingShimmerLayout and plaungLogoShimmerLayout are the last two arguments and share a type; keep their
    // order matched to the fields.
    this.plaungLogoShimmerLayout = plaungLogoShimmerLayout;
    // This is the last field set. A new field needs a parameter, an assignment, a lookup in bind
    // and an argument in bind's call, all at matching positions.
    this.addWatchlistCoachmarkView = addWatchlistCoachmarkView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // When built by bind, every other field and nested binding lies below this view.
    return rootView;
  }

  @NonNull
  public static FragmentSynoRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root. A non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_syno_rio, parent, false);
    if (attachToParent) {
      // addView needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSynoRioBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the failed id.
    int id;
    // Forty-two lookups run inside this block. The first null breaks to the throw, so later ids,
    // including nested bindings not yet built, are skipped.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches each child's subtree but never the root, and returns null when
      // the id is absent.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      // Found as a plain View because it serves only as input to SynoRioAssetsLayoutBinding.bind
      // on the next line.
      View assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }
      // Built right after its null check and before later lookups. If a later id is missing, this
      // nested binding is dropped with the exception.
      SynoRioAssetsLayoutBinding binding_assetLayout = SynoRioAssetsLayoutBinding.bind(assetLayout);

      id = R.id.assets_rv;
      RecyclerView assetsRv = ViewBindings.findChildViewById(rootView, id);
      if (assetsRv == null) {
        break missingId;
      }

      id = R.id.assets_shimmer_layout;
      ShimmerFrameLayout assetsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.beta_feedback;
      View betaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (betaFeedback == null) {
        break missingId;
      }
      // The same pattern as assetLayout: the include's root view is found first, then wrapped.
      LayoutBetaFeedbackBinding binding_betaFeedback = LayoutBetaFeedbackBinding.bind(betaFeedback);

      id = R.id.btn_top_up;
      AppCompatButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // header_layout here must be a ConstraintLayout, or this assignment throws
      // ClassCastException.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.home_account_iv;
      AppCompatImageView homeAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (homeAccountIv == null) {
        break missingId;
      }

      id = R.id.home_fragment_swipe_refresh_layout;
      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view error.
      JellyRefreshLayout homeFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.icon_pluang_logo;
      AppCompatImageView iconPluangLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconPluangLogo == null) {
        break missingId;
      }

      id = R.id.home_notification_iv;
      AppCompatImageView homeNotificationIv = ViewBindings.findChildViewById(rootView, id);
      if (homeNotificationIv == null) {
        break missingId;
      }

      id = R.id.inbox_card_cl;
      ConstraintLayout inboxCardCl = ViewBindings.findChildViewById(rootView, id);
      if (inboxCardCl == null) {
        break missingId;
      }

      id = R.id.inbox_cards_vp;
      // Typed as androidx ViewPager, so a ViewPager2 or other class under inbox_cards_vp would
      // throw ClassCastException.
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

      id = R.id.layout_login_user_onboarding;
      View layoutLoginUserOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginUserOnboarding == null) {
        break missingId;
      }
      // Built only once every lookup before it has passed.
      LayoutSynoRioNuxBinding binding_layoutLoginUserOnboarding = LayoutSynoRioNuxBinding.bind(layoutLoginUserOnboarding);

      id = R.id.layout_logout_user_onboarding;
      View layoutLogoutUserOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutUserOnboarding == null) {
        break missingId;
      }
      // Built just after the login binding; a missing layout_logout_user_onboarding leaves the
      // login binding unused.
      LayoutSynoRioNuxLogoutUserBinding binding_layoutLogoutUserOnboarding = LayoutSynoRioNuxLogoutUserBinding.bind(layoutLogoutUserOnboarding);

      id = R.id.my_portfolio_visibility_iv;
      AppCompatImageView myPortfolioVisibilityIv = ViewBindings.findChildViewById(rootView, id);
      if (myPortfolioVisibilityIv == null) {
        break missingId;
      }

      id = R.id.view_pager_inbox_card_shimmer_layout;
      ShimmerFrameLayout viewPagerInboxCardShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerInboxCardShimmerLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_red_dots_iv;
      AppCompatImageView portfolioRedDotsIv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioRedDotsIv == null) {
        break missingId;
      }

      id = R.id.portfolio_green_dots_iv;
      AppCompatImageView portfolioGreenDotsIv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioGreenDotsIv == null) {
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

      id = R.id.tv_read_our_legal;
      AppCompatTextView tvReadOurLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvReadOurLegal == null) {
        break missingId;
      }

      id = R.id.portfolio_black_dots_iv;
      AppCompatImageView portfolioBlackDotsIv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioBlackDotsIv == null) {
        break missingId;
      }

      id = R.id.portfolio_shimmer_layout;
      ShimmerFrameLayout portfolioShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioShimmerLayout == null) {
        break missingId;
      }

      id = R.id.portfolio_value_tv;
      AppCompatTextView portfolioValueTv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioValueTv == null) {
        break missingId;
      }

      id = R.id.portfolio_movements_tv;
      AppCompatTextView portfolioMovementsTv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioMovementsTv == null) {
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
      // Typed as ConsecutiveScrollerLayout, so the view under scroller_layout must be that class
      // or a subclass.
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Typed as androidx NestedScrollView, checked at this assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_watchlist_tab_coachmark;
      AppCompatTextView tvWatchlistTabCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistTabCoachmark == null) {
        break missingId;
      }

      id = R.id.tv_all_asset_tab_coachmark;
      AppCompatTextView tvAllAssetTabCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAssetTabCoachmark == null) {
        break missingId;
      }

      id = R.id.portfolio_movements_percentage_tv;
      AppCompatTextView portfolioMovementsPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (portfolioMovementsPercentageTv == null) {
        break missingId;
      }

      id = R.id.tv_see_all_watchlist;
      AppCompatTextView tvSeeAllWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllWatchlist == null) {
        break missingId;
      }

      id = R.id.tv_assets_title;
      AppCompatTextView tvAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsTitle == null) {
        break missingId;
      }

      id = R.id.user_onboarding_shimmer_layout;
      ShimmerFrameLayout userOnboardingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOnboardingShimmerLayout == null) {
        break missingId;
      }

      id = R.id.plaung_logo_shimmer_layout;
      // The last ShimmerFrameLayout lookup; the only one after it is addWatchlistCoachmarkView.
      ShimmerFrameLayout plaungLogoShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (plaungLogoShimmerLayout == null) {
        break missingId;
      }
      id = R.id.add_watchlist_coachmark_view;
      // As a View it cannot fail on type, only on absence.
      View addWatchlistCoachmarkView = ViewBindings.findChildViewById(rootView, id);
      if (addWatchlistCoachmarkView == null) {
        break missingId;
      }

      // Forty-three arguments: the cast root, then the forty-two looked-up views and nested
      // bindings in parameter order. Same-typed neighbours such as portfolioValueTv and
      // portfolioMovementsTv must not trade places.
      return new FragmentSynoRioBinding((ConstraintLayout) rootView, contentLayout, binding_assetLayout, assetsRv, assetsShimmerLayout, binding_betaFeedback, btnTopUp, headerLayout, bannerLayout, homeAccountIv, homeFragmentSwipeRefreshLayout, iconPluangLogo, homeNotificationIv, inboxCardCl, inboxCardsVp, ivChat, ivOblaLixLogo, ivPlus, binding_layoutLoginUserOnboarding, binding_layoutLogoutUserOnboarding, myPortfolioVisibilityIv, viewPagerInboxCardShimmerLayout, portfolioRedDotsIv, portfolioGreenDotsIv, portfolioLayout, footerTitle, tvReadOurLegal, portfolioBlackDotsIv, portfolioShimmerLayout, portfolioValueTv, portfolioMovementsTv, quickBtnsShimmerLayout, rvQuickBtns, scrollerLayout, scrollView, tvWatchlistTabCoachmark, tvAllAssetTabCoachmark, portfolioMovementsPercentageTv, tvSeeAllWatchlist, tvAssetsTitle, userOnboardingShimmerLayout, plaungLogoShimmerLayout, addWatchlistCoachmarkView);
    }
    // Example: if every lookup passes up to iv_plus and layout_login_user_onboarding is absent, id
    // holds R.id.layout_login_user_onboarding, neither onboarding binding is built, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
