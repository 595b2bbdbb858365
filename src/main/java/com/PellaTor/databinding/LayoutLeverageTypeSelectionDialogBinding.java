/*
 * Inflates or binds a dialog layout with a title and two options, each option a ConstraintLayout
 * with its own title and description text. inflate builds the view tree from the layout resource,
 * optionally attaches it, and passes the root to bind. bind resolves seven children by id in
 * alphabetical order and returns a binding only if all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutLeverageTypeSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the container of the first option. Its title and description are separate fields,
   * found by searching from the root rather than inside this container.
   */
  @NonNull
  public final ConstraintLayout clFirstOption;

  @NonNull
  public final ConstraintLayout clSecondOption;

  @NonNull
  public final AppCompatTextView tvFirstOptionDescription;

  @NonNull
  public final AppCompatTextView tvFirstOptionTitle;

  @NonNull
  public final AppCompatTextView tvSecondOptionDescription;

  @NonNull
  public final AppCompatTextView tvSecondOptionTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind or inflate,
   * which check every view first.
   */
  private LayoutLeverageTypeSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirstOption, @NonNull ConstraintLayout clSecondOption,
      @NonNull AppCompatTextView tvFirstOptionDescription,
      @NonNull AppCompatTextView tvFirstOptionTitle,
      @NonNull AppCompatTextView tvSecondOptionDescription,
      @NonNull AppCompatTextView tvSecondOptionTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clFirstOption = clFirstOption;
    this.clSecondOption = clSecondOption;
    this.tvFirstOptionDescription = tvFirstOptionDescription;
    this.tvFirstOptionTitle = tvFirstOptionTitle;
    this.tvSecondOptionDescription = tvSecondOptionDescription;
    this.tvSecondOptionTitle = tvSecondOptionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeverageTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeverageTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating with the parent and false gives the root
    // layout params from that parent without adding it, and addView below attaches it separately.
    View root = inflater.inflate(R.layout.layout_leverage_type_selection_dialog, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeverageTypeSelectionDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at the throw it holds the lookup that failed.
    int id;
    // This is a labelled block: every break skips the return and lands on the error path.
    missingId: {
      id = R.id.cl_first_option;
      // findChildViewById searches below rootView, and assigning the result to ConstraintLayout
      // throws ClassCastException if a different view class has this id.
      ConstraintLayout clFirstOption = ViewBindings.findChildViewById(rootView, id);
      if (clFirstOption == null) {
        break missingId;
      }

      id = R.id.cl_second_option;
      ConstraintLayout clSecondOption = ViewBindings.findChildViewById(rootView, id);
      if (clSecondOption == null) {
        break missingId;
      }

      id = R.id.tv_first_option_description;
      AppCompatTextView tvFirstOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_first_option_title;
      AppCompatTextView tvFirstOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_option_description;
      AppCompatTextView tvSecondOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_second_option_title;
      AppCompatTextView tvSecondOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOptionTitle == null) {
        break missingId;
      }

      // tv_title is checked last. If only it is missing, all six earlier lookups succeed and the
      // error names tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a ConstraintLayout.
      return new LayoutLeverageTypeSelectionDialogBinding((ConstraintLayout) rootView, clFirstOption, clSecondOption, tvFirstOptionDescription, tvFirstOptionTitle, tvSecondOptionDescription, tvSecondOptionTitle, tvTitle);
    }
    // The numeric id is converted to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
