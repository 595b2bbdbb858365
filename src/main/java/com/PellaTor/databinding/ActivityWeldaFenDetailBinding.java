/*
 * Binds R.layout.activity_welda_fen_detail, a large detail screen on a ConstraintLayout root. It
 * holds eligibility and yield blocks, banners, a header, info icons, a scrolling body with history
 * and question-answer sections, a SwipeRefreshLayout and nine text views. inflate builds the
 * layout with no parent and calls bind. bind makes thirty lookups in a fixed order and wraps five
 * included layouts in their own bindings as they are found. It then passes thirty-two arguments,
 * the root included, to the public constructor, and the first missing ID ends it with a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityWeldaFenDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final ConstraintLayout clDefiSimulator;

  /**
   * clInfoBox and bannerLayout are both the custom CustomBannerLayout, taken from the different
   * IDs cl_info_box and banner_layout.
   */
  @NonNull
  public final CustomBannerLayout clInfoBox;

  /**
   * clNotEligibleCryptoOne and clNotEligibleCryptoTwo are separate ConstraintLayouts found by
   * separate IDs. ivCryptoOneInfo and ivCryptoTwoInfo are likewise two distinct views.
   */
  @NonNull
  public final ConstraintLayout clNotEligibleCryptoOne;

  /**
   * Two nested bindings of the same class are built by separate bind calls on two different views,
   * yield_summary_top_binding and yield_summary_bottom_binding.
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
  public final ConstraintLayout clNotEligibleCryptoTwo;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * The shimmer placeholder is held next to the real content. The binding sets no visibility, so
   * the caller switches between them.
   */
  @NonNull
  public final ShimmerFrameLayout weldaFenShimmerLayout;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final AppCompatImageView icHelp;

  @NonNull
  public final AppCompatImageView ivCryptoOneInfo;

  @NonNull
  public final AppCompatImageView ivCryptoTwoInfo;

  @NonNull
  public final AppCompatImageView chartImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final NestedScrollView svMainLayout;

  @NonNull
  public final AssetHistoryLayoutBinding pendingHistoryLayout;

  @NonNull
  public final AssetQuestionAnswerLayoutBinding questionAnswerBinding;

  /** The screen's one scroll view, the same view as svMainLayout: the code calls it by both names. */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is not the root. The root is the ConstraintLayout, and this SwipeRefreshLayout is found
   * by swipe_refresh_layout among its descendants.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * The crypto home binding has fields of the same names, but it finds them with findViewById in
   * its constructor. Here they go through bind's checked lookups.
   */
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

  /**
   * There are thirty-two positional arguments, with runs of one type in a row: five
   * AppCompatImageViews and nine AppCompatTextViews. A reordered call therefore compiles and wires
   * the wrong views, and nothing is checked for null.
   */
  public ActivityWeldaFenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull ConstraintLayout clDefiSimulator,
      @NonNull CustomBannerLayout clInfoBox,
      @NonNull ConstraintLayout clNotEligibleCryptoOne,
      @NonNull DefiYieldSummaryLayoutBinding yieldSummaryTopBinding,
      @NonNull ConstraintLayout yieldSectionLayout,
      @NonNull DefiYieldSummaryLayoutBinding yieldSummaryBottomBinding,
      @NonNull CustomBannerLayout bannerLayout, @NonNull ConstraintLayout clNotEligibleCryptoTwo,
      @NonNull ConstraintLayout priceLayout, @NonNull ShimmerFrameLayout weldaFenShimmerLayout,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull AppCompatImageView icHelp, @NonNull AppCompatImageView ivCryptoOneInfo,
      @NonNull AppCompatImageView ivCryptoTwoInfo, @NonNull AppCompatImageView chartImageView,
      @NonNull AppCompatImageView closeImageView, @NonNull NestedScrollView svMainLayout,
      @NonNull AssetHistoryLayoutBinding pendingHistoryLayout,
      @NonNull AssetQuestionAnswerLayoutBinding questionAnswerBinding,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView valueTextView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatTextView changeTextView, @NonNull AppCompatTextView volumeTextView,
      @NonNull AppCompatTextView marketCapTextView, @NonNull AppCompatTextView yieldTextView,
      @NonNull AppCompatTextView dateTextView) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clDefiSimulator = clDefiSimulator;
    this.clInfoBox = clInfoBox;
    this.clNotEligibleCryptoOne = clNotEligibleCryptoOne;
    this.yieldSummaryTopBinding = yieldSummaryTopBinding;
    this.yieldSectionLayout = yieldSectionLayout;
    this.yieldSummaryBottomBinding = yieldSummaryBottomBinding;
    this.bannerLayout = bannerLayout;
    this.clNotEligibleCryptoTwo = clNotEligibleCryptoTwo;
    this.priceLayout = priceLayout;
    this.weldaFenShimmerLayout = weldaFenShimmerLayout;
    this.headerLayout = headerLayout;
    this.icHelp = icHelp;
    this.ivCryptoOneInfo = ivCryptoOneInfo;
    this.ivCryptoTwoInfo = ivCryptoTwoInfo;
    this.chartImageView = chartImageView;
    this.closeImageView = closeImageView;
    this.svMainLayout = svMainLayout;
    this.pendingHistoryLayout = pendingHistoryLayout;
    this.questionAnswerBinding = questionAnswerBinding;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeldaFenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    View root = inflater.inflate(R.layout.activity_welda_fen_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityWeldaFenDetailBinding bind(@NonNull View rootView) {
    // id is set before each of the thirty lookups, so that on break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_join;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cl_defi_simulator;
      ConstraintLayout clDefiSimulator = ViewBindings.findChildViewById(rootView, id);
      if (clDefiSimulator == null) {
        break missingId;
      }

      id = R.id.cl_info_box;
      CustomBannerLayout clInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (clInfoBox == null) {
        break missingId;
      }

      id = R.id.cl_not_eligible_crypto_one;
      ConstraintLayout clNotEligibleCryptoOne = ViewBindings.findChildViewById(rootView, id);
      if (clNotEligibleCryptoOne == null) {
        break missingId;
      }

      // The top summary is wrapped at once, so its nested bind runs before yield_section_layout is
      // checked.
      id = R.id.yield_summary_top_binding;
      View yieldSummaryTopBinding = ViewBindings.findChildViewById(rootView, id);
      if (yieldSummaryTopBinding == null) {
        break missingId;
      }
      DefiYieldSummaryLayoutBinding binding_yieldSummaryTopBinding = DefiYieldSummaryLayoutBinding.bind(yieldSummaryTopBinding);

      id = R.id.yield_section_layout;
      ConstraintLayout yieldSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (yieldSectionLayout == null) {
        break missingId;
      }

      // The bottom summary uses the same binding class as the top one, applied to a different view
      // through a second bind call.
      id = R.id.yield_summary_bottom_binding;
      View yieldSummaryBottomBinding = ViewBindings.findChildViewById(rootView, id);
      if (yieldSummaryBottomBinding == null) {
        break missingId;
      }
      DefiYieldSummaryLayoutBinding binding_yieldSummaryBottomBinding = DefiYieldSummaryLayoutBinding.bind(yieldSummaryBottomBinding);

      id = R.id.banner_layout;
      CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_not_eligible_crypto_two;
      ConstraintLayout clNotEligibleCryptoTwo = ViewBindings.findChildViewById(rootView, id);
      if (clNotEligibleCryptoTwo == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.welda_fen_shimmer_layout;
      ShimmerFrameLayout weldaFenShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldaFenShimmerLayout == null) {
        break missingId;
      }

      // The header's nested bind runs before ic_help is looked up, so any failure raised inside it
      // is reported first.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.ic_help;
      AppCompatImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.iv_crypto_one_info;
      AppCompatImageView ivCryptoOneInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCryptoOneInfo == null) {
        break missingId;
      }

      id = R.id.iv_crypto_two_info;
      AppCompatImageView ivCryptoTwoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCryptoTwoInfo == null) {
        break missingId;
      }

      id = R.id.chart_image_view;
      AppCompatImageView chartImageView = ViewBindings.findChildViewById(rootView, id);
      if (chartImageView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // sv_main_layout is looked up once, and its result later fills both scroll fields, so this
      // one lookup decides whether either of them binds.
      id = R.id.sv_main_layout;
      NestedScrollView svMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (svMainLayout == null) {
        break missingId;
      }

      // The history and question-answer layouts are wrapped as soon as they are found. Any failure
      // inside their nested binds therefore comes before swipe_refresh_layout is checked.
      id = R.id.pending_history_layout;
      View pendingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryLayout == null) {
        break missingId;
      }
      AssetHistoryLayoutBinding binding_pendingHistoryLayout = AssetHistoryLayoutBinding.bind(pendingHistoryLayout);

      id = R.id.question_answer_binding;
      View questionAnswerBinding = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerBinding == null) {
        break missingId;
      }
      AssetQuestionAnswerLayoutBinding binding_questionAnswerBinding = AssetQuestionAnswerLayoutBinding.bind(questionAnswerBinding);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The nine text-view lookups run last, in the same order as the constructor's text
      // parameters.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.change_text_view;
      AppCompatTextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.volume_text_view;
      AppCompatTextView volumeTextView = ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      id = R.id.market_cap_text_view;
      AppCompatTextView marketCapTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTextView == null) {
        break missingId;
      }

      id = R.id.yield_text_view;
      AppCompatTextView yieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (yieldTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }
      // The argument order tracks the constructor, with svMainLayout passed a second time in the
      // scrollView position, between the question-answer binding and swipeRefreshLayout. The cast
      // requires a ConstraintLayout root.
      return new ActivityWeldaFenDetailBinding((ConstraintLayout) rootView, btnJoin, clDefiSimulator, clInfoBox, clNotEligibleCryptoOne, binding_yieldSummaryTopBinding, yieldSectionLayout, binding_yieldSummaryBottomBinding, bannerLayout, clNotEligibleCryptoTwo, priceLayout, weldaFenShimmerLayout, binding_headerLayout, icHelp, ivCryptoOneInfo, ivCryptoTwoInfo, chartImageView, closeImageView, svMainLayout, binding_pendingHistoryLayout, binding_questionAnswerBinding, svMainLayout, swipeRefreshLayout, titleTextView, subtitleTextView, valueTextView, priceTextView, changeTextView, volumeTextView, marketCapTextView, yieldTextView, dateTextView);
    }
    // For example, if title_text_view and yield_text_view are both absent, the twenty-one earlier
    // lookups pass, bind breaks at title_text_view, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
