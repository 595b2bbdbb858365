/*
 * Binds the item_gss_asset_key_stats layout to eight typed fields under a ConstraintLayout root.
 * inflate inflates the layout against an optional parent, attaches it only on request, and then
 * calls bind. bind resolves seven children in a fixed order through a labeled block and builds the
 * binding only when all are present. On the first miss it throws, naming the absent view by its
 * resource name.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Binding with three icons, a LinearLayout container, two texts and a divider.
 */
public final class ItemGssAssetKeyStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatImageView ivStatsIcon;

  /**
   * The type is the platform LinearLayout, not the compat version, so the layout must declare
   * ll_drop_down_items with a class the cast to LinearLayout accepts.
   */
  @NonNull
  public final LinearLayout llDropDownItems;

  @NonNull
  public final AppCompatTextView tvStatsTitle;

  @NonNull
  public final AppCompatTextView tvStatsValue;

  @NonNull
  public final View viewSeprator;

  public ItemGssAssetKeyStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDropDown, @NonNull AppCompatImageView ivInfoIcon,
      @NonNull AppCompatImageView ivStatsIcon, @NonNull LinearLayout llDropDownItems,
      @NonNull AppCompatTextView tvStatsTitle, @NonNull AppCompatTextView tvStatsValue,
      @NonNull View viewSeprator) {
    this.rootView = rootView;
    this.ivDropDown = ivDropDown;
    this.ivInfoIcon = ivInfoIcon;
    this.ivStatsIcon = ivStatsIcon;
    this.llDropDownItems = llDropDownItems;
    this.tvStatsTitle = tvStatsTitle;
    this.tvStatsValue = tvStatsValue;
    this.viewSeprator = viewSeprator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGssAssetKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is only added to it in the
    // next step when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gss_asset_key_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGssAssetKeyStatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If, for example, iv_drop_down and iv_info_icon are found but
    // iv_stats_icon is not, the message names iv_stats_icon and the last four ids are never
    // searched.
    missingId: {
      id = R.id.iv_drop_down;
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_stats_icon;
      AppCompatImageView ivStatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatsIcon == null) {
        break missingId;
      }

      // findChildViewById returns the type the caller assigns it to, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view exception.
      id = R.id.ll_drop_down_items;
      LinearLayout llDropDownItems = ViewBindings.findChildViewById(rootView, id);
      if (llDropDownItems == null) {
        break missingId;
      }

      id = R.id.tv_stats_title;
      AppCompatTextView tvStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTitle == null) {
        break missingId;
      }

      id = R.id.tv_stats_value;
      AppCompatTextView tvStatsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsValue == null) {
        break missingId;
      }

      // The field name repeats the spelling of the resource id, so a search for the id also finds
      // the field.
      id = R.id.view_seprator;
      View viewSeprator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprator == null) {
        break missingId;
      }

      // The arguments follow the constructor order: three images, the container, two texts, and
      // then the divider. Swapping two arguments that share a type would still compile.
      return new ItemGssAssetKeyStatsBinding((ConstraintLayout) rootView, ivDropDown, ivInfoIcon, ivStatsIcon, llDropDownItems, tvStatsTitle, tvStatsValue, viewSeprator);
    }
    // By this point id holds the last id assigned before the break, which is the one whose view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
