/*
 * Binds the buy and sell result layout to typed fields: a done button and title and detail texts
 * under a ConstraintLayout root. inflate() builds the tree from
 * R.layout.activity_usd_buy_sell_completed, and bind() finds each view by id beneath the root.
 * bind() then builds the object, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityUsdBuySellCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * titleText and detailText share a type and sit next to each other. A swapped pair compiles but
   * shows text in the wrong view.
   */
  public ActivityUsdBuySellCompletedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton doneButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView detailText) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUsdBuySellCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and left unattached, so the caller places getRoot().
    View root = inflater.inflate(R.layout.activity_usd_buy_sell_completed, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityUsdBuySellCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException.
      return new ActivityUsdBuySellCompletedBinding((ConstraintLayout) rootView, doneButton, titleText, detailText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
