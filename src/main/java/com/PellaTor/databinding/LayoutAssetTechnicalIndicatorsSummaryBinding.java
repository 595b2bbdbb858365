/*
 * Binds the technical indicators summary of an asset screen. bind checks a long list of ids below
 * the root, in order. Partway through, it builds the nested signal binding from the
 * technical_signal_layout view, looking up that layout's children inside that view. Any missing
 * view ends binding with a NullPointerException that names it. If everything is found, the
 * constructor receives the kept views and the nested binding. Several checked views are required
 * but get no field.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutAssetTechnicalIndicatorsSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clTechnicalAnalysis;

  @NonNull
  public final ConstraintLayout clTechnicalSignal;

  @NonNull
  public final AppCompatImageView ivOverallSummary;

  @NonNull
  public final AppCompatImageView ivOverallSummaryInfo;

  @NonNull
  public final AppCompatImageView ivTechnicalsDropdown;

  @NonNull
  public final LinearLayout layoutOverallSummary;

  @NonNull
  public final ConstraintLayout layoutTechnicalsContentParent;

  /**
   * technicalsTitleLayout is filled from the view with id layout_technicals_title.
   */
  @NonNull
  public final ConstraintLayout technicalsTitleLayout;

  @NonNull
  public final RecyclerView rvTimeFrames;

  @NonNull
  public final ShimmerFrameLayout shimmerTechnicals;

  @NonNull
  public final ShimmerFrameLayout shimmerTechnicalsTimeFrame;

  /**
   * signalsSection is the nested binding built inside bind from technical_signal_layout, not a
   * plain view.
   */
  @NonNull
  public final LayoutAssetTechnicalSignalBinding signalsSection;

  @NonNull
  public final AppCompatTextView tvBearish;

  @NonNull
  public final AppCompatTextView tvBullish;

  @NonNull
  public final AppCompatTextView tvIndicatorsViewMore;

  @NonNull
  public final AppCompatTextView tvNeutral;

  /**
   * Five parameters are ConstraintLayout, three are AppCompatImageView and four are
   * AppCompatTextView, so swapping two of the same type at a call site still compiles. The call in
   * bind passes them in exactly this order.
   */
  public LayoutAssetTechnicalIndicatorsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ConstraintLayout clTechnicalAnalysis,
      @NonNull ConstraintLayout clTechnicalSignal, @NonNull AppCompatImageView ivOverallSummary,
      @NonNull AppCompatImageView ivOverallSummaryInfo,
      @NonNull AppCompatImageView ivTechnicalsDropdown, @NonNull LinearLayout layoutOverallSummary,
      @NonNull ConstraintLayout layoutTechnicalsContentParent,
      @NonNull ConstraintLayout technicalsTitleLayout, @NonNull RecyclerView rvTimeFrames,
      @NonNull ShimmerFrameLayout shimmerTechnicals,
      @NonNull ShimmerFrameLayout shimmerTechnicalsTimeFrame,
      @NonNull LayoutAssetTechnicalSignalBinding signalsSection,
      @NonNull AppCompatTextView tvBearish, @NonNull AppCompatTextView tvBullish,
      @NonNull AppCompatTextView tvIndicatorsViewMore, @NonNull AppCompatTextView tvNeutral) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.clTechnicalAnalysis = clTechnicalAnalysis;
    this.clTechnicalSignal = clTechnicalSignal;
    this.ivOverallSummary = ivOverallSummary;
    this.ivOverallSummaryInfo = ivOverallSummaryInfo;
    this.ivTechnicalsDropdown = ivTechnicalsDropdown;
    this.layoutOverallSummary = layoutOverallSummary;
    this.layoutTechnicalsContentParent = layoutTechnicalsContentParent;
    this.technicalsTitleLayout = technicalsTitleLayout;
    this.rvTimeFrames = rvTimeFrames;
    this.shimmerTechnicals = shimmerTechnicals;
    this.shimmerTechnicalsTimeFrame = shimmerTechnicalsTimeFrame;
    this.signalsSection = signalsSection;
    this.tvBearish = tvBearish;
    this.tvBullish = tvBullish;
    this.tvIndicatorsViewMore = tvIndicatorsViewMore;
    this.tvNeutral = tvNeutral;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each outer lookup writes its id into id before searching. The first failure breaks to the
   * throw after the labeled block, with id still naming the absent view. Lookups run in
   * alphabetical id order apart from the nested signal block, so the message always names the
   * earliest missing id in that sequence.
   */
  @NonNull
  public static LayoutAssetTechnicalIndicatorsSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.cl_technical_analysis;
      ConstraintLayout clTechnicalAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clTechnicalAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_technical_signal;
      ConstraintLayout clTechnicalSignal = ViewBindings.findChildViewById(rootView, id);
      if (clTechnicalSignal == null) {
        break missingId;
      }

      // cl_technicals_title_container must be present for bind to succeed, but the binding keeps
      // no reference to it.
      id = R.id.cl_technicals_title_container;
      LinearLayoutCompat clTechnicalsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTechnicalsTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_overall_summary;
      AppCompatImageView ivOverallSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallSummary == null) {
        break missingId;
      }

      id = R.id.iv_overall_summary_info;
      AppCompatImageView ivOverallSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallSummaryInfo == null) {
        break missingId;
      }

      id = R.id.iv_technicals_dropdown;
      AppCompatImageView ivTechnicalsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnicalsDropdown == null) {
        break missingId;
      }

      id = R.id.layout_overall_summary;
      LinearLayout layoutOverallSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallSummary == null) {
        break missingId;
      }

      // layout_overall_summary_content is checked in the same way: it is required but gets no
      // field.
      id = R.id.layout_overall_summary_content;
      ConstraintLayout layoutOverallSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverallSummaryContent == null) {
        break missingId;
      }

      id = R.id.layout_technicals_content_parent;
      ConstraintLayout layoutTechnicalsContentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnicalsContentParent == null) {
        break missingId;
      }

      id = R.id.layout_technicals_title;
      ConstraintLayout technicalsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (technicalsTitleLayout == null) {
        break missingId;
      }

      // li_moving_average is likewise required but gets no field.
      id = R.id.li_moving_average;
      LinearLayoutCompat liMovingAverage = ViewBindings.findChildViewById(rootView, id);
      if (liMovingAverage == null) {
        break missingId;
      }

      id = R.id.rv_time_frames;
      RecyclerView rvTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeFrames == null) {
        break missingId;
      }

      id = R.id.shimmer_technicals;
      ShimmerFrameLayout shimmerTechnicals = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTechnicals == null) {
        break missingId;
      }

      id = R.id.shimmer_technicals_time_frame;
      ShimmerFrameLayout shimmerTechnicalsTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTechnicalsTimeFrame == null) {
        break missingId;
      }

      // technical_signal_layout is fetched as a plain View because the block below searches inside
      // it and casts it to ConstraintLayout when it builds the nested binding.
      id = R.id.technical_signal_layout;
      View signalsSection = ViewBindings.findChildViewById(rootView, id);
      if (signalsSection == null) {
        break missingId;
      }

      // The included signal layout is bound here; its missing ids are reported from that view.
      LayoutAssetTechnicalSignalBinding binding_technicalSignalLayout = null;
      // signalId is kept apart from id, so the outer id keeps its last value while the nested
      // views are checked. A failure inside missingSignalId leaves that block and throws below
      // instead of using break missingId, so it never reaches the outer throw.
      int signalId;
      missingSignalId: {
        // These searches start from signalsSection, not rootView, so a view with the same id
        // elsewhere under the root does not satisfy them.
        signalId = R.id.cl_signals;
        LinearLayoutCompat clSignals = ViewBindings.findChildViewById(signalsSection, signalId);
        if (clSignals == null) {
          break missingSignalId;
        }

        signalId = R.id.cl_signals_container;
        ConstraintLayout clSignalsContainer = ViewBindings.findChildViewById(signalsSection, signalId);
        if (clSignalsContainer == null) {
          break missingSignalId;
        }

        // cl_signals, item1 and tv_signals_title must exist for the nested binding to be built,
        // but only clSignalsContainer, ivSignalsInfo, rvSignals and shimmerTechnicalsSignals reach
        // its constructor. item1 is passed to ItemSignalsAssetListShimmerBinding.bind before the
        // next lookup.
        signalId = R.id.item1;
        View item1 = ViewBindings.findChildViewById(signalsSection, signalId);
        if (item1 == null) {
          break missingSignalId;
        }
        ItemSignalsAssetListShimmerBinding.bind(item1);

        signalId = R.id.iv_signals_info;
        AppCompatImageView ivSignalsInfo = ViewBindings.findChildViewById(signalsSection, signalId);
        if (ivSignalsInfo == null) {
          break missingSignalId;
        }

        signalId = R.id.rv_signals;
        RecyclerView rvSignals = ViewBindings.findChildViewById(signalsSection, signalId);
        if (rvSignals == null) {
          break missingSignalId;
        }

        signalId = R.id.shimmer_technicals_signals;
        ShimmerFrameLayout shimmerTechnicalsSignals = ViewBindings.findChildViewById(signalsSection, signalId);
        if (shimmerTechnicalsSignals == null) {
          break missingSignalId;
        }

        signalId = R.id.tv_signals_title;
        AppCompatTextView tvSignalsTitle = ViewBindings.findChildViewById(signalsSection, signalId);
        if (tvSignalsTitle == null) {
          break missingSignalId;
        }

        // ivSignalsInfo becomes the signalsInfoIcon field, and the view with id
        // shimmer_technicals_signals becomes signalsShimmerLayout. The cast requires the included
        // layout's root to be a ConstraintLayout.
        binding_technicalSignalLayout = new LayoutAssetTechnicalSignalBinding(
            (ConstraintLayout) signalsSection, clSignalsContainer, ivSignalsInfo, rvSignals,
            shimmerTechnicalsSignals);
      }
      // The binding is null exactly when the inner block broke out, because the assignment is that
      // block's last statement. For example, if cl_signals is found and cl_signals_container is
      // not, signalId names cl_signals_container, the message reports it, and tv_bearish and later
      // ids are never checked.
      if (binding_technicalSignalLayout == null) {
        String missingSignalId = signalsSection.getResources().getResourceName(signalId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSignalId));
      }

      // Checks resume against rootView and id for the rest of the summary layout.
      id = R.id.tv_bearish;
      AppCompatTextView tvBearish = ViewBindings.findChildViewById(rootView, id);
      if (tvBearish == null) {
        break missingId;
      }

      id = R.id.tv_bullish;
      AppCompatTextView tvBullish = ViewBindings.findChildViewById(rootView, id);
      if (tvBullish == null) {
        break missingId;
      }

      id = R.id.tv_indicators_view_more;
      AppCompatTextView tvIndicatorsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorsViewMore == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      AppCompatTextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      // tv_no_data, tv_no_data_desc, tv_performance_title and tv_summary_title must all be
      // present, but none is kept in the binding.
      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_desc;
      AppCompatTextView tvNoDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDesc == null) {
        break missingId;
      }

      id = R.id.tv_performance_title;
      AppCompatTextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      AppCompatTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // The arguments match the constructor's parameter order one for one. The root must be a
      // ConstraintLayout or the cast throws.
      return new LayoutAssetTechnicalIndicatorsSummaryBinding((ConstraintLayout) rootView, clNoData,
          clTechnicalAnalysis, clTechnicalSignal, ivOverallSummary, ivOverallSummaryInfo,
          ivTechnicalsDropdown, layoutOverallSummary, layoutTechnicalsContentParent,
          technicalsTitleLayout, rvTimeFrames, shimmerTechnicals, shimmerTechnicalsTimeFrame,
          binding_technicalSignalLayout, tvBearish, tvBullish, tvIndicatorsViewMore, tvNeutral);
    }
    // This line is reached only from a break missingId. Missing views inside the signal layout
    // have already thrown above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
