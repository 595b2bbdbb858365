/*
 * Binds a sheet of fifteen banners under a back-button header. It holds five
 * CustomBannerWithButtonLayout arrow banners, five CustomBannerLayout arrow banners and five
 * CustomBannerWithButtonLayout cross banners, one each for the suffixes error, info, neutral,
 * success and warn or warning. inflate builds the layout and calls bind. bind checks seventeen ids
 * in field order, wraps header in HeaderLayoutBackButtonTextCenterBinding, and throws naming the
 * first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerWithButtonLayout;

public final class DialogFragmentBannerComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Ten fields have this type: the five clArrowBanner and the five clCrossBanner fields. The
   * constructor takes them in two runs separated by the five CustomBannerLayout ones, so a swap
   * within a run compiles.
   */
  @NonNull
  public final CustomBannerWithButtonLayout clArrowBannerError;

  @NonNull
  public final CustomBannerWithButtonLayout clArrowBannerInfo;

  @NonNull
  public final CustomBannerWithButtonLayout clArrowBannerNeutral;

  @NonNull
  public final CustomBannerWithButtonLayout clArrowBannerSuccess;

  @NonNull
  public final CustomBannerWithButtonLayout clArrowBannerWarn;

  /**
   * clArrowError through clArrowWarning use CustomBannerLayout; the last one ends in Warning,
   * while the banner fields end in Warn.
   */
  @NonNull
  public final CustomBannerLayout clArrowError;

  @NonNull
  public final CustomBannerLayout clArrowInfo;

  @NonNull
  public final CustomBannerLayout clArrowNeutral;

  @NonNull
  public final CustomBannerLayout clArrowSuccess;

  @NonNull
  public final CustomBannerLayout clArrowWarning;

  @NonNull
  public final CustomBannerWithButtonLayout clCrossBannerError;

  @NonNull
  public final CustomBannerWithButtonLayout clCrossBannerInfo;

  @NonNull
  public final CustomBannerWithButtonLayout clCrossBannerNeutral;

  @NonNull
  public final CustomBannerWithButtonLayout clCrossBannerSuccess;

  @NonNull
  public final CustomBannerWithButtonLayout clCrossBannerWarn;

  /**
   * A nested binding; the header view itself is not kept, only this wrapper.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  /**
   * A separate ConstraintLayout with the id header_layout, found directly rather than through the
   * header binding.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Parameters follow field order exactly, and bind passes them in the same order it checks them.
   */
  public DialogFragmentBannerComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBannerWithButtonLayout clArrowBannerError,
      @NonNull CustomBannerWithButtonLayout clArrowBannerInfo,
      @NonNull CustomBannerWithButtonLayout clArrowBannerNeutral,
      @NonNull CustomBannerWithButtonLayout clArrowBannerSuccess,
      @NonNull CustomBannerWithButtonLayout clArrowBannerWarn, @NonNull CustomBannerLayout clArrowError,
      @NonNull CustomBannerLayout clArrowInfo, @NonNull CustomBannerLayout clArrowNeutral,
      @NonNull CustomBannerLayout clArrowSuccess, @NonNull CustomBannerLayout clArrowWarning,
      @NonNull CustomBannerWithButtonLayout clCrossBannerError,
      @NonNull CustomBannerWithButtonLayout clCrossBannerInfo,
      @NonNull CustomBannerWithButtonLayout clCrossBannerNeutral,
      @NonNull CustomBannerWithButtonLayout clCrossBannerSuccess,
      @NonNull CustomBannerWithButtonLayout clCrossBannerWarn,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull ConstraintLayout headerLayout) {
    // Each argument is stored unchanged; no lookups or aliases happen in this constructor.
    this.rootView = rootView;
    this.clArrowBannerError = clArrowBannerError;
    this.clArrowBannerInfo = clArrowBannerInfo;
    this.clArrowBannerNeutral = clArrowBannerNeutral;
    this.clArrowBannerSuccess = clArrowBannerSuccess;
    this.clArrowBannerWarn = clArrowBannerWarn;
    this.clArrowError = clArrowError;
    this.clArrowInfo = clArrowInfo;
    this.clArrowNeutral = clArrowNeutral;
    this.clArrowSuccess = clArrowSuccess;
    this.clArrowWarning = clArrowWarning;
    this.clCrossBannerError = clCrossBannerError;
    this.clCrossBannerInfo = clCrossBannerInfo;
    this.clCrossBannerNeutral = clCrossBannerNeutral;
    this.clCrossBannerSuccess = clCrossBannerSuccess;
    this.clCrossBannerWarn = clCrossBannerWarn;
    this.header = header;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBannerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind sees the finished tree; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_banner_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws here, possibly after the view has been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBannerComponentBinding bind(@NonNull View rootView) {
    // id is rewritten before each of the seventeen lookups, so a break leaves the failing id in
    // it.
    int id;
    missingId: {
      // Lookups go arrow banners with buttons, plain arrow banners, cross banners, then header and
      // header_layout; with cl_arrow_info and cl_cross_banner_warn both absent, cl_arrow_info is
      // reported.
      id = R.id.cl_arrow_banner_error;
      CustomBannerWithButtonLayout clArrowBannerError = ViewBindings.findChildViewById(rootView, id);
      if (clArrowBannerError == null) {
        break missingId;
      }

      id = R.id.cl_arrow_banner_info;
      CustomBannerWithButtonLayout clArrowBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clArrowBannerInfo == null) {
        break missingId;
      }

      id = R.id.cl_arrow_banner_neutral;
      CustomBannerWithButtonLayout clArrowBannerNeutral = ViewBindings.findChildViewById(rootView, id);
      if (clArrowBannerNeutral == null) {
        break missingId;
      }

      id = R.id.cl_arrow_banner_success;
      CustomBannerWithButtonLayout clArrowBannerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clArrowBannerSuccess == null) {
        break missingId;
      }

      id = R.id.cl_arrow_banner_warn;
      CustomBannerWithButtonLayout clArrowBannerWarn = ViewBindings.findChildViewById(rootView, id);
      if (clArrowBannerWarn == null) {
        break missingId;
      }

      id = R.id.cl_arrow_error;
      // The cast here is to CustomBannerLayout, a different declared type from the five lookups
      // above.
      CustomBannerLayout clArrowError = ViewBindings.findChildViewById(rootView, id);
      if (clArrowError == null) {
        break missingId;
      }

      id = R.id.cl_arrow_info;
      CustomBannerLayout clArrowInfo = ViewBindings.findChildViewById(rootView, id);
      if (clArrowInfo == null) {
        break missingId;
      }

      id = R.id.cl_arrow_neutral;
      CustomBannerLayout clArrowNeutral = ViewBindings.findChildViewById(rootView, id);
      if (clArrowNeutral == null) {
        break missingId;
      }

      id = R.id.cl_arrow_success;
      CustomBannerLayout clArrowSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clArrowSuccess == null) {
        break missingId;
      }

      id = R.id.cl_arrow_warning;
      CustomBannerLayout clArrowWarning = ViewBindings.findChildViewById(rootView, id);
      if (clArrowWarning == null) {
        break missingId;
      }

      // The cross banners reuse CustomBannerWithButtonLayout; only their ids separate them from
      // the arrow set with buttons.
      id = R.id.cl_cross_banner_error;
      CustomBannerWithButtonLayout clCrossBannerError = ViewBindings.findChildViewById(rootView, id);
      if (clCrossBannerError == null) {
        break missingId;
      }

      id = R.id.cl_cross_banner_info;
      CustomBannerWithButtonLayout clCrossBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCrossBannerInfo == null) {
        break missingId;
      }

      id = R.id.cl_cross_banner_neutral;
      CustomBannerWithButtonLayout clCrossBannerNeutral = ViewBindings.findChildViewById(rootView, id);
      if (clCrossBannerNeutral == null) {
        break missingId;
      }

      id = R.id.cl_cross_banner_success;
      CustomBannerWithButtonLayout clCrossBannerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clCrossBannerSuccess == null) {
        break missingId;
      }

      id = R.id.cl_cross_banner_warn;
      CustomBannerWithButtonLayout clCrossBannerWarn = ViewBindings.findChildViewById(rootView, id);
      if (clCrossBannerWarn == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and wrapped next; the nested bind checks the header's own children
      // and can throw before header_layout is tried.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.header_layout;
      // header_layout is the last check; it is a direct lookup, not part of the header binding.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Seventeen children plus the root, passed in the order checked, which is also the parameter
      // order.
      return new DialogFragmentBannerComponentBinding((ConstraintLayout) rootView, clArrowBannerError, clArrowBannerInfo, clArrowBannerNeutral, clArrowBannerSuccess, clArrowBannerWarn, clArrowError, clArrowInfo, clArrowNeutral, clArrowSuccess, clArrowWarning, clCrossBannerError, clCrossBannerInfo, clCrossBannerNeutral, clCrossBannerSuccess, clCrossBannerWarn, binding_header, headerLayout);
    }
    // getResourceName gives the full name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
