/*
 * Binds the fragment_technical_indicators layout to typed fields in two tiers. bind first looks up
 * a long fixed list of required views, wraps the layout_indicators_shimmer include in its own
 * binding, and throws a NullPointerException naming the first required id it cannot find. Only
 * after the constructor has run does it look up fourteen more views. It stores those in public,
 * non-final fields without any null check, so they may be null. inflate creates the view tree and
 * passes its root to bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTechnicalIndicatorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LottieAnimationView plays a Lottie animation file. The required lookup casts to this type,
   * so a view of another class under anim_signals throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animSignals;

  @NonNull
  public final ConstraintLayout clMovingAverageBar;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clSignalsTechnicals;

  @NonNull
  public final ConstraintLayout clSupportResistance;

  @NonNull
  public final ConstraintLayout clTechnicalsShimmer;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final AppCompatImageView ivDropDownAverage;

  @NonNull
  public final AppCompatImageView ivDropDownOscilator;

  @NonNull
  public final AppCompatImageView ivDropDownSupportResistance;

  @NonNull
  public final AppCompatImageView ivExponentialInfo;

  @NonNull
  public final AppCompatImageView ivMovingAverage;

  @NonNull
  public final AppCompatImageView ivMovingAverageInfo;

  @NonNull
  public final AppCompatImageView ivOscillatorBar;

  @NonNull
  public final AppCompatImageView ivOscillatorInfo;

  @NonNull
  public final AppCompatImageView ivOverallSummaryInfo;

  @NonNull
  public final AppCompatImageView ivSimpleInfo;

  @NonNull
  public final AppCompatImageView ivSupportResistanceInfo;

  @NonNull
  public final AppCompatImageView ivTechnicalsDropdown;

  @NonNull
  public final AppCompatImageView layoutTechnicalsSummary;

  @NonNull
  public final AppCompatImageView layoutTechnicalsSummaryOverall;

  /**
   * This is a nested binding for placeholder content. It is separate from shimmerTechnicalsSignals, which
   * holds the ShimmerFrameLayout view itself.
   */
  @NonNull
  public final ShimmerTechnicalIndicatorsBinding layoutIndicatorsShimmer;

  @NonNull
  public final ConstraintLayout liIvOscillatorBar;

  @NonNull
  public final ConstraintLayout liMovingAverage;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * Five RecyclerView fields in a row, from rvMovingAverage to rvTimeFrames. Each is read from its
   * own id, so they are distinct lists that need their own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvMovingAverage;

  @NonNull
  public final RecyclerView rvOscilator;

  @NonNull
  public final RecyclerView rvSignals;

  @NonNull
  public final RecyclerView rvSupportResistance;

  @NonNull
  public final RecyclerView rvTimeFrames;

  /**
   * A ShimmerFrameLayout draws a moving shimmer over its children while its shimmer is started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerTechnicalsSignals;

  /**
   * The AppCompatTextView fields from here through textView16 are all one type. Only the
   * constructor's argument order keeps each view in its own field.
   */
  @NonNull
  public final AppCompatTextView tvExponential;

  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  @NonNull
  public final AppCompatTextView tvSimple;

  @NonNull
  public final AppCompatTextView tvSupportResistance;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView layoutOscilatorTitle;

  @NonNull
  public final AppCompatTextView layoutTechnicalsSignalsTitle;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  /**
   * Divider views are held as plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View viewMovingAverageDivider;

  @NonNull
  public final View viewOverallSummaryDivider;

  @NonNull
  public final View viewSupportResistanceDivider;

  @NonNull
  public final View chipsMovingAverage;

  /** Views of the summaries that bind() looks up after the others (the summary and the section headings of the layout). */
  public AppCompatTextView tvSummaryOverall;
  public AppCompatTextView valueText;
  public AppCompatTextView ratingText;
  public AppCompatTextView periodText;
  public AppCompatImageView ivOverallSummary;
  public AppCompatTextView tvMovingAverage;
  public AppCompatTextView subtitleText;
  public AppCompatTextView dateText;
  public AppCompatTextView signalText;
  public AppCompatTextView tvTitleOscilator;
  public AppCompatTextView titleText;
  public AppCompatTextView changeText;
  public AppCompatTextView neutralText;
  /**
   * The last of the fourteen later fields, set by the final lookup in bind before it returns.
   */
  public AppCompatImageView ivPoweredBy;

  /**
   * Sets only the required, final fields. The fourteen later fields are not parameters and stay
   * null until bind assigns them. No argument is checked for null.
   */
  public FragmentTechnicalIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSignals, @NonNull ConstraintLayout clMovingAverageBar,
      @NonNull ConstraintLayout clNoData, @NonNull ConstraintLayout clSignalsTechnicals,
      @NonNull ConstraintLayout clSupportResistance, @NonNull ConstraintLayout clTechnicalsShimmer,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull AppCompatImageView ivDropDownAverage,
      @NonNull AppCompatImageView ivDropDownOscilator, @NonNull AppCompatImageView ivDropDownSupportResistance,
      @NonNull AppCompatImageView ivExponentialInfo, @NonNull AppCompatImageView ivMovingAverage,
      @NonNull AppCompatImageView ivMovingAverageInfo, @NonNull AppCompatImageView ivOscillatorBar,
      @NonNull AppCompatImageView ivOscillatorInfo, @NonNull AppCompatImageView ivOverallSummaryInfo,
      @NonNull AppCompatImageView ivSimpleInfo, @NonNull AppCompatImageView ivSupportResistanceInfo,
      @NonNull AppCompatImageView ivTechnicalsDropdown, @NonNull AppCompatImageView layoutTechnicalsSummary,
      @NonNull AppCompatImageView layoutTechnicalsSummaryOverall,
      @NonNull ShimmerTechnicalIndicatorsBinding layoutIndicatorsShimmer,
      @NonNull ConstraintLayout liIvOscillatorBar, @NonNull ConstraintLayout liMovingAverage,
      @NonNull ConstraintLayout constraintLayout9, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull ConstraintLayout constraintLayout10, @NonNull RecyclerView rvMovingAverage,
      @NonNull RecyclerView rvOscilator,
      @NonNull RecyclerView rvSignals,
      @NonNull RecyclerView rvSupportResistance,
      @NonNull RecyclerView rvTimeFrames, @NonNull ShimmerFrameLayout shimmerTechnicalsSignals,
      @NonNull AppCompatTextView tvExponential, @NonNull AppCompatTextView tvLicencedByDesc,
      @NonNull AppCompatTextView tvSimple, @NonNull AppCompatTextView tvSupportResistance,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView layoutOscilatorTitle,
      @NonNull AppCompatTextView layoutTechnicalsSignalsTitle, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull View viewMovingAverageDivider, @NonNull View viewOverallSummaryDivider, @NonNull View viewSupportResistanceDivider,
      @NonNull View chipsMovingAverage) {
    // Straight copies of the arguments, so the binding holds the same view objects found by bind.
    this.rootView = rootView;
    this.animSignals = animSignals;
    this.clMovingAverageBar = clMovingAverageBar;
    this.clNoData = clNoData;
    this.clSignalsTechnicals = clSignalsTechnicals;
    this.clSupportResistance = clSupportResistance;
    this.clTechnicalsShimmer = clTechnicalsShimmer;
    this.emptyStateLayout = emptyStateLayout;
    this.ivDropDownAverage = ivDropDownAverage;
    this.ivDropDownOscilator = ivDropDownOscilator;
    this.ivDropDownSupportResistance = ivDropDownSupportResistance;
    this.ivExponentialInfo = ivExponentialInfo;
    this.ivMovingAverage = ivMovingAverage;
    this.ivMovingAverageInfo = ivMovingAverageInfo;
    this.ivOscillatorBar = ivOscillatorBar;
    this.ivOscillatorInfo = ivOscillatorInfo;
    this.ivOverallSummaryInfo = ivOverallSummaryInfo;
    this.ivSimpleInfo = ivSimpleInfo;
    this.ivSupportResistanceInfo = ivSupportResistanceInfo;
    this.ivTechnicalsDropdown = ivTechnicalsDropdown;
    this.layoutTechnicalsSummary = layoutTechnicalsSummary;
    this.layoutTechnicalsSummaryOverall = layoutTechnicalsSummaryOverall;
    this.layoutIndicatorsShimmer = layoutIndicatorsShimmer;
    this.liIvOscillatorBar = liIvOscillatorBar;
    this.liMovingAverage = liMovingAverage;
    this.constraintLayout9 = constraintLayout9;
    this.linearLayout = linearLayout;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.constraintLayout10 = constraintLayout10;
    this.rvMovingAverage = rvMovingAverage;
    this.rvOscilator = rvOscilator;
    this.rvSignals = rvSignals;
    this.rvSupportResistance = rvSupportResistance;
    this.rvTimeFrames = rvTimeFrames;
    this.shimmerTechnicalsSignals = shimmerTechnicalsSignals;
    this.tvExponential = tvExponential;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.tvSimple = tvSimple;
    this.tvSupportResistance = tvSupportResistance;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.layoutOscilatorTitle = layoutOscilatorTitle;
    this.layoutTechnicalsSignalsTitle = layoutTechnicalsSignalsTitle;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.viewMovingAverageDivider = viewMovingAverageDivider;
    this.viewOverallSummaryDivider = viewOverallSummaryDivider;
    this.viewSupportResistanceDivider = viewSupportResistanceDivider;
    this.chipsMovingAverage = chipsMovingAverage;
  }

  /**
   * Returns the ConstraintLayout that bind received, the ancestor of every view field here.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so bind receives the new root instead of parent.
   * With attachToParent true, addView then attaches it, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentTechnicalIndicatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_technical_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs the required lookups in the order written and keeps the current id in id so a break
   * can report it. Once the binding exists, the optional lookups fill the extra fields. Their
   * results are stored without a check, so a layout lacking, for example, period_text still yields
   * a binding, with periodText null instead of an exception.
   */
  @NonNull
  public static FragmentTechnicalIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_signals;
      // A typed lookup: this and each later one casts to its declared class, and a mismatch throws
      // ClassCastException outside the missingId path.
      LottieAnimationView animSignals = ViewBindings.findChildViewById(rootView, id);
      if (animSignals == null) {
        break missingId;
      }

      id = R.id.cl_moving_average_bar;
      ConstraintLayout clMovingAverageBar = ViewBindings.findChildViewById(rootView, id);
      if (clMovingAverageBar == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.cl_signals_technicals;
      ConstraintLayout clSignalsTechnicals = ViewBindings.findChildViewById(rootView, id);
      if (clSignalsTechnicals == null) {
        break missingId;
      }

      id = R.id.cl_support_resistance;
      ConstraintLayout clSupportResistance = ViewBindings.findChildViewById(rootView, id);
      if (clSupportResistance == null) {
        break missingId;
      }

      id = R.id.cl_technicals_shimmer;
      ConstraintLayout clTechnicalsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clTechnicalsShimmer == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_average;
      AppCompatImageView ivDropDownAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownAverage == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_oscilator;
      AppCompatImageView ivDropDownOscilator = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownOscilator == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_support_resistance;
      AppCompatImageView ivDropDownSupportResistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownSupportResistance == null) {
        break missingId;
      }

      id = R.id.iv_exponential_info;
      AppCompatImageView ivExponentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExponentialInfo == null) {
        break missingId;
      }

      id = R.id.iv_moving_average;
      AppCompatImageView ivMovingAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivMovingAverage == null) {
        break missingId;
      }

      id = R.id.iv_moving_average_info;
      AppCompatImageView ivMovingAverageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMovingAverageInfo == null) {
        break missingId;
      }

      id = R.id.iv_oscillator_bar;
      AppCompatImageView ivOscillatorBar = ViewBindings.findChildViewById(rootView, id);
      if (ivOscillatorBar == null) {
        break missingId;
      }

      id = R.id.iv_oscillator_info;
      AppCompatImageView ivOscillatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOscillatorInfo == null) {
        break missingId;
      }

      id = R.id.iv_overall_summary_info;
      AppCompatImageView ivOverallSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallSummaryInfo == null) {
        break missingId;
      }

      id = R.id.iv_simple_info;
      AppCompatImageView ivSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleInfo == null) {
        break missingId;
      }

      id = R.id.iv_support_resistance_info;
      AppCompatImageView ivSupportResistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportResistanceInfo == null) {
        break missingId;
      }

      id = R.id.iv_technicals_dropdown;
      AppCompatImageView ivTechnicalsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicalsDropdown == null) {
        break missingId;
      }

      id = R.id.layout_technicals_summary;
      AppCompatImageView layoutTechnicalsSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicalsSummary == null) {
        break missingId;
      }

      id = R.id.layout_technicals_summary_overall;
      AppCompatImageView layoutTechnicalsSummaryOverall = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicalsSummaryOverall == null) {
        break missingId;
      }

      id = R.id.layout_indicators_shimmer;
      View layoutIndicatorsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicatorsShimmer == null) {
        break missingId;
      }
      // The include's view is wrapped by ShimmerTechnicalIndicatorsBinding.bind. If that throws,
      // the exception leaves this method directly.
      ShimmerTechnicalIndicatorsBinding binding_layoutIndicatorsShimmer = ShimmerTechnicalIndicatorsBinding.bind(layoutIndicatorsShimmer);

      id = R.id.li_iv_oscillator_bar;
      ConstraintLayout liIvOscillatorBar = ViewBindings.findChildViewById(rootView, id);
      if (liIvOscillatorBar == null) {
        break missingId;
      }

      id = R.id.li_moving_average;
      ConstraintLayout liMovingAverage = ViewBindings.findChildViewById(rootView, id);
      if (liMovingAverage == null) {
        break missingId;
      }

      id = R.id.constraint_layout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_compat1;
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_compat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      // The RecyclerView lookups run here, after all the layout containers, so an absent container
      // id is reported before any list id.
      id = R.id.rv_moving_average;
      RecyclerView rvMovingAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvMovingAverage == null) {
        break missingId;
      }

      id = R.id.rv_oscilator;
      RecyclerView rvOscilator = ViewBindings.findChildViewById(rootView, id);
      if (rvOscilator == null) {
        break missingId;
      }

      id = R.id.rv_signals;
      RecyclerView rvSignals = ViewBindings.findChildViewById(rootView, id);
      if (rvSignals == null) {
        break missingId;
      }

      id = R.id.rv_support_resistance;
      RecyclerView rvSupportResistance = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportResistance == null) {
        break missingId;
      }

      id = R.id.rv_time_frames;
      RecyclerView rvTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeFrames == null) {
        break missingId;
      }

      id = R.id.shimmer_technicals_signals;
      ShimmerFrameLayout shimmerTechnicalsSignals = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTechnicalsSignals == null) {
        break missingId;
      }

      id = R.id.tv_exponential;
      AppCompatTextView tvExponential = ViewBindings.findChildViewById(rootView, id);
      if (tvExponential == null) {
        break missingId;
      }

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.tv_simple;
      AppCompatTextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tv_support_resistance;
      AppCompatTextView tvSupportResistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportResistance == null) {
        break missingId;
      }

      id = R.id.text_view5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.layout_oscilator_title;
      AppCompatTextView layoutOscilatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOscilatorTitle == null) {
        break missingId;
      }

      id = R.id.layout_technicals_signals_title;
      AppCompatTextView layoutTechnicalsSignalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicalsSignalsTitle == null) {
        break missingId;
      }

      id = R.id.text_view12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.text_view13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.text_view14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.text_view15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_view16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.view_moving_average_divider;
      View viewMovingAverageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMovingAverageDivider == null) {
        break missingId;
      }

      id = R.id.view_overall_summary_divider;
      View viewOverallSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewOverallSummaryDivider == null) {
        break missingId;
      }

      id = R.id.view_support_resistance_divider;
      View viewSupportResistanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportResistanceDivider == null) {
        break missingId;
      }

      id = R.id.chips_moving_average;
      // Only a plain View is required here, so any view class under chips_moving_average passes.
      View chipsMovingAverage = ViewBindings.findChildViewById(rootView, id);
      if (chipsMovingAverage == null) {
        break missingId;
      }
      // All required views were found. The binding is built first because the later fields are
      // assigned on the object, not passed to the constructor. The cast needs a ConstraintLayout
      // root.
      FragmentTechnicalIndicatorsBinding binding = new FragmentTechnicalIndicatorsBinding((ConstraintLayout) rootView, animSignals, clMovingAverageBar, clNoData, clSignalsTechnicals, clSupportResistance, clTechnicalsShimmer, emptyStateLayout, ivDropDownAverage, ivDropDownOscilator, ivDropDownSupportResistance, ivExponentialInfo, ivMovingAverage, ivMovingAverageInfo, ivOscillatorBar, ivOscillatorInfo, ivOverallSummaryInfo, ivSimpleInfo, ivSupportResistanceInfo, ivTechnicalsDropdown, layoutTechnicalsSummary, layoutTechnicalsSummaryOverall, binding_layoutIndicatorsShimmer, liIvOscillatorBar, liMovingAverage, constraintLayout9, linearLayout, linearLayoutCompat1, linearLayoutCompat2, constraintLayout10, rvMovingAverage, rvOscilator, rvSignals, rvSupportResistance, rvTimeFrames, shimmerTechnicalsSignals, tvExponential, tvLicencedByDesc, tvSimple, tvSupportResistance, textView5, textView6, textView7, textView8, textView9, layoutOscilatorTitle, layoutTechnicalsSignalsTitle, textView12, textView13, textView14, textView15, textView16, viewMovingAverageDivider, viewOverallSummaryDivider, viewSupportResistanceDivider, chipsMovingAverage);
      // From here on no lookup can fail the bind: each result, null or not, is written straight
      // into its field. A view of the wrong class would still throw ClassCastException on
      // assignment.
      binding.tvSummaryOverall = ViewBindings.findChildViewById(rootView, R.id.tv_summary_overall);
      binding.valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
      binding.ratingText = ViewBindings.findChildViewById(rootView, R.id.rating_text);
      binding.periodText = ViewBindings.findChildViewById(rootView, R.id.period_text);
      binding.ivOverallSummary = ViewBindings.findChildViewById(rootView, R.id.iv_overall_summary);
      binding.tvMovingAverage = ViewBindings.findChildViewById(rootView, R.id.tv_moving_average);
      binding.subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      binding.dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
      binding.signalText = ViewBindings.findChildViewById(rootView, R.id.signal_text);
      binding.tvTitleOscilator = ViewBindings.findChildViewById(rootView, R.id.tv_title_oscilator);
      binding.titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      binding.changeText = ViewBindings.findChildViewById(rootView, R.id.change_text);
      binding.neutralText = ViewBindings.findChildViewById(rootView, R.id.neutral_text);
      binding.ivPoweredBy = ViewBindings.findChildViewById(rootView, R.id.iv_powered_by);
      // Returned with any of the fourteen later fields possibly null. Callers check them before
      // use.
      return binding;
    }
    // Reached only through a break in the required lookups. The later lookups never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
