/*
 * Binds the fragment_create_new_pocket layout to typed fields from a root view the caller has
 * already inflated. bind looks up twelve required children by id, one after another, and passes
 * them to the private constructor. They are a button, an inner ConstraintLayout, an edit text, a
 * nested header binding, two image views, a recycler view and five text views. The first absent
 * child aborts with a NullPointerException naming its resource, and the root is cast to
 * ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_create_new_pocket.
 */
public final class FragmentCreateNewPocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * A ConstraintLayout child distinct from the root; getRoot returns rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout clAddAssetSmall;

  @NonNull
  public final AppCompatEditText etPocketName;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding header;

  @NonNull
  public final AppCompatImageView ivPocket;

  @NonNull
  public final AppCompatImageView ivPocketImageEdit;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final AppCompatTextView tvAddAsset;

  @NonNull
  public final AppCompatTextView tvMaxAssetCount;

  @NonNull
  public final AppCompatTextView tvPocketNameHint;

  @NonNull
  public final AppCompatTextView tvSelectAsset;

  /**
   * Declared and looked up last, after tvSelectAsset, and the constructor takes it as its final
   * argument; the lookup order and the argument order must stay in step.
   */
  @NonNull
  public final AppCompatTextView tvPocketNameError;

  /**
   * Private, so instances come only from bind. Five AppCompatTextView parameters end the list, and
   * exchanging two of them would compile while binding the wrong text view.
   */
  private FragmentCreateNewPocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout clAddAssetSmall,
      @NonNull AppCompatEditText etPocketName,
      @NonNull HeaderLayoutBackButtonTextCenterBinding header,
      @NonNull AppCompatImageView ivPocket,
      @NonNull AppCompatImageView ivPocketImageEdit,
      @NonNull RecyclerView rvAsset,
      @NonNull AppCompatTextView tvAddAsset,
      @NonNull AppCompatTextView tvMaxAssetCount,
      @NonNull AppCompatTextView tvPocketNameHint,
      @NonNull AppCompatTextView tvSelectAsset,
      @NonNull AppCompatTextView tvPocketNameError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clAddAssetSmall = clAddAssetSmall;
    this.etPocketName = etPocketName;
    this.header = header;
    this.ivPocket = ivPocket;
    this.ivPocketImageEdit = ivPocketImageEdit;
    this.rvAsset = rvAsset;
    this.tvAddAsset = tvAddAsset;
    this.tvMaxAssetCount = tvMaxAssetCount;
    this.tvPocketNameHint = tvPocketNameHint;
    this.tvSelectAsset = tvSelectAsset;
    this.tvPocketNameError = tvPocketNameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each required view in the order written and returns a fully populated binding. Otherwise
   * it falls through to the error path with id holding the failed lookup.
   */
  @NonNull
  public static FragmentCreateNewPocketBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the shared error path after the labeled block knows which id
    // produced null.
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_add_asset_small;
      ConstraintLayout clAddAssetSmall = ViewBindings.findChildViewById(rootView, id);
      if (clAddAssetSmall == null) {
        break missingId;
      }

      id = R.id.et_pocket_name;
      AppCompatEditText etPocketName = ViewBindings.findChildViewById(rootView, id);
      if (etPocketName == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because the field keeps a nested binding built from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The view is wrapped by the nested binding's bind before the iv_pocket lookup and those
      // after it run.
      HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

      id = R.id.iv_pocket;
      AppCompatImageView ivPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivPocket == null) {
        break missingId;
      }

      id = R.id.iv_pocket_image_edit;
      AppCompatImageView ivPocketImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPocketImageEdit == null) {
        break missingId;
      }

      id = R.id.rv_asset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.tv_add_asset;
      AppCompatTextView tvAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAsset == null) {
        break missingId;
      }

      id = R.id.tv_max_asset_count;
      AppCompatTextView tvMaxAssetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAssetCount == null) {
        break missingId;
      }

      id = R.id.tv_pocket_name_hint;
      AppCompatTextView tvPocketNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketNameHint == null) {
        break missingId;
      }

      id = R.id.tv_select_asset;
      AppCompatTextView tvSelectAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAsset == null) {
        break missingId;
      }
      // Looked up after tv_select_asset, so if both are absent the message names tv_select_asset.
      id = R.id.tv_pocket_name_error;
      AppCompatTextView tvPocketNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvPocketNameError == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException even though all twelve children were found.
      return new FragmentCreateNewPocketBinding((ConstraintLayout) rootView, btnContinue, clAddAssetSmall, etPocketName, binding_header, ivPocket, ivPocketImageEdit, rvAsset, tvAddAsset, tvMaxAssetCount, tvPocketNameHint, tvSelectAsset, tvPocketNameError);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
