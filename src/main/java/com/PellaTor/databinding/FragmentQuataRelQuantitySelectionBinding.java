/*
 * Binds R.layout.fragment_quata_rel_quantity_selection: four text views, a list, an icon, a
 * confirm button and an included header. Both inflate overloads end in bind, which looks up eight
 * children by ID in a fixed order. It wraps the header in its own binding and builds the binding
 * with the root cast to ConstraintLayout. The first missing ID ends bind with a
 * NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentQuataRelQuantitySelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The binding sets no adapter or layout manager, so the list shows nothing until a caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView quantityList;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerSection;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Arguments are positional. The four AppCompatTextView parameters, titleText, subtitleText,
   * priceText and totalText, can be swapped without a compile error, which exchanges their fields.
   */
  public FragmentQuataRelQuantitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RecyclerView quantityList,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerSection,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.quantityList = quantityList;
    this.headerSection = headerSection;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuataRelQuantitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root comes back detached and without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuataRelQuantitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_quata_rel_quantity_selection, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuataRelQuantitySelectionBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.quantity_list;
      RecyclerView quantityList = ViewBindings.findChildViewById(rootView, id);
      if (quantityList == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Wrapped only after the three earlier lookups succeed. Any exception from the nested bind
      // propagates from here.
      HeaderLayoutBackButtonTextCenterBinding binding_headerSection = HeaderLayoutBackButtonTextCenterBinding.bind(headerSection);

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. The cast runs here, so a root of another type
      // fails with ClassCastException.
      return new FragmentQuataRelQuantitySelectionBinding((ConstraintLayout) rootView, titleText, subtitleText, quantityList, binding_headerSection, iconImage, confirmButton, priceText, totalText);
    }
    // For example, a missing price_text lets six lookups and the header bind succeed, breaks on
    // the seventh, and the message names price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
