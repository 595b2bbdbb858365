/*
 * Wraps an inflated label-showcase layout in typed references to an included header and seventeen
 * label containers. inflate builds the view tree and hands its root to bind. bind first wraps the
 * header, then finds the nine primary labels and the eight secondary labels in a fixed order,
 * casting each one to LinearLayoutCompat. The first id it cannot find ends binding with a
 * NullPointerException that names that id. The constructor only stores what bind found.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogFragmentLabelsComponentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The header is the only nested binding; every label is stored as a raw container view.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  /**
   * Nine primary labels run from labelPrimaryAdvance to labelPrimaryWarning, including
   * labelPrimaryDefaultTwo; all of them are LinearLayoutCompat, so their order in bind's call is
   * the only thing matching each one to its id.
   */
  @NonNull
  public final LinearLayoutCompat labelPrimaryAdvance;

  @NonNull
  public final LinearLayoutCompat labelPrimaryDefault;

  @NonNull
  public final LinearLayoutCompat labelPrimaryDefaultTwo;

  @NonNull
  public final LinearLayoutCompat labelPrimaryError;

  @NonNull
  public final LinearLayoutCompat labelPrimaryInfo;

  @NonNull
  public final LinearLayoutCompat labelPrimaryIntermediate;

  @NonNull
  public final LinearLayoutCompat labelPrimaryNeutral;

  @NonNull
  public final LinearLayoutCompat labelPrimarySuccess;

  @NonNull
  public final LinearLayoutCompat labelPrimaryWarning;

  /**
   * Eight secondary labels follow from labelSecAdvance to labelSecWarning; the primary and
   * secondary sets are separate fields with separate ids, even where the suffixes are the same.
   */
  @NonNull
  public final LinearLayoutCompat labelSecAdvance;

  /**
   * The field name, the constructor parameter and the resource id label_sec_dafault are all
   * spelled the same way; renaming one of them means renaming all three, or bind will no longer
   * find the view.
   */
  @NonNull
  public final LinearLayoutCompat labelSecDafault;

  @NonNull
  public final LinearLayoutCompat labelSecError;

  @NonNull
  public final LinearLayoutCompat labelSecInfo;

  @NonNull
  public final LinearLayoutCompat labelSecIntermediate;

  @NonNull
  public final LinearLayoutCompat labelSecNeutral;

  @NonNull
  public final LinearLayoutCompat labelSecSuccess;

  @NonNull
  public final LinearLayoutCompat labelSecWarning;

  /**
   * The parameter order is header, then the primary labels, then the secondary labels, which is
   * the same order bind uses in its lookups and in its constructor call.
   */
  public DialogFragmentLabelsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull LinearLayoutCompat labelPrimaryAdvance, @NonNull LinearLayoutCompat labelPrimaryDefault,
      @NonNull LinearLayoutCompat labelPrimaryDefaultTwo, @NonNull LinearLayoutCompat labelPrimaryError,
      @NonNull LinearLayoutCompat labelPrimaryInfo, @NonNull LinearLayoutCompat labelPrimaryIntermediate,
      @NonNull LinearLayoutCompat labelPrimaryNeutral, @NonNull LinearLayoutCompat labelPrimarySuccess,
      @NonNull LinearLayoutCompat labelPrimaryWarning, @NonNull LinearLayoutCompat labelSecAdvance,
      @NonNull LinearLayoutCompat labelSecDafault, @NonNull LinearLayoutCompat labelSecError,
      @NonNull LinearLayoutCompat labelSecInfo, @NonNull LinearLayoutCompat labelSecIntermediate,
      @NonNull LinearLayoutCompat labelSecNeutral, @NonNull LinearLayoutCompat labelSecSuccess,
      @NonNull LinearLayoutCompat labelSecWarning) {
    // Each argument goes into the field of the same name, with no checks of its own.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.labelPrimaryAdvance = labelPrimaryAdvance;
    this.labelPrimaryDefault = labelPrimaryDefault;
    this.labelPrimaryDefaultTwo = labelPrimaryDefaultTwo;
    this.labelPrimaryError = labelPrimaryError;
    this.labelPrimaryInfo = labelPrimaryInfo;
    this.labelPrimaryIntermediate = labelPrimaryIntermediate;
    this.labelPrimaryNeutral = labelPrimaryNeutral;
    this.labelPrimarySuccess = labelPrimarySuccess;
    this.labelPrimaryWarning = labelPrimaryWarning;
    this.labelSecAdvance = labelSecAdvance;
    this.labelSecDafault = labelSecDafault;
    this.labelSecError = labelSecError;
    this.labelSecInfo = labelSecInfo;
    this.labelSecIntermediate = labelSecIntermediate;
    this.labelSecNeutral = labelSecNeutral;
    this.labelSecSuccess = labelSecSuccess;
    this.labelSecWarning = labelSecWarning;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLabelsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is added to parent just when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_labels_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLabelsComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first, so when it is absent the error names header_layout, even if
      // labels are absent too.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      // The generic lookup casts on assignment; a view with this id that is not a
      // LinearLayoutCompat throws ClassCastException instead of the missing-id report.
      id = R.id.label_primary_advance;
      LinearLayoutCompat labelPrimaryAdvance = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryAdvance == null) {
        break missingId;
      }

      id = R.id.label_primary_default;
      LinearLayoutCompat labelPrimaryDefault = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryDefault == null) {
        break missingId;
      }

      id = R.id.label_primary_default_two;
      LinearLayoutCompat labelPrimaryDefaultTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryDefaultTwo == null) {
        break missingId;
      }

      id = R.id.label_primary_error;
      LinearLayoutCompat labelPrimaryError = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryError == null) {
        break missingId;
      }

      id = R.id.label_primary_info;
      LinearLayoutCompat labelPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.label_primary_intermediate;
      LinearLayoutCompat labelPrimaryIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryIntermediate == null) {
        break missingId;
      }

      id = R.id.label_primary_neutral;
      LinearLayoutCompat labelPrimaryNeutral = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryNeutral == null) {
        break missingId;
      }

      id = R.id.label_primary_success;
      LinearLayoutCompat labelPrimarySuccess = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimarySuccess == null) {
        break missingId;
      }

      id = R.id.label_primary_warning;
      LinearLayoutCompat labelPrimaryWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimaryWarning == null) {
        break missingId;
      }

      id = R.id.label_sec_advance;
      LinearLayoutCompat labelSecAdvance = ViewBindings.findChildViewById(rootView, id);
      if (labelSecAdvance == null) {
        break missingId;
      }

      // Looks up label_sec_dafault with exactly this spelling, which matches the field name.
      id = R.id.label_sec_dafault;
      LinearLayoutCompat labelSecDafault = ViewBindings.findChildViewById(rootView, id);
      if (labelSecDafault == null) {
        break missingId;
      }

      id = R.id.label_sec_error;
      LinearLayoutCompat labelSecError = ViewBindings.findChildViewById(rootView, id);
      if (labelSecError == null) {
        break missingId;
      }

      id = R.id.label_sec_info;
      LinearLayoutCompat labelSecInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelSecInfo == null) {
        break missingId;
      }

      id = R.id.label_sec_intermediate;
      LinearLayoutCompat labelSecIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (labelSecIntermediate == null) {
        break missingId;
      }

      id = R.id.label_sec_neutral;
      LinearLayoutCompat labelSecNeutral = ViewBindings.findChildViewById(rootView, id);
      if (labelSecNeutral == null) {
        break missingId;
      }

      id = R.id.label_sec_success;
      LinearLayoutCompat labelSecSuccess = ViewBindings.findChildViewById(rootView, id);
      if (labelSecSuccess == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eighteen children were found.
      id = R.id.label_sec_warning;
      LinearLayoutCompat labelSecWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelSecWarning == null) {
        break missingId;
      }
      // The cast to ConstraintLayout is the last check; the arguments must stay in the
      // constructor's order, because all seventeen labels share one type.
      return new DialogFragmentLabelsComponentBinding((ConstraintLayout) rootView, binding_headerLayout, labelPrimaryAdvance, labelPrimaryDefault, labelPrimaryDefaultTwo, labelPrimaryError, labelPrimaryInfo, labelPrimaryIntermediate, labelPrimaryNeutral, labelPrimarySuccess, labelPrimaryWarning, labelSecAdvance, labelSecDafault, labelSecError, labelSecInfo, labelSecIntermediate, labelSecNeutral, labelSecSuccess, labelSecWarning);
    }
    // id holds whichever id failed; getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
