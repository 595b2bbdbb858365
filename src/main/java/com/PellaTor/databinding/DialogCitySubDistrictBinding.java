/*
 * Binds a city or sub-district picker dialog: a close icon, an autocomplete search input, a nested
 * header binding, a suggestions RecyclerView, a clear icon and an edit-text search field. inflate
 * builds the layout and delegates to bind. bind resolves the children in order, binds the header's
 * own subtree through HeaderLayoutCrossButtonTextCenterBinding, and throws for the first absent
 * id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogCitySubDistrictBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatAutoCompleteTextView searchInput;

  @NonNull
  public final HeaderLayoutCrossButtonTextCenterBinding headerLayout;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final AppCompatImageView clearTextIv;

  @NonNull
  public final AppCompatEditText etSearch;

  public DialogCitySubDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatAutoCompleteTextView searchInput,
      @NonNull HeaderLayoutCrossButtonTextCenterBinding headerLayout,
      @NonNull RecyclerView rvSuggestions,
      @NonNull AppCompatImageView clearTextIv,
      @NonNull AppCompatEditText etSearch) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.searchInput = searchInput;
    this.headerLayout = headerLayout;
    this.rvSuggestions = rvSuggestions;
    this.clearTextIv = clearTextIv;
    this.etSearch = etSearch;
  }

  /**
   * getRoot narrows its return type to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySubDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; the optional addView below does that, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_city_sub_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySubDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is fetched as a plain View because the nested binding on the next line resolves
      // its children and becomes what the holder stores.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before rv_suggestions is checked, so a child missing inside the
      // header throws from HeaderLayoutCrossButtonTextCenterBinding ahead of any later missing id
      // here.
      HeaderLayoutCrossButtonTextCenterBinding binding_headerLayout = HeaderLayoutCrossButtonTextCenterBinding.bind(headerLayout);

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.clear_text_iv;
      AppCompatImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextIv == null) {
        break missingId;
      }

      id = R.id.et_search;
      // et_search is the last lookup; searchInput and etSearch are different widget types, each
      // cast at its own assignment.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      // The holder keeps the nested binding object rather than the raw header view.
      return new DialogCitySubDistrictBinding((ConstraintLayout) rootView, closeImage, searchInput, binding_headerLayout, rvSuggestions, clearTextIv, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
