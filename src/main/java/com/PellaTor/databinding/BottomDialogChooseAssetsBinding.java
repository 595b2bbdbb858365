/*
 * Inflates the choose-assets bottom sheet, requires its apply button, icon_line, item list and
 * title, and keeps three of them. Each kept view is exposed under two field names. inflate() looks
 * the views up in order and stops at the first absent id, which it reports in a
 * NullPointerException. Code that reads either set of names works with the same view objects, so a
 * change made through one name is visible through the other.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Field names differ from view ids: footer is btn_apply, rvFilters is rv_items and tvAssetsTitle
 * is tv_title.
 */
public final class BottomDialogChooseAssetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton footer;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final AppCompatTextView tvAssetsTitle;

  /** The same three views under the names the investor-profile answer sheet reads. */
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView titleText;

  public BottomDialogChooseAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton footer, @NonNull RecyclerView rvFilters,
      @NonNull AppCompatTextView tvAssetsTitle) {
    this.rootView = rootView;
    this.footer = footer;
    this.rvFilters = rvFilters;
    this.tvAssetsTitle = tvAssetsTitle;
    // The three alias fields are assigned the same references as footer, rvFilters and
    // tvAssetsTitle. For example, btnApply == footer holds for every instance, and nothing here
    // creates a second view.
    this.btnApply = footer;
    this.itemsList = rvFilters;
    this.titleText = tvAssetsTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogChooseAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root's layout_ attributes give no layout params until
    // the caller adds the view somewhere.
    View rootView = inflater.inflate(R.layout.bottom_dialog_choose_assets, null, false);
    int id;
    missingId: {
      id = R.id.btn_apply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // icon_line is required but not stored. If it is absent, inflation fails even though no
      // field would hold it.
      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomDialogChooseAssetsBinding((ConstraintLayout) rootView, applyButton, rvItems,
          tvTitle);
    }
    // Reached only through a break. `id` is the first lookup that returned null, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
