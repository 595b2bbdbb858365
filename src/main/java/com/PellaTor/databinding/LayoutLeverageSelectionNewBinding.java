/*
 * Binds an already-inflated ConstraintLayout holding three leverage choice texts, an info image
 * and a value text. bind requires the three texts and throws on the first missing id. The
 * constructor then fetches the image and the value text itself with findViewById, outside bind's
 * missing-id check.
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

public final class LayoutLeverageSelectionNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLeverageFirst;

  @NonNull
  public final AppCompatTextView tvLeverageNone;

  @NonNull
  public final AppCompatTextView tvLeverageSecond;

  /**
   * bind does not look this up; the constructor fetches it with rootView.findViewById, so bind
   * succeeds whether or not the layout contains iv_leverage_info.
   */
  @NonNull
  public final AppCompatImageView ivLeverageInfo;

  @NonNull
  public final AppCompatTextView tvLeverageValue;

  /**
   * The constructor takes only the three views that bind has checked, and it fills the other two
   * fields itself.
   */
  private LayoutLeverageSelectionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLeverageFirst, @NonNull AppCompatTextView tvLeverageNone,
      @NonNull AppCompatTextView tvLeverageSecond) {
    this.rootView = rootView;
    this.tvLeverageFirst = tvLeverageFirst;
    this.tvLeverageNone = tvLeverageNone;
    this.tvLeverageSecond = tvLeverageSecond;
    // These two lookups search rootView and its descendants after the required fields are stored.
    // No id is recorded for them, and no error message is built if they are absent.
    this.ivLeverageInfo = rootView.findViewById(R.id.iv_leverage_info);
    this.tvLeverageValue = rootView.findViewById(R.id.tv_leverage_value);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeverageSelectionNewBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so a break leaves it naming the child that was not found.
    int id;
    missingId: {
      id = R.id.tv_leverage_first;
      AppCompatTextView tvLeverageFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageFirst == null) {
        break missingId;
      }

      id = R.id.tv_leverage_none;
      AppCompatTextView tvLeverageNone = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageNone == null) {
        break missingId;
      }

      id = R.id.tv_leverage_second;
      AppCompatTextView tvLeverageSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageSecond == null) {
        break missingId;
      }

      // Only three children are required here, and the two others are resolved in the constructor.
      return new LayoutLeverageSelectionNewBinding((ConstraintLayout) rootView, tvLeverageFirst, tvLeverageNone, tvLeverageSecond);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
