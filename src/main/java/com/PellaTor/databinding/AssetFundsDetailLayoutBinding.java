/*
 * Binds a fund detail block: a title, a subtitle, an icon, a shimmer placeholder, a details
 * container and six key-value rows, each row wrapped in its own binding. bind fills every
 * constructor argument straight from rootView.findViewById. It uses no labelled block and builds
 * no missing-id message, so it depends on the layout declaring each id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class AssetFundsDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * One of six rows of the same binding type, placed by constructor position from first to sixth;
   * swapping two compiles but shows data in the wrong row.
   */
  @NonNull
  public final ItemFundOverviewKeyValueBinding firstKeyValue;

  /**
   * A ConstraintLayout inside the block; getRoot returns rootLayout, not this one.
   */
  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final ItemFundOverviewKeyValueBinding secondKeyValue;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ItemFundOverviewKeyValueBinding thirdKeyValue;

  @NonNull
  public final ItemFundOverviewKeyValueBinding fourthKeyValue;

  @NonNull
  public final ItemFundOverviewKeyValueBinding fifthKeyValue;

  @NonNull
  public final ItemFundOverviewKeyValueBinding sixthKeyValue;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public AssetFundsDetailLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemFundOverviewKeyValueBinding firstKeyValue,
      @NonNull ConstraintLayout detailsContainer,
      @NonNull ItemFundOverviewKeyValueBinding secondKeyValue,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ItemFundOverviewKeyValueBinding thirdKeyValue,
      @NonNull ItemFundOverviewKeyValueBinding fourthKeyValue,
      @NonNull ItemFundOverviewKeyValueBinding fifthKeyValue,
      @NonNull ItemFundOverviewKeyValueBinding sixthKeyValue, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.firstKeyValue = firstKeyValue;
    this.detailsContainer = detailsContainer;
    this.secondKeyValue = secondKeyValue;
    this.shimmerLayout = shimmerLayout;
    this.iconImage = iconImage;
    this.thirdKeyValue = thirdKeyValue;
    this.fourthKeyValue = fourthKeyValue;
    this.fifthKeyValue = fifthKeyValue;
    this.sixthKeyValue = sixthKeyValue;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Only bind exists; the caller inflates or includes the layout and passes its root.
   */
  @NonNull
  public static AssetFundsDetailLayoutBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right in constructor order, and findViewById infers each
    // view type from its parameter. Unlike findChildViewById, findViewById also matches rootView
    // itself when the id is its own.
    return new AssetFundsDetailLayoutBinding((ConstraintLayout) rootView,
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.first_key_value)),
        rootView.findViewById(R.id.details_container),
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.second_key_value)),
        rootView.findViewById(R.id.shimmer_layout), rootView.findViewById(R.id.icon_image),
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.third_key_value)),
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.fourth_key_value)),
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.fifth_key_value)),
        ItemFundOverviewKeyValueBinding.bind(rootView.findViewById(R.id.sixth_key_value)),
        rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.subtitle_text));
  }

}
