/*
 * Binds a ConstraintLayout root holding four text views and a divider line. bind is the sole
 * factory and finds each child by id before calling the constructor, passing arguments in the
 * constructor's parameter order.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemInformationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTnc;

  @NonNull
  public final AppCompatTextView tvFormula;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order differs from field order. The texts run first to fourth and divider comes
   * last, while the fields list divider first and tvTnc before tvFormula. Same-typed texts
   * swap without a compile error.
   */
  public ItemInformationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFormula,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTnc,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.tvDescription = tvDescription;
    this.tvTnc = tvTnc;
    this.tvFormula = tvFormula;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id, matching the constructor's argument order, and the first
      // missing id is the one reported; e.g. a row without tv_tnc gets past description, formula
      // and title, then fails on tv_tnc.
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      AppCompatTextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      AppCompatTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the parameter list, not the field declarations; the root cast throws
      // ClassCastException if the root is of another type.
      return new ItemInformationDialogBinding((ConstraintLayout) rootView, tvDescription, tvFormula, tvTitle, tvTnc, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
