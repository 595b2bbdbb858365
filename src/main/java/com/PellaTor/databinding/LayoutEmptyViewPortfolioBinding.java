/*
 * Binds the empty-portfolio layout. bind checks four children in order and keeps the button and
 * both text views, together with the root, under names that differ from their ids (btn_top_up,
 * tv_desc, tv_title). A missing child ends the lookup with a NullPointerException naming its id.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutEmptyViewPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton topUpButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The root comes last here although it is the first field; bind passes its arguments in this
   * order.
   */
  public LayoutEmptyViewPortfolioBinding(@NonNull AppCompatButton topUpButton,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.topUpButton = topUpButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_top_up;
      AppCompatButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      // The root is cast only after btn_top_up is found, so a missing button is reported before a
      // wrong root type would be.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // iv_empty_portfolio must exist or bind throws, but the view is not passed to the
      // constructor.
      id = R.id.iv_empty_portfolio;
      AppCompatImageView ivEmptyPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEmptyViewPortfolioBinding(btnTopUp, tvDesc, tvTitle, rootView1);
    }
    // Reached only through a break; id is the first id not found, e.g. tv_title when the button,
    // image and description exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
