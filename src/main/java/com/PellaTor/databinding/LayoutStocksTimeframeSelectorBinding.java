/*
 * Wraps a constraint-layout timeframe selector so callers reach its drop-down icon and
 * first-selection text through typed fields instead of repeated lookups. bind is the only factory
 * here. It looks up seven child ids in turn, hands two of them plus the cast root to the
 * constructor, and throws on the first absent id. getRoot returns the same root that bind
 * received.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutStocksTimeframeSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatTextView tvFirstSelection;

  /**
   * The parameter order here (image, text, root) differs from the field order. bind passes
   * arguments in this parameter order, so any new call site must match it rather than the field
   * list.
   */
  public LayoutStocksTimeframeSelectorBinding(@NonNull AppCompatImageView ivDropDown,
      @NonNull AppCompatTextView tvFirstSelection, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivDropDown = ivDropDown;
    this.tvFirstSelection = tvFirstSelection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksTimeframeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // All seven ids must resolve, including those whose views are not stored. For example, a
      // layout without separator fails at the fourth lookup, and the message carries that id's
      // resource name even though the binding never keeps the view.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_second_selection;
      ConstraintLayout clSecondSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSecondSelection == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_first_selection;
      AppCompatTextView tvFirstSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSelection == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      AppCompatTextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.tv_second_selection;
      AppCompatTextView tvSecondSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      // None of the id checks above test the root's type.
      return new LayoutStocksTimeframeSelectorBinding(ivDropDown, tvFirstSelection,
          (ConstraintLayout) rootView);
    }
    // Control reaches this line only through a break, so id holds the first id that failed.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
